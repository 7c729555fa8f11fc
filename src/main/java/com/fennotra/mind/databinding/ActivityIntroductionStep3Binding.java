/*
 * Binds the activity_introduction_step3 layout, whose RelativeLayout root holds an ImageView, a
 * RecyclerView and three TextViews. inflate creates the views and passes the root to bind, which
 * finds the five children in a fixed order. Only when every lookup succeeds is the private
 * constructor called; otherwise the name of the first absent view is thrown.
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

public final class ActivityIntroductionStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStep3;

  /**
   * Only located by bind; the caller must supply an adapter and layout manager before items
   * appear.
   */
  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvNextStep3;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvwhatStep3;

  private ActivityIntroductionStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStep3, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvNextStep3, @NonNull TextView tvStep3, @NonNull TextView tvwhatStep3) {
    this.rootView = rootView;
    this.imgStep3 = imgStep3;
    this.rvQuestions = rvQuestions;
    this.tvNextStep3 = tvNextStep3;
    this.tvStep3 = tvStep3;
    this.tvwhatStep3 = tvwhatStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so inflate returns the layout's own root;
    // attaching is left to the optional addView.
    View root = inflater.inflate(R.layout.activity_introduction_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionStep3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Five lookups from imgStep3 to tvwhatStep3; a null anywhere stops the rest from being
    // searched.
    missingId: {
      id = R.id.imgStep3;
      ImageView imgStep3 = rootView.findViewById(id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvNextStep3;
      TextView tvNextStep3 = rootView.findViewById(id);
      if (tvNextStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvwhatStep3;
      TextView tvwhatStep3 = rootView.findViewById(id);
      if (tvwhatStep3 == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ActivityIntroductionStep3Binding((RelativeLayout) rootView, imgStep3, rvQuestions,
          tvNextStep3, tvStep3, tvwhatStep3);
    }
    // Example: with imgStep3 present and rvQuestions absent, the second lookup breaks out and the
    // message carries the name for R.id.rvQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
