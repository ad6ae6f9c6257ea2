/*
 * A TextView that sets its text with a span over each occurrence of a given substring.
 * setSpecifiedTextsColor finds the start offset of each match by calling indexOf repeatedly on the
 * rest of the text. It then wraps each match in a StringClickableSpan built from the stored
 * context and the given color.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ColorTextView extends TextView {

    Context context;

    public ColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ColorTextView(Context context) {
        super(context);
        this.context = context;
    }

    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        // The shorter form passes isBold as true.
        setSpecifiedTextsColor(text, specifiedTexts, color, true);

    }

    /**
     * Finds non-overlapping occurrences from left to right. For text "abab" and "ab" the spans
     * start at 0 and 2. An empty specifiedTexts marks nothing.
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color, boolean isBold) {

        List<Integer> indexs = new ArrayList<Integer>();

        // startFlag is the offset in text where tmpText begins, so a match's absolute start is
        // startFlag plus its offset within tmpText.
        int startFlag = 0;
        int endFlag = 0;
        int subFlag = 0;
        subFlag = specifiedTexts.length();
        String tmpText = text;
        do {
            endFlag = subFlag == 0 ? -1 : tmpText.indexOf(specifiedTexts);
            if (endFlag != -1) {
                indexs.add(startFlag + endFlag);
                // The search resumes after the whole match, so overlapping matches are skipped: in
                // "aaa", searching for "aa" records only the start 0, because the remaining text
                // is "a".
                startFlag = startFlag + endFlag + subFlag;
                tmpText = text.substring(startFlag);
            }
        } while (endFlag != -1);

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        for (Integer integer : indexs) {
            if (isBold) {
                // Each span covers subFlag characters from a recorded start. With isBold the span
                // is built without the boolean argument, otherwise it is passed false.
                style.setSpan(new StringClickableSpan(context, color), integer, integer + subFlag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                style.setSpan(new StringClickableSpan(context, color, false), integer, integer + subFlag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        this.setText(style);
    }

}
