/*
 * Connects ActivityPositionSend's layout to its fields and its single click handler. bind looks up
 * each view by resource id in source through the ButterKnife Finder and casts it into the matching
 * target field. For clickable views it also installs a listener that forwards to target.onClick,
 * so the activity's one switch routes every click by view id. unbind clears the same set of fields
 * afterwards. Every lookup is required, so bind must run after the activity's content view is set
 * and each id exists in that layout.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

/**
 * Generic over T so the same binder also serves subclasses of ActivityPositionSend. Fields are
 * assigned directly, so they cannot be private in the activity.
 */
public class ActivityPositionSend$$ViewBinder<T extends ActivityPositionSend> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up once. The local view is reused when a view needs both a field and a
     * listener, so the listener goes on the exact instance that was stored.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes this description when the id is
        // missing, so the text names the field and method that depend on the view.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A field-only binding: no listener is attached, so clicks on this view never reach
        // onClick. The activity only reads or toggles it.
        target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.rlbaseposinfo = finder.castView(finder.findRequiredView(source, R.id.rl_baseposinfo, "field 'rlbaseposinfo'"), R.id.rl_baseposinfo, "field 'rlbaseposinfo'");
        target.rlposirequest = finder.castView(finder.findRequiredView(source, R.id.rl_posirequest, "field 'rlposirequest'"), R.id.rl_posirequest, "field 'rlposirequest'");
        target.rlpositiondes = finder.castView(finder.findRequiredView(source, R.id.rl_position_des, "field 'rlpositiondes'"), R.id.rl_position_des, "field 'rlpositiondes'");
        target.hopecitygridview = finder.castView(finder.findRequiredView(source, R.id.hopecitygridview, "field 'hopecitygridview'"), R.id.hopecitygridview, "field 'hopecitygridview'");
        // rl_add_job_requirements_des is the placeholder the activity shows while responsibilities
        // are empty. Clicking it opens the requirement description editor through onClick.
        view = finder.findRequiredView(source, R.id.rl_add_job_requirements_des, "field 'rl_add_job_requirements_des' and method 'onClick'");
        target.rl_add_job_requirements_des = finder.castView(view, R.id.rl_add_job_requirements_des, "field 'rl_add_job_requirements_des'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_add_job_requirement = finder.castView(finder.findRequiredView(source, R.id.rl_add_job_requirement, "field 'rl_add_job_requirement'"), R.id.rl_add_job_requirement, "field 'rl_add_job_requirement'");
        view = finder.findRequiredView(source, R.id.rl_add_position_des, "field 'rl_add_position_des' and method 'onClick'");
        target.rl_add_position_des = finder.castView(view, R.id.rl_add_position_des, "field 'rl_add_position_des'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvComName = finder.castView(finder.findRequiredView(source, R.id.tvComName, "field 'tvComName'"), R.id.tvComName, "field 'tvComName'");
        target.tvsale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tvsale'"), R.id.tv_sale, "field 'tvsale'");
        target.tvwork = finder.castView(finder.findRequiredView(source, R.id.tv_work, "field 'tvwork'"), R.id.tv_work, "field 'tvwork'");
        target.numreq = finder.castView(finder.findRequiredView(source, R.id.num_req, "field 'numreq'"), R.id.num_req, "field 'numreq'");
        target.tv_position_temptation = finder.castView(finder.findRequiredView(source, R.id.tv_position_temptation, "field 'tv_position_temptation'"), R.id.tv_position_temptation, "field 'tv_position_temptation'");
        view = finder.findRequiredView(source, R.id.rl_add_position_request, "field 'rl_add_position_request' and method 'onClick'");
        target.rl_add_position_request = finder.castView(view, R.id.rl_add_position_request, "field 'rl_add_position_request'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_add_position_temptation (the filled panel, field only) and
        // rl_add_position_temptations (the clickable placeholder) differ only by the trailing s.
        // Swapping the ids would put the click on the wrong view.
        target.rl_add_position_temptation = finder.castView(finder.findRequiredView(source, R.id.rl_add_position_temptation, "field 'rl_add_position_temptation'"), R.id.rl_add_position_temptation, "field 'rl_add_position_temptation'");
        view = finder.findRequiredView(source, R.id.rl_add_position_temptations, "field 'rl_add_position_temptations' and method 'onClick'");
        target.rl_add_position_temptations = finder.castView(view, R.id.rl_add_position_temptations, "field 'rl_add_position_temptations'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvworkquest = finder.castView(finder.findRequiredView(source, R.id.tv_work_quest, "field 'tvworkquest'"), R.id.tv_work_quest, "field 'tvworkquest'");
        target.labeducationquest = finder.castView(finder.findRequiredView(source, R.id.lab_education_quest, "field 'labeducationquest'"), R.id.lab_education_quest, "field 'labeducationquest'");
        target.tvdes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvdes'"), R.id.tv_des, "field 'tvdes'");
        target.tvyaoqiu = finder.castView(finder.findRequiredView(source, R.id.tv_yaoqiu, "field 'tvyaoqiu'"), R.id.tv_yaoqiu, "field 'tvyaoqiu'");
        // From here on the views are bound for clicks only. No field stores them, so unbind has
        // nothing to clear for them, and onClick tells them apart solely by view.getId().
        view = finder.findRequiredView(source, R.id.rl_add_position, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_info_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_net, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.preview, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sendjob, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_position_temptation_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_job_requirements_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_post_qualification_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_city_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each stored field so the activity holds no view references after unbinding. Listeners
     * set in bind stay on their views, and click-only views are not touched. Any field added to
     * bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.titleBack = null;
        target.tvTitleCenter = null;
        target.tvRead = null;
        target.title = null;
        target.rlbaseposinfo = null;
        target.rlposirequest = null;
        target.rlpositiondes = null;
        target.hopecitygridview = null;
        target.rl_add_job_requirements_des = null;
        target.rl_add_job_requirement = null;
        target.rl_add_position_des = null;
        target.tvComName = null;
        target.tvsale = null;
        target.tvwork = null;
        target.numreq = null;
        target.tv_position_temptation = null;
        target.rl_add_position_request = null;
        target.rl_add_position_temptation = null;
        target.rl_add_position_temptations = null;
        target.tvworkquest = null;
        target.labeducationquest = null;
        target.tvdes = null;
        target.tvyaoqiu = null;
    }
}
