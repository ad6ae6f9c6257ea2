/*
 * Binds the certificate screen's views to the activity's fields and sends clicks from the read,
 * back and save views to its one onClick handler; unbind clears those fields. Each view is looked
 * up as required, so a missing id makes binding fail, and each click goes through a debouncing
 * listener that drops rapid repeat taps.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;
import so.laodao.snd.widget.NoScrollGridView;

public class QualificationCertificateAddActivity$$ViewBinder<T extends QualificationCertificateAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same lookup serves as both the field value and the click target, so the view is
        // found only once.
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
        target.certificationgridview = finder.castView(finder.findRequiredView(source, R.id.certificationgridview, "field 'certificationgridview'"), R.id.certificationgridview, "field 'certificationgridview'");
        // The back view is wired for clicks only and no field keeps it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvRead = null;
        target.tvSave = null;
        target.tvTitleCenter = null;
        target.certificationgridview = null;
    }
}
