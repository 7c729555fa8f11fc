/*
 * Holds the views of one day cell in the mti_item_day layout: the root LinearLayout, an inner
 * toolbar layout and three labels. bind treats the root view itself as the dateView field, so
 * dateView and getRoot return the same object. Only the four inner views are looked up by id and
 * checked for null. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and then call bind.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class MtiItemDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final LinearLayout mtLayoutToolbar;

  @NonNull
  public final TextView mtiTimelineLblDate;

  @NonNull
  public final TextView mtiTimelineLblDay;

  @NonNull
  public final TextView mtiTimelineLblValue;

  private MtiItemDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateView,
      @NonNull LinearLayout mtLayoutToolbar, @NonNull TextView mtiTimelineLblDate,
      @NonNull TextView mtiTimelineLblDay, @NonNull TextView mtiTimelineLblValue) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.mtLayoutToolbar = mtLayoutToolbar;
    this.mtiTimelineLblDate = mtiTimelineLblDate;
    this.mtiTimelineLblDay = mtiTimelineLblDay;
    this.mtiTimelineLblValue = mtiTimelineLblValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params during inflation; the view is added
   * afterwards, and only when attachToParent is true.
   */
  @NonNull
  public static MtiItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mti_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout before any lookup, so a root of another type throws
   * ClassCastException even before the ids are checked.
   */
  @NonNull
  public static MtiItemDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout dateView = (LinearLayout) rootView;

    int id;
    // For example, if mti_timeline_lbl_day is absent, id is R.id.mti_timeline_lbl_day when the
    // block is left, and the value label is never searched.
    missingId: {
      id = R.id.mt_layout_toolbar;
      LinearLayout mtLayoutToolbar = rootView.findViewById(R.id.mt_layout_toolbar);
      if (mtLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_date;
      TextView mtiTimelineLblDate = rootView.findViewById(R.id.mti_timeline_lbl_date);
      if (mtiTimelineLblDate == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_day;
      TextView mtiTimelineLblDay = rootView.findViewById(R.id.mti_timeline_lbl_day);
      if (mtiTimelineLblDay == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_value;
      TextView mtiTimelineLblValue = rootView.findViewById(R.id.mti_timeline_lbl_value);
      if (mtiTimelineLblValue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dateView.
      return new MtiItemDayBinding((LinearLayout) rootView, dateView, mtLayoutToolbar,
          mtiTimelineLblDate, mtiTimelineLblDay, mtiTimelineLblValue);
    }
    // Only the four looked-up ids can appear in this message; the root itself is never reported
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
