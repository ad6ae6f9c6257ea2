/*
 * Binds the person-center layout's views to fields of a PersonCenterFragment and routes their
 * clicks to it, then clears those fields on unbind. For each id, bind looks the view up in source,
 * casts it to the field's declared type and stores it. For clickable ids it also installs a
 * DebouncingOnClickListener that forwards to the target's onClick. Some ids get a field and a
 * listener, some only a field, and some only a listener. unbind sets to null each field that bind
 * assigned, in the same order, and leaves the listeners on the views.
 */
package so.laodao.snd.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import so.laodao.snd.R;

public class PersonCenterFragment$$ViewBinder<T extends so.laodao.snd.fragment.PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, naming the field or method from
    // this description string, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_person_header, "field 'imgPersonHeader' and method 'onClick'");
    // castView casts to the declared type of imgPersonHeader; a layout view of another class makes
    // binding fail.
    target.imgPersonHeader = finder.castView(view, R.id.img_person_header, "field 'imgPersonHeader'");
    // DebouncingOnClickListener filters out a click that comes too soon after the previous one
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable ids share the target's onClick(View), so the clicked View is what tells
        // them apart.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_rusume, "field 'personRusume' and method 'onClick'");
    target.personRusume = finder.castView(view, R.id.person_rusume, "field 'personRusume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_collect, "field 'personCollect' and method 'onClick'");
    target.personCollect = finder.castView(view, R.id.person_collect, "field 'personCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_net is clickable as well as stored, unlike tv_integrity below.
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net' and method 'onClick'");
    target.tv_net = finder.castView(view, R.id.tv_net, "field 'tv_net'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_perfect, "field 'rl_perfect' and method 'onClick'");
    target.rl_perfect = finder.castView(view, R.id.rl_perfect, "field 'rl_perfect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; no click listener is installed for it.
    view = finder.findRequiredView(source, R.id.tv_integrity, "field 'tv_integrity'");
    target.tv_integrity = finder.castView(view, R.id.tv_integrity, "field 'tv_integrity'");
    // Kept as a plain View with no cast, so any view class works for space_zhiwei.
    view = finder.findRequiredView(source, R.id.space_zhiwei, "field 'space_zhiwei'");
    target.space_zhiwei = view;
    view = finder.findRequiredView(source, R.id.rl_resumemanagement, "field 'rl_resumemanagement' and method 'onClick'");
    target.rl_resumemanagement = finder.castView(view, R.id.rl_resumemanagement, "field 'rl_resumemanagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_role, "field 'rl_choose_role' and method 'onClick'");
    target.rl_choose_role = finder.castView(view, R.id.rl_choose_role, "field 'rl_choose_role'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llCompayInfo, "field 'llCompayInfo' and method 'onClick'");
    target.llCompayInfo = finder.castView(view, R.id.llCompayInfo, "field 'llCompayInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llJobManage, "field 'llJobManage' and method 'onClick'");
    target.llJobManage = finder.castView(view, R.id.llJobManage, "field 'llJobManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llPostJob, "field 'llPostJob' and method 'onClick'");
    target.llPostJob = finder.castView(view, R.id.llPostJob, "field 'llPostJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llHr, "field 'llHr' and method 'onClick'");
    target.llHr = finder.castView(view, R.id.llHr, "field 'llHr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llPurchase, "field 'llPurchase' and method 'onClick'");
    target.llPurchase = finder.castView(view, R.id.llPurchase, "field 'llPurchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // space_view, space_view_two and, further down, spaceextension are likewise stored uncast as
    // View.
    view = finder.findRequiredView(source, R.id.space_view, "field 'space_view'");
    target.space_view = view;
    view = finder.findRequiredView(source, R.id.space_view_two, "field 'space_view_two'");
    target.space_view_two = view;
    // In the run of ids up to ll_extension, llmyorder is the only one that also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
    view = finder.findRequiredView(source, R.id.tv_com_pos, "field 'tv_com_pos'");
    target.tv_com_pos = finder.castView(view, R.id.tv_com_pos, "field 'tv_com_pos'");
    view = finder.findRequiredView(source, R.id.llmyorder, "field 'llmyorder' and method 'onClick'");
    target.llmyorder = finder.castView(view, R.id.llmyorder, "field 'llmyorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvseenumall, tvnumuse and tvnum are fields only.
    view = finder.findRequiredView(source, R.id.tv_seenumall, "field 'tvseenumall'");
    target.tvseenumall = finder.castView(view, R.id.tv_seenumall, "field 'tvseenumall'");
    view = finder.findRequiredView(source, R.id.tv_numuse, "field 'tvnumuse'");
    target.tvnumuse = finder.castView(view, R.id.tv_numuse, "field 'tvnumuse'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvnum'");
    target.tvnum = finder.castView(view, R.id.tv_num, "field 'tvnum'");
    view = finder.findRequiredView(source, R.id.ll_extension, "field 'llextension' and method 'onClick'");
    target.llextension = finder.castView(view, R.id.ll_extension, "field 'llextension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spaceextension, "field 'spaceextension'");
    target.spaceextension = view;
    // llwallet is a field only, while the separate id ll_mywellet below is bound for clicks only.
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llwallet'");
    target.llwallet = finder.castView(view, R.id.ll_wallet, "field 'llwallet'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    // tvInvitationer is a field only; clicks come from ll_invitationer, bound further down without
    // a field.
    view = finder.findRequiredView(source, R.id.tv_invitationer, "field 'tvInvitationer'");
    target.tvInvitationer = finder.castView(view, R.id.tv_invitationer, "field 'tvInvitationer'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llshare' and method 'onClick'");
    target.llshare = finder.castView(view, R.id.ll_share, "field 'llshare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fr_num, "field 'fr_num'");
    target.fr_num = finder.castView(view, R.id.fr_num, "field 'fr_num'");
    view = finder.findRequiredView(source, R.id.tv_person_shoucang, "field 'tvPersonShoucang'");
    target.tvPersonShoucang = finder.castView(view, R.id.tv_person_shoucang, "field 'tvPersonShoucang'");
    // rlPrivacy is clickable, while tvPrivacyStatus further down is a field only.
    view = finder.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = finder.castView(view, R.id.rl_privacy, "field 'rlPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // personIdentify and companyIdentify take clicks; the hint and identify_v views after them are
    // fields only.
    view = finder.findRequiredView(source, R.id.person_identify, "field 'personIdentify' and method 'onClick'");
    target.personIdentify = finder.castView(view, R.id.person_identify, "field 'personIdentify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_identify, "field 'companyIdentify' and method 'onClick'");
    target.companyIdentify = finder.castView(view, R.id.company_identify, "field 'companyIdentify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.hint_person_identify, "field 'hintPersonIdentify'");
    target.hintPersonIdentify = finder.castView(view, R.id.hint_person_identify, "field 'hintPersonIdentify'");
    view = finder.findRequiredView(source, R.id.hint_company_identify, "field 'hintCompanyIdentify'");
    target.hintCompanyIdentify = finder.castView(view, R.id.hint_company_identify, "field 'hintCompanyIdentify'");
    view = finder.findRequiredView(source, R.id.identify_v, "field 'identifyV'");
    target.identifyV = finder.castView(view, R.id.identify_v, "field 'identifyV'");
    // tvPrivacyStatus is a field only.
    view = finder.findRequiredView(source, R.id.tv_privacy_status, "field 'tvPrivacyStatus'");
    target.tvPrivacyStatus = finder.castView(view, R.id.tv_privacy_status, "field 'tvPrivacyStatus'");
    view = finder.findRequiredView(source, R.id.hint_identify, "field 'hint_identify'");
    target.hint_identify = finder.castView(view, R.id.hint_identify, "field 'hint_identify'");
    // rl_role is a field only, a different id from rl_choose_role above, which is clickable.
    view = finder.findRequiredView(source, R.id.rl_role, "field 'rl_role'");
    target.rl_role = finder.castView(view, R.id.rl_role, "field 'rl_role'");
    view = finder.findRequiredView(source, R.id.tv_person_jianli_status, "field 'tv_person_jianli_status'");
    target.tv_person_jianli_status = finder.castView(view, R.id.tv_person_jianli_status, "field 'tv_person_jianli_status'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // From here on each id is bound only for clicks: the description names just the method, the
    // target has no field for it, and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.ll_invitationer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mywellet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.moresetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_job and ll_talent are click-only, while llJobManage and llPostJob above also have fields.
    view = finder.findRequiredView(source, R.id.ll_job, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_talent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_top_userinfo forwards the clicked View like the others; header_bg below does not.
    view = finder.findRequiredView(source, R.id.rl_top_userinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike every other listener here, this one calls the target's no-argument onClick, so the
    // clicked View is not passed on.
    view = finder.findRequiredView(source, R.id.header_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only the target's references are dropped; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    // Each field assigned in bind is set to null here in the same order; a field added to bind
    // needs a matching line here.
    target.imgPersonHeader = null;
    target.personRusume = null;
    target.personCollect = null;
    target.tv_net = null;
    target.rl_perfect = null;
    target.tv_integrity = null;
    target.space_zhiwei = null;
    target.rl_resumemanagement = null;
    target.rl_choose_role = null;
    target.llCompayInfo = null;
    target.llJobManage = null;
    target.llPostJob = null;
    target.llHr = null;
    target.llPurchase = null;
    target.space_view = null;
    target.space_view_two = null;
    target.tvPersonName = null;
    target.ll_num = null;
    target.tv_com_pos = null;
    target.llmyorder = null;
    target.tvseenumall = null;
    target.tvnumuse = null;
    target.tvnum = null;
    target.llextension = null;
    // Plain View fields such as spaceextension are cleared the same way as the cast ones.
    target.spaceextension = null;
    target.llwallet = null;
    target.tvApply = null;
    target.tvWallet = null;
    target.tvInvitationer = null;
    target.llshare = null;
    target.fr_num = null;
    target.tvPersonShoucang = null;
    target.rlPrivacy = null;
    target.personIdentify = null;
    target.companyIdentify = null;
    target.hintPersonIdentify = null;
    target.hintCompanyIdentify = null;
    target.identifyV = null;
    target.tvPrivacyStatus = null;
    target.hint_identify = null;
    target.rl_role = null;
    target.tv_person_jianli_status = null;
    // tvTip is the last field bound; the click-only ids after it in bind have no entry here.
    target.tvTip = null;
  }
}
