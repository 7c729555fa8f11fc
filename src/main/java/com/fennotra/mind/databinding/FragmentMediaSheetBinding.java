/*
 * Gives typed access to the views of the fragment_media_sheet layout. Both inflate methods end in
 * bind, which finds the five required child views by ID and passes them, with the
 * CoordinatorLayout root, to the private constructor. A holder is built only when every view is
 * found; otherwise bind throws.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentMediaSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final TextView nodata1;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final ImageView tvBack;

  private FragmentMediaSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout mediaBottomSheet, @NonNull TextView nodata1,
      @NonNull RecyclerView rvMedia, @NonNull RelativeLayout sectionHeader,
      @NonNull ImageView tvBack) {
    this.rootView = rootView;
    this.mediaBottomSheet = mediaBottomSheet;
    this.nodata1 = nodata1;
    this.rvMedia = rvMedia;
    this.sectionHeader = sectionHeader;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the layout root as
    // the value handed to bind; when attachToParent is true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_media_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // absent view, and later views are not checked.
    missingId: {
      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.nodata1;
      TextView nodata1 = rootView.findViewById(id);
      if (nodata1 == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = rootView.findViewById(id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      RelativeLayout sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMediaSheetBinding((CoordinatorLayout) rootView, mediaBottomSheet,
          nodata1, rvMedia, sectionHeader, tvBack);
    }
    // For example, if rvMedia is absent, id holds R.id.rvMedia and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
