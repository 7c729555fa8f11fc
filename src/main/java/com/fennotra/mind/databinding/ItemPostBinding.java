/*
 * Gives typed access to the views of the item_post layout, so callers avoid repeated lookups. The
 * inflate overloads build the layout and pass its root to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one not found, throwing an error that names it.
 * Otherwise it builds one holder whose public final fields expose the views. getRoot returns the
 * root, which bind casts to LinearLayout, so the layout's top element must be a LinearLayout or
 * the cast fails.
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

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageHugs;

  @NonNull
  public final ImageView imageSupports;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView post;

  @NonNull
  public final CardView postImageView;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final LinearLayout sectionPostStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView txtHugCount;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userText;

  @NonNull
  public final RelativeLayout viewComment;

  @NonNull
  public final RelativeLayout viewHugs;

  @NonNull
  public final RelativeLayout viewSupport;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; all
   * fields are final and never reassigned.
   */
  private ItemPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnComment,
      @NonNull LinearLayout btnHug, @NonNull TextView btnNoAdvise,
      @NonNull TextView btnPostReported, @NonNull ImageView btnReport,
      @NonNull LinearLayout btnSupport, @NonNull TextView btnTriggerWarning,
      @NonNull ImageView imageComment, @NonNull ImageView imageHugs,
      @NonNull ImageView imageSupports, @NonNull ImageView ivPost, @NonNull TextView post,
      @NonNull CardView postImageView, @NonNull RelativeLayout sectionHeader,
      @NonNull LinearLayout sectionPostStatus, @NonNull TextView time,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
      @NonNull TextView txtHugCount, @NonNull TextView txtSupport, @NonNull ImageView userImage,
      @NonNull TextView userText, @NonNull RelativeLayout viewComment,
      @NonNull RelativeLayout viewHugs, @NonNull RelativeLayout viewSupport) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnHug = btnHug;
    this.btnNoAdvise = btnNoAdvise;
    this.btnPostReported = btnPostReported;
    this.btnReport = btnReport;
    this.btnSupport = btnSupport;
    this.btnTriggerWarning = btnTriggerWarning;
    this.imageComment = imageComment;
    this.imageHugs = imageHugs;
    this.imageSupports = imageSupports;
    this.ivPost = ivPost;
    this.post = post;
    this.postImageView = postImageView;
    this.sectionHeader = sectionHeader;
    this.sectionPostStatus = sectionPostStatus;
    this.time = time;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.txtHugCount = txtHugCount;
    this.txtSupport = txtSupport;
    this.userImage = userImage;
    this.userText = userText;
    this.viewComment = viewComment;
    this.viewHugs = viewHugs;
    this.viewSupport = viewSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. When a parent
    // is given it still supplies layout params. Attaching by hand below keeps the returned root as
    // the item view itself, whereas attaching through the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labeled block works as an early exit. Any break skips the constructor and falls through
    // to the error path, with id still holding the id that failed. Example: if btnComment and
    // btnHug are found but btnNoAdvise is not, id equals R.id.btnNoAdvise when the block is left.
    missingId: {
      id = R.id.btnComment;
      // findViewById searches the whole subtree under rootView, so each view only has to exist
      // somewhere below the root, not as a direct child.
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

      id = R.id.imageComment;
      ImageView imageComment = rootView.findViewById(id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.imageHugs;
      ImageView imageHugs = rootView.findViewById(id);
      if (imageHugs == null) {
        break missingId;
      }

      id = R.id.imageSupports;
      ImageView imageSupports = rootView.findViewById(id);
      if (imageSupports == null) {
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

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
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

      // The field userImage is found under the layout id user_image, so renaming either side must
      // keep this mapping.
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

      id = R.id.viewComment;
      RelativeLayout viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewHugs;
      RelativeLayout viewHugs = rootView.findViewById(id);
      if (viewHugs == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      RelativeLayout viewSupport = rootView.findViewById(id);
      if (viewSupport == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The cast of rootView to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ItemPostBinding((LinearLayout) rootView, btnComment, btnHug, btnNoAdvise,
          btnPostReported, btnReport, btnSupport, btnTriggerWarning, imageComment, imageHugs,
          imageSupports, ivPost, post, postImageView, sectionHeader, sectionPostStatus, time,
          tvCommentCount, tvLikeCount, txtHugCount, txtSupport, userImage, userText, viewComment,
          viewHugs, viewSupport);
    }
    // getResourceName turns the failing int id into its full resource name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails here at bind time, rather than later at
    // the first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
