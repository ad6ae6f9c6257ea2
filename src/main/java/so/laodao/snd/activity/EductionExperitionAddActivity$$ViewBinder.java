/*
 * Binds EductionExperitionAddActivity's title bar, education list and add button to its fields
 * through ButterKnife, and routes clicks on the back and add buttons to its single onClick method.
 * unbind later nulls the five fields set here.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollListView;

public class EductionExperitionAddActivity$$ViewBinder<T extends EductionExperitionAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is both stored in a field and given a listener.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        // tvRead is bound without a listener; the activity hides it in onCreate.
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view = finder.findRequiredView(source, R.id.lv_education, "field 'lvEducation'");
        target.lvEducation = finder.castView(view, R.id.lv_education, "field 'lvEducation'");
        view = finder.findRequiredView(source, R.id.btn_add_education, "field 'btnAddEducation' and method 'onClick'");
        target.btnAddEducation = finder.castView(view, R.id.btn_add_education, "field 'btnAddEducation'");
        // The debouncing listener suppresses rapid repeated taps on the add button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
        target.lvEducation = null;
        target.btnAddEducation = null;
    }
}
