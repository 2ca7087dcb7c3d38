package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wq.tgmj.R;

public final class RecordEmptyBinding implements b73 {
  @un1
  public final LinearLayout rootView;

  @un1
  public final TextView emptyText;

  public RecordEmptyBinding(@un1 LinearLayout rootView, @un1 TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static RecordEmptyBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static RecordEmptyBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static RecordEmptyBinding bind(@un1 View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = d73.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new RecordEmptyBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
