/*
 * Wraps the item_feeds layout, a LinearLayout holding a date text and a RecyclerView of feed
 * summaries. inflate inflates the layout and passes it to bind. bind looks up rvFeedSummary and
 * then tvDate by id, and throws with the name of the first one it cannot find. An instance
 * therefore always carries both views.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed so callers can attach an adapter and layout manager. This class does neither.
   */
  @NonNull
  public final RecyclerView rvFeedSummary;

  @NonNull
  public final TextView tvDate;

  /**
   * Only reachable from bind, after both lookups succeed.
   */
  private ItemFeedsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFeedSummary,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rvFeedSummary = rvFeedSummary;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. Adding the view to the parent happens below
    // and only on request.
    View root = inflater.inflate(R.layout.item_feeds, parent, false);
    if (attachToParent) {
      // Fails if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is looked up first. If both views are missing, the message names rvFeedSummary.
      id = R.id.rvFeedSummary;
      RecyclerView rvFeedSummary = rootView.findViewById(id);
      if (rvFeedSummary == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ItemFeedsBinding((LinearLayout) rootView, rvFeedSummary, tvDate);
    }
    // Resolves the numeric id left in id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
