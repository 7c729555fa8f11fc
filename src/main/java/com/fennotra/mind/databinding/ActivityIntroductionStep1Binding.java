/*
 * Binds the activity_introduction_step1 layout, giving typed access to its RelativeLayout root, an
 * ImageView, a RecyclerView and four TextViews. inflate turns the layout resource into views and
 * hands the root to bind, which resolves every child by id before calling the private constructor.
 * A missing child stops binding and is reported by name, so callers never see a partly filled
 * binding.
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

public final class ActivityIntroductionStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStep1;

  /**
   * Found like any other view; bind sets no adapter or layout manager on it, so the caller must do
   * that before it can show items.
   */
  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvNextStep1;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvrReasonStep1;

  @NonNull
  public final TextView tvwhatStep1;

  private ActivityIntroductionStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStep1, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvNextStep1, @NonNull TextView tvStep1, @NonNull TextView tvrReasonStep1,
      @NonNull TextView tvwhatStep1) {
    this.rootView = rootView;
    this.imgStep1 = imgStep1;
    this.rvQuestions = rvQuestions;
    this.tvNextStep1 = tvNextStep1;
    this.tvStep1 = tvStep1;
    this.tvrReasonStep1 = tvrReasonStep1;
    this.tvwhatStep1 = tvwhatStep1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the root is returned as-is; attaching, when requested, is
    // done on the following line.
    View root = inflater.inflate(R.layout.activity_introduction_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionStep1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The RecyclerView is checked second, right after imgStep1, so a layout missing both reports
    // imgStep1.
    missingId: {
      id = R.id.imgStep1;
      ImageView imgStep1 = rootView.findViewById(id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvNextStep1;
      TextView tvNextStep1 = rootView.findViewById(id);
      if (tvNextStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvrReasonStep1;
      TextView tvrReasonStep1 = rootView.findViewById(id);
      if (tvrReasonStep1 == null) {
        break missingId;
      }

      id = R.id.tvwhatStep1;
      TextView tvwhatStep1 = rootView.findViewById(id);
      if (tvwhatStep1 == null) {
        break missingId;
      }

      // Runs only when all six views were found; rootView must itself be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityIntroductionStep1Binding((RelativeLayout) rootView, imgStep1, rvQuestions,
          tvNextStep1, tvStep1, tvrReasonStep1, tvwhatStep1);
    }
    // Example: if imgStep1 and rvQuestions are found but tvNextStep1 is not, id holds
    // R.id.tvNextStep1 and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
