/*
 * Binds the activity_introduction_step2 layout: a RelativeLayout root with an ImageView, a
 * RecyclerView and four TextViews held in final fields. inflate produces the view tree and defers
 * to bind, which looks up each child by id in a fixed sequence. Either all six are found and a
 * binding is returned, or bind throws a NullPointerException carrying the resource name of the
 * first child not found.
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

public final class ActivityIntroductionStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStep2;

  /**
   * bind only locates this RecyclerView; any adapter or layout manager has to be set by the caller
   * afterwards.
   */
  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvNextStep2;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvrReasonStep2;

  /**
   * Bound from R.id.tvwhatStep1 and looked up last, so it is reported missing only when all five
   * earlier views exist.
   */
  @NonNull
  public final TextView tvwhatStep1;

  private ActivityIntroductionStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStep2, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvNextStep2, @NonNull TextView tvStep2, @NonNull TextView tvrReasonStep2,
      @NonNull TextView tvwhatStep1) {
    this.rootView = rootView;
    this.imgStep2 = imgStep2;
    this.rvQuestions = rvQuestions;
    this.tvNextStep2 = tvNextStep2;
    this.tvStep2 = tvStep2;
    this.tvrReasonStep2 = tvrReasonStep2;
    this.tvwhatStep1 = tvwhatStep1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, which bind needs for its lookups
    // and its cast.
    View root = inflater.inflate(R.layout.activity_introduction_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionStep2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Each failed lookup leaves this block with id set to the view just tried, which the code
    // after the block turns into a message.
    missingId: {
      id = R.id.imgStep2;
      ImageView imgStep2 = rootView.findViewById(id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvNextStep2;
      TextView tvNextStep2 = rootView.findViewById(id);
      if (tvNextStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvrReasonStep2;
      TextView tvrReasonStep2 = rootView.findViewById(id);
      if (tvrReasonStep2 == null) {
        break missingId;
      }

      id = R.id.tvwhatStep1;
      TextView tvwhatStep1 = rootView.findViewById(id);
      if (tvwhatStep1 == null) {
        break missingId;
      }

      // Reached only with six non-null views; rootView must be a RelativeLayout, or this cast
      // throws.
      return new ActivityIntroductionStep2Binding((RelativeLayout) rootView, imgStep2, rvQuestions,
          tvNextStep2, tvStep2, tvrReasonStep2, tvwhatStep1);
    }
    // Example: a layout lacking tvStep2 passes the first three lookups, so id is R.id.tvStep2 when
    // the resource name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
