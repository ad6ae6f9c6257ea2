/*
 * Binds the fragment's two view fields to views found by id in the inflated layout and clears them
 * on unbind; findRequiredView fails with the field's name when an id is absent.
 */
package so.laodao.snd.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import so.laodao.snd.R;

public class CompJobsFragment$$ViewBinder<T extends CompJobsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.fgCompJobtip = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.fg_comp_jobtip,
        "field 'fgCompJobtip'"), R.id.fg_comp_jobtip, "field 'fgCompJobtip'");
    target.recyclerView = (EasyRecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.rv_comp_joblist, "field 'recyclerView'"), R.id.rv_comp_joblist, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the destroyed view hierarchy.
    target.fgCompJobtip = null;
    target.recyclerView = null;
  }
}
