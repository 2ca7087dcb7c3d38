/*
 * View binding for the top_bar layout, a RelativeLayout root with backBtn, rightBtnText and
 * titleText children. The constructor is private, so bind and the inflate overloads are the only
 * entry points. Each casts the root and fetches the three children through BindingViews.require.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wq.tgmj.R;

public final class TopBarBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final ImageView backBtn;
  @NonNull public final TextView rightBtnText;
  @NonNull public final TextView titleText;

  private TopBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    backBtn = BindingViews.require(rootView, R.id.back_btn);
    rightBtnText = BindingViews.require(rootView, R.id.right_btn_text);
    titleText = BindingViews.require(rootView, R.id.title_text);
  }

  @Override @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; another view type throws ClassCastException.
    return new TopBarBinding((RelativeLayout) rootView);
  }

}
