package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wq.tgmj.R;
import com.wq.tgmj.widgets.DrawableTextView;

/**
 *  用户详情界面 View
 */
public final class UserDetailBinding implements b73 {
  @un1
  public final FrameLayout rootView;

  @un1
  public final LinearLayout albumLock;

  @un1
  public final RecyclerView albumRv;

  @un1
  public final TextView albumTitle;

  @un1
  public final ImageView backIv;

  @un1
  public final LinearLayout chatBtn;

  @un1
  public final TextView copyWechat;

  @un1
  public final ImageView coverIv;

  @un1
  public final ConstraintLayout detailDisable;

  @un1
  public final ConstraintLayout detailEnable;

  @un1
  public final ImageView goddess;

  @un1
  public final ImageView heartIv;

  @un1
  public final TextView height;

  @un1
  public final LinearLayout jobLl;

  @un1
  public final TextView jobTv;

  @un1
  public final TextView likeNum;

  @un1
  public final LinearLayout locationLl;

  @un1
  public final TextView locationTv;

  @un1
  public final TextView manAgeTv;

  @un1
  public final LinearLayout manLl;

  @un1
  public final DrawableTextView manpay;

  @un1
  public final ImageView momentsMoreIv;

  @un1
  public final TextView momentsMoreTv;

  @un1
  public final RecyclerView momentsRv;

  @un1
  public final RelativeLayout momentsRvLayout;

  @un1
  public final TextView momentsTitle;

  @un1
  public final RelativeLayout momentsTitleLayout;

  @un1
  public final TextView nameTv;

  @un1
  public final TextView occupation;

  @un1
  public final TextView onlineTv;

  @un1
  public final TextView openVip;

  @un1
  public final TextView openVipAlbum;

  @un1
  public final ImageView overflowIv;

  @un1
  public final TextView realHeaderStaticTxt;

  @un1
  public final TextView realHeaderTxt;

  @un1
  public final TextView realMan;

  @un1
  public final TextView reportUserTips;

  @un1
  public final TextView selfIntro;

  @un1
  public final ImageView svipIv;

  @un1
  public final LinearLayout tagsLl;

  @un1
  public final TextView wechat;

  @un1
  public final LinearLayout wechatContent;

  @un1
  public final TextView wechatTitle;

  @un1
  public final TextView weight;

  @un1
  public final TextView womanAgeTv;

  @un1
  public final LinearLayout womanLl;

  /**
   * Stores all 45 child views plus the root as given, without any checks. bind is the only path
   * here that confirms each one exists.
   */
  public UserDetailBinding(@un1 FrameLayout rootView, @un1 LinearLayout albumLock,
      @un1 RecyclerView albumRv, @un1 TextView albumTitle, @un1 ImageView backIv,
      @un1 LinearLayout chatBtn, @un1 TextView copyWechat, @un1 ImageView coverIv,
      @un1 ConstraintLayout detailDisable, @un1 ConstraintLayout detailEnable,
      @un1 ImageView goddess, @un1 ImageView heartIv, @un1 TextView height,
      @un1 LinearLayout jobLl, @un1 TextView jobTv, @un1 TextView likeNum,
      @un1 LinearLayout locationLl, @un1 TextView locationTv, @un1 TextView manAgeTv,
      @un1 LinearLayout manLl, @un1 DrawableTextView manpay,
      @un1 ImageView momentsMoreIv, @un1 TextView momentsMoreTv,
      @un1 RecyclerView momentsRv, @un1 RelativeLayout momentsRvLayout,
      @un1 TextView momentsTitle, @un1 RelativeLayout momentsTitleLayout,
      @un1 TextView nameTv, @un1 TextView occupation, @un1 TextView onlineTv,
      @un1 TextView openVip, @un1 TextView openVipAlbum, @un1 ImageView overflowIv,
      @un1 TextView realHeaderStaticTxt, @un1 TextView realHeaderTxt,
      @un1 TextView realMan, @un1 TextView reportUserTips, @un1 TextView selfIntro,
      @un1 ImageView svipIv, @un1 LinearLayout tagsLl, @un1 TextView wechat,
      @un1 LinearLayout wechatContent, @un1 TextView wechatTitle, @un1 TextView weight,
      @un1 TextView womanAgeTv, @un1 LinearLayout womanLl) {
    // The fields are final, so a binding always refers to the views it was built with. Rebinding
    // means creating a new instance.
    this.rootView = rootView;
    this.albumLock = albumLock;
    this.albumRv = albumRv;
    this.albumTitle = albumTitle;
    this.backIv = backIv;
    this.chatBtn = chatBtn;
    this.copyWechat = copyWechat;
    this.coverIv = coverIv;
    this.detailDisable = detailDisable;
    this.detailEnable = detailEnable;
    this.goddess = goddess;
    this.heartIv = heartIv;
    this.height = height;
    this.jobLl = jobLl;
    this.jobTv = jobTv;
    this.likeNum = likeNum;
    this.locationLl = locationLl;
    this.locationTv = locationTv;
    this.manAgeTv = manAgeTv;
    this.manLl = manLl;
    this.manpay = manpay;
    this.momentsMoreIv = momentsMoreIv;
    this.momentsMoreTv = momentsMoreTv;
    this.momentsRv = momentsRv;
    this.momentsRvLayout = momentsRvLayout;
    this.momentsTitle = momentsTitle;
    this.momentsTitleLayout = momentsTitleLayout;
    this.nameTv = nameTv;
    this.occupation = occupation;
    this.onlineTv = onlineTv;
    this.openVip = openVip;
    this.openVipAlbum = openVipAlbum;
    this.overflowIv = overflowIv;
    this.realHeaderStaticTxt = realHeaderStaticTxt;
    this.realHeaderTxt = realHeaderTxt;
    this.realMan = realMan;
    this.reportUserTips = reportUserTips;
    this.selfIntro = selfIntro;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.wechat = wechat;
    this.wechatContent = wechatContent;
    this.wechatTitle = wechatTitle;
    this.weight = weight;
    this.womanAgeTv = womanAgeTv;
    this.womanLl = womanLl;
  }

  /**
   * Returns the FrameLayout that bind received as its root.
   */
  @Override
  @un1
  public FrameLayout getRoot() {
    return rootView;
  }

  @un1
  public static UserDetailBinding inflate(@un1 LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @un1
  public static UserDetailBinding inflate(@un1 LayoutInflater inflater,
      @sr1 ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when the caller asks to attach, because the addView below does
    // the attaching. Passing true here as well would add the root twice.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means inflate fails the same way when the layout lacks a required ID.
    return bind(root);
  }

  /**
   * Builds the binding from an inflated activity_user_detail layout or any view with the same IDs.
   * rootView must be a FrameLayout holding all 45 children, or this method throws.
   */
  @un1
  public static UserDetailBinding bind(@un1 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every lookup is followed by a null check that breaks out of this block. id is assigned
    // before each lookup, so after a break it names the child that was missing.
    missingId: {
      // Lookups run in this fixed order. If several children are missing, only the first one in
      // this order is reported, and adding a new ID here changes which one that is.
      id = R.id.album_lock;
      LinearLayout albumLock = d73.a(rootView, id);
      if (albumLock == null) {
        break missingId;
      }

      id = R.id.album_rv;
      RecyclerView albumRv = d73.a(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = d73.a(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = d73.a(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      LinearLayout chatBtn = d73.a(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.copy_wechat;
      TextView copyWechat = d73.a(rootView, id);
      if (copyWechat == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = d73.a(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.detail_disable;
      ConstraintLayout detailDisable = d73.a(rootView, id);
      if (detailDisable == null) {
        break missingId;
      }

      id = R.id.detail_enable;
      ConstraintLayout detailEnable = d73.a(rootView, id);
      if (detailEnable == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = d73.a(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.heart_iv;
      ImageView heartIv = d73.a(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = d73.a(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.job_ll;
      LinearLayout jobLl = d73.a(rootView, id);
      if (jobLl == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = d73.a(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = d73.a(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.location_ll;
      LinearLayout locationLl = d73.a(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = d73.a(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.man_age_tv;
      TextView manAgeTv = d73.a(rootView, id);
      if (manAgeTv == null) {
        break missingId;
      }

      id = R.id.man_ll;
      LinearLayout manLl = d73.a(rootView, id);
      if (manLl == null) {
        break missingId;
      }

      id = R.id.manpay;
      DrawableTextView manpay = d73.a(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.moments_more_iv;
      ImageView momentsMoreIv = d73.a(rootView, id);
      if (momentsMoreIv == null) {
        break missingId;
      }

      id = R.id.moments_more_tv;
      TextView momentsMoreTv = d73.a(rootView, id);
      if (momentsMoreTv == null) {
        break missingId;
      }

      id = R.id.moments_rv;
      RecyclerView momentsRv = d73.a(rootView, id);
      if (momentsRv == null) {
        break missingId;
      }

      id = R.id.momentsRvLayout;
      RelativeLayout momentsRvLayout = d73.a(rootView, id);
      if (momentsRvLayout == null) {
        break missingId;
      }

      id = R.id.moments_title;
      TextView momentsTitle = d73.a(rootView, id);
      if (momentsTitle == null) {
        break missingId;
      }

      id = R.id.momentsTitleLayout;
      RelativeLayout momentsTitleLayout = d73.a(rootView, id);
      if (momentsTitleLayout == null) {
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

      id = R.id.online_tv;
      TextView onlineTv = d73.a(rootView, id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = d73.a(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.open_vip_album;
      TextView openVipAlbum = d73.a(rootView, id);
      if (openVipAlbum == null) {
        break missingId;
      }

      id = R.id.overflow_iv;
      ImageView overflowIv = d73.a(rootView, id);
      if (overflowIv == null) {
        break missingId;
      }

      id = R.id.real_header_static_txt;
      TextView realHeaderStaticTxt = d73.a(rootView, id);
      if (realHeaderStaticTxt == null) {
        break missingId;
      }

      id = R.id.real_header_txt;
      TextView realHeaderTxt = d73.a(rootView, id);
      if (realHeaderTxt == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = d73.a(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.report_user_tips;
      TextView reportUserTips = d73.a(rootView, id);
      if (reportUserTips == null) {
        break missingId;
      }

      id = R.id.self_intro;
      TextView selfIntro = d73.a(rootView, id);
      if (selfIntro == null) {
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

      id = R.id.wechat;
      TextView wechat = d73.a(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_content;
      LinearLayout wechatContent = d73.a(rootView, id);
      if (wechatContent == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = d73.a(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = d73.a(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.woman_age_tv;
      TextView womanAgeTv = d73.a(rootView, id);
      if (womanAgeTv == null) {
        break missingId;
      }

      id = R.id.woman_ll;
      LinearLayout womanLl = d73.a(rootView, id);
      if (womanLl == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all 45 lookups succeed. A wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new UserDetailBinding((FrameLayout) rootView, albumLock, albumRv, albumTitle, backIv,
          chatBtn, copyWechat, coverIv, detailDisable, detailEnable, goddess, heartIv, height,
          jobLl, jobTv, likeNum, locationLl, locationTv, manAgeTv, manLl, manpay, momentsMoreIv,
          momentsMoreTv, momentsRv, momentsRvLayout, momentsTitle, momentsTitleLayout, nameTv,
          occupation, onlineTv, openVip, openVipAlbum, overflowIv, realHeaderStaticTxt,
          realHeaderTxt, realMan, reportUserTips, selfIntro, svipIv, tagsLl, wechat, wechatContent,
          wechatTitle, weight, womanAgeTv, womanLl);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into its
    // package:type/entry name, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a checked exception, so callers
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
