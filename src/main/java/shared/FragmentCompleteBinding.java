/*
 * Holds the views of the fragment_complete layout. inflate() inflates it detached and attaches it
 * by hand when asked. bind() wraps the root as a LinearLayout, and the constructor then fetches
 * each of the four children through BindingViews.require.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.BindingViews;
import com.wq.tgmj.R;

public final class FragmentCompleteBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView authSuccessText;
  @NonNull public final TextView resultButton;
  @NonNull public final ImageView resultImage;
  @NonNull public final TextView resultTitle;

  private FragmentCompleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    authSuccessText = BindingViews.require(rootView, R.id.auth_success_text);
    resultButton = BindingViews.require(rootView, R.id.result_button);
    resultImage = BindingViews.require(rootView, R.id.result_image);
    resultTitle = BindingViews.require(rootView, R.id.result_title);
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind() receives the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new FragmentCompleteBinding((LinearLayout) rootView);
  }

}
