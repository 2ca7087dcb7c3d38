/*
 * View binding for the title_bar layout, a LinearLayout root with back, title and titleLayout
 * children. The constructor is private, so bind and the two inflate overloads are the only ways to
 * get one. Each of them casts the root and fetches the three children through
 * BindingViews.require.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wq.tgmj.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final TextView title;
  @NonNull public final RelativeLayout titleLayout;

  private TitleBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    back = BindingViews.require(rootView, R.id.back);
    title = BindingViews.require(rootView, R.id.title);
    titleLayout = BindingViews.require(rootView, R.id.title_layout);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; another view type throws ClassCastException.
    return new TitleBarBinding((LinearLayout) rootView);
  }

}
