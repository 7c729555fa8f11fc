/*
 * Gives typed access to the fourteen child views of the change-password layout under its
 * CoordinatorLayout root. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each ID in a fixed order and calls the private constructor only once every lookup
 * has returned a view, so no instance can hold a null field. A missing view instead ends in a
 * NullPointerException naming the first absent ID.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose covariant return type gives callers the
   * CoordinatorLayout without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText edtNewPass;

  @NonNull
  public final AppCompatEditText edtOldPass;

  @NonNull
  public final AppCompatEditText edtRetypeNewPass;

  @NonNull
  public final ImageView imgPassNew;

  @NonNull
  public final ImageView imgPassOld;

  @NonNull
  public final ImageView imgPassRe;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final RelativeLayout rlNewConPwd;

  @NonNull
  public final RelativeLayout rlNewPwd;

  @NonNull
  public final RelativeLayout rloldPwd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedbackHeader;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvSuggestionHint;

  /**
   * Only assigns and checks nothing, because its sole caller, bind, passes views already confirmed
   * non-null.
   */
  private FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText edtNewPass, @NonNull AppCompatEditText edtOldPass,
      @NonNull AppCompatEditText edtRetypeNewPass, @NonNull ImageView imgPassNew,
      @NonNull ImageView imgPassOld, @NonNull ImageView imgPassRe,
      @NonNull RelativeLayout mediaBottomSheet, @NonNull RelativeLayout rlNewConPwd,
      @NonNull RelativeLayout rlNewPwd, @NonNull RelativeLayout rloldPwd, @NonNull TextView tvCancel,
      @NonNull TextView tvFeedbackHeader, @NonNull TextView tvResetPassword,
      @NonNull TextView tvSuggestionHint) {
    this.rootView = rootView;
    this.edtNewPass = edtNewPass;
    this.edtOldPass = edtOldPass;
    this.edtRetypeNewPass = edtRetypeNewPass;
    this.imgPassNew = imgPassNew;
    this.imgPassOld = imgPassOld;
    this.imgPassRe = imgPassRe;
    this.mediaBottomSheet = mediaBottomSheet;
    this.rlNewConPwd = rlNewConPwd;
    this.rlNewPwd = rlNewPwd;
    this.rloldPwd = rloldPwd;
    this.tvCancel = tvCancel;
    this.tvFeedbackHeader = tvFeedbackHeader;
    this.tvResetPassword = tvResetPassword;
    this.tvSuggestionHint = tvSuggestionHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent yet return the
    // inflated root itself, which is the view bind needs, and attaching is then done by hand. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the return at the end of this block and falls through to the throw below, with
    // id still holding the ID that failed. If both tvCancel and tvSuggestionHint are absent, only
    // tvCancel is reported because it is looked up first.
    missingId: {
      id = R.id.edtNewPass;
      // findViewById matches the root or any descendant. A view with this ID but of another class
      // throws ClassCastException at this assignment instead of the missing-view error.
      AppCompatEditText edtNewPass = rootView.findViewById(id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edtOldPass;
      AppCompatEditText edtOldPass = rootView.findViewById(id);
      if (edtOldPass == null) {
        break missingId;
      }

      id = R.id.edtRetypeNewPass;
      AppCompatEditText edtRetypeNewPass = rootView.findViewById(id);
      if (edtRetypeNewPass == null) {
        break missingId;
      }

      id = R.id.imgPassNew;
      ImageView imgPassNew = rootView.findViewById(id);
      if (imgPassNew == null) {
        break missingId;
      }

      id = R.id.imgPassOld;
      ImageView imgPassOld = rootView.findViewById(id);
      if (imgPassOld == null) {
        break missingId;
      }

      id = R.id.imgPassRe;
      ImageView imgPassRe = rootView.findViewById(id);
      if (imgPassRe == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.rlNewConPwd;
      RelativeLayout rlNewConPwd = rootView.findViewById(id);
      if (rlNewConPwd == null) {
        break missingId;
      }

      id = R.id.rlNewPwd;
      RelativeLayout rlNewPwd = rootView.findViewById(id);
      if (rlNewPwd == null) {
        break missingId;
      }

      id = R.id.rloldPwd;
      RelativeLayout rloldPwd = rootView.findViewById(id);
      if (rloldPwd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFeedbackHeader;
      TextView tvFeedbackHeader = rootView.findViewById(id);
      if (tvFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.tvResetPassword;
      TextView tvResetPassword = rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tvSuggestionHint;
      TextView tvSuggestionHint = rootView.findViewById(id);
      if (tvSuggestionHint == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a CoordinatorLayout. Any other root
      // throws ClassCastException here, after all fourteen lookups have passed.
      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, edtNewPass, edtOldPass,
          edtRetypeNewPass, imgPassNew, imgPassOld, imgPassRe, mediaBottomSheet, rlNewConPwd,
          rlNewPwd, rloldPwd, tvCancel, tvFeedbackHeader, tvResetPassword, tvSuggestionHint);
    }
    // getResourceName returns the package:type/entry form, so a missing tvCancel yields a message
    // ending in :id/tvCancel after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
