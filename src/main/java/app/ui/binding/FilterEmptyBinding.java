/*
 * Binding for the filter_empty layout, a LinearLayout root with one required TextView,
 * open_filter. inflate inflates without attaching, optionally adds the view to the parent, then
 * calls bind. bind looks the view up and either builds the binding or throws a
 * NullPointerException naming the missing ID.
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

public final class FilterEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView openFilter;

  public FilterEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView openFilter) {
    this.rootView = rootView;
    this.openFilter = openFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.filter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the single shared throw. id still holds
    // the ID that was tried, so the message names it.
    missingId: {
      id = R.id.open_filter;
      TextView openFilter = ViewBindings.findChildViewById(rootView, id);
      if (openFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FilterEmptyBinding((LinearLayout) rootView, openFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
