/*
 * Connects the registration screen's views to RegisterActivity. bind looks up each view by id in
 * the source and casts it into the matching field. For the clickable views it also attaches a
 * listener that forwards the click to the activity's single onClick method, which then switches on
 * the view id. unbind clears the same fields so the activity stops holding those views. The two
 * text links get a listener but no field, so unbind has nothing to clear for them.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;

import so.laodao.snd.R;

public class RegisterActivity$$ViewBinder<T extends so.laodao.snd.activity.RegisterActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout.
        // Every id bound here must therefore exist in the content view the activity sets before it
        // binds.
        view = finder.findRequiredView(source, R.id.ev_phone, "field 'evPhone'");
        target.evPhone = finder.castView(view, R.id.ev_phone, "field 'evPhone'");
        view = finder.findRequiredView(source, R.id.ev_passworld, "field 'evPassworld'");
        target.evPassworld = finder.castView(view, R.id.ev_passworld, "field 'evPassworld'");
        view = finder.findRequiredView(source, R.id.btn_passwd, "field 'btnPasswd' and method 'onClick'");
        target.btnPasswd = finder.castView(view, R.id.btn_passwd, "field 'btnPasswd'");
        // DebouncingOnClickListener drops rapid repeat taps. Every click listener in this method
        // routes to the same target.onClick, so the activity tells the buttons apart only by view
        // id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_duihao_tag, "field 'imgDuihaoTag'");
        target.imgDuihaoTag = finder.castView(view, R.id.img_duihao_tag, "field 'imgDuihaoTag'");
        view = finder.findRequiredView(source, R.id.btn_stroll, "field 'btnStroll' and method 'onClick'");
        target.btnStroll = finder.castView(view, R.id.btn_stroll, "field 'btnStroll'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
        target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // For tv_privacy and the tv_use lookup that follows, nothing is cast into the activity,
        // since it declares no field for either view.
        view = finder.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_use, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only fields are reset here; the click listeners set in bind stay on the views and still
        // reference the target.
        target.evPhone = null;
        target.evPassworld = null;
        target.btnPasswd = null;
        target.rl1 = null;
        target.btnRegister = null;
        target.imgDuihaoTag = null;
        target.btnStroll = null;
        target.rl2 = null;
        target.btnLogin = null;
    }
}
