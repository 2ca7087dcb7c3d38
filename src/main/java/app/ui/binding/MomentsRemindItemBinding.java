package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wq.tgmj.R;
import com.wq.tgmj.widgets.roundView.RoundImageView;

/**
 * Holds typed references to the child views of item_moments_remind. Every field is set once in the
 * constructor and never reassigned.
 */
public final class MomentsRemindItemBinding implements b73 {
  @un1
  public final LinearLayout root;

  @un1
  public final RoundImageView avatar;

  @un1
  public final TextView descTv;

  @un1
  public final ImageView goddess;

  @un1
  public final TextView momentsContentTv;

  @un1
  public final RelativeLayout momentsInfo;

  @un1
  public final RoundImageView momentsPictureIv;

  @un1
  public final TextView momentsTimeAgoTv;

  @un1
  public final ImageView momentsVideoIv;

  @un1
  public final TextView nameTv;

  @un1
  public final TextView occupation;

  @un1
  public final TextView realMan;

  @un1
  public final ImageView svipIv;

  @un1
  public final LinearLayout tagsLl;

  @un1
  public final RelativeLayout userInfo;

  @un1
  public final LinearLayout userLayout;

  public MomentsRemindItemBinding(@un1 LinearLayout root, @un1 RoundImageView avatar,
      @un1 TextView descTv, @un1 ImageView goddess, @un1 TextView momentsContentTv,
      @un1 RelativeLayout momentsInfo, @un1 RoundImageView momentsPictureIv,
      @un1 TextView momentsTimeAgoTv, @un1 ImageView momentsVideoIv,
      @un1 TextView nameTv, @un1 TextView occupation, @un1 TextView realMan,
      @un1 ImageView svipIv, @un1 LinearLayout tagsLl, @un1 RelativeLayout userInfo,
      @un1 LinearLayout userLayout) {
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

  @Override
  @un1
  public LinearLayout getRoot() {
    return root;
  }

  @un1
  public static MomentsRemindItemBinding inflate(@un1 LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @un1
  public static MomentsRemindItemBinding inflate(@un1 LayoutInflater inflater,
      @sr1 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than the parent, while
    // a non-null parent still supplies its layout params; attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.item_moments_remind, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static MomentsRemindItemBinding bind(@un1 View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when the block breaks out it still holds the ID whose view
    // came back null. The lookup order decides which missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = d73.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = d73.a(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = d73.a(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.momentsContentTv;
      TextView momentsContentTv = d73.a(rootView, id);
      if (momentsContentTv == null) {
        break missingId;
      }

      id = R.id.momentsInfo;
      RelativeLayout momentsInfo = d73.a(rootView, id);
      if (momentsInfo == null) {
        break missingId;
      }

      id = R.id.momentsPictureIv;
      RoundImageView momentsPictureIv = d73.a(rootView, id);
      if (momentsPictureIv == null) {
        break missingId;
      }

      id = R.id.momentsTimeAgoTv;
      TextView momentsTimeAgoTv = d73.a(rootView, id);
      if (momentsTimeAgoTv == null) {
        break missingId;
      }

      id = R.id.momentsVideoIv;
      ImageView momentsVideoIv = d73.a(rootView, id);
      if (momentsVideoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = d73.a(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = d73.a(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = d73.a(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      ImageView svipIv = d73.a(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = d73.a(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.userInfo;
      RelativeLayout userInfo = d73.a(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = d73.a(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type fails this cast with
      // a ClassCastException.
      return new MomentsRemindItemBinding((LinearLayout) rootView, avatar, descTv, goddess,
          momentsContentTv, momentsInfo, momentsPictureIv, momentsTimeAgoTv, momentsVideoIv,
          nameTv, occupation, realMan, svipIv, tagsLl, userInfo, userLayout);
    }
    // This is reached only through a break, so id is the first view not found. The message shows
    // its resource name instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
