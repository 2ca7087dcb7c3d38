/*
 * Holds typed references to every view of the invite screen (activity_invite2), resolved once in
 * the private constructor. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, then hand it to bind, which wraps the root. Each child is fetched with
 * BindingViews.require, so the first missing ID throws a NullPointerException naming it and no
 * binding is created. The top bar is fetched by ID and wrapped in a TopBarBinding, so the topBar
 * field is a nested binding, not a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wq.tgmj.R;

public final class InviteActivity2Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView cashOutBtn;
  @NonNull public final TextView inviteCountText;
  @NonNull public final TextView invitePosterBtn;
  @NonNull public final TextView inviteRecordBtn;
  @NonNull public final TextView inviteRecordMoreBtn;
  @NonNull public final TextView shareAgreementBtn;
  @NonNull public final TextView shareRuleBtn;
  @NonNull public final TextView shareWechatBtn;
  @NonNull public final TextView sumMoneyText;
  @NonNull public final RecyclerView topListRecycler;
  @NonNull public final TopBarBinding topBar;
  /**
   * From here the fields come in pairs that share one name stem, a ...Price TextView and a
   * ...Layout LinearLayout.
   */
  @NonNull public final TextView viptHalfyearPrice;
  @NonNull public final LinearLayout viptHalfyearLayout;
  @NonNull public final TextView viptMonthPrice;
  @NonNull public final LinearLayout viptMonthLayout;
  @NonNull public final TextView viptSeasonPrice;
  @NonNull public final LinearLayout viptSeasonLayout;
  @NonNull public final TextView viptYearPrice;
  @NonNull public final LinearLayout viptYearLayout;
  @NonNull public final TextView viptwoweekPrice;
  @NonNull public final LinearLayout viptwoweekLayout;

  /**
   * Lookups run in field order. Any missing ID throws before the later fields are assigned, so a
   * constructed binding always has all of them.
   */
  private InviteActivity2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    cashOutBtn = BindingViews.require(rootView, R.id.cash_out_btn);
    inviteCountText = BindingViews.require(rootView, R.id.invite_count_text);
    invitePosterBtn = BindingViews.require(rootView, R.id.invite_poster_btn);
    inviteRecordBtn = BindingViews.require(rootView, R.id.invite_record_btn);
    inviteRecordMoreBtn = BindingViews.require(rootView, R.id.invite_record_more_btn);
    shareAgreementBtn = BindingViews.require(rootView, R.id.share_agreement_btn);
    shareRuleBtn = BindingViews.require(rootView, R.id.share_rule_btn);
    shareWechatBtn = BindingViews.require(rootView, R.id.share_wechat_btn);
    sumMoneyText = BindingViews.require(rootView, R.id.sum_money_text);
    // The RecyclerView is only found here. The binding sets no adapter or layout manager on it.
    topListRecycler = BindingViews.require(rootView, R.id.top_list_recycler);
    // The view under R.id.top_bar is passed on to TopBarBinding.bind, and its result is stored.
    topBar = TopBarBinding.bind(BindingViews.require(rootView, R.id.top_bar));
    viptHalfyearPrice = BindingViews.require(rootView, R.id.vipt_halfyear_price);
    viptHalfyearLayout = BindingViews.require(rootView, R.id.vipt_halfyear_layout);
    viptMonthPrice = BindingViews.require(rootView, R.id.vipt_month_price);
    viptMonthLayout = BindingViews.require(rootView, R.id.vipt_month_layout);
    viptSeasonPrice = BindingViews.require(rootView, R.id.vipt_season_price);
    viptSeasonLayout = BindingViews.require(rootView, R.id.vipt_season_layout);
    viptYearPrice = BindingViews.require(rootView, R.id.vipt_year_price);
    viptYearLayout = BindingViews.require(rootView, R.id.vipt_year_layout);
    viptwoweekPrice = BindingViews.require(rootView, R.id.viptwoweek_price);
    viptwoweekLayout = BindingViews.require(rootView, R.id.viptwoweek_layout);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView does the attaching. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_invite2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteActivity2Binding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout root is a LinearLayout.
    return new InviteActivity2Binding((LinearLayout) rootView);
  }

}
