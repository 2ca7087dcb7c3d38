package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.binding.b73;
import app.ui.binding.d73;
import app.ui.binding.sr1;
import app.ui.binding.un1;
import com.wq.tgmj.R;

public final class FragmentFriendBinding implements b73 {
  @un1
  public final LinearLayout rootView;

  @un1
  public final LinearLayout addressContainer;

  @un1
  public final TextView cityView;

  @un1
  public final TextView filterView;

  public FragmentFriendBinding(@un1 LinearLayout rootView, @un1 LinearLayout addressContainer,
      @un1 TextView cityView, @un1 TextView filterView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.cityView = cityView;
    this.filterView = filterView;
  }

  @Override
  @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static FragmentFriendBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static FragmentFriendBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static FragmentFriendBinding bind(@un1 View rootView) {
    int id;
    missingId: {
      id = R.id.address_container;
      LinearLayout addressContainer = d73.a(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.city_view;
      TextView cityView = d73.a(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.filter_view;
      TextView filterView = d73.a(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      return new FragmentFriendBinding((LinearLayout) rootView, addressContainer, cityView,
          filterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
