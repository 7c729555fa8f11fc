/*
 * Binds the community selection sheet layout. inflate builds the view tree, and bind looks up its
 * three child views under the CoordinatorLayout root. The private constructor stores them in final
 * fields only after every lookup has succeeded, and otherwise bind throws naming the first missing
 * ID.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentCommunitySelectionSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set, so the code
   * using this binding must attach them.
   */
  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RelativeLayout sectionHeader;

  private FragmentCommunitySelectionSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout mediaBottomSheet, @NonNull RecyclerView rvGroups,
      @NonNull RelativeLayout sectionHeader) {
    this.rootView = rootView;
    this.mediaBottomSheet = mediaBottomSheet;
    this.rvGroups = rvGroups;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params come from it, but returns the inflated root itself.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_community_selection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySelectionSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If any of mediaBottomSheet, rvGroups or sectionHeader is absent, the return is skipped and
    // the throw runs, with id naming the first absent one in that order.
    missingId: {
      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      RelativeLayout sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // CoordinatorLayout.
      return new FragmentCommunitySelectionSheetBinding((CoordinatorLayout) rootView,
          mediaBottomSheet, rvGroups, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
