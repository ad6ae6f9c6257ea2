/*
 * Connects LoginStatusActivity's annotated fields and its onClick handler to the layout's views.
 * bind looks up each id, casts the six field views, and attaches five debouncing listeners that
 * all forward to target.onClick, which chooses the action by view id. unbind nulls the same six
 * fields.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class LoginStatusActivity$$ViewBinder<T extends so.laodao.snd.activity.LoginStatusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is absent, so the layout must
        // contain every id looked up here.
        view = finder.findRequiredView(source, R.id.title_back_login, "field 'titleBackLogin' and method 'onClick'");
        target.titleBackLogin = finder.castView(view, R.id.title_back_login, "field 'titleBackLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        // Like title_back_login, tv_next_state is both a field and a click target, so one lookup
        // feeds both the cast and the listener.
        view = finder.findRequiredView(source, R.id.tv_next_state, "field 'tvNextState' and method 'onClick'");
        target.tvNextState = finder.castView(view, R.id.tv_next_state, "field 'tvNextState'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }

                }
                );
        // The label views are bound as fields only; the activity writes picker results into
        // school, job and city and reads them back when validating.
        view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
        target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        // The three rows get listeners without fields, since only their taps matter; each opens a
        // picker.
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
    }

    @Override
    public void unbind(T target) {
        // Clears the same six fields; the listeners stay attached to their views.
        target.titleBackLogin = null;
        target.tvNextState = null;
        target.tvSchool = null;
        target.tvJob = null;
        target.tvPhone = null;
        target.tvCity = null;
    }
}
