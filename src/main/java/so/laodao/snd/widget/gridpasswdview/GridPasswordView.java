/*
 * The password lives in a hidden 1x1 EditText, which holds the text, input type and length limit;
 * the six cells only mirror it. Every text change, typed or set through setPassword or
 * clearPassword, runs the watcher, which copies one character into each cell and calls the
 * listener. A tap on the view focuses the EditText and asks for the soft keyboard. Visibility is
 * applied to each cell through the shared mask.
 */
package so.laodao.snd.widget.gridpasswdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-cell password input. Typing goes to a one-pixel EditText, and each cell shows one character,
 * masked unless the password is visible. The listener hears every change and the moment the last
 * cell is filled.
 */
public class GridPasswordView extends LinearLayout implements PasswordView {
    /**
     * Both the cell count and the EditText's maximum length; the watcher relies on the two being
     * equal.
     */
    private static final int PASSWORD_LENGTH = 6;
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private final EditText input;
    /**
     * One instance shared by all cells.
     */
    private final MaskTransformation mask = new MaskTransformation("●");
    /**
     * Holds the last setPasswordVisibility value, which toggling inverts.
     */
    private boolean visible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Focus asked of this view goes on to the EditText.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // Stroke width 1 is in pixels, not dp.
            border.setStroke(1, Color.parseColor("#dfdfdf"));
            cells[i] = new TextView(context);
            cells[i].setBackground(border);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextSize(20);
            cells[i].setTextColor(Color.BLACK);
            // 44 dp minimum height, in pixels.
            cells[i].setMinHeight((int) (44 * density));
            cells[i].setTransformationMethod(mask);
            // Width 0 with weight 1 splits the row evenly among the six cells.
            addView(cells[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        input = new EditText(context);
        input.setBackground(null);
        input.setCursorVisible(false);
        // Transparent text, no cursor and no background keep the typed characters from showing in
        // the EditText.
        input.setTextColor(Color.TRANSPARENT);
        // Input stops at six characters, and longer strings given to setPassword are cut too, so
        // the watcher never gets more than the cells can show.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // At 1x1 pixel the EditText can still take focus and keyboard input while using almost no
        // room.
        addView(input, new LayoutParams(1, 1));
        // Number keyboard by default; setPasswordType can change it later.
        setPasswordType(PasswordType.NUMBER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // Example: "12" fills cells 0 and 1 and blanks cells 2 to 5, so deleted
                    // characters also clear their cells.
                    cells[i].setText(i < password.length() ? password.substring(i, i + 1) : "");
                }
                if (listener != null) {
                    listener.onChanged(password);
                    // Fires every time the text reaches six characters, including a sixth typed
                    // after a deletion or a six-character setPassword.
                    if (password.length() == PASSWORD_LENGTH) {
                        listener.onMaxLength(password);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus comes first because the input method shows the keyboard for the focused
                // view.
                input.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        this.visible = visible;
        for (TextView cell : cells) {
            // null removes the mask, so cells show the plain characters.
            cell.setTransformationMethod(visible ? null : mask);
        }
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!visible);
    }

    @Override
    public void setPasswordType(PasswordType passwordType) {
        switch (passwordType) {
            case NUMBER:
                // Only the EditText's keyboard and input rules change; cell masking is set apart
                // by setPasswordVisibility.
                input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    public void setPassword(String password) {
        // Passes through the filter and watcher like typed text, so the cells and the listener
        // update.
        input.setText(password);
    }

    @Override
    public String getPassWord() {
        return input.getText().toString();
    }

    @Override
    public void clearPassword() {
        // Calls onChanged with an empty string but never onMaxLength.
        input.setText("");
    }

    public interface OnPasswordChangedListener {
        void onChanged(String psw);

        void onMaxLength(String psw);
    }
}
