// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): a dialog at the bottom of the screen
// with cancel, a title and confirm above a row of wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a full-width Dialog at the bottom of the window with cancel, a centred title and confirm
 * over an empty row that subclasses fill with wheels; confirm runs onSubmit and then closes it,
 * cancel only closes it.
 */
abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout wheelRow;
    private final Dialog dialog;
    private final TextView title;

    BasePickerView(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        root.addView(bar);
        wheelRow = new LinearLayout(context);
        root.addView(wheelRow);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Hands the chosen values to the listener. */
    abstract void onSubmit();

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
