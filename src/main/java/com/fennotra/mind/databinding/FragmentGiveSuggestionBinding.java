/*
 * Inflates fragment_give_suggestion and binds five child views, an AppCompatEditText, a
 * RelativeLayout and three TextViews, next to a CoordinatorLayout root. Its IDs overlap those of
 * the feedback layout, but bind looks them up only inside the view it is given. Creation always
 * runs inflate, then bind, then the private constructor, so a binding exists only when all five
 * views were found.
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

public final class FragmentGiveSuggestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedbackHeader;

  @NonNull
  public final TextView tvSend;

  private FragmentGiveSuggestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etFeedback, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull TextView tvCancel, @NonNull TextView tvFeedbackHeader, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.mediaBottomSheet = mediaBottomSheet;
    this.tvCancel = tvCancel;
    this.tvFeedbackHeader = tvFeedbackHeader;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no container, so it has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the inflated layout, which is what bind must receive; parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_give_suggestion, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveSuggestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id at that view's ID. For example, a missing tvSend after
    // four successes leaves id at R.id.tvSend.
    missingId: {
      id = R.id.etFeedback;
      AppCompatEditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFeedbackHeader;
      TextView tvFeedbackHeader = rootView.findViewById(id);
      if (tvFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentGiveSuggestionBinding((CoordinatorLayout) rootView, etFeedback,
          mediaBottomSheet, tvCancel, tvFeedbackHeader, tvSend);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
