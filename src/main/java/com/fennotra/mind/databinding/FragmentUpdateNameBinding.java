/*
 * Binds the fragment_update_name layout to typed fields for an AppCompatEditText, a RelativeLayout
 * and two TextViews under a CoordinatorLayout root. Either inflate overload inflates the layout
 * and hands the root to bind. bind resolves the four children by id and builds an immutable
 * holder, or throws NullPointerException if any one is absent.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentUpdateNameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFeedbackHeader;

  private FragmentUpdateNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull TextView tvChange, @NonNull TextView tvFeedbackHeader) {
    this.rootView = rootView;
    this.etName = etName;
    this.mediaBottomSheet = mediaBottomSheet;
    this.tvChange = tvChange;
    this.tvFeedbackHeader = tvFeedbackHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens on the next lines, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order etName, mediaBottomSheet, tvChange, tvFeedbackHeader, and the
      // first null one decides which id the exception reports.
      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvFeedbackHeader;
      TextView tvFeedbackHeader = rootView.findViewById(id);
      if (tvFeedbackHeader == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. A root of another type makes this throw
      // ClassCastException even though every child was found.
      return new FragmentUpdateNameBinding((CoordinatorLayout) rootView, etName, mediaBottomSheet,
          tvChange, tvFeedbackHeader);
    }
    // This is reached only through a break. Because id was reassigned before each lookup, it names
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
