/*
 * Copies views from an inflated layout into the matching fields of a CompanInfoPreviewActivity and
 * takes them away again. bind resolves each view by resource id through the supplied finder, casts
 * it to the type of the field that receives it, and stores it on the target; the back button also
 * gets a click handler that calls the target's onClick. unbind sets those same fields back to
 * null, in the same order, so the activity stops referencing its views. bind must run after the
 * layout is set and before any bound field is read.
 */
package so.laodao.snd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.tencentmap.mapsdk.map.MapView;

import so.laodao.snd.R;
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * The type parameter allows subclasses of the activity to reuse this binder, because every
 * assignment goes through fields declared on CompanInfoPreviewActivity.
 */
public class CompanInfoPreviewActivity$$ViewBinder<T extends CompanInfoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object views are looked up in, normally the activity itself, and finder
   * decides how the lookup is done. The single local view is reused for each id, so each lookup is
   * immediately followed by its cast and assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the description string when the id is
    // missing from the layout, so any renamed or removed view id breaks bind at runtime rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener lets one click through and drops further clicks that arrive before
    // the next frame, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views are bound with no listeners; castView raises an error carrying the field
    // description if the view's actual class does not fit the field type.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.tv_comLogo, "field 'tvComLogo'");
    target.tvComLogo = finder.castView(view, R.id.tv_comLogo, "field 'tvComLogo'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvHeadImg, "field 'tvHeadImg'");
    target.tvHeadImg = finder.castView(view, R.id.tvHeadImg, "field 'tvHeadImg'");
    view = finder.findRequiredView(source, R.id.rl_head_img, "field 'rlHeadImg'");
    target.rlHeadImg = finder.castView(view, R.id.rl_head_img, "field 'rlHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_baseInfo, "field 'tvBaseInfo'");
    target.tvBaseInfo = finder.castView(view, R.id.tv_baseInfo, "field 'tvBaseInfo'");
    view = finder.findRequiredView(source, R.id.cTName, "field 'cTName'");
    target.cTName = finder.castView(view, R.id.cTName, "field 'cTName'");
    view = finder.findRequiredView(source, R.id.cTSName, "field 'cTSName'");
    target.cTSName = finder.castView(view, R.id.cTSName, "field 'cTSName'");
    view = finder.findRequiredView(source, R.id.cTType, "field 'cTType'");
    target.cTType = finder.castView(view, R.id.cTType, "field 'cTType'");
    view = finder.findRequiredView(source, R.id.cTIndustry, "field 'cTIndustry'");
    target.cTIndustry = finder.castView(view, R.id.cTIndustry, "field 'cTIndustry'");
    view = finder.findRequiredView(source, R.id.cTIime, "field 'cTIime'");
    target.cTIime = finder.castView(view, R.id.cTIime, "field 'cTIime'");
    view = finder.findRequiredView(source, R.id.cTPhone, "field 'cTPhone'");
    target.cTPhone = finder.castView(view, R.id.cTPhone, "field 'cTPhone'");
    view = finder.findRequiredView(source, R.id.cTEmail, "field 'cTEmail'");
    target.cTEmail = finder.castView(view, R.id.cTEmail, "field 'cTEmail'");
    view = finder.findRequiredView(source, R.id.cTSize, "field 'cTSize'");
    target.cTSize = finder.castView(view, R.id.cTSize, "field 'cTSize'");
    view = finder.findRequiredView(source, R.id.cTpay, "field 'cTpay'");
    target.cTpay = finder.castView(view, R.id.cTpay, "field 'cTpay'");
    view = finder.findRequiredView(source, R.id.rl_infoContent, "field 'rlInfoContent'");
    target.rlInfoContent = finder.castView(view, R.id.rl_infoContent, "field 'rlInfoContent'");
    view = finder.findRequiredView(source, R.id.layout_Stren, "field 'layout_Stren'");
    target.layout_Stren = finder.castView(view, R.id.layout_Stren, "field 'layout_Stren'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tvDescripe, "field 'tvDescripe'");
    target.tvDescripe = finder.castView(view, R.id.tvDescripe, "field 'tvDescripe'");
    view = finder.findRequiredView(source, R.id.mycontent, "field 'mycontent'");
    target.mycontent = finder.castView(view, R.id.mycontent, "field 'mycontent'");
    view = finder.findRequiredView(source, R.id.noScrollWel, "field 'noScrollWel'");
    target.noScrollWel = finder.castView(view, R.id.noScrollWel, "field 'noScrollWel'");
    view = finder.findRequiredView(source, R.id.rl_addreshow, "field 'rl_addreshow'");
    target.rl_addreshow = finder.castView(view, R.id.rl_addreshow, "field 'rl_addreshow'");
    view = finder.findRequiredView(source, R.id.tv_addreshow, "field 'tv_addreshow'");
    target.tv_addreshow = finder.castView(view, R.id.tv_addreshow, "field 'tv_addreshow'");
    // The map view is only assigned here; its lifecycle calls are forwarded by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.tv_Strength, "field 'tv_Strength'");
    target.tv_Strength = finder.castView(view, R.id.tv_Strength, "field 'tv_Strength'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = finder.castView(view, R.id.tv_adress, "field 'tv_adress'");
    view = finder.findRequiredView(source, R.id.tv_wel, "field 'tv_wel'");
    target.tv_wel = finder.castView(view, R.id.tv_wel, "field 'tv_wel'");
    view = finder.findRequiredView(source, R.id.tvWelName, "field 'tvWelName'");
    target.tvWelName = finder.castView(view, R.id.tvWelName, "field 'tvWelName'");
    view = finder.findRequiredView(source, R.id.tv_pow, "field 'tv_pow'");
    target.tv_pow = finder.castView(view, R.id.tv_pow, "field 'tv_pow'");
    view = finder.findRequiredView(source, R.id.noScrollpow, "field 'noScrollpow'");
    target.noScrollpow = finder.castView(view, R.id.noScrollpow, "field 'noScrollpow'");
  }

  /**
   * Only the fields are cleared; views and the click listener set in bind are left as they are, so
   * the target must not use any bound field after this call.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvTitleCenter = null;
    target.tvRead = null;
    target.tvComLogo = null;
    target.imgHead = null;
    target.tvHeadImg = null;
    target.rlHeadImg = null;
    target.tvBaseInfo = null;
    target.cTName = null;
    target.cTSName = null;
    target.cTType = null;
    target.cTIndustry = null;
    target.cTIime = null;
    target.cTPhone = null;
    target.cTEmail = null;
    target.cTSize = null;
    target.cTpay = null;
    target.rlInfoContent = null;
    target.layout_Stren = null;
    target.convenientBanner = null;
    target.tvDescripe = null;
    target.mycontent = null;
    target.noScrollWel = null;
    target.rl_addreshow = null;
    target.tv_addreshow = null;
    target.mapview = null;
    target.tv_Strength = null;
    target.tv_adress = null;
    target.tv_wel = null;
    target.tvWelName = null;
    target.tv_pow = null;
    target.noScrollpow = null;
  }
}
