/*
 * Binds the mti_item_month layout: a FrameLayout root holding a month label and a DotView
 * indicator. Both inflate overloads go through bind, which returns an instance only when both
 * views are found and otherwise throws naming the absent id.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;
import com.fennotra.mindNew.utils.horizontalCalenderView.DotView;

public final class MtiItemMonthBinding implements ViewBinding {
  /**
   * bind casts the bound view to FrameLayout, so a root of another type throws ClassCastException
   * after both lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mtiMonthLbl;

  @NonNull
  public final DotView mtiViewIndicator;

  private MtiItemMonthBinding(@NonNull FrameLayout rootView, @NonNull TextView mtiMonthLbl,
      @NonNull DotView mtiViewIndicator) {
    this.rootView = rootView;
    this.mtiMonthLbl = mtiMonthLbl;
    this.mtiViewIndicator = mtiViewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static MtiItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtiItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The view is added by addView
    // below, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.mti_item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtiItemMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds R.id.mti_month_lbl until the label is found, then R.id.mti_view_indicator.
    // Whichever id is current when a lookup fails is named in the exception.
    missingId: {
      id = R.id.mti_month_lbl;
      TextView mtiMonthLbl = rootView.findViewById(R.id.mti_month_lbl);
      if (mtiMonthLbl == null) {
        break missingId;
      }

      id = R.id.mti_view_indicator;
      DotView mtiViewIndicator = rootView.findViewById(R.id.mti_view_indicator);
      if (mtiViewIndicator == null) {
        break missingId;
      }

      return new MtiItemMonthBinding((FrameLayout) rootView, mtiMonthLbl, mtiViewIndicator);
    }
    // Converts the failing id to its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
