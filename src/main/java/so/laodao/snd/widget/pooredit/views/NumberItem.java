/*
 * Shows one numbered list entry: a fixed-width number label next to a child Text editor, in a
 * horizontal LinearLayout. initUI creates both views, so setNum and setText depend on it having
 * run. isEmpty and focus pass through to the child Text. getJsonBean saves the text as HTML,
 * together with the positions of its background spans, its color, background, number and length.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import so.laodao.snd.widget.pooredit.bean.EditBean;

public class NumberItem extends BaseContainer {

    private LinearLayout container;
    private TextView numberView;
    private Text textView;

    public NumberItem(Context context) {
        super(context);
    }

    public NumberItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initUI() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);

        numberView = new TextView(getContext());
        // The label is fixed at 50 px; the text, with width 0 and weight 4, is the only weighted
        // child and takes all remaining width.
        numberView.setLayoutParams(new LinearLayout.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT));
        numberView.setTextSize(20);
        numberView.setGravity(Gravity.CENTER);
        container.addView(numberView);

        // setIsChild returns a wider type, so the result is cast back to Text.
        textView = ((Text) new Text(getContext()).setIsChild(true));
        LinearLayout.LayoutParams clp=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.0f);
        textView.setLayoutParams(clp);
        container.addView(textView);
        addView(container);
    }

    private int num;

    public int getNum() {
        return num;
    }

    public NumberItem setNum(int num) {
        this.num = num;
        // Appending "" passes a string; setText(int) would treat the number as a resource id.
        numberView.setText(this.num + "");
        return this;
    }

    public NumberItem setText(CharSequence charSequence) {
        textView.setText(charSequence);
        return this;
    }

    @Override
    protected void setup() {
        // The same value that NumberItemBean.setType writes.
        type = 86;
    }

    @Override
    public Object getJsonBean() {
        // Reads the child's editText, background and color fields directly; setLength comes last
        // because it returns EditBean.
        return new NumberItemBean().setText(textView.editText.getText()).setBackground(textView.background)
                .setColor(textView.color).setNum(num).setLength(textView.editText.length());
    }

    @Override
    public boolean isEmpty() {
        return textView.isEmpty();
    }

    @Override
    public void focus() {
        textView.focus();
    }

    class NumberItemBean extends EditBean{

        public NumberItemBean() {
        }

        private int num;

        private int color;

        private int background;

        private String html;

        private long length;

        private ArrayList<Integer> backgroundFlags = new ArrayList<>();

        private ArrayList<Integer> backgroundStarts = new ArrayList<>();

        private ArrayList<Integer> backgroundEnds = new ArrayList<>();

        @Override
        public NumberItemBean setType() {
            this.type=86;
            return this;
        }

        public NumberItemBean setText(CharSequence s){
            // The cast requires s to be Spanned, which an EditText's Editable text is.
            Spanned sbt = (Spanned)s;
            int length=s.length();
            Object[] objs=sbt.getSpans(0,length,BackgroundColorSpan.class);
            // Each BackgroundColorSpan adds one entry to each of the three lists at the same
            // index, so a span over characters 2 to 5 adds 73, 2 and 5.
            for (Object e :objs){
                backgroundFlags.add(73);
                backgroundStarts.add(sbt.getSpanStart(e));
                backgroundEnds.add(sbt.getSpanEnd(e));
            }
            // Html.toHtml encodes the styled text, spans included, as HTML.
            html = Html.toHtml(sbt);
            return this;
        }

        public int getNum() {
            return num;
        }

        public NumberItemBean setNum(int num) {
            this.num = num;
            return this;
        }

        public int getColor() {
            return color;
        }

        public NumberItemBean setColor(int color) {
            this.color = color;
            return this;
        }

        public int getBackground() {
            return background;
        }

        public NumberItemBean setBackground(int background) {
            this.background = background;
            return this;
        }

        public long getLength() {
            return length;
        }

        /**
         * Returns EditBean rather than NumberItemBean, so no NumberItemBean setter can be chained
         * after it.
         */
        public EditBean setLength(long length) {
            this.length = length;
            return this;
        }
    }
}
