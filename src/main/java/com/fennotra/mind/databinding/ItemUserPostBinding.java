/*
 * Holds references to the 24 views found under the item_user_post layout's root LinearLayout, so
 * callers can read and set them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each view by id in a fixed order, then either returns a fully populated instance or
 * throws naming the first id it could not find. The constructor is private and only bind calls it,
 * after each view has been checked, so every public field is final and non-null. The binding keeps
 * no other state.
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
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemUserPostBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever view it is given to
   * LinearLayout, so binding a view of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final LinearLayout btnHug;

  @NonNull
  public final ImageView btnMoreOptions;

  @NonNull
  public final TextView btnNoAdvise;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final TextView btnTriggerWarning;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageHug;

  @NonNull
  public final ImageView imageSupport;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final CardView postImageView;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final LinearLayout sectionPostStatus;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtHugCount;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTxt;

  @NonNull
  public final RelativeLayout viewComment;

  @NonNull
  public final RelativeLayout viewHugs;

  @NonNull
  public final RelativeLayout viewSupport;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null. The parameter order must match the argument order of the single call in
   * bind.
   */
  private ItemUserPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnComment,
      @NonNull LinearLayout btnHug, @NonNull ImageView btnMoreOptions,
      @NonNull TextView btnNoAdvise, @NonNull LinearLayout btnSupport,
      @NonNull TextView btnTriggerWarning, @NonNull ImageView imageComment,
      @NonNull ImageView imageHug, @NonNull ImageView imageSupport, @NonNull ImageView ivPost,
      @NonNull CardView postImageView, @NonNull RelativeLayout sectionHeader,
      @NonNull LinearLayout sectionPostStatus, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvTime, @NonNull TextView txtHugCount,
      @NonNull TextView txtSupport, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull TextView userTxt, @NonNull RelativeLayout viewComment,
      @NonNull RelativeLayout viewHugs, @NonNull RelativeLayout viewSupport) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnHug = btnHug;
    this.btnMoreOptions = btnMoreOptions;
    this.btnNoAdvise = btnNoAdvise;
    this.btnSupport = btnSupport;
    this.btnTriggerWarning = btnTriggerWarning;
    this.imageComment = imageComment;
    this.imageHug = imageHug;
    this.imageSupport = imageSupport;
    this.ivPost = ivPost;
    this.postImageView = postImageView;
    this.sectionHeader = sectionHeader;
    this.sectionPostStatus = sectionPostStatus;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvTime = tvTime;
    this.txtHugCount = txtHugCount;
    this.txtSupport = txtSupport;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userTxt = userTxt;
    this.viewComment = viewComment;
    this.viewHugs = viewHugs;
    this.viewSupport = viewSupport;
  }

  /**
   * Returns the same view that was passed to bind, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ItemUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attach decision to the next step. As a result the returned view is always
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.item_user_post, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 24 ids, such as a recycled row. findViewById
   * searches the view and its descendants, so an id that occurs twice yields the first match the
   * search reaches.
   */
  @NonNull
  public static ItemUserPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id it is about to look up before calling findViewById. If a lookup
    // returns null, the break leaves id naming exactly that view. For example, if btnHug is
    // absent, id holds R.id.btnHug and none of the lookups after it run.
    missingId: {
      id = R.id.btnComment;
      LinearLayout btnComment = rootView.findViewById(R.id.btnComment);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnHug;
      LinearLayout btnHug = rootView.findViewById(R.id.btnHug);
      if (btnHug == null) {
        break missingId;
      }

      id = R.id.btnMoreOptions;
      ImageView btnMoreOptions = rootView.findViewById(R.id.btnMoreOptions);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.btnNoAdvise;
      TextView btnNoAdvise = rootView.findViewById(R.id.btnNoAdvise);
      if (btnNoAdvise == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      LinearLayout btnSupport = rootView.findViewById(R.id.btnSupport);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTriggerWarning;
      TextView btnTriggerWarning = rootView.findViewById(R.id.btnTriggerWarning);
      if (btnTriggerWarning == null) {
        break missingId;
      }

      id = R.id.imageComment;
      ImageView imageComment = rootView.findViewById(R.id.imageComment);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.imageHug;
      ImageView imageHug = rootView.findViewById(R.id.imageHug);
      if (imageHug == null) {
        break missingId;
      }

      id = R.id.imageSupport;
      ImageView imageSupport = rootView.findViewById(R.id.imageSupport);
      if (imageSupport == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPost = rootView.findViewById(R.id.ivPost);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.postImageView;
      CardView postImageView = rootView.findViewById(R.id.postImageView);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      RelativeLayout sectionHeader = rootView.findViewById(R.id.sectionHeader);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.sectionPostStatus;
      LinearLayout sectionPostStatus = rootView.findViewById(R.id.sectionPostStatus);
      if (sectionPostStatus == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(R.id.tvCommentCount);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(R.id.tvLikeCount);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtHugCount;
      TextView txtHugCount = rootView.findViewById(R.id.txtHugCount);
      if (txtHugCount == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      TextView txtSupport = rootView.findViewById(R.id.txtSupport);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(R.id.userIcon);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // The layout id here is user_txt while the field is userTxt, so search for user_txt, not
      // userTxt, when changing the layout.
      id = R.id.user_txt;
      TextView userTxt = rootView.findViewById(R.id.user_txt);
      if (userTxt == null) {
        break missingId;
      }

      id = R.id.viewComment;
      RelativeLayout viewComment = rootView.findViewById(R.id.viewComment);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewHugs;
      RelativeLayout viewHugs = rootView.findViewById(R.id.viewHugs);
      if (viewHugs == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      RelativeLayout viewSupport = rootView.findViewById(R.id.viewSupport);
      if (viewSupport == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ItemUserPostBinding((LinearLayout) rootView, btnComment, btnHug, btnMoreOptions,
          btnNoAdvise, btnSupport, btnTriggerWarning, imageComment, imageHug, imageSupport, ivPost,
          postImageView, sectionHeader, sectionPostStatus, tvCommentCount, tvLikeCount, tvTime,
          txtHugCount, txtSupport, userIcon, userName, userTxt, viewComment, viewHugs, viewSupport);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // an id name rather than a number. It throws Resources.NotFoundException for an id unknown to
    // the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as NullPointerException at bind time rather than later when its
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
