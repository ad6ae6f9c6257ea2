/*
 * Connects CompanInfoActivity's view fields and its one onClick handler to an inflated layout.
 * bind looks up each id in source through the Finder and casts it into the matching field. For
 * clickable ids it also installs a debouncing listener that passes the clicked view to
 * target.onClick, where the activity switches on the view id. Six ids get only a listener and no
 * field. unbind sets the 35 fields back to null so the target stops referencing views, but it
 * leaves the listeners attached.
 */
package so.laodao.snd.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

/**
 * The type bound T lets the binder write the activity's package-visible fields and call onClick
 * directly, without reflection.
 */
public class CompanInfoActivity$$ViewBinder<T extends so.laodao.snd.activity.CompanInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id that needs both a field and a listener, so a single lookup
    // serves both the cast and setOnClickListener.
    View view;
    // findRequiredView fails if the layout has no such id, and its error message includes the
    // description string. That string names both the field and the method, so the message covers
    // either use.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView converts the found view to the field's declared type; a layout element of another
    // type makes this call fail, with the same description in the message.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on unchanged; the activity's switch on view.getId() picks the
        // action, so every listener here can share the same body.
        target.onClick(p0);
      }
    });
    // This id has a field but no listener, so lookup and cast are done in one expression without
    // going through the shared local.
    target.tvTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_base_info, "field 'rl_base_info' and method 'onClick'");
    target.rl_base_info = finder.castView(view, R.id.rl_base_info, "field 'rl_base_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_base_info_2 = finder.castView(finder.findRequiredView(source, R.id.rl_base_info_2, "field 'rl_base_info_2'"), R.id.rl_base_info_2, "field 'rl_base_info_2'");
    view = finder.findRequiredView(source, R.id.rl_intro, "field 'rl_intro' and method 'onClick'");
    target.rl_intro = finder.castView(view, R.id.rl_intro, "field 'rl_intro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_depict_1 = finder.castView(finder.findRequiredView(source, R.id.rl_depict_1, "field 'rl_depict_1'"), R.id.rl_depict_1, "field 'rl_depict_1'");
    target.tvComName = finder.castView(finder.findRequiredView(source, R.id.tvComName, "field 'tvComName'"), R.id.tvComName, "field 'tvComName'");
    target.tvComType = finder.castView(finder.findRequiredView(source, R.id.tvComType, "field 'tvComType'"), R.id.tvComType, "field 'tvComType'");
    target.tvComTime = finder.castView(finder.findRequiredView(source, R.id.tvComTime, "field 'tvComTime'"), R.id.tvComTime, "field 'tvComTime'");
    target.tvComePhone = finder.castView(finder.findRequiredView(source, R.id.tvComePhone, "field 'tvComePhone'"), R.id.tvComePhone, "field 'tvComePhone'");
    target.tvComEmail = finder.castView(finder.findRequiredView(source, R.id.tvComEmail, "field 'tvComEmail'"), R.id.tvComEmail, "field 'tvComEmail'");
    target.tvComsName = finder.castView(finder.findRequiredView(source, R.id.tvComsName, "field 'tvComsName'"), R.id.tvComsName, "field 'tvComsName'");
    target.tvComind = finder.castView(finder.findRequiredView(source, R.id.tvComind, "field 'tvComind'"), R.id.tvComind, "field 'tvComind'");
    target.tvComSize = finder.castView(finder.findRequiredView(source, R.id.tvComSize, "field 'tvComSize'"), R.id.tvComSize, "field 'tvComSize'");
    target.tvCompay = finder.castView(finder.findRequiredView(source, R.id.tvCompay, "field 'tvCompay'"), R.id.tvCompay, "field 'tvCompay'");
    // The map view is only stored here; the activity forwards its lifecycle callbacks to it.
    target.mapview = finder.castView(finder.findRequiredView(source, R.id.mapview, "field 'mapview'"), R.id.mapview, "field 'mapview'");
    // The layout id is lin_add_address, but the field is linaddaddress; the description strings
    // use the field name.
    view = finder.findRequiredView(source, R.id.lin_add_address, "field 'linaddaddress' and method 'onClick'");
    target.linaddaddress = finder.castView(view, R.id.lin_add_address, "field 'linaddaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wel, "field 'rl_wel' and method 'onClick'");
    target.rl_wel = finder.castView(view, R.id.rl_wel, "field 'rl_wel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_wel_2 = finder.castView(finder.findRequiredView(source, R.id.rl_wel_2, "field 'rl_wel_2'"), R.id.rl_wel_2, "field 'rl_wel_2'");
    target.tvDescripe = finder.castView(finder.findRequiredView(source, R.id.tvDescripe, "field 'tvDescripe'"), R.id.tvDescripe, "field 'tvDescripe'");
    target.lvComwel = finder.castView(finder.findRequiredView(source, R.id.lvComwel, "field 'lvComwel'"), R.id.lvComwel, "field 'lvComwel'");
    // The banner field is filled here, but its pages are set later by the activity, and only when
    // the introduction has photos.
    target.convenientBanner = finder.castView(finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
    target.rladrshow = finder.castView(finder.findRequiredView(source, R.id.rl_addr_show, "field 'rladrshow'"), R.id.rl_addr_show, "field 'rladrshow'");
    target.tvaddressshow = finder.castView(finder.findRequiredView(source, R.id.tv_address_show, "field 'tvaddressshow'"), R.id.tv_address_show, "field 'tvaddressshow'");
    target.tvWelName = finder.castView(finder.findRequiredView(source, R.id.tvWelName, "field 'tvWelName'"), R.id.tvWelName, "field 'tvWelName'");
    view = finder.findRequiredView(source, R.id.rl_pow, "field 'rl_pow' and method 'onClick'");
    target.rl_pow = finder.castView(view, R.id.rl_pow, "field 'rl_pow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pow_2 = finder.castView(finder.findRequiredView(source, R.id.rl_pow_2, "field 'rl_pow_2'"), R.id.rl_pow_2, "field 'rl_pow_2'");
    target.lvCompow = finder.castView(finder.findRequiredView(source, R.id.lvCompow, "field 'lvCompow'"), R.id.lvCompow, "field 'lvCompow'");
    target.addressmap = finder.castView(finder.findRequiredView(source, R.id.addressmap, "field 'addressmap'"), R.id.addressmap, "field 'addressmap'");
    target.mycontent = finder.castView(finder.findRequiredView(source, R.id.mycontent, "field 'mycontent'"), R.id.mycontent, "field 'mycontent'");
    target.rl_logo = finder.castView(finder.findRequiredView(source, R.id.rl_logo, "field 'rl_logo'"), R.id.rl_logo, "field 'rl_logo'");
    target.tvIntro = finder.castView(finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'"), R.id.tvIntro, "field 'tvIntro'");
    // From here on the ids are click-only. Each view must still exist in the layout, but it is
    // stored in no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.powEdit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_info_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgComSelf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.welEdit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener. img_add_edit shares its onClick case with lin_add_address, so both open
    // the same address settings screen.
    view = finder.findRequiredView(source, R.id.img_add_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only what bind stored. The listeners installed in bind stay on the views, and the six
   * click-only ids have no field to reset.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind assigned them, one line per field, so a field added
    // to bind needs a matching line here.
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.title = null;
    target.img_head = null;
    target.rl_base_info = null;
    target.rl_base_info_2 = null;
    target.rl_intro = null;
    target.rl_depict_1 = null;
    target.tvComName = null;
    target.tvComType = null;
    target.tvComTime = null;
    target.tvComePhone = null;
    target.tvComEmail = null;
    target.tvComsName = null;
    target.tvComind = null;
    target.tvComSize = null;
    target.tvCompay = null;
    target.mapview = null;
    target.linaddaddress = null;
    target.rl_wel = null;
    target.rl_wel_2 = null;
    target.tvDescripe = null;
    target.lvComwel = null;
    target.convenientBanner = null;
    target.rladrshow = null;
    target.tvaddressshow = null;
    target.tvWelName = null;
    target.rl_pow = null;
    target.rl_pow_2 = null;
    target.lvCompow = null;
    target.addressmap = null;
    target.mycontent = null;
    target.rl_logo = null;
    target.tvIntro = null;
  }
}
