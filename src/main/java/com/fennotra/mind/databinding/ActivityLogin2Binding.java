/*
 * Maps the activity_login2 layout onto a binding holding two AppCompatEditText fields, one
 * ImageView and four TextViews under a RelativeLayout root. inflate creates the tree and calls
 * bind. bind resolves each child in a fixed order and throws, naming the first id it cannot find.
 * Only then does it use the private constructor, so every public field of a returned binding
 * refers to a real view.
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
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * edLoginEmail and edLoginPassword are AppCompatEditText fields. Code reading their input uses
   * the EditText API on these exact views, not copies.
   */
  @NonNull
  public final AppCompatEditText edLoginEmail;

  @NonNull
  public final AppCompatEditText edLoginPassword;

  @NonNull
  public final ImageView imgLogin2Back;

  @NonNull
  public final TextView tvCreateAccountlogin;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvlblSignIn;

  /**
   * Argument order in bind's return statement must match this parameter list. Four of the
   * parameters are TextViews, so swapping two of them would compile and silently mix up the
   * fields.
   */
  private ActivityLogin2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edLoginEmail, @NonNull AppCompatEditText edLoginPassword,
      @NonNull ImageView imgLogin2Back, @NonNull TextView tvCreateAccountlogin,
      @NonNull TextView tvForgotPwd, @NonNull TextView tvSignIn, @NonNull TextView tvlblSignIn) {
    this.rootView = rootView;
    this.edLoginEmail = edLoginEmail;
    this.edLoginPassword = edLoginPassword;
    this.imgLogin2Back = imgLogin2Back;
    this.tvCreateAccountlogin = tvCreateAccountlogin;
    this.tvForgotPwd = tvForgotPwd;
    this.tvSignIn = tvSignIn;
    this.tvlblSignIn = tvlblSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only to produce layout params; attaching is done separately
    // below. Calling with attachToParent true and a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each missing view breaks to the code after this block with id left at that view's id. If
    // edLoginEmail and edLoginPassword exist but imgLogin2Back does not, the exception names
    // imgLogin2Back, and the four text views after it are never looked up.
    missingId: {
      id = R.id.edLoginEmail;
      AppCompatEditText edLoginEmail = rootView.findViewById(id);
      if (edLoginEmail == null) {
        break missingId;
      }

      id = R.id.edLoginPassword;
      AppCompatEditText edLoginPassword = rootView.findViewById(id);
      if (edLoginPassword == null) {
        break missingId;
      }

      id = R.id.imgLogin2Back;
      ImageView imgLogin2Back = rootView.findViewById(id);
      if (imgLogin2Back == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountlogin;
      TextView tvCreateAccountlogin = rootView.findViewById(id);
      if (tvCreateAccountlogin == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      TextView tvForgotPwd = rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvlblSignIn;
      TextView tvlblSignIn = rootView.findViewById(id);
      if (tvlblSignIn == null) {
        break missingId;
      }

      // A ClassCastException arises here instead of the missing-view exception when every child
      // exists but the root is not a RelativeLayout.
      return new ActivityLogin2Binding((RelativeLayout) rootView, edLoginEmail, edLoginPassword,
          imgLogin2Back, tvCreateAccountlogin, tvForgotPwd, tvSignIn, tvlblSignIn);
    }
    // The raw integer id is converted to its resource name, so the message reads like
    // "...:id/tvSignIn" for the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
