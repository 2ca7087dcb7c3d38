package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.iielse.switchbutton.SwitchView;
import com.wq.tgmj.R;

public final class ActivitySettingBinding implements b73 {
  @un1 public final LinearLayout rootView;
  @un1 public final TextView automaticResponse;
  @un1 public final TextView cacheSize;
  @un1 public final LinearLayout clearCache;
  @un1 public final TextView icpFiling;
  @un1 public final TextView logOff;
  @un1 public final TextView logout;
  @un1 public final TextView msgSetting;
  @un1 public final TextView phone;
  @un1 public final TextView privacyPolicy;
  @un1 public final SwitchView specialServiceSwitch;
  @un1 public final TitleBarBinding titleBar;
  @un1 public final TextView userProtocol;
  @un1 public final TextView version;

  private ActivitySettingBinding(@un1 LinearLayout rootView) {
    this.rootView = rootView;
    automaticResponse = d73.require(rootView, R.id.automatic_response);
    cacheSize = d73.require(rootView, R.id.cache_size);
    clearCache = d73.require(rootView, R.id.clear_cache);
    icpFiling = d73.require(rootView, R.id.icp_filing);
    logOff = d73.require(rootView, R.id.log_off);
    logout = d73.require(rootView, R.id.logout);
    msgSetting = d73.require(rootView, R.id.msg_setting);
    phone = d73.require(rootView, R.id.phone);
    privacyPolicy = d73.require(rootView, R.id.privacy_policy);
    specialServiceSwitch = d73.require(rootView, R.id.special_service_switch);
    titleBar = TitleBarBinding.bind(d73.require(rootView, R.id.title_bar));
    userProtocol = d73.require(rootView, R.id.user_protocol);
    version = d73.require(rootView, R.id.version);
  }

  @Override @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static ActivitySettingBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static ActivitySettingBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static ActivitySettingBinding bind(@un1 View rootView) {
    return new ActivitySettingBinding((LinearLayout) rootView);
  }

}
