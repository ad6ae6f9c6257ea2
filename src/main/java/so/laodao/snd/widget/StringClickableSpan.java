/*
 * Clickable text span that opens the AcitvityUserule screen when tapped and draws its text in a
 * chosen color, optionally without an underline.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import so.laodao.snd.activity.AcitvityUserule;

public class StringClickableSpan extends ClickableSpan {
    Context context;
    String string;
    int color;
    /**
     * Defaults to true, so only the constructor that takes is_underline can turn the underline
     * off.
     */
    boolean is_underline=true;

    public StringClickableSpan(Context context, int color,boolean is_underline) {
        this();
        this.context = context;
        this.color = color;
        this.is_underline = is_underline;
    }

    public StringClickableSpan() {
    }

    public StringClickableSpan(String string,Context context, int color) {
        this();
        this.string = string;
        this.context = context;
        this.color = color;
    }

    public StringClickableSpan(Context context, int color) {
        this();
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.setClass(context, AcitvityUserule.class);
        context.startActivity(intent);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call applies the standard link styling first, so the lines below then
        // override the underline and replace the link color.
        super.updateDrawState(ds);
        if(!is_underline){
            ds.setUnderlineText(false);
        }
        ds.setColor(color);
    }
}
