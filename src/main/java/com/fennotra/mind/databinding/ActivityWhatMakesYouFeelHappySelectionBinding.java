/*
 * Wraps the activity_what_makes_you_feel_happy_selection layout, a RelativeLayout root holding a
 * close ImageView, a RecyclerView and three TextViews, in one object. Both inflate variants
 * inflate the XML detached, optionally add it to a parent, and hand the root to bind. bind
 * resolves the five children in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException built from the resource name of the first
 * absent view. Because every public field is final and checked, callers can use them without null
 * tests.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityWhatMakesYouFeelHappySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMoodWordList;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Private constructor; bind is the only caller, so each argument has already passed its null
   * check.
   */
  private ActivityWhatMakesYouFeelHappySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvMoodWordList,
      @NonNull TextView tvContinue, @NonNull TextView txtHeader, @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMoodWordList = rvMoodWordList;
    this.tvContinue = tvContinue;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatMakesYouFeelHappySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stays detached until
    // the caller places it, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatMakesYouFeelHappySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller passed; attachment happens below through
    // addView, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_what_makes_you_feel_happy_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatMakesYouFeelHappySelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order ivClose, rvMoodWordList, tvContinue, txtHeader, txtSubHeader. If
    // several views are absent, only the earliest in that order is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMoodWordList;
      RecyclerView rvMoodWordList = rootView.findViewById(id);
      if (rvMoodWordList == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      TextView txtSubHeader = rootView.findViewById(id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type would
      // throw ClassCastException here instead of the missing-view error.
      return new ActivityWhatMakesYouFeelHappySelectionBinding((RelativeLayout) rootView, ivClose,
          rvMoodWordList, tvContinue, txtHeader, txtSubHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message shows a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
