package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.wq.tgmj.R;

public final class TitleBarBinding implements b73 {
  @un1 public final LinearLayout rootView;
  @un1 public final ImageView back;
  @un1 public final TextView title;
  @un1 public final RelativeLayout titleLayout;

  private TitleBarBinding(@un1 LinearLayout rootView) {
    this.rootView = rootView;
    back = d73.require(rootView, R.id.back);
    title = d73.require(rootView, R.id.title);
    titleLayout = d73.require(rootView, R.id.title_layout);
  }

  @Override @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static TitleBarBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static TitleBarBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static TitleBarBinding bind(@un1 View rootView) {
    return new TitleBarBinding((LinearLayout) rootView);
  }

}
