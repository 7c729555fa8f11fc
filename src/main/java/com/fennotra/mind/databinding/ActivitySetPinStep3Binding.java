/*
 * Wraps the PIN step-three layout in an object holding its RelativeLayout root and four TextViews
 * found by id. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each view, throws if any is absent, and builds the binding only after all are found.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivitySetPinStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEnterPin;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvwhatStep1;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked for null
   * before it is stored.
   */
  private ActivitySetPinStep3Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvEnterPin,
      @NonNull TextView tvSkip, @NonNull TextView tvStep1, @NonNull TextView tvwhatStep1) {
    this.rootView = rootView;
    this.tvEnterPin = tvEnterPin;
    this.tvSkip = tvSkip;
    this.tvStep1 = tvStep1;
    this.tvwhatStep1 = tvwhatStep1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies layout params, and the manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_pin_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinStep3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvEnterPin;
      TextView tvEnterPin = rootView.findViewById(id);
      if (tvEnterPin == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvwhatStep1;
      TextView tvwhatStep1 = rootView.findViewById(id);
      if (tvwhatStep1 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivitySetPinStep3Binding((RelativeLayout) rootView, tvEnterPin, tvSkip, tvStep1,
          tvwhatStep1);
    }
    // Turns the numeric id into its resource name, so the message names the view, for example
    // tvSkip when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
