/*
 * Looks up each bound view of a HomeFragment by resource id and casts it into the matching field.
 * It attaches debounced click listeners to the search icon, the company search icon and the
 * profile banner, all routed to the fragment's onClick. bind must run before any of these fields
 * is used, and unbind clears the same eight fields so the fragment keeps no views after its own
 * view is gone.
 */
package so.laodao.snd.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every id bound here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.main_to_search, "field 'mainToSearch' and method 'onClick'");
    target.mainToSearch = finder.castView(view, R.id.main_to_search, "field 'mainToSearch'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later main
    // thread post, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.default_jobshow, "field 'defaultJobshow'");
    target.defaultJobshow = finder.castView(view, R.id.default_jobshow, "field 'defaultJobshow'");
    view = finder.findRequiredView(source, R.id.main_to_searchQY, "field 'mainToSearchQY', method 'onClick', and method 'onClick'");
    target.mainToSearchQY = finder.castView(view, R.id.main_to_searchQY, "field 'mainToSearchQY'");
    // This view has two handlers: onClick(View) runs first, then the no-argument onClick, both
    // inside the same debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pull_to_refresh_person, "field 'pull_to_refresh_person'");
    target.pull_to_refresh_person = finder.castView(view, R.id.pull_to_refresh_person, "field 'pull_to_refresh_person'");
    view = finder.findRequiredView(source, R.id.rl_perfect, "field 'rl_perfect' and method 'onClick'");
    target.rl_perfect = finder.castView(view, R.id.rl_perfect, "field 'rl_perfect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integrity, "field 'tv_integrity'");
    target.tv_integrity = finder.castView(view, R.id.tv_integrity, "field 'tv_integrity'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.dropDownMenu_person, "field 'dropDownMenu_person'");
    target.dropDownMenu_person = finder.castView(view, R.id.dropDownMenu_person, "field 'dropDownMenu_person'");
  }

  /**
   * Nulls exactly the fields bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mainToSearch = null;
    target.defaultJobshow = null;
    target.mainToSearchQY = null;
    target.pull_to_refresh_person = null;
    target.rl_perfect = null;
    target.tv_integrity = null;
    target.dropDownMenu = null;
    target.dropDownMenu_person = null;
  }
}
