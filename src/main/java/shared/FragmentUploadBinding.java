package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.b73;
import app.ui.binding.d73;
import app.ui.binding.sr1;
import app.ui.binding.un1;
import com.wq.tgmj.R;

public final class FragmentUploadBinding implements b73 {
  @un1 public final LinearLayout rootView;
  @un1 public final TextView pictureRuleBtn;
  @un1 public final RecyclerView recyclerView;
  @un1 public final TextView submitBtn;

  private FragmentUploadBinding(@un1 LinearLayout rootView) {
    this.rootView = rootView;
    pictureRuleBtn = d73.require(rootView, R.id.picture_rule_btn);
    recyclerView = d73.require(rootView, R.id.recycler_view);
    submitBtn = d73.require(rootView, R.id.submit_btn);
  }

  @Override @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static FragmentUploadBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static FragmentUploadBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static FragmentUploadBinding bind(@un1 View rootView) {
    return new FragmentUploadBinding((LinearLayout) rootView);
  }

}
