/*
 * Inflates fragment_journal_month_wise and holds eleven child views, among them a
 * SwipeRefreshLayout, a RecyclerView and two DatePickerTimeline instances, plus the RelativeLayout
 * root. Every route to an instance goes through bind, which resolves the IDs in a fixed order and
 * passes them all to the private constructor, so no field is ever null. If any view is absent,
 * bind stops at it and throws with its resource name. A layout change that drops or renames one of
 * these IDs therefore fails when the binding is created rather than later, when a field is used.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;
import com.fennotra.mindNew.utils.horizontalCalenderView.DatePickerTimeline;

public final class FragmentJournalMonthWiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blurView;

  @NonNull
  public final TextView btnAddEntryToThisDate;

  @NonNull
  public final FrameLayout datePickerView;

  @NonNull
  public final SwipeRefreshLayout journalRefresh;

  @NonNull
  public final RecyclerView rvFeeds;

  /**
   * Typed as DatePickerTimeline, so the layout must declare that class for this ID, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DatePickerTimeline timelineForAllEntries;

  @NonNull
  public final DatePickerTimeline timelineForFavouriteEntries;

  @NonNull
  public final TextView tvContinue;

  /**
   * Held as a LinearLayout despite its prefix, so code that treats it as a TextView would not
   * compile.
   */
  @NonNull
  public final LinearLayout tvNoJournal;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  private FragmentJournalMonthWiseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blurView, @NonNull TextView btnAddEntryToThisDate,
      @NonNull FrameLayout datePickerView, @NonNull SwipeRefreshLayout journalRefresh,
      @NonNull RecyclerView rvFeeds, @NonNull DatePickerTimeline timelineForAllEntries,
      @NonNull DatePickerTimeline timelineForFavouriteEntries, @NonNull TextView tvContinue,
      @NonNull LinearLayout tvNoJournal, @NonNull TextView txtDescription,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnAddEntryToThisDate = btnAddEntryToThisDate;
    this.datePickerView = datePickerView;
    this.journalRefresh = journalRefresh;
    this.rvFeeds = rvFeeds;
    this.timelineForAllEntries = timelineForAllEntries;
    this.timelineForFavouriteEntries = timelineForFavouriteEntries;
    this.tvContinue = tvContinue;
    this.tvNoJournal = tvNoJournal;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalMonthWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalMonthWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root that bind expects; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_journal_month_wise, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalMonthWiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Eleven lookups run in field order, and the first null breaks out with id at that view. For
    // example, if rvFeeds is missing after four successes, id is R.id.rvFeeds and neither timeline
    // is looked up.
    missingId: {
      id = R.id.blurView;
      RelativeLayout blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnAddEntryToThisDate;
      TextView btnAddEntryToThisDate = rootView.findViewById(id);
      if (btnAddEntryToThisDate == null) {
        break missingId;
      }

      id = R.id.datePickerView;
      FrameLayout datePickerView = rootView.findViewById(id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.journalRefresh;
      SwipeRefreshLayout journalRefresh = rootView.findViewById(id);
      if (journalRefresh == null) {
        break missingId;
      }

      id = R.id.rvFeeds;
      RecyclerView rvFeeds = rootView.findViewById(id);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.timelineForAllEntries;
      DatePickerTimeline timelineForAllEntries = rootView.findViewById(id);
      if (timelineForAllEntries == null) {
        break missingId;
      }

      id = R.id.timelineForFavouriteEntries;
      DatePickerTimeline timelineForFavouriteEntries = rootView.findViewById(id);
      if (timelineForFavouriteEntries == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvNoJournal;
      LinearLayout tvNoJournal = rootView.findViewById(id);
      if (tvNoJournal == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new FragmentJournalMonthWiseBinding((RelativeLayout) rootView, blurView,
          btnAddEntryToThisDate, datePickerView, journalRefresh, rvFeeds, timelineForAllEntries,
          timelineForFavouriteEntries, tvContinue, tvNoJournal, txtDescription, txtHeader);
    }
    // Resolves the failed integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
