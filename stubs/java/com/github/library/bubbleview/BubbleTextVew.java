// Stand-in for BubbleView (com.github.library.bubbleview.BubbleTextVew): a text view drawn in a
// rounded bubble.
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextVew extends TextView {

    public BubbleTextVew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This bubble has no arrow and reads no bubble attributes, unlike the library's.
        if (getBackground() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}
