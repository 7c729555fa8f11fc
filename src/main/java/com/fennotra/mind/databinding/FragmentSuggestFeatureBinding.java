/*
 * Binds the views of the fragment_suggest_feature layout, rooted at a CoordinatorLayout, to typed
 * fields. inflate builds the tree and passes it to bind. Bind finds five child views by id in a
 * fixed order, among them one AppCompatEditText, and returns a binding holding them. A missing id
 * makes bind throw, naming the first absent view.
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

public final class FragmentSuggestFeatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers attach this view to a container, not any of the child fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final TextView tvFeedbackHeader;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSuggestionHint;

  private FragmentSuggestFeatureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etFeedback, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull TextView tvFeedbackHeader, @NonNull TextView tvSend,
      @NonNull TextView tvSuggestionHint) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.mediaBottomSheet = mediaBottomSheet;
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
  public static FragmentSuggestFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root; parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_suggest_feature, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestFeatureBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Checks run in field order and stop at the first null, leaving id on that view. For example,
    // if etFeedback is missing, the other four are never looked up.
    missingId: {
      id = R.id.etFeedback;
      // Assigning to AppCompatEditText throws ClassCastException if the view found is of another
      // class.
      AppCompatEditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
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

      // Reached only when all five lookups succeed. The root cast throws ClassCastException for a
      // root that is not a CoordinatorLayout.
      return new FragmentSuggestFeatureBinding((CoordinatorLayout) rootView, etFeedback,
          mediaBottomSheet, tvFeedbackHeader, tvSend, tvSuggestionHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name of the missing view, so the failure
    // surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
