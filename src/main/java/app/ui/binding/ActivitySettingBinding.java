/*
 * Holds typed references to the views of the settings screen, looked up once when the binding is
 * built. Both inflate overloads inflate R.layout.activity_setting without attaching, optionally
 * add the result to the parent, then pass it to bind, which wraps the root in the private
 * constructor. The constructor resolves each child through BindingViews.require, so one missing ID
 * stops construction with a NullPointerException naming that ID. Every field is final and set in
 * the constructor, so a finished binding never holds a partial set of views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.github.iielse.switchbutton.SwitchView;
import com.wq.tgmj.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView automaticResponse;
  @NonNull public final TextView cacheSize;
  @NonNull public final LinearLayout clearCache;
  @NonNull public final TextView icpFiling;
  @NonNull public final TextView logOff;
  @NonNull public final TextView logout;
  @NonNull public final TextView msgSetting;
  @NonNull public final TextView phone;
  @NonNull public final TextView privacyPolicy;
  @NonNull public final SwitchView specialServiceSwitch;
  @NonNull public final TitleBarBinding titleBar;
  @NonNull public final TextView userProtocol;
  @NonNull public final TextView version;

  /**
   * Lookups run in field order, and the first ID not found under rootView throws, so later lookups
   * are never reached.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    automaticResponse = BindingViews.require(rootView, R.id.automatic_response);
    cacheSize = BindingViews.require(rootView, R.id.cache_size);
    clearCache = BindingViews.require(rootView, R.id.clear_cache);
    icpFiling = BindingViews.require(rootView, R.id.icp_filing);
    logOff = BindingViews.require(rootView, R.id.log_off);
    logout = BindingViews.require(rootView, R.id.logout);
    msgSetting = BindingViews.require(rootView, R.id.msg_setting);
    phone = BindingViews.require(rootView, R.id.phone);
    privacyPolicy = BindingViews.require(rootView, R.id.privacy_policy);
    specialServiceSwitch = BindingViews.require(rootView, R.id.special_service_switch);
    // The view found under R.id.title_bar is passed to TitleBarBinding.bind instead of being
    // stored directly, so this field exposes that nested binding.
    titleBar = TitleBarBinding.bind(BindingViews.require(rootView, R.id.title_bar));
    userProtocol = BindingViews.require(rootView, R.id.user_protocol);
    version = BindingViews.require(rootView, R.id.version);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the binding adds the view itself; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a LinearLayout, so the layout's root
    // must stay one.
    return new ActivitySettingBinding((LinearLayout) rootView);
  }

}
