/*
 * Holds typed references to the child views of the activity_comments layout, whose root must be a
 * RelativeLayout. A caller either inflates the layout through an inflate overload, which then
 * passes the new root to bind, or hands an already inflated root straight to bind. bind looks up
 * each required view by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first absent id ends the search with a NullPointerException that carries its
 * resource name. getRoot returns the same root that bind received.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * Every view field is final and is set once in the private constructor, so a binding stays tied to
 * one inflated hierarchy and a second inflation needs a second binding.
 */
public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * The root exactly as it was given to bind; it is reachable only through getRoot, which narrows
   * the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final LinearLayout btnHug;

  @NonNull
  public final TextView btnNoAdvise;

  @NonNull
  public final TextView btnPostReported;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final TextView btnTriggerWarning;

  @NonNull
  public final ImageView imageHug;

  @NonNull
  public final ImageView imageSupport;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView post;

  @NonNull
  public final CardView postImageView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RelativeLayout sectionAppbar;

  @NonNull
  public final LinearLayout sectionCommentBox;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final LinearLayout sectionPostStatus;

  @NonNull
  public final SwipeRefreshLayout swipeComments;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView txtHugCount;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userText;

  /**
   * Only bind calls this, after all lookups succeeded; the arguments follow the field declaration
   * order and are stored unchanged.
   */
  private ActivityCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnComment, @NonNull LinearLayout btnHug,
      @NonNull TextView btnNoAdvise, @NonNull TextView btnPostReported,
      @NonNull ImageView btnReport, @NonNull LinearLayout btnSupport,
      @NonNull TextView btnTriggerWarning, @NonNull ImageView imageHug,
      @NonNull ImageView imageSupport, @NonNull ImageView ivBack, @NonNull ImageView ivPost,
      @NonNull TextView post, @NonNull CardView postImageView, @NonNull RecyclerView rvComments,
      @NonNull RelativeLayout sectionAppbar, @NonNull LinearLayout sectionCommentBox,
      @NonNull RelativeLayout sectionHeader, @NonNull LinearLayout sectionPostStatus,
      @NonNull SwipeRefreshLayout swipeComments, @NonNull TextView time,
      @NonNull TextView tvCommentCount, @NonNull TextView tvGroupName, @NonNull TextView tvLikeCount,
      @NonNull TextView tvNoComment, @NonNull TextView txtHugCount, @NonNull TextView txtSupport,
      @NonNull ImageView userImage, @NonNull TextView userText) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnHug = btnHug;
    this.btnNoAdvise = btnNoAdvise;
    this.btnPostReported = btnPostReported;
    this.btnReport = btnReport;
    this.btnSupport = btnSupport;
    this.btnTriggerWarning = btnTriggerWarning;
    this.imageHug = imageHug;
    this.imageSupport = imageSupport;
    this.ivBack = ivBack;
    this.ivPost = ivPost;
    this.post = post;
    this.postImageView = postImageView;
    this.rvComments = rvComments;
    this.sectionAppbar = sectionAppbar;
    this.sectionCommentBox = sectionCommentBox;
    this.sectionHeader = sectionHeader;
    this.sectionPostStatus = sectionPostStatus;
    this.swipeComments = swipeComments;
    this.time = time;
    this.tvCommentCount = tvCommentCount;
    this.tvGroupName = tvGroupName;
    this.tvLikeCount = tvLikeCount;
    this.tvNoComment = tvNoComment;
    this.txtHugCount = txtHugCount;
    this.txtSupport = txtSupport;
    this.userImage = userImage;
    this.userText = userText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached, so the caller must
   * place the returned root itself.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take layout params suited to parent
    // without being attached; attaching is done separately below, only on request.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks a required id, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  /**
   * The cast in the final constructor call throws ClassCastException if rootView is not itself a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error path below.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported; with both btnHug and time absent, the message names btnHug.
      id = R.id.btnComment;
      LinearLayout btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnHug;
      LinearLayout btnHug = rootView.findViewById(id);
      if (btnHug == null) {
        break missingId;
      }

      id = R.id.btnNoAdvise;
      TextView btnNoAdvise = rootView.findViewById(id);
      if (btnNoAdvise == null) {
        break missingId;
      }

      id = R.id.btnPostReported;
      TextView btnPostReported = rootView.findViewById(id);
      if (btnPostReported == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ImageView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      LinearLayout btnSupport = rootView.findViewById(id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTriggerWarning;
      TextView btnTriggerWarning = rootView.findViewById(id);
      if (btnTriggerWarning == null) {
        break missingId;
      }

      id = R.id.imageHug;
      ImageView imageHug = rootView.findViewById(id);
      if (imageHug == null) {
        break missingId;
      }

      id = R.id.imageSupport;
      ImageView imageSupport = rootView.findViewById(id);
      if (imageSupport == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPost = rootView.findViewById(id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.postImageView;
      CardView postImageView = rootView.findViewById(id);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.sectionAppbar;
      RelativeLayout sectionAppbar = rootView.findViewById(id);
      if (sectionAppbar == null) {
        break missingId;
      }

      id = R.id.sectionCommentBox;
      LinearLayout sectionCommentBox = rootView.findViewById(id);
      if (sectionCommentBox == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      RelativeLayout sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.sectionPostStatus;
      LinearLayout sectionPostStatus = rootView.findViewById(id);
      if (sectionPostStatus == null) {
        break missingId;
      }

      id = R.id.swipeComments;
      SwipeRefreshLayout swipeComments = rootView.findViewById(id);
      if (swipeComments == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvNoComment;
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.txtHugCount;
      TextView txtHugCount = rootView.findViewById(id);
      if (txtHugCount == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      TextView txtSupport = rootView.findViewById(id);
      if (txtSupport == null) {
        break missingId;
      }

      // The id here is user_image while the field is userImage, so this lookup and the field name
      // do not match by spelling.
      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      return new ActivityCommentsBinding((RelativeLayout) rootView, btnComment, btnHug,
          btnNoAdvise, btnPostReported, btnReport, btnSupport, btnTriggerWarning, imageHug,
          imageSupport, ivBack, ivPost, post, postImageView, rvComments, sectionAppbar,
          sectionCommentBox, sectionHeader, sectionPostStatus, swipeComments, time, tvCommentCount,
          tvGroupName, tvLikeCount, tvNoComment, txtHugCount, txtSupport, userImage, userText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view fails at bind time rather than leaving
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
