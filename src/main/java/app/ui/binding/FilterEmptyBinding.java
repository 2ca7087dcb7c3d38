package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wq.tgmj.R;

public final class FilterEmptyBinding implements b73 {
  @un1
  public final LinearLayout rootView;

  @un1
  public final TextView openFilter;

  public FilterEmptyBinding(@un1 LinearLayout rootView, @un1 TextView openFilter) {
    this.rootView = rootView;
    this.openFilter = openFilter;
  }

  @Override
  @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static FilterEmptyBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static FilterEmptyBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static FilterEmptyBinding bind(@un1 View rootView) {
    int id;
    missingId: {
      id = R.id.open_filter;
      TextView openFilter = d73.a(rootView, id);
      if (openFilter == null) {
        break missingId;
      }

      return new FilterEmptyBinding((LinearLayout) rootView, openFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
