/*
 * Gives typed access to the item_subscription layout's container, activation row and three text
 * views. inflate builds the layout without letting the inflater attach it, optionally adds it to
 * parent by hand, then calls bind. bind finds the five children in order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root to RelativeLayout
 * and returns the holder.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final RelativeLayout rlActivate;

  @NonNull
  public final TextView tvAmountPay;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView txtFreeTrialPeriod;

  private ItemSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout frame,
      @NonNull RelativeLayout rlActivate, @NonNull TextView tvAmountPay,
      @NonNull TextView tvYearly, @NonNull TextView txtFreeTrialPeriod) {
    this.rootView = rootView;
    this.frame = frame;
    this.rlActivate = rlActivate;
    this.tvAmountPay = tvAmountPay;
    this.tvYearly = tvYearly;
    this.txtFreeTrialPeriod = txtFreeTrialPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break leaves the block with id set to the view that was not found, and the return is
    // reached only when all five lookups give non-null views. Example: if frame exists but
    // rlActivate does not, the message names rlActivate's resource.
    missingId: {
      id = R.id.frame;
      LinearLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.rlActivate;
      RelativeLayout rlActivate = rootView.findViewById(id);
      if (rlActivate == null) {
        break missingId;
      }

      id = R.id.tvAmountPay;
      TextView tvAmountPay = rootView.findViewById(id);
      if (tvAmountPay == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = rootView.findViewById(id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.txtFreeTrialPeriod;
      TextView txtFreeTrialPeriod = rootView.findViewById(id);
      if (txtFreeTrialPeriod == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemSubscriptionBinding((RelativeLayout) rootView, frame, rlActivate, tvAmountPay,
          tvYearly, txtFreeTrialPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
