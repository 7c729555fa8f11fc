/*
 * Binds the views of the fragment_screenlock layout, whose root is a CoordinatorLayout, to typed
 * fields. An inflate overload builds the tree and passes it to bind. Bind finds eleven child views
 * by id in a fixed order, including two SwitchCompat toggles and three RelativeLayout containers,
 * and returns a binding holding them. Any missing id makes bind throw, naming the first one
 * absent.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentScreenlockBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns it without a cast and bind requires that root
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat bioSwitch;

  @NonNull
  public final ImageView imgBioMetric;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final RelativeLayout llBiometric;

  @NonNull
  public final RelativeLayout llPinLock;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final SwitchCompat pinSwitch;

  @NonNull
  public final TextView tvBioLock;

  @NonNull
  public final TextView tvPinLock;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetLock;

  /**
   * Only bind calls this private constructor, after all eleven lookups have returned non-null
   * views.
   */
  private FragmentScreenlockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat bioSwitch, @NonNull ImageView imgBioMetric,
      @NonNull ImageView imgLock, @NonNull RelativeLayout llBiometric,
      @NonNull RelativeLayout llPinLock, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull SwitchCompat pinSwitch, @NonNull TextView tvBioLock, @NonNull TextView tvPinLock,
      @NonNull TextView tvSave, @NonNull TextView tvSetLock) {
    this.rootView = rootView;
    this.bioSwitch = bioSwitch;
    this.imgBioMetric = imgBioMetric;
    this.imgLock = imgLock;
    this.llBiometric = llBiometric;
    this.llPinLock = llPinLock;
    this.mediaBottomSheet = mediaBottomSheet;
    this.pinSwitch = pinSwitch;
    this.tvBioLock = tvBioLock;
    this.tvPinLock = tvPinLock;
    this.tvSave = tvSave;
    this.tvSetLock = tvSetLock;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only supplies layout params here, and attaching happens
    // through addView when asked for.
    View root = inflater.inflate(R.layout.fragment_screenlock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenlockBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // On the first failed lookup the break leaves id set to that view's id. For example, id is
    // R.id.pinSwitch when the six lookups before it succeed but pinSwitch is absent.
    missingId: {
      id = R.id.bioSwitch;
      // Assigning to SwitchCompat throws ClassCastException if the view with this id is of another
      // class.
      SwitchCompat bioSwitch = rootView.findViewById(id);
      if (bioSwitch == null) {
        break missingId;
      }

      id = R.id.imgBioMetric;
      ImageView imgBioMetric = rootView.findViewById(id);
      if (imgBioMetric == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.llBiometric;
      RelativeLayout llBiometric = rootView.findViewById(id);
      if (llBiometric == null) {
        break missingId;
      }

      id = R.id.llPinLock;
      RelativeLayout llPinLock = rootView.findViewById(id);
      if (llPinLock == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.pinSwitch;
      SwitchCompat pinSwitch = rootView.findViewById(id);
      if (pinSwitch == null) {
        break missingId;
      }

      id = R.id.tvBioLock;
      TextView tvBioLock = rootView.findViewById(id);
      if (tvBioLock == null) {
        break missingId;
      }

      id = R.id.tvPinLock;
      TextView tvPinLock = rootView.findViewById(id);
      if (tvPinLock == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSetLock;
      TextView tvSetLock = rootView.findViewById(id);
      if (tvSetLock == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if a root of another type is
      // passed to bind.
      return new FragmentScreenlockBinding((CoordinatorLayout) rootView, bioSwitch, imgBioMetric,
          imgLock, llBiometric, llPinLock, mediaBottomSheet, pinSwitch, tvBioLock, tvPinLock, tvSave,
          tvSetLock);
    }
    // Builds the message from the resource name of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
