package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wq.tgmj.R;

public final class LikeMeEmptyBinding implements b73 {
  @un1
  public final LinearLayout rootView;

  @un1
  public final TextView openVip;

  @un1
  public final TextView tips;

  public LikeMeEmptyBinding(@un1 LinearLayout rootView, @un1 TextView openVip, @un1 TextView tips) {
    this.rootView = rootView;
    this.openVip = openVip;
    this.tips = tips;
  }

  @Override
  @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static LikeMeEmptyBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static LikeMeEmptyBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.like_me_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static LikeMeEmptyBinding bind(@un1 View rootView) {
    int id;
    missingId: {
      id = R.id.open_vip;
      TextView openVip = d73.a(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = d73.a(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new LikeMeEmptyBinding((LinearLayout) rootView, openVip, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
