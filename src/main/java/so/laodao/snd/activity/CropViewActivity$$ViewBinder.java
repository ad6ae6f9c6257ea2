/*
 * Wires CropViewActivity's layout to its fields and click handlers as the ButterKnife binder used
 * by ButterKnife.bind(this). bind looks up each view by id in the source, casts it into the
 * matching field on the target, and attaches debounced listeners that forward to the target's
 * onClick or ontouchclick. unbind later clears the same fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.CropImageView;

public class CropViewActivity$$ViewBinder<T extends CropViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing, so
        // every view bound here must exist in the inflated layouts.
        view = finder.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'");
        target.cropImageView = finder.castView(view, R.id.cropImageView, "field 'cropImageView'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        // Save and back both route to onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.buttonRotateImage, "field 'buttonRotateImage' and method 'ontouchclick'");
        target.buttonRotateImage = finder.castView(view, R.id.buttonRotateImage, "field 'buttonRotateImage'");
        // The rotate, 1:1 and circle buttons share ontouchclick, which also switches on the id to
        // choose its action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontouchclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.button1_1, "field 'button11' and method 'ontouchclick'");
        target.button11 = finder.castView(view, R.id.button1_1, "field 'button11'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontouchclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.buttonCircle, "field 'buttonCircle' and method 'ontouchclick'");
        target.buttonCircle = finder.castView(view, R.id.buttonCircle, "field 'buttonCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontouchclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_bar, "field 'rl_tab_bar'");
        target.rl_tab_bar = finder.castView(view, R.id.tab_bar, "field 'rl_tab_bar'");
        // The back button is bound only for its click, so it gets a listener but no field.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.cropImageView = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
        target.buttonRotateImage = null;
        target.button11 = null;
        target.buttonCircle = null;
        target.rl_tab_bar = null;
    }
}
