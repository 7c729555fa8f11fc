/*
 * Binds the activity_registration_step2 layout. inflate builds the view tree from the layout
 * resource. bind then looks up eight required child views by id and stores them, with the
 * RelativeLayout root, in one holder whose fields never change. An instance exists only after
 * every lookup has succeeded, so callers can use the public fields and getRoot without null
 * checks.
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

/**
 * {@link ViewBinding} class for layout file R.layout.activity_registration_step2.
 */
public final class ActivityRegistrationStep2Binding implements ViewBinding {
  /**
   * Set once by the private constructor, which only bind calls, so it is non-null for the life of
   * the object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edAge;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final ImageView imgRegistrationStep2Back;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvlblSignIn;

  @NonNull
  public final TextView tvlblque1;

  @NonNull
  public final TextView tvlblque2;

  /**
   * Private, so the only way to get an instance is through bind, which checks each view before
   * calling this.
   */
  private ActivityRegistrationStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edAge, @NonNull AppCompatEditText edName,
      @NonNull ImageView imgRegistrationStep2Back, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvlblSignIn, @NonNull TextView tvlblque1,
      @NonNull TextView tvlblque2) {
    this.rootView = rootView;
    this.edAge = edAge;
    this.edName = edName;
    this.imgRegistrationStep2Back = imgRegistrationStep2Back;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvlblSignIn = tvlblSignIn;
    this.tvlblque1 = tvlblque1;
    this.tvlblque2 = tvlblque2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated root when it attaches itself, and bind needs the root. A given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_registration_step2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edAge;
      AppCompatEditText edAge = rootView.findViewById(id);
      if (edAge == null) {
        break missingId;
      }

      id = R.id.edName;
      AppCompatEditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.imgRegistrationStep2Back;
      ImageView imgRegistrationStep2Back = rootView.findViewById(id);
      if (imgRegistrationStep2Back == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvlblSignIn;
      TextView tvlblSignIn = rootView.findViewById(id);
      if (tvlblSignIn == null) {
        break missingId;
      }

      id = R.id.tvlblque1;
      TextView tvlblque1 = rootView.findViewById(id);
      if (tvlblque1 == null) {
        break missingId;
      }

      id = R.id.tvlblque2;
      TextView tvlblque2 = rootView.findViewById(id);
      if (tvlblque2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class fails
      // here with ClassCastException.
      return new ActivityRegistrationStep2Binding((RelativeLayout) rootView, edAge, edName,
          imgRegistrationStep2Back, tvLogin, tvRegister, tvlblSignIn, tvlblque1, tvlblque2);
    }
    // Reached only through a break, with id holding the first lookup that returned null. For
    // example, if edAge is found but edName is not, id is R.id.edName and the message ends with
    // the full name that getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
