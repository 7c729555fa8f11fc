/*
 * Wraps the activity_registration_step1 layout as final typed fields on a RelativeLayout root: the
 * email and password edit fields, a back image and four text views. inflate creates the tree and
 * delegates to bind. bind resolves the seven children by ID in order and builds the instance once
 * all are found. The first absent child ends the search with a NullPointerException naming its ID.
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

public final class ActivityRegistrationStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view with this ID in the layout must be that class or a
   * subclass. Otherwise, assigning findViewById's generic result fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edRegEmail;

  @NonNull
  public final AppCompatEditText edRegPassword;

  @NonNull
  public final ImageView imgRegistrationStep1Back;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvlblSignIn;

  @NonNull
  public final TextView tvmsgTerms;

  private ActivityRegistrationStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edRegEmail, @NonNull AppCompatEditText edRegPassword,
      @NonNull ImageView imgRegistrationStep1Back, @NonNull TextView tvLogin,
      @NonNull TextView tvNextStep, @NonNull TextView tvlblSignIn, @NonNull TextView tvmsgTerms) {
    this.rootView = rootView;
    this.edRegEmail = edRegEmail;
    this.edRegPassword = edRegPassword;
    this.imgRegistrationStep1Back = imgRegistrationStep1Back;
    this.tvLogin = tvLogin;
    this.tvNextStep = tvNextStep;
    this.tvlblSignIn = tvlblSignIn;
    this.tvmsgTerms = tvmsgTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflating, so a null parent
   * then makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep1Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that came back null. For
    // example, it holds R.id.tvNextStep if the four earlier views exist but that one does not.
    int id;
    missingId: {
      id = R.id.edRegEmail;
      AppCompatEditText edRegEmail = rootView.findViewById(id);
      if (edRegEmail == null) {
        break missingId;
      }

      id = R.id.edRegPassword;
      AppCompatEditText edRegPassword = rootView.findViewById(id);
      if (edRegPassword == null) {
        break missingId;
      }

      id = R.id.imgRegistrationStep1Back;
      ImageView imgRegistrationStep1Back = rootView.findViewById(id);
      if (imgRegistrationStep1Back == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvlblSignIn;
      TextView tvlblSignIn = rootView.findViewById(id);
      if (tvlblSignIn == null) {
        break missingId;
      }

      id = R.id.tvmsgTerms;
      TextView tvmsgTerms = rootView.findViewById(id);
      if (tvmsgTerms == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new ActivityRegistrationStep1Binding((RelativeLayout) rootView, edRegEmail,
          edRegPassword, imgRegistrationStep1Back, tvLogin, tvNextStep, tvlblSignIn, tvmsgTerms);
    }
    // Runs only when a break left the block; the NullPointerException it throws carries the
    // resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
