/*
 * Wraps the item_feed_tab_with_underline layout, a LinearLayout holding a title text and a plain
 * view used as a tab indicator. inflate inflates the layout and passes the root to bind. bind
 * finds tabIndicator first, then tvTitle, and throws naming the first one missing. Otherwise it
 * returns an instance holding both views.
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

public final class ItemFeedTabWithUnderlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, since the lookup needs nothing more specific than a plain view.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ItemFeedTabWithUnderlineBinding(@NonNull LinearLayout rootView,
      @NonNull View tabIndicator, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTabWithUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTabWithUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached yet. Attaching depends only
    // on attachToParent.
    View root = inflater.inflate(R.layout.item_feed_tab_with_underline, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTabWithUnderlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before tvTitle. If both are missing, the exception names tabIndicator.
      id = R.id.tabIndicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemFeedTabWithUnderlineBinding((LinearLayout) rootView, tabIndicator, tvTitle);
    }
    // Looks up the resource name of whichever id caused the break, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
