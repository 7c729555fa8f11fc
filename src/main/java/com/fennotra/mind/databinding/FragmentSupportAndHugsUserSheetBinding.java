/*
 * Binds the fragment_support_and_hugs_user_sheet layout to typed fields, so callers reach its six
 * child views without calling findViewById themselves. Both inflate overloads end in bind. bind
 * looks up every required child by id in a fixed order. It then either builds an immutable holder
 * or throws, naming the first id it could not find. The root must be a CoordinatorLayout and is
 * exposed through getRoot, so an instance exists only when every view was present.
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

public final class FragmentSupportAndHugsUserSheetBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTitle;

  private FragmentSupportAndHugsUserSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout mediaBottomSheet, @NonNull TextView nodata1,
      @NonNull RecyclerView rvMedia, @NonNull RelativeLayout sectionHeader,
      @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mediaBottomSheet = mediaBottomSheet;
    this.nodata1 = nodata1;
    this.rvMedia = rvMedia;
    this.sectionHeader = sectionHeader;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportAndHugsUserSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportAndHugsUserSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, and parent is passed only so the root gets
    // layout params derived from it. The root is then added by hand. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_support_and_hugs_user_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportAndHugsUserSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      // A null lookup jumps past the return with id still holding this view's id. For example, a
      // layout lacking nodata1 fails with that entry's name, and the views already found are
      // dropped.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSupportAndHugsUserSheetBinding((CoordinatorLayout) rootView,
          mediaBottomSheet, nodata1, rvMedia, sectionHeader, tvBack, tvTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. getResourceName turns the int id back into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
