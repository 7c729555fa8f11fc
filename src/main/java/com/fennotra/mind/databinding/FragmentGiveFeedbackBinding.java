/*
 * Inflates fragment_give_feedback and collects an AppCompatEditText, a RelativeLayout and four
 * TextViews from it, with the CoordinatorLayout root kept private behind getRoot. Both inflate
 * overloads end in bind, which searches for the six IDs in declaration order. It constructs the
 * binding only when all are present, and otherwise throws with the name of the first absent one.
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

public final class FragmentGiveFeedbackBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSuggestionHint;

  private FragmentGiveFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etFeedback, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull TextView tvCancel, @NonNull TextView tvFeedbackHeader, @NonNull TextView tvSend,
      @NonNull TextView tvSuggestionHint) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.mediaBottomSheet = mediaBottomSheet;
    this.tvCancel = tvCancel;
    this.tvFeedbackHeader = tvFeedbackHeader;
    this.tvSend = tvSend;
    this.tvSuggestionHint = tvSuggestionHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout's root rather than parent; the
    // optional attach below then adds that same view.
    View root = inflater.inflate(R.layout.fragment_give_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true is valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If etFeedback and mediaBottomSheet resolve but tvCancel does not, the break leaves id at
    // R.id.tvCancel and the remaining lookups are skipped.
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

      id = R.id.tvSuggestionHint;
      TextView tvSuggestionHint = rootView.findViewById(id);
      if (tvSuggestionHint == null) {
        break missingId;
      }

      return new FragmentGiveFeedbackBinding((CoordinatorLayout) rootView, etFeedback,
          mediaBottomSheet, tvCancel, tvFeedbackHeader, tvSend, tvSuggestionHint);
    }
    // The message names the view by its resource name instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
