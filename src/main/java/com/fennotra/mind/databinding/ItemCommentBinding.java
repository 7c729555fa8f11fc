/*
 * Binds the item_comment layout, rooted in a LinearLayout, to twenty-one typed child views. These
 * are four LinearLayouts (btnComment, btnHug, btnSupport, sectionPostStatus), four
 * RelativeLayouts, four ImageViews, eight TextViews and the RecyclerView rvReplies. inflate
 * inflates without attaching, optionally adds the view to the parent, and passes the root to bind.
 * bind looks up every child in a fixed order and either constructs the holder or throws
 * NullPointerException. Every field is final and is set non-null when construction succeeds, so a
 * holder never exists with some views missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so only a LinearLayout-rooted
   * view can back this holder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final LinearLayout btnHug;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageHug;

  @NonNull
  public final ImageView imageSupport;

  @NonNull
  public final TextView post;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final LinearLayout sectionPostStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDeleteComment;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView txtHugCount;

  @NonNull
  public final TextView txtSupport;

  /**
   * The field name differs from the layout id: bind reads this view from R.id.user_image.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnComment,
      @NonNull LinearLayout btnHug, @NonNull LinearLayout btnSupport,
      @NonNull ImageView imageComment, @NonNull ImageView imageHug,
      @NonNull ImageView imageSupport, @NonNull TextView post, @NonNull RecyclerView rvReplies,
      @NonNull RelativeLayout sectionHeader, @NonNull LinearLayout sectionPostStatus,
      @NonNull TextView time, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDeleteComment, @NonNull TextView tvLikeCount,
      @NonNull TextView txtHugCount, @NonNull TextView txtSupport, @NonNull ImageView userImage,
      @NonNull TextView userText, @NonNull RelativeLayout viewComment,
      @NonNull RelativeLayout viewHugs, @NonNull RelativeLayout viewSupport) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnHug = btnHug;
    this.btnSupport = btnSupport;
    this.imageComment = imageComment;
    this.imageHug = imageHug;
    this.imageSupport = imageSupport;
    this.post = post;
    this.rvReplies = rvReplies;
    this.sectionHeader = sectionHeader;
    this.sectionPostStatus = sectionPostStatus;
    this.time = time;
    this.tvCommentCount = tvCommentCount;
    this.tvDeleteComment = tvDeleteComment;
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
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent and no attach, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the id just
    // tried. For example, if tvLikeCount is absent, the break happens with id = R.id.tvLikeCount.
    // The lookups from txtHugCount onward never run, and the exception names that entry.
    missingId: {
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

      id = R.id.btnSupport;
      LinearLayout btnSupport = rootView.findViewById(id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.imageComment;
      ImageView imageComment = rootView.findViewById(id);
      if (imageComment == null) {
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

      id = R.id.post;
      TextView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so rvReplies and the other children may sit at
      // any depth under the root, not only directly beneath it.
      id = R.id.rvReplies;
      RecyclerView rvReplies = rootView.findViewById(id);
      if (rvReplies == null) {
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

      id = R.id.tvDeleteComment;
      TextView tvDeleteComment = rootView.findViewById(id);
      if (tvDeleteComment == null) {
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

      // This is the only snake_case id entry here. Renaming it in the layout means updating this
      // id, while the field keeps the name userImage.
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

      // The argument order must match the private constructor's parameters exactly. Many share a
      // type (eight TextViews, four LinearLayouts), so a swap would still compile but would bind
      // the wrong views.
      return new ItemCommentBinding((LinearLayout) rootView, btnComment, btnHug, btnSupport,
          imageComment, imageHug, imageSupport, post, rvReplies, sectionHeader, sectionPostStatus,
          time, tvCommentCount, tvDeleteComment, tvLikeCount, txtHugCount, txtSupport, userImage,
          userText, viewComment, viewHugs, viewSupport);
    }
    // Reached only through a break from the block above. getResourceName gives the full
    // package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
