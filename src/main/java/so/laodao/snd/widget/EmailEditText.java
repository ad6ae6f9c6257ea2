/*
 * Single-line text field that suggests the rest of an email domain. While the user types
 * name@partial, onTextChanged matches the text, checkEmailServer finds the first listed domain
 * that starts with the typed part, and the remaining suffix becomes the hint. onDraw then draws
 * that hint itself, shifted right by the width of the typed text, so the suffix appears in hint
 * color after the typed characters. Pressing Enter appends the hint to the text and clears it.
 * Drawing reaches TextView internals by reflection, and the reflective helpers return null or zero
 * when a lookup fails.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailEditText extends EditText {
    public static final String TAG = "EmailEditText";
    /**
     * Candidate domains in priority order. checkEmailServer returns the suffix of the first entry
     * that starts with the typed domain part, so an earlier entry shadows a later one that shares
     * the same prefix.
     */
    String[] emailServers = new String[] { "qq.com", "163.com", "126.com", "gmail.com", "sina.com", "hotmail.com",
            "yahoo.cn", "sohu.com", "foxmail.com", "139.com", "yeah.net", "vip.qq.com", "vip.sina.com" };

    /**
     * Copy of TextView's highlight paint, made once in onDraw and then recolored to transparent
     * before every hint draw.
     */
    private Paint highlightPaint;
    /**
     * Reflective method handles are looked up on first use and cached in these fields for later
     * calls.
     */
    private Method hintLayoutMethod;
    private Method updatedHighlightPathMethod;
    private Method verticalOffsetMethod;

    /**
     * Hint restored when the text becomes empty. Only the two-argument constructor reads it from
     * the layout attributes, so it stays null for the other constructors.
     */
    private String defaultHint;
    /**
     * A single attribute is requested, so the TypedArray holds the hint at index 0.
     */
    int[] hintAttrs = {
        android.R.attr.hint
    };

    public EmailEditText(Context context) {
        super(context);
        setup(context);
    }

    public EmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, hintAttrs);
        defaultHint = a.getString(0);
        setup(context);
    }

    public EmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Setup
     *
     * @param context Context
     */
    private void setup(Context context) {
        // one line only
        setSingleLine(true);
    }

    /**
     * Returns associative email string
     * @param value String
     */
    public String checkText(CharSequence value) {
        // Group 1 is the name with its '@' and group 2 is the domain typed so far. Group 2 needs
        // at least one character, so text ending at '@' does not match and gives an empty
        // suggestion. Example: with a list entry example.com, 'ab@ex' gives group 2 'ex' and the
        // result 'ample.com'.
        Pattern pattern = Pattern.compile("^(\\w+?@)([\\w|.]+)$");
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
            String address = matcher.group(2);
            String name = matcher.group(1);

            String ret = checkEmailServer(address);
            return ret;
        }
        return "";
    }

    /**
     * Returns associative server name string
     * @param partEmail String
     * @return String
     */
    public String checkEmailServer(String partEmail) {
        // indexOf(...) == 0 is a prefix test. When the typed part equals a whole entry, the
        // substring is empty, so a finished domain yields no suggestion. No matching entry also
        // gives an empty string.
        for (int i = 0; i < emailServers.length; i++) {
            if (emailServers[i].indexOf(partEmail) == 0) {
                return emailServers[i].substring(partEmail.length());
            }
        }
        return "";
    }

    /**
     * Use reflect to get the hint layout from InputBox
     * @return Layout
     */
    private Layout getHintLayout() {
        try {
            if (hintLayoutMethod == null) {
                hintLayoutMethod = TextView.class.getDeclaredMethod("getHintLayout");
                hintLayoutMethod.setAccessible(true);
            }

            return (Layout) hintLayoutMethod.invoke(this);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any failed lookup or call is printed and yields null, which onDraw treats as nothing to
        // draw.
        return null;
    }

    private Paint getHighlightPaint() {
        try {
            // The field is looked up on every call, unlike the cached methods. onDraw calls this
            // only until it has made its own copy of the paint.
            Field f = TextView.class.getDeclaredField("mHighlightPaint");
            f.setAccessible(true);
            return (Paint) f.get(this);

        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Returns null on any reflective failure.
     */
    private Path getUpdatedHighlightPath() {
        try {
            if (updatedHighlightPathMethod == null) {
                updatedHighlightPathMethod = TextView.class.getDeclaredMethod("getUpdatedHighlightPath");
                updatedHighlightPathMethod.setAccessible(true);
            }

            return (Path) updatedHighlightPathMethod.invoke(this);

        } catch (NoSuchMethodException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Reflective call to TextView's vertical offset, returning 0 when the lookup or call fails.
     */
    private int getVerticalOffset(boolean forceNormal) {
        try {
            if (verticalOffsetMethod == null) {
                verticalOffsetMethod = TextView.class.getDeclaredMethod("getVerticalOffset", boolean.class);
                verticalOffsetMethod.setAccessible(true);
            }

            return (Integer) verticalOffsetMethod.invoke(this, forceNormal);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Change hint text. calculate hint string when text is just not empty.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // For non-empty text the hint is the completion suffix, which is empty when nothing
        // matches. For empty text it is the default hint.
        if (!TextUtils.isEmpty(text)) {
            setHint(checkText(text));
        } else {
            setHint(defaultHint);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Enter accepts the suggestion, but the suffix is appended only when there is typed
            // text. append re-runs onTextChanged, which sets a new hint for the completed text, so
            // the hint is cleared afterward. The key event still goes to super.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                CharSequence hint = getHint();
                if (hint != null && !TextUtils.isEmpty(getText())) {
                    append(hint);
                }
                // Switch to the Hint is gray when enter
                setHint("");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // TextView shows the hint itself only while the text is empty, so this extra pass is
        // needed only for non-empty text.
        if (TextUtils.isEmpty(getText())) {
            // Skip here if Empty string
            return;
        }
        // The highlight paint is copied once. If reflection fails, nothing extra is drawn and the
        // next frame tries again.
        if (highlightPaint == null) {
            Paint sourcePaint = getHighlightPaint();
            if (sourcePaint == null) {
                return;
            }
            highlightPaint = new Paint(sourcePaint);
        }

        // Draw TextBox H-Offset
        Layout hlayout = getHintLayout();
        if (hlayout == null) {
            return;
        }
        // Offset = TextContent length + padding left
        float[] widths = new float[getText().length()];
        // The typed text is measured with the hint layout's paint, one width per character, and
        // the widths are summed. Example: three characters of widths 10, 12 and 9 shift the hint
        // 31 pixels past the left compound padding.
        hlayout.getPaint().getTextWidths(getText().toString(), widths);
        float offset = 0;
        for (float f : widths) {
            offset += f;
        }
        // The hint layout is drawn at this translated origin, directly after the typed text and
        // below the top compound padding.
        canvas.translate(getCompoundPaddingLeft() + offset, getCompoundPaddingTop());

        // Setup the hint color
        hlayout.getPaint().setColor(getCurrentHintTextColor());
        // Clean the current highlightPaint for diff with HintPaint
        highlightPaint.setColor(0x00000000);

        // Draw Hint TextBox
        hlayout.draw(canvas, getUpdatedHighlightPath(), highlightPaint, 0);
    }

}
