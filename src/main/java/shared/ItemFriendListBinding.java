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

public final class ItemFriendListBinding implements b73 {
  @un1
  public final LinearLayout rootView;

  @un1
  public final LinearLayout albumLl;

  @un1
  public final TextView cityText;

  @un1
  public final TextView clickArea;

  @un1
  public final ImageView goddess;

  @un1
  public final ImageView icon;

  @un1
  public final TextView infoText;

  @un1
  public final TextView manpay;

  @un1
  public final TextView newpersion;

  @un1
  public final TextView nickName;

  @un1
  public final TextView online;

  @un1
  public final TextView photoCount;

  @un1
  public final TextView realMan;

  @un1
  public final ImageView svipIv;

  @un1
  public final TextView timeCountTips;

  public ItemFriendListBinding(@un1 LinearLayout rootView, @un1 LinearLayout albumLl,
      @un1 TextView cityText, @un1 TextView clickArea, @un1 ImageView goddess, @un1 ImageView icon,
      @un1 TextView infoText, @un1 TextView manpay, @un1 TextView newpersion,
      @un1 TextView nickName, @un1 TextView online, @un1 TextView photoCount, @un1 TextView realMan,
      @un1 ImageView svipIv, @un1 TextView timeCountTips) {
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
  @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static ItemFriendListBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static ItemFriendListBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static ItemFriendListBinding bind(@un1 View rootView) {
    int id;
    missingId: {
      id = R.id.album_ll;
      LinearLayout albumLl = d73.a(rootView, id);
      if (albumLl == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = d73.a(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.click_area;
      TextView clickArea = d73.a(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = d73.a(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = d73.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = d73.a(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.manpay;
      TextView manpay = d73.a(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.newpersion;
      TextView newpersion = d73.a(rootView, id);
      if (newpersion == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = d73.a(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = d73.a(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = d73.a(rootView, id);
      if (photoCount == null) {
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

      id = R.id.time_count_tips;
      TextView timeCountTips = d73.a(rootView, id);
      if (timeCountTips == null) {
        break missingId;
      }

      return new ItemFriendListBinding((LinearLayout) rootView, albumLl, cityText, clickArea,
          goddess, icon, infoText, manpay, newpersion, nickName, online, photoCount, realMan,
          svipIv, timeCountTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
