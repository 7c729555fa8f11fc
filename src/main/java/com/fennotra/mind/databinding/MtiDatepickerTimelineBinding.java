/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing the
 * month view and timeline view found there. Unlike an inflate that returns a new root, this one
 * reports the parent itself as the root. For that reason inflate needs a non-null parent and
 * always attaches.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;
import com.fennotra.mindNew.utils.horizontalCalenderView.MonthView;
import com.fennotra.mindNew.utils.horizontalCalenderView.TimelineView;

public final class MtiDatepickerTimelineBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind, rather than a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MonthView mtiMonthView;

  @NonNull
  public final TimelineView mtiTimeline;

  private MtiDatepickerTimelineBinding(@NonNull View rootView, @NonNull MonthView mtiMonthView,
      @NonNull TimelineView mtiTimeline) {
    this.rootView = rootView;
    this.mtiMonthView = mtiMonthView;
    this.mtiTimeline = mtiTimeline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiDatepickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the NonNull contract at run time, so a null parent fails here with the message
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to it, which
    // is why bind then searches from the parent.
    inflater.inflate(R.layout.mti_datepicker_timeline, parent);
    // Because the search starts at the parent, the lookups cover everything the parent holds, not
    // only the views just added.
    return bind(parent);
  }

  @NonNull
  public static MtiDatepickerTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds R.id.mti_month_view until that view is found, then R.id.mti_timeline; whichever id
    // is current when a lookup returns null is named in the exception.
    missingId: {
      id = R.id.mti_month_view;
      MonthView mtiMonthView = rootView.findViewById(R.id.mti_month_view);
      if (mtiMonthView == null) {
        break missingId;
      }

      id = R.id.mti_timeline;
      TimelineView mtiTimeline = rootView.findViewById(R.id.mti_timeline);
      if (mtiTimeline == null) {
        break missingId;
      }

      return new MtiDatepickerTimelineBinding(rootView, mtiMonthView, mtiTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
