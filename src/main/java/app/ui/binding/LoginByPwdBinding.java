/*
 * View binding for the password-login layout: inflate builds the view tree from
 * R.layout.activity_login_by_pwd and hands the root to bind. bind looks up twelve child views by
 * ID and wraps them, with the root, in a holder whose fields are all public and final. If any
 * child is absent, bind throws instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.wq.tgmj.R;

/**
 * 登录界面密码登录 View
 */
public final class LoginByPwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LinearLayout authCodeContainer;

  @NonNull
  public final TextInputEditText authCodeEt;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView getAuthCodeTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  /**
   * Stores each view without any check; bind is the path that ensures none are null, so a direct
   * caller must pass views it has already resolved.
   */
  public LoginByPwdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agreeContainer,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLayout,
      @NonNull TextView agreementTv, @NonNull LinearLayout authCodeContainer,
      @NonNull TextInputEditText authCodeEt, @NonNull ImageView backIv,
      @NonNull TextView getAuthCodeTv, @NonNull TextView loginTv, @NonNull EditText phoneEt,
      @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.agreeContainer = agreeContainer;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.agreementTv = agreementTv;
    this.authCodeContainer = authCodeContainer;
    this.authCodeEt = authCodeEt;
    this.backIv = backIv;
    this.getAuthCodeTv = getAuthCodeTv;
    this.loginTv = loginTv;
    this.phoneEt = phoneEt;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach, so the returned root has no parent and
   * gets no layout params generated from one.
   */
  @NonNull
  public static LoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; addView below
    // does any attaching, which keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after the view may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all twelve lookups succeed; otherwise it throws
   * NullPointerException and no binding is created.
   */
  @NonNull
  public static LoginByPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the ID that failed; for example, if agreement_cb is absent the block exits there,
    // agreement_layout and later IDs are never searched, and the message names agreement_cb.
    missingId: {
      id = R.id.agreeContainer;
      LinearLayout agreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agreement_cb;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.auth_code_container;
      LinearLayout authCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (authCodeContainer == null) {
        break missingId;
      }

      id = R.id.auth_code_et;
      TextInputEditText authCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.get_auth_code_tv;
      TextView getAuthCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new LoginByPwdBinding((RelativeLayout) rootView, agreeContainer, agreementCb,
          agreementLayout, agreementTv, authCodeContainer, authCodeEt, backIv, getAuthCodeTv,
          loginTv, phoneEt, text, text2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
