/*
 * A bulleted list entry laid out as a horizontal row: a fixed-width bullet label, then a child
 * Text that takes the rest of the width. Text, emptiness and focus are all delegated to that
 * child. Export wraps its plain string in an ItemBean, which reuses the text field of
 * Text.TextBean but writes its own type code.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bulleted list entry: a bullet beside a child Text. Exported as type 85.
 */
public class Item extends BaseContainer {
    private Text textView;

    public Item(Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        TextView bullet = new TextView(getContext());
        bullet.setText("\u2022");
        bullet.setTextSize(20);
        bullet.setGravity(Gravity.CENTER);
        // The bullet column is 50 raw pixels wide, not density-scaled, and fills the row height so
        // the centred dot lines up with the text beside it.
        container.addView(bullet, new LinearLayout.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT));
        textView = new Text(getContext()).setIsChild(true);
        // The Text sits two levels below this entry, which EditView.requestNext relies on.
        container.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        addView(container);
    }

    @Override
    protected void setup() {
        type = 85;
    }

    public void setText(SpannableString text) {
        textView.setText(text);
    }

    @Override
    public Object getJsonBean() {
        // The child's getText returns a plain String, so highlight or strikethrough spans in the
        // entry are not carried into the bean.
        return new ItemBean(textView.getText());
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is only the child's text length; the bullet never counts.
        return textView.isEmpty();
    }

    @Override
    public void focus() {
        textView.focus();
    }

    static class ItemBean extends Text.TextBean {
        ItemBean(String text) {
            super(text);
        }

        @Override
        public ItemBean setType() {
            this.type = 85;
            return this;
        }
    }
}
