/*
 * Connects LoginInfoActivity's annotated fields and its onClick handler to the views of the
 * inflated layout. bind looks up each view by resource id and casts it into the matching field.
 * For clickable ids it attaches a DebouncingOnClickListener that forwards the clicked view to
 * target.onClick, where a switch on the view id picks the action. bind fills seven fields and
 * attaches nine listeners, and unbind clears the same seven fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class LoginInfoActivity$$ViewBinder<T extends so.laodao.snd.activity.LoginInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup; each listener calls target.onClick with the
        // clicked view it receives, so reassigning this local later does not change any handler.
        View view;
        // findRequiredView fails with the quoted description when the id is not in the layout, so
        // every id looked up here must exist in the layout set by setContentView before
        // ButterKnife.bind runs.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        // et_sex is both a field and a click target, so one lookup feeds both the cast and the
        // listener; tapping the sex box opens the picker in onClick rather than only taking focus.
        view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onClick'");
        target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // picker twice or start the next screen twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.et_invitation, "field 'etInvitation'");
        target.etInvitation = finder.castView(view, R.id.et_invitation, "field 'etInvitation'");
        view = finder.findRequiredView(source, R.id.tv_jieshao, "field 'tvJieshao'");
        target.tvJieshao = finder.castView(view, R.id.tv_jieshao, "field 'tvJieshao'");
        // From here on, ids get only a listener and no field, since the activity reacts to their
        // taps but never reads these views.
        view = finder.findRequiredView(source, R.id.title_back_login, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.tv_next_state, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.rl_4, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        view = finder.findRequiredView(source, R.id.rl_5, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        // img_qr starts QR decoding in onClick; the decoded text comes back later through
        // decodeQR, not through this listener.
        view = finder.findRequiredView(source, R.id.img_qr, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are nulled; the listeners set in bind stay attached to their
        // views.
        target.title = null;
        target.etName = null;
        target.etSex = null;
        target.etPhone = null;
        target.etEmail = null;
        target.etInvitation = null;
        target.tvJieshao = null;
    }
}
