/*
 * Binds the item_comment_reply layout, rooted in a LinearLayout, to six typed children: an
 * ImageView, a RelativeLayout and four TextViews. The inflate overloads inflate detached, attach
 * only on request, and hand the root to bind. bind resolves the children in declaration order and
 * throws NullPointerException naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final TextView tvDeleteComment;

  @NonNull
  public final TextView tvTime;

  /**
   * userText and userTxt are distinct views: this one comes from R.id.userText, and the next comes
   * from R.id.user_txt.
   */
  @NonNull
  public final TextView userText;

  @NonNull
  public final TextView userTxt;

  private ItemCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull RelativeLayout sectionHeader, @NonNull TextView tvDeleteComment,
      @NonNull TextView tvTime, @NonNull TextView userText, @NonNull TextView userTxt) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.sectionHeader = sectionHeader;
    this.tvDeleteComment = tvDeleteComment;
    this.tvTime = tvTime;
    this.userText = userText;
    this.userTxt = userTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView below does the attaching when attachToParent is
    // true, so passing a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if tvTime is absent, id stays R.id.tvTime,
      // userText and user_txt are never searched, and the message names tvTime.
      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      RelativeLayout sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.tvDeleteComment;
      TextView tvDeleteComment = rootView.findViewById(id);
      if (tvDeleteComment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.user_txt;
      TextView userTxt = rootView.findViewById(id);
      if (userTxt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // even after all six lookups succeed.
      return new ItemCommentReplyBinding((LinearLayout) rootView, ivUser, sectionHeader,
          tvDeleteComment, tvTime, userText, userTxt);
    }
    // getResourceName maps the int id back to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
