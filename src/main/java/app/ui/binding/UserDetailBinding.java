/*
 * View binding for the user-detail layout: inflate creates the tree from
 * R.layout.activity_user_detail and passes its root to bind. bind resolves forty-five child views
 * by ID and builds a holder of them plus the root. Every field is public and final and is set once
 * by the constructor. The lookups run in a fixed sequence inside one labelled block, and the first
 * absent ID aborts the whole bind with an exception, so bind never returns a binding with a view
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.tgmj.R;
import com.wq.tgmj.widgets.DrawableTextView;

/**
 *  用户详情界面 View
 */
public final class UserDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to FrameLayout, so the layout's top
   * element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout albumLock;

  @NonNull
  public final RecyclerView albumRv;

  @NonNull
  public final TextView albumTitle;

  /**
   * Same field name as in the login binding, but here it is resolved from R.id.back_iv rather than
   * R.id.backIv.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout chatBtn;

  @NonNull
  public final TextView copyWechat;

  @NonNull
  public final ImageView coverIv;

  /**
   * detailDisable and detailEnable are both required ConstraintLayouts; the layout must contain
   * each of them, because bind checks them one after the other.
   */
  @NonNull
  public final ConstraintLayout detailDisable;

  @NonNull
  public final ConstraintLayout detailEnable;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final ImageView heartIv;

  @NonNull
  public final TextView height;

  @NonNull
  public final LinearLayout jobLl;

  @NonNull
  public final TextView jobTv;

  /**
   * Resolved from R.id.likeNum, a camelCase ID, unlike the snake_case IDs that most neighbouring
   * fields use; renaming the ID in the layout requires changing bind too.
   */
  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout locationLl;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView manAgeTv;

  @NonNull
  public final LinearLayout manLl;

  /**
   * Typed as the project widget DrawableTextView; the element with ID manpay must be that class or
   * a subclass of it for bind's assignment to succeed.
   */
  @NonNull
  public final DrawableTextView manpay;

  @NonNull
  public final ImageView momentsMoreIv;

  @NonNull
  public final TextView momentsMoreTv;

  @NonNull
  public final RecyclerView momentsRv;

  /**
   * momentsRvLayout and momentsTitleLayout are looked up by camelCase IDs that match their field
   * names exactly.
   */
  @NonNull
  public final RelativeLayout momentsRvLayout;

  @NonNull
  public final TextView momentsTitle;

  @NonNull
  public final RelativeLayout momentsTitleLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView openVipAlbum;

  @NonNull
  public final ImageView overflowIv;

  @NonNull
  public final TextView realHeaderStaticTxt;

  @NonNull
  public final TextView realHeaderTxt;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final TextView reportUserTips;

  @NonNull
  public final TextView selfIntro;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final LinearLayout wechatContent;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView womanAgeTv;

  @NonNull
  public final LinearLayout womanLl;

  public UserDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout albumLock,
      @NonNull RecyclerView albumRv, @NonNull TextView albumTitle, @NonNull ImageView backIv,
      @NonNull LinearLayout chatBtn, @NonNull TextView copyWechat, @NonNull ImageView coverIv,
      @NonNull ConstraintLayout detailDisable, @NonNull ConstraintLayout detailEnable,
      @NonNull ImageView goddess, @NonNull ImageView heartIv, @NonNull TextView height,
      @NonNull LinearLayout jobLl, @NonNull TextView jobTv, @NonNull TextView likeNum,
      @NonNull LinearLayout locationLl, @NonNull TextView locationTv, @NonNull TextView manAgeTv,
      @NonNull LinearLayout manLl, @NonNull DrawableTextView manpay,
      @NonNull ImageView momentsMoreIv, @NonNull TextView momentsMoreTv,
      @NonNull RecyclerView momentsRv, @NonNull RelativeLayout momentsRvLayout,
      @NonNull TextView momentsTitle, @NonNull RelativeLayout momentsTitleLayout,
      @NonNull TextView nameTv, @NonNull TextView occupation, @NonNull TextView onlineTv,
      @NonNull TextView openVip, @NonNull TextView openVipAlbum, @NonNull ImageView overflowIv,
      @NonNull TextView realHeaderStaticTxt, @NonNull TextView realHeaderTxt,
      @NonNull TextView realMan, @NonNull TextView reportUserTips, @NonNull TextView selfIntro,
      @NonNull ImageView svipIv, @NonNull LinearLayout tagsLl, @NonNull TextView wechat,
      @NonNull LinearLayout wechatContent, @NonNull TextView wechatTitle, @NonNull TextView weight,
      @NonNull TextView womanAgeTv, @NonNull LinearLayout womanLl) {
    // Each parameter shadows the field of the same name, which is why every assignment is
    // qualified with this.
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
   * Returns the same FrameLayout that bind received and cast, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root then gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent;
    // the explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs on the fresh root, so an absent child throws even after the root has been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, resolves all forty-five children and returns the binding, or throws
   * NullPointerException without building anything.
   */
  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block holds every lookup; each break skips the remaining lookups and the return
    // and lands at the throw, with id still set to the ID that just failed.
    missingId: {
      // Example trace: if album_lock is present but album_rv is not, id is set to R.id.album_rv,
      // the lookup yields null, the block exits, and the exception names album_rv; the other
      // forty-three IDs are never searched.
      id = R.id.album_lock;
      LinearLayout albumLock = ViewBindings.findChildViewById(rootView, id);
      if (albumLock == null) {
        break missingId;
      }

      id = R.id.album_rv;
      // findChildViewById is generic, so the assignment casts implicitly; a view with this ID that
      // is not a RecyclerView fails with ClassCastException rather than the missing-view
      // exception.
      RecyclerView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      LinearLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.copy_wechat;
      TextView copyWechat = ViewBindings.findChildViewById(rootView, id);
      if (copyWechat == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.detail_disable;
      ConstraintLayout detailDisable = ViewBindings.findChildViewById(rootView, id);
      if (detailDisable == null) {
        break missingId;
      }

      id = R.id.detail_enable;
      ConstraintLayout detailEnable = ViewBindings.findChildViewById(rootView, id);
      if (detailEnable == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.heart_iv;
      ImageView heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.job_ll;
      LinearLayout jobLl = ViewBindings.findChildViewById(rootView, id);
      if (jobLl == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.location_ll;
      LinearLayout locationLl = ViewBindings.findChildViewById(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      // manAgeTv and womanAgeTv, like manLl and womanLl, are each required, so the layout must
      // hold both sets of views at once.
      id = R.id.man_age_tv;
      TextView manAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (manAgeTv == null) {
        break missingId;
      }

      id = R.id.man_ll;
      LinearLayout manLl = ViewBindings.findChildViewById(rootView, id);
      if (manLl == null) {
        break missingId;
      }

      id = R.id.manpay;
      DrawableTextView manpay = ViewBindings.findChildViewById(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.moments_more_iv;
      ImageView momentsMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (momentsMoreIv == null) {
        break missingId;
      }

      id = R.id.moments_more_tv;
      TextView momentsMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (momentsMoreTv == null) {
        break missingId;
      }

      id = R.id.moments_rv;
      RecyclerView momentsRv = ViewBindings.findChildViewById(rootView, id);
      if (momentsRv == null) {
        break missingId;
      }

      id = R.id.momentsRvLayout;
      RelativeLayout momentsRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentsRvLayout == null) {
        break missingId;
      }

      id = R.id.moments_title;
      TextView momentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentsTitle == null) {
        break missingId;
      }

      id = R.id.momentsTitleLayout;
      RelativeLayout momentsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentsTitleLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // occupation is a TextView separate from the job_ll and job_tv pair; each has its own
      // required ID.
      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.open_vip_album;
      TextView openVipAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openVipAlbum == null) {
        break missingId;
      }

      id = R.id.overflow_iv;
      ImageView overflowIv = ViewBindings.findChildViewById(rootView, id);
      if (overflowIv == null) {
        break missingId;
      }

      // real_header_static_txt and real_header_txt are distinct IDs; mixing them up in bind would
      // still compile, because both are TextViews.
      id = R.id.real_header_static_txt;
      TextView realHeaderStaticTxt = ViewBindings.findChildViewById(rootView, id);
      if (realHeaderStaticTxt == null) {
        break missingId;
      }

      id = R.id.real_header_txt;
      TextView realHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (realHeaderTxt == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.report_user_tips;
      TextView reportUserTips = ViewBindings.findChildViewById(rootView, id);
      if (reportUserTips == null) {
        break missingId;
      }

      id = R.id.self_intro;
      TextView selfIntro = ViewBindings.findChildViewById(rootView, id);
      if (selfIntro == null) {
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

      // wechat, wechat_content and wechat_title are separate required IDs; dropping any one of
      // them from the layout makes bind throw at that step.
      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_content;
      LinearLayout wechatContent = ViewBindings.findChildViewById(rootView, id);
      if (wechatContent == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.woman_age_tv;
      TextView womanAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (womanAgeTv == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-five views were found.
      id = R.id.woman_ll;
      LinearLayout womanLl = ViewBindings.findChildViewById(rootView, id);
      if (womanLl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; since many
      // arguments share a type, such as the TextViews, a swapped pair would compile and silently
      // bind the wrong views.
      return new UserDetailBinding((FrameLayout) rootView, albumLock, albumRv, albumTitle, backIv,
          chatBtn, copyWechat, coverIv, detailDisable, detailEnable, goddess, heartIv, height,
          jobLl, jobTv, likeNum, locationLl, locationTv, manAgeTv, manLl, manpay, momentsMoreIv,
          momentsMoreTv, momentsRv, momentsRvLayout, momentsTitle, momentsTitleLayout, nameTv,
          occupation, onlineTv, openVip, openVipAlbum, overflowIv, realHeaderStaticTxt,
          realHeaderTxt, realMan, reportUserTips, selfIntro, svipIv, tagsLl, wechat, wechatContent,
          wechatTitle, weight, womanAgeTv, womanLl);
    }
    // Runs only after a break; getResourceName converts the failing numeric ID into its full
    // package:type/name form, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; an inflate call
    // fails the same way, since it ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
