package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * To-do entry: a check box beside a child Text. Exported as type 82.
 */
public class Todo extends BaseContainer {
    private CheckBox checkBox;
    private Text textView;

    public Todo(Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        checkBox = new CheckBox(getContext());
        // Added at its default wrap-content size, so only the weighted Text shares out the
        // remaining width.
        container.addView(checkBox);
        textView = new Text(getContext()).setIsChild(true);
        // The Text sits two levels below this entry, which EditView.requestNext relies on.
        container.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        addView(container);
    }

    @Override
    protected void setup() {
        type = 82;
    }

    public void setText(SpannableString text) {
        textView.setText(text);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public Object getJsonBean() {
        // Only the plain string and the check state at this moment are exported; spans in the text
        // are dropped.
        return new TodoBean(textView.getText(), checkBox.isChecked());
    }

    @Override
    public boolean isEmpty() {
        // The check state does not count, so a checked entry with no text is still empty.
        return textView.isEmpty();
    }

    @Override
    public void focus() {
        textView.focus();
    }

    static class TodoBean extends Text.TextBean {
        private boolean checked;

        TodoBean(String text, boolean checked) {
            super(text);
            this.checked = checked;
        }

        @Override
        public TodoBean setType() {
            this.type = 82;
            return this;
        }
    }
}
