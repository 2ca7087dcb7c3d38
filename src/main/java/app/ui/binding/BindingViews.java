package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Child-view lookup for the bindings. */
public final class BindingViews {
  private BindingViews() {}

  /** A missing view throws the bindings' NullPointerException. */
  public static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
