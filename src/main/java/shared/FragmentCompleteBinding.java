package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.binding.b73;
import app.ui.binding.d73;
import app.ui.binding.sr1;
import app.ui.binding.un1;
import com.wq.tgmj.R;

public final class FragmentCompleteBinding implements b73 {
  @un1 public final LinearLayout rootView;
  @un1 public final TextView authSuccessText;
  @un1 public final TextView resultButton;
  @un1 public final ImageView resultImage;
  @un1 public final TextView resultTitle;

  private FragmentCompleteBinding(@un1 LinearLayout rootView) {
    this.rootView = rootView;
    authSuccessText = d73.require(rootView, R.id.auth_success_text);
    resultButton = d73.require(rootView, R.id.result_button);
    resultImage = d73.require(rootView, R.id.result_image);
    resultTitle = d73.require(rootView, R.id.result_title);
  }

  @Override @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static FragmentCompleteBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static FragmentCompleteBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static FragmentCompleteBinding bind(@un1 View rootView) {
    return new FragmentCompleteBinding((LinearLayout) rootView);
  }

}
