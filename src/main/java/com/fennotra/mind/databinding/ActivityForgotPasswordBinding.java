/*
 * Wraps the activity_forgot_password layout so callers reach its root RelativeLayout and five
 * child views through typed final fields instead of repeated lookups. Callers either inflate the
 * layout, which builds the view tree and hands it to bind, or call bind on a tree they already
 * hold. Both paths end in the private constructor, so an instance exists only once every required
 * view has been found.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edForgotEmail;

  @NonNull
  public final ImageView imgForgotBack;

  @NonNull
  public final TextView tvCreateAccountForgot;

  @NonNull
  public final TextView tvForgorPwd;

  @NonNull
  public final TextView tvlblForgotPassword;

  /**
   * Private so that bind is the only way to build an instance; it stores the references it is
   * given and checks none of them itself.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edForgotEmail, @NonNull ImageView imgForgotBack,
      @NonNull TextView tvCreateAccountForgot, @NonNull TextView tvForgorPwd,
      @NonNull TextView tvlblForgotPassword) {
    this.rootView = rootView;
    this.edForgotEmail = edForgotEmail;
    this.imgForgotBack = imgForgotBack;
    this.tvCreateAccountForgot = tvCreateAccountForgot;
    this.tvForgorPwd = tvForgorPwd;
    this.tvlblForgotPassword = tvlblForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater derive layout parameters for the root, while the actual
   * attach is done here by addView; when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.edForgotEmail;
      AppCompatEditText edForgotEmail = rootView.findViewById(id);
      if (edForgotEmail == null) {
        break missingId;
      }

      id = R.id.imgForgotBack;
      ImageView imgForgotBack = rootView.findViewById(id);
      if (imgForgotBack == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountForgot;
      TextView tvCreateAccountForgot = rootView.findViewById(id);
      if (tvCreateAccountForgot == null) {
        break missingId;
      }

      id = R.id.tvForgorPwd;
      TextView tvForgorPwd = rootView.findViewById(id);
      if (tvForgorPwd == null) {
        break missingId;
      }

      id = R.id.tvlblForgotPassword;
      TextView tvlblForgotPassword = rootView.findViewById(id);
      if (tvlblForgotPassword == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, edForgotEmail,
          imgForgotBack, tvCreateAccountForgot, tvForgorPwd, tvlblForgotPassword);
    }
    // For example, if the first two lookups succeed and the third returns null, id still holds
    // R.id.tvCreateAccountForgot, and that full resource name is what goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
