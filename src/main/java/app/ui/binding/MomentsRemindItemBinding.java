/*
 * Holds typed references to the views of the item_moments_remind layout so callers can reach them
 * without repeated lookups. The two-argument and three-argument inflate build the view tree from
 * that layout and hand it to bind. bind finds fifteen child views by id, then passes them with the
 * root to the constructor, or stops with an error naming the first view that is absent. The root
 * must be a LinearLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.tgmj.R;
import com.wq.tgmj.widgets.roundView.RoundImageView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life; inflating again yields a new binding.
 */
public final class MomentsRemindItemBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to LinearLayout by bind and also returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final TextView momentsContentTv;

  @NonNull
  public final RelativeLayout momentsInfo;

  @NonNull
  public final RoundImageView momentsPictureIv;

  @NonNull
  public final TextView momentsTimeAgoTv;

  @NonNull
  public final ImageView momentsVideoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Stores the given views as they are without checking them; bind is the path that confirms each
   * one was found before calling here.
   */
  public MomentsRemindItemBinding(@NonNull LinearLayout root, @NonNull RoundImageView avatar,
      @NonNull TextView descTv, @NonNull ImageView goddess, @NonNull TextView momentsContentTv,
      @NonNull RelativeLayout momentsInfo, @NonNull RoundImageView momentsPictureIv,
      @NonNull TextView momentsTimeAgoTv, @NonNull ImageView momentsVideoIv,
      @NonNull TextView nameTv, @NonNull TextView occupation, @NonNull TextView realMan,
      @NonNull ImageView svipIv, @NonNull LinearLayout tagsLl, @NonNull RelativeLayout userInfo,
      @NonNull LinearLayout userLayout) {
    this.root = root;
    this.avatar = avatar;
    this.descTv = descTv;
    this.goddess = goddess;
    this.momentsContentTv = momentsContentTv;
    this.momentsInfo = momentsInfo;
    this.momentsPictureIv = momentsPictureIv;
    this.momentsTimeAgoTv = momentsTimeAgoTv;
    this.momentsVideoIv = momentsVideoIv;
    this.nameTv = nameTv;
    this.occupation = occupation;
    this.realMan = realMan;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.userInfo = userInfo;
    this.userLayout = userLayout;
  }

  /**
   * Meets the ViewBinding contract while narrowing the return type to LinearLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the XML root are dropped.
   */
  @NonNull
  public static MomentsRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build layout params; attachToParent true needs a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static MomentsRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_moments_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsRemindItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found, so the code after the block knows what to report; reaching the return means
    // all fifteen lookups succeeded.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.momentsContentTv;
      TextView momentsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (momentsContentTv == null) {
        break missingId;
      }

      id = R.id.momentsInfo;
      RelativeLayout momentsInfo = ViewBindings.findChildViewById(rootView, id);
      if (momentsInfo == null) {
        break missingId;
      }

      id = R.id.momentsPictureIv;
      RoundImageView momentsPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (momentsPictureIv == null) {
        break missingId;
      }

      id = R.id.momentsTimeAgoTv;
      TextView momentsTimeAgoTv = ViewBindings.findChildViewById(rootView, id);
      if (momentsTimeAgoTv == null) {
        break missingId;
      }

      id = R.id.momentsVideoIv;
      ImageView momentsVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (momentsVideoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      ImageView svipIv = ViewBindings.findChildViewById(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.userInfo;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a root of another type fails here
      // with a ClassCastException instead of the missing-view message.
      return new MomentsRemindItemBinding((LinearLayout) rootView, avatar, descTv, goddess,
          momentsContentTv, momentsInfo, momentsPictureIv, momentsTimeAgoTv, momentsVideoIv,
          nameTv, occupation, realMan, svipIv, tagsLl, userInfo, userLayout);
    }
    // getResourceName gives the full name, so a missing avatar is reported in the form
    // package:id/avatar rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
