package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wq.tgmj.R;

public final class InviteActivity2Binding implements b73 {
  @un1 public final LinearLayout rootView;
  @un1 public final TextView cashOutBtn;
  @un1 public final TextView inviteCountText;
  @un1 public final TextView invitePosterBtn;
  @un1 public final TextView inviteRecordBtn;
  @un1 public final TextView inviteRecordMoreBtn;
  @un1 public final TextView shareAgreementBtn;
  @un1 public final TextView shareRuleBtn;
  @un1 public final TextView shareWechatBtn;
  @un1 public final TextView sumMoneyText;
  @un1 public final RecyclerView topListRecycler;
  @un1 public final TopBarBinding topBar;
  @un1 public final TextView viptHalfyearPrice;
  @un1 public final LinearLayout viptHalfyearLayout;
  @un1 public final TextView viptMonthPrice;
  @un1 public final LinearLayout viptMonthLayout;
  @un1 public final TextView viptSeasonPrice;
  @un1 public final LinearLayout viptSeasonLayout;
  @un1 public final TextView viptYearPrice;
  @un1 public final LinearLayout viptYearLayout;
  @un1 public final TextView viptwoweekPrice;
  @un1 public final LinearLayout viptwoweekLayout;

  private InviteActivity2Binding(@un1 LinearLayout rootView) {
    this.rootView = rootView;
    cashOutBtn = d73.require(rootView, R.id.cash_out_btn);
    inviteCountText = d73.require(rootView, R.id.invite_count_text);
    invitePosterBtn = d73.require(rootView, R.id.invite_poster_btn);
    inviteRecordBtn = d73.require(rootView, R.id.invite_record_btn);
    inviteRecordMoreBtn = d73.require(rootView, R.id.invite_record_more_btn);
    shareAgreementBtn = d73.require(rootView, R.id.share_agreement_btn);
    shareRuleBtn = d73.require(rootView, R.id.share_rule_btn);
    shareWechatBtn = d73.require(rootView, R.id.share_wechat_btn);
    sumMoneyText = d73.require(rootView, R.id.sum_money_text);
    topListRecycler = d73.require(rootView, R.id.top_list_recycler);
    topBar = TopBarBinding.bind(d73.require(rootView, R.id.top_bar));
    viptHalfyearPrice = d73.require(rootView, R.id.vipt_halfyear_price);
    viptHalfyearLayout = d73.require(rootView, R.id.vipt_halfyear_layout);
    viptMonthPrice = d73.require(rootView, R.id.vipt_month_price);
    viptMonthLayout = d73.require(rootView, R.id.vipt_month_layout);
    viptSeasonPrice = d73.require(rootView, R.id.vipt_season_price);
    viptSeasonLayout = d73.require(rootView, R.id.vipt_season_layout);
    viptYearPrice = d73.require(rootView, R.id.vipt_year_price);
    viptYearLayout = d73.require(rootView, R.id.vipt_year_layout);
    viptwoweekPrice = d73.require(rootView, R.id.viptwoweek_price);
    viptwoweekLayout = d73.require(rootView, R.id.viptwoweek_layout);
  }

  @Override @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static InviteActivity2Binding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static InviteActivity2Binding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static InviteActivity2Binding bind(@un1 View rootView) {
    return new InviteActivity2Binding((LinearLayout) rootView);
  }

}
