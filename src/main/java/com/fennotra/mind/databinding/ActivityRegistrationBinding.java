/*
 * Wraps the activity_registration layout as typed final fields: its logo, back and Google images,
 * the email and Google sign-in rows, and three text views. Each inflate overload builds the view
 * tree from the layout and passes it to bind. bind finds all eight children by ID in declaration
 * order and calls the private constructor only when every one is present. A missing child stops
 * the lookups with a NullPointerException whose message carries that child's resource name, and a
 * root that is not a LinearLayout fails at the cast.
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

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgRegistrationBack;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvmsgTerms;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGoogle,
      @NonNull ImageView imgLogo, @NonNull ImageView imgRegistrationBack,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlGoogle,
      @NonNull TextView tvGoogle, @NonNull TextView tvLogin, @NonNull TextView tvmsgTerms) {
    this.rootView = rootView;
    this.imgGoogle = imgGoogle;
    this.imgLogo = imgLogo;
    this.imgRegistrationBack = imgRegistrationBack;
    this.rlEmail = rlEmail;
    this.rlGoogle = rlGoogle;
    this.tvGoogle = tvGoogle;
    this.tvLogin = tvLogin;
    this.tvmsgTerms = tvmsgTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without container layout params and unattached.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the shared error path below with a
   * single break.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the message names the first gap. For example, it holds
    // R.id.rlEmail when the images resolve but rlEmail does not.
    int id;
    missingId: {
      id = R.id.imgGoogle;
      ImageView imgGoogle = rootView.findViewById(id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgRegistrationBack;
      ImageView imgRegistrationBack = rootView.findViewById(id);
      if (imgRegistrationBack == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlGoogle;
      RelativeLayout rlGoogle = rootView.findViewById(id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = rootView.findViewById(id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvmsgTerms;
      TextView tvmsgTerms = rootView.findViewById(id);
      if (tvmsgTerms == null) {
        break missingId;
      }

      return new ActivityRegistrationBinding((LinearLayout) rootView, imgGoogle, imgLogo,
          imgRegistrationBack, rlEmail, rlGoogle, tvGoogle, tvLogin, tvmsgTerms);
    }
    // getResourceName converts the int ID to its package:type/name form so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
