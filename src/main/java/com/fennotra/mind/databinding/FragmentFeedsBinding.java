/*
 * Inflates fragment_feeds and exposes five of its child views, including a ViewPager2 and a
 * RecyclerView, alongside the RelativeLayout root. Callers use either inflate overload or call
 * bind on an existing view, and both paths end in bind. bind resolves every ID before
 * constructing, so a returned binding never has a null field, and a missing view raises an
 * exception naming it.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennotra.mind.R;

public final class FragmentFeedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 feedPages;

  @NonNull
  public final FrameLayout journalEntryContainer;

  @NonNull
  public final RecyclerView rvFeedTab;

  @NonNull
  public final LinearLayout sectionCalenderView;

  @NonNull
  public final LinearLayout sectionListView;

  private FragmentFeedsBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 feedPages,
      @NonNull FrameLayout journalEntryContainer, @NonNull RecyclerView rvFeedTab,
      @NonNull LinearLayout sectionCalenderView, @NonNull LinearLayout sectionListView) {
    this.rootView = rootView;
    this.feedPages = feedPages;
    this.journalEntryContainer = journalEntryContainer;
    this.rvFeedTab = rvFeedTab;
    this.sectionCalenderView = sectionCalenderView;
    this.sectionListView = sectionListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens on the next lines, so the
    // returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The label lets any failed lookup skip straight past the constructor call with id left at the
    // failing ID. For example, a missing rvFeedTab after two successes leaves id as
    // R.id.rvFeedTab.
    missingId: {
      id = R.id.feedPages;
      ViewPager2 feedPages = rootView.findViewById(id);
      if (feedPages == null) {
        break missingId;
      }

      id = R.id.journalEntryContainer;
      FrameLayout journalEntryContainer = rootView.findViewById(id);
      if (journalEntryContainer == null) {
        break missingId;
      }

      id = R.id.rvFeedTab;
      RecyclerView rvFeedTab = rootView.findViewById(id);
      if (rvFeedTab == null) {
        break missingId;
      }

      id = R.id.sectionCalenderView;
      LinearLayout sectionCalenderView = rootView.findViewById(id);
      if (sectionCalenderView == null) {
        break missingId;
      }

      id = R.id.sectionListView;
      LinearLayout sectionListView = rootView.findViewById(id);
      if (sectionListView == null) {
        break missingId;
      }

      return new FragmentFeedsBinding((RelativeLayout) rootView, feedPages, journalEntryContainer,
          rvFeedTab, sectionCalenderView, sectionListView);
    }
    // Turns the integer ID into its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
