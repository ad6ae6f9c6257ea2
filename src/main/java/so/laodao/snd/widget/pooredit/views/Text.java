/*
 * A text block: a borderless multi-line EditText whose listeners tie it to the shared EditView.
 * Gaining focus makes the block the toolbar's target, key presses send backspace-at-start and
 * child Enter to EditView.instance, and a text watcher styles newly typed characters while
 * highlight or strike mode is on. applySelectionStyle styles an existing selection instead, and
 * export keeps only the plain string.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import so.laodao.snd.widget.pooredit.bean.EditBean;
import so.laodao.snd.widget.pooredit.bean.Range;

/**
 * Text block of the editor: one borderless EditText. Exported as type 80. Inside a Todo, Item or
 * NumberItem (setIsChild) Enter asks EditView for the next entry instead of a new line.
 */
public class Text extends BaseContainer {
    EditText editText;
    /**
     * The last value passed to setColor, kept alongside the colour already applied to the
     * EditText.
     */
    int color;
    int background;
    private boolean isChild;
    /**
     * Typing modes: while one is true, afterTextChanged gives every inserted run the matching
     * span.
     */
    private boolean highlighting;
    private boolean stroking;

    public Text(Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        editText = new EditText(getContext());
        // Removing the default EditText background drops its underline, so the block reads as
        // plain text.
        editText.setBackground(null);
        editText.setTextSize(16);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The toolbar styles whichever Text box took focus last.
                if (hasFocus) {
                    EditView.lastContainer = Text.this;
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press calls requestDelete or requestNext once
                // rather than again on key-up.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Backspace at the very start joins this block to the one before it.
                if (keyCode == KeyEvent.KEYCODE_DEL && editText.getSelectionStart() == 0
                        && editText.getSelectionEnd() == 0) {
                    // Consuming the event keeps the EditText from handling this backspace as well;
                    // with the caret at 0 it has nothing of its own to delete.
                    EditView.instance.requestDelete(Text.this);
                    return true;
                }
                // A top-level Text has isChild false, so Enter falls through and the EditText
                // inserts a newline as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && isChild) {
                    EditView.instance.requestNext(Text.this);
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            // These belong to the watcher, not to Text. onTextChanged records where the last
            // change began and how many characters it inserted, and afterTextChanged reads them.
            private int start, count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text takes the styles switched on in the toolbar.
                if (count > 0 && highlighting) {
                    // For example, typing "ab" at position 3 in one change gives start 3 and count
                    // 2, so the span covers 3 to 5. A pure deletion has count 0 and adds nothing.
                    // With EXCLUSIVE_EXCLUSIVE, later typing at either edge does not widen this
                    // span, so each insertion gets its own.
                    s.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (count > 0 && stroking) {
                    s.setSpan(new StrikethroughSpan(), start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
        addView(editText);
    }

    @Override
    protected void setup() {
        // Must equal the type TextBean.setType writes.
        type = 80;
    }

    public Text setIsChild(boolean isChild) {
        this.isChild = isChild;
        return this;
    }

    public Text setColor(int color) {
        this.color = color;
        editText.setTextColor(color);
        return this;
    }

    public Text setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public int getSelectionStart() {
        return editText.getSelectionStart();
    }

    /**
     * The selected range, or null when nothing is selected.
     */
    public Range getSelection() {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // min and max order the bounds, because a selection dragged backwards reports a start
        // larger than its end.
        return start == end ? null : new Range(Math.min(start, end), Math.max(start, end));
    }

    /**
     * Highlights or strikes through the selected text; style is the toolbar function code.
     */
    public void applySelectionStyle(int style) {
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        // Any style code other than FUNC_HIGHLIGHT gives strikethrough. With no selection, start
        // equals end, so the span covers nothing.
        Object span = style == ToolBar.ToolButton.FUNC_HIGHLIGHT ? new BackgroundColorSpan(Color.YELLOW) : new StrikethroughSpan();
        editText.getText().setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setHighlighting(boolean highlighting) {
        this.highlighting = highlighting;
    }

    public void setStroking(boolean stroking) {
        this.stroking = stroking;
    }

    @Override
    public Object getJsonBean() {
        // toString in getText drops every span, so highlight and strikethrough are not exported.
        return new TextBean(getText());
    }

    @Override
    public boolean isEmpty() {
        // Only a zero-length field is empty; whitespace counts as content.
        return editText.length() == 0;
    }

    @Override
    public void focus() {
        editText.requestFocus();
    }

    static class TextBean extends EditBean {
        private String text;

        TextBean(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public TextBean setType() {
            this.type = 80;
            return this;
        }
    }
}
