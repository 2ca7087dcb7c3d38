package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.wq.tgmj.R;

public final class TopBarBinding implements b73 {
  @un1 public final RelativeLayout rootView;
  @un1 public final ImageView backBtn;
  @un1 public final TextView rightBtnText;
  @un1 public final TextView titleText;

  private TopBarBinding(@un1 RelativeLayout rootView) {
    this.rootView = rootView;
    backBtn = d73.require(rootView, R.id.back_btn);
    rightBtnText = d73.require(rootView, R.id.right_btn_text);
    titleText = d73.require(rootView, R.id.title_text);
  }

  @Override @un1
  public RelativeLayout getRoot() {
    return rootView;
  }

  @un1
  public static TopBarBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static TopBarBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static TopBarBinding bind(@un1 View rootView) {
    return new TopBarBinding((RelativeLayout) rootView);
  }

}
