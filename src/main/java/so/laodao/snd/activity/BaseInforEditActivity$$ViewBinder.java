/*
 * Connects the views of BaseInforEditActivity's layout to the activity's fields and routes their
 * clicks to its single onClick method. bind looks each id up in source through the finder, casts
 * the view to the field's declared type and stores it on target. For the nine clickable views it
 * also installs a DebouncingOnClickListener that forwards to target.onClick, where a switch on the
 * view id picks the action. unbind clears the same nineteen fields.
 */
package so.laodao.snd.activity;

import android.view.View;

import so.laodao.snd.R;

public class BaseInforEditActivity$$ViewBinder<T extends so.laodao.snd.activity.BaseInforEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking any of these ids fails during binding rather
     * than leaving a null field. The string argument only names the field and method for that
     * error message.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is looked up once and used for both the field and the listener, which is why
        // the same local is reassigned for each id.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, so a fast double tap on back or save is dispatched once. All nine
        // listeners pass the clicked view on, and onClick tells them apart by getId.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
            // Views with no listener only get the field assigned; these are the ids absent from
            // the activity's @OnClick list.
            view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
            target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
            view = finder.findRequiredView(source, R.id.title, "field 'title'");
            target.title = finder.castView(view, R.id.title, "field 'title'");
            view = finder.findRequiredView(source, R.id.tv_numbe, "field 'tv_numbe'");
            target.tv_numbe = finder.castView(view, R.id.tv_numbe, "field 'tv_numbe'");
            view = finder.findRequiredView(source, R.id.evUserName, "field 'evUserName'");
            target.evUserName = finder.castView(view, R.id.evUserName, "field 'evUserName'");
        // castView casts to the field's type. tvUserSex is a TextView, so the layout element must
        // be one too or binding fails.
        view = finder.findRequiredView(source, R.id.tvUserSex, "field 'tvUserSex' and method 'onClick'");
        target.tvUserSex = finder.castView(view, R.id.tvUserSex, "field 'tvUserSex'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvUserBirthday, "field 'tvUserBirthday' and method 'onClick'");
        target.tvUserBirthday = finder.castView(view, R.id.tvUserBirthday, "field 'tvUserBirthday'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onClick'");
        target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvWorkTime, "field 'tvWorkTime' and method 'onClick'");
        target.tvWorkTime = finder.castView(view, R.id.tvWorkTime, "field 'tvWorkTime'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
            view = finder.findRequiredView(source, R.id.evUserPhone, "field 'evUserPhone'");
            target.evUserPhone = finder.castView(view, R.id.evUserPhone, "field 'evUserPhone'");
            view = finder.findRequiredView(source, R.id.evEmail, "field 'evEmail'");
            target.evEmail = finder.castView(view, R.id.evEmail, "field 'evEmail'");
        // The clickable element is the rlCity container rather than the tvCity label, which is
        // bound separately without a listener.
        view = finder.findRequiredView(source, R.id.rlCity, "field 'rlCity' and method 'onClick'");
        target.rlCity = finder.castView(view, R.id.rlCity, "field 'rlCity'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
            view = finder.findRequiredView(source, R.id.EvMiaoshu, "field 'EvMiaoshu'");
            target.EvMiaoshu = finder.castView(view, R.id.EvMiaoshu, "field 'EvMiaoshu'");
            view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
            target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
            view = finder.findRequiredView(source, R.id.tvInCity, "field 'tvInCity'");
            target.tvInCity = finder.castView(view, R.id.tvInCity, "field 'tvInCity'");
        view = finder.findRequiredView(source, R.id.tvMarriage, "field 'tvMarriage' and method 'onClick'");
        target.tvMarriage = finder.castView(view, R.id.tvMarriage, "field 'tvMarriage'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        // tvmajor is declared as an EditText in the activity but still gets the click listener, so
        // taps reach onClick's tvmajor case.
        view = finder.findRequiredView(source, R.id.tvmajor, "field 'tvmajor' and method 'onClick'");
        target.tvmajor = finder.castView(view, R.id.tvmajor, "field 'tvmajor'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
            // Each lookup is independent of the others, so the order of these bindings has no
            // effect.
            view = finder.findRequiredView(source, R.id.evqq, "field 'evqq'");
            target.evqq = finder.castView(view, R.id.evqq, "field 'evqq'");
    }

    /**
     * Nulls every field set in bind, so the activity no longer holds view references; the
     * listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.titleBack = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
        target.title = null;
        target.tv_numbe = null;
        target.evUserName = null;
        target.tvUserSex = null;
        target.tvUserBirthday = null;
        target.tvEducation = null;
        target.tvWorkTime = null;
        target.evUserPhone = null;
        target.evEmail = null;
        target.rlCity = null;
        target.EvMiaoshu = null;
        target.tvCity = null;
        target.tvInCity = null;
        target.tvMarriage = null;
        target.tvmajor = null;
        target.evqq = null;
    }
}
