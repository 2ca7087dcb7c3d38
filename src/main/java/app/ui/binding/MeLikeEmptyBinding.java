/*
 * View binding for the me_like_empty layout, a LinearLayout root holding the openVip and tips text
 * views. Both inflate overloads inflate the layout and hand the new root to bind. bind looks up
 * each child by id and builds the binding, so a layout without one of the children fails at bind
 * time rather than at first use.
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
import androidx.viewbinding.ViewBindings;
import com.wq.tgmj.R;

public final class MeLikeEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView tips;

  public MeLikeEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView openVip, @NonNull TextView tips) {
    this.rootView = rootView;
    this.openVip = openVip;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeLikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLikeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attaching is left to
    // addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.me_like_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLikeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the child that was not found, and the code after the block runs
    // only in that case.
    missingId: {
      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new MeLikeEmptyBinding((LinearLayout) rootView, openVip, tips);
    }
    // getResourceName gives the full package:id/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
