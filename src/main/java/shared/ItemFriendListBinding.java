/*
 * Binds the item_friend_list row layout to fifteen typed fields. inflate() inflates the row
 * detached, optionally adds it to the parent and passes it to bind(). bind() finds each of the
 * fourteen required children by ID, casts the root to LinearLayout and hands everything to the
 * constructor. If a child is absent, bind() throws a NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBindings;
import com.wq.tgmj.R;

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumLl;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView clickArea;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView manpay;

  @NonNull
  public final TextView newpersion;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final TextView timeCountTips;

  /**
   * The constructor stores the views as given without checks, so direct callers must pass matching
   * views; bind() is the path that verifies them.
   */
  public ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout albumLl,
      @NonNull TextView cityText, @NonNull TextView clickArea, @NonNull ImageView goddess, @NonNull ImageView icon,
      @NonNull TextView infoText, @NonNull TextView manpay, @NonNull TextView newpersion,
      @NonNull TextView nickName, @NonNull TextView online, @NonNull TextView photoCount, @NonNull TextView realMan,
      @NonNull ImageView svipIv, @NonNull TextView timeCountTips) {
    this.rootView = rootView;
    this.albumLl = albumLl;
    this.cityText = cityText;
    this.clickArea = clickArea;
    this.goddess = goddess;
    this.icon = icon;
    this.infoText = infoText;
    this.manpay = manpay;
    this.newpersion = newpersion;
    this.nickName = nickName;
    this.online = online;
    this.photoCount = photoCount;
    this.realMan = realMan;
    this.svipIv = svipIv;
    this.timeCountTips = timeCountTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the row's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the row is added afterwards so bind()
    // gets the row's own root, and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the labelled block is left early it still identifies
    // the view that failed.
    int id;
    missingId: {
      // Children are checked in this order, so when several are missing only the earliest,
      // album_ll before city_text and so on, is reported.
      id = R.id.album_ll;
      LinearLayout albumLl = ViewBindings.findChildViewById(rootView, id);
      if (albumLl == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.click_area;
      TextView clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.manpay;
      TextView manpay = ViewBindings.findChildViewById(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.newpersion;
      TextView newpersion = ViewBindings.findChildViewById(rootView, id);
      if (newpersion == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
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

      id = R.id.time_count_tips;
      TextView timeCountTips = ViewBindings.findChildViewById(rootView, id);
      if (timeCountTips == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed; a root that is not a LinearLayout
      // makes the cast throw.
      return new ItemFriendListBinding((LinearLayout) rootView, albumLl, cityText, clickArea,
          goddess, icon, infoText, manpay, newpersion, nickName, online, photoCount, realMan,
          svipIv, timeCountTips);
    }
    // getResourceName yields the full package:id/entry form, for example
    // com.wq.tgmj:id/time_count_tips if that child were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
