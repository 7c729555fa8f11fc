/*
 * Binds the activity_forgot_pin layout, exposing its RelativeLayout root and five children (one
 * AppCompatEditText, one ImageView, three TextViews) as typed fields. inflate creates the tree
 * from the layout resource and delegates to bind, which finds each child by id and either builds
 * the binding or throws naming the first absent view. A binding never holds a null field, because
 * the constructor is reached only after all lookups succeed.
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

public final class ActivityForgotPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edForgotEmail;

  @NonNull
  public final ImageView imgForgotBack;

  @NonNull
  public final TextView tvCreateAccountForgot;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvlblForgotPin;

  private ActivityForgotPinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edForgotEmail, @NonNull ImageView imgForgotBack,
      @NonNull TextView tvCreateAccountForgot, @NonNull TextView tvForgotPin,
      @NonNull TextView tvlblForgotPin) {
    this.rootView = rootView;
    this.edForgotEmail = edForgotEmail;
    this.imgForgotBack = imgForgotBack;
    this.tvCreateAccountForgot = tvCreateAccountForgot;
    this.tvForgotPin = tvForgotPin;
    this.tvlblForgotPin = tvlblForgotPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    // Attaching by hand, after inflating with attachToRoot false, keeps root as the returned view
    // so bind receives the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Lookups run from edForgotEmail to tvlblForgotPin; that order decides which id is reported
    // when several views are absent.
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

      id = R.id.tvForgotPin;
      TextView tvForgotPin = rootView.findViewById(id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tvlblForgotPin;
      TextView tvlblForgotPin = rootView.findViewById(id);
      if (tvlblForgotPin == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; rootView must itself be a
      // RelativeLayout or the cast throws.
      return new ActivityForgotPinBinding((RelativeLayout) rootView, edForgotEmail, imgForgotBack,
          tvCreateAccountForgot, tvForgotPin, tvlblForgotPin);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tvForgotPin is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
