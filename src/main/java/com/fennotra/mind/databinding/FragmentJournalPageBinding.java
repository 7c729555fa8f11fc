/*
 * Inflates fragment_journal_page and gathers nine child views, including a SwipeRefreshLayout, a
 * RecyclerView and two RelativeLayouts, next to a RelativeLayout root. Creation always runs
 * through bind, which checks each ID in turn and constructs the binding only when every one
 * resolved. A missing view throws with that view's resource name, so callers never receive a
 * binding with an absent field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentJournalPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blurView;

  @NonNull
  public final TextView btnAddEntryToThisDate;

  @NonNull
  public final TextView btnGoPremium;

  @NonNull
  public final RelativeLayout journalEntryView;

  @NonNull
  public final SwipeRefreshLayout journalRefresh;

  @NonNull
  public final RecyclerView rvFeeds;

  /**
   * The field is a LinearLayout even though its prefix suggests text; findViewById casts to the
   * declared type.
   */
  @NonNull
  public final LinearLayout tvNoJournal;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  private FragmentJournalPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blurView, @NonNull TextView btnAddEntryToThisDate,
      @NonNull TextView btnGoPremium, @NonNull RelativeLayout journalEntryView,
      @NonNull SwipeRefreshLayout journalRefresh, @NonNull RecyclerView rvFeeds,
      @NonNull LinearLayout tvNoJournal, @NonNull TextView txtDescription,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnAddEntryToThisDate = btnAddEntryToThisDate;
    this.btnGoPremium = btnGoPremium;
    this.journalEntryView = journalEntryView;
    this.journalRefresh = journalRefresh;
    this.rvFeeds = rvFeeds;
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
  public static FragmentJournalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated layout root, not parent, is returned and later
    // bound.
    View root = inflater.inflate(R.layout.fragment_journal_page, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Nine lookups run in field order. If btnGoPremium is missing after blurView and
    // btnAddEntryToThisDate succeed, id is R.id.btnGoPremium when the block exits.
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

      id = R.id.btnGoPremium;
      TextView btnGoPremium = rootView.findViewById(id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.journalEntryView;
      RelativeLayout journalEntryView = rootView.findViewById(id);
      if (journalEntryView == null) {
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

      // Only reached once all nine lookups found a view.
      return new FragmentJournalPageBinding((RelativeLayout) rootView, blurView,
          btnAddEntryToThisDate, btnGoPremium, journalEntryView, journalRefresh, rvFeeds,
          tvNoJournal, txtDescription, txtHeader);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
