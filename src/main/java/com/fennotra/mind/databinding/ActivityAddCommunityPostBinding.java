/*
 * Gives typed access to the views of the activity_add_community_post layout, whose top element is
 * a RelativeLayout. Both inflate overloads funnel into bind. bind walks the required ids in a
 * fixed order and stops at the first one the tree lacks; otherwise it passes all found views to
 * the private constructor. The fields are final, so they reflect the tree as it stood at bind
 * time.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityAddCommunityPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChooseWhoCanReply;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView btnTriggerWarning;

  @NonNull
  public final AppCompatEditText edt;

  @NonNull
  public final ImageView fabCamera;

  @NonNull
  public final ImageView imgJournal;

  @NonNull
  public final ImageView imgWhoCanReply;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final CardView postImageSection;

  @NonNull
  public final RelativeLayout sectionAppbar;

  @NonNull
  public final LinearLayout sectionHeader;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView txtWhoCanReply;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userText;

  /**
   * Only bind calls this, after every lookup has succeeded, so every public field holds a non-null
   * view.
   */
  private ActivityAddCommunityPostBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChooseWhoCanReply, @NonNull ImageView btnRemoveImage,
      @NonNull ImageView btnTriggerWarning, @NonNull AppCompatEditText edt,
      @NonNull ImageView fabCamera, @NonNull ImageView imgJournal,
      @NonNull ImageView imgWhoCanReply, @NonNull ImageView ivClose, @NonNull ImageView ivTick,
      @NonNull CardView postImageSection, @NonNull RelativeLayout sectionAppbar,
      @NonNull LinearLayout sectionHeader, @NonNull TextView tvGroupName,
      @NonNull TextView txtWhoCanReply, @NonNull ImageView userImage, @NonNull TextView userText) {
    this.rootView = rootView;
    this.btnChooseWhoCanReply = btnChooseWhoCanReply;
    this.btnRemoveImage = btnRemoveImage;
    this.btnTriggerWarning = btnTriggerWarning;
    this.edt = edt;
    this.fabCamera = fabCamera;
    this.imgJournal = imgJournal;
    this.imgWhoCanReply = imgWhoCanReply;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.postImageSection = postImageSection;
    this.sectionAppbar = sectionAppbar;
    this.sectionHeader = sectionHeader;
    this.tvGroupName = tvGroupName;
    this.txtWhoCanReply = txtWhoCanReply;
    this.userImage = userImage;
    this.userText = userText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add the returned
    // root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommunityPostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnChooseWhoCanReply;
      // findViewById searches rootView and its descendants, and the result is cast to LinearLayout
      // on assignment. A view of another class under this id therefore throws ClassCastException
      // instead of reaching the null check.
      LinearLayout btnChooseWhoCanReply = rootView.findViewById(id);
      if (btnChooseWhoCanReply == null) {
        break missingId;
      }

      id = R.id.btnRemoveImage;
      ImageView btnRemoveImage = rootView.findViewById(id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.btnTriggerWarning;
      ImageView btnTriggerWarning = rootView.findViewById(id);
      if (btnTriggerWarning == null) {
        break missingId;
      }

      id = R.id.edt;
      AppCompatEditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      ImageView fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.imgJournal;
      ImageView imgJournal = rootView.findViewById(id);
      if (imgJournal == null) {
        break missingId;
      }

      id = R.id.imgWhoCanReply;
      ImageView imgWhoCanReply = rootView.findViewById(id);
      if (imgWhoCanReply == null) {
        break missingId;
      }

      // The layout id has an underscore while the field is camel case, so renaming iv_close in the
      // layout changes this R.id reference, not the field.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.postImageSection;
      CardView postImageSection = rootView.findViewById(id);
      if (postImageSection == null) {
        break missingId;
      }

      id = R.id.sectionAppbar;
      RelativeLayout sectionAppbar = rootView.findViewById(id);
      if (sectionAppbar == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      LinearLayout sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.txtWhoCanReply;
      TextView txtWhoCanReply = rootView.findViewById(id);
      if (txtWhoCanReply == null) {
        break missingId;
      }

      // Same naming split as iv_close: the layout id is user_image while the field stays
      // userImage.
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

      // The root is cast to RelativeLayout to match getRoot's return type. A layout whose top
      // element is another class fails here after all lookups passed.
      return new ActivityAddCommunityPostBinding((RelativeLayout) rootView, btnChooseWhoCanReply,
          btnRemoveImage, btnTriggerWarning, edt, fabCamera, imgJournal, imgWhoCanReply, ivClose,
          ivTick, postImageSection, sectionAppbar, sectionHeader, tvGroupName, txtWhoCanReply,
          userImage, userText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. If the first
    // eight views are found but ivTick is absent, the message ends in id/ivTick.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
