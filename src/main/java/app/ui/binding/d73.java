package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Child-view lookup for the bindings. */
public final class d73 {
  private d73() {}

  public static <T extends View> T a(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
