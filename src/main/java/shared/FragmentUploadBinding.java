/*
 * Gives typed fields for the fragment_upload layout's root, picture-rule button, recycler view and
 * submit button. inflate() inflates detached and optionally attaches; bind() casts the root to
 * LinearLayout, and the constructor resolves each child with BindingViews.require.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.BindingViews;
import com.wq.tgmj.R;

public final class FragmentUploadBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView pictureRuleBtn;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView submitBtn;

  /**
   * Each child is resolved once, at bind time; later reads only return the stored field.
   */
  private FragmentUploadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    pictureRuleBtn = BindingViews.require(rootView, R.id.picture_rule_btn);
    recyclerView = BindingViews.require(rootView, R.id.recycler_view);
    submitBtn = BindingViews.require(rootView, R.id.submit_btn);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind() casts the layout's own root; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View rootView) {
    return new FragmentUploadBinding((LinearLayout) rootView);
  }

}
