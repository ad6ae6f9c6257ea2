/*
 * Binds the twelve annotated view fields of the activity to views in its layout and sends clicks
 * on seven of them to the activity's single onClick method. bind must run after the layout has
 * been set, because each lookup is required and fails when its id is absent from source. unbind
 * clears the same twelve fields so the activity stops holding the views.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class EducationExperitionActivity$$ViewBinder<T extends EducationExperitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; the click listeners read target, not view, so
    // reassigning it never changes which handler runs.
    View view;
    // The quoted description only feeds the error message that findRequiredView raises when the id
    // is not found in source.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Every listener forwards to target.onClick, which switches on the view id, so one handler
    // serves all seven clickable views; the debouncing listener drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ev_school, "field 'evSchool'");
    target.evSchool = finder.castView(view, R.id.ev_school, "field 'evSchool'");
    view = finder.findRequiredView(source, R.id.ev_major, "field 'evMajor'");
    target.evMajor = finder.castView(view, R.id.ev_major, "field 'evMajor'");
    view = finder.findRequiredView(source, R.id.endd, "field 'endd' and method 'onClick'");
    target.endd = finder.castView(view, R.id.endd, "field 'endd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ev_degree, "field 'evDegree' and method 'onClick'");
    target.evDegree = finder.castView(view, R.id.ev_degree, "field 'evDegree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id strat is bound to the field strat_Time, so the id and field name here must stay in
    // step with the activity's @Bind annotations.
    view = finder.findRequiredView(source, R.id.strat, "field 'strat_Time' and method 'onClick'");
    target.strat_Time = finder.castView(view, R.id.strat, "field 'strat_Time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_result, "field 'rl_search_result' and method 'onClick'");
    target.rl_search_result = finder.castView(view, R.id.rl_search_result, "field 'rl_search_result'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.list_search_result, "field 'list_search_result'");
    target.list_search_result = finder.castView(view, R.id.list_search_result, "field 'list_search_result'");
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the field name relativeLayout does not follow the id rv_container; renaming either side
    // means changing this line as well.
    view = finder.findRequiredView(source, R.id.rv_container, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rv_container, "field 'relativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.evSchool = null;
    target.evMajor = null;
    target.endd = null;
    target.evDegree = null;
    target.strat_Time = null;
    target.rl_search_result = null;
    target.list_search_result = null;
    target.btnDel = null;
    target.relativeLayout = null;
  }
}
