/*
 * Binds the activity_introduction_step4 layout: a RelativeLayout root with ten children, among
 * them a TimePicker, a nested RelativeLayout, an ImageView and seven TextViews. inflate builds the
 * view tree and hands it to bind, which looks up all ten by id in a fixed order. A binding is
 * built only when none of them is missing; otherwise bind throws a NullPointerException naming the
 * first absent view. Callers then work with the typed fields rather than searching the tree.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityIntroductionStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStep4;

  /**
   * A RelativeLayout child distinct from the root; getRoot() returns the outer layout, not this
   * one.
   */
  @NonNull
  public final RelativeLayout rlHrMn;

  /**
   * bind only finds the picker; it sets no time, mode or listener, so any such setup falls to the
   * caller.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNextStep4;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvrReasonStep4;

  @NonNull
  public final TextView tvwhatStep4;

  /**
   * Ten references are passed positionally; several share the TextView type, so a change of
   * argument order would compile yet bind the wrong views.
   */
  private ActivityIntroductionStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStep4, @NonNull RelativeLayout rlHrMn,
      @NonNull TimePicker timePicker, @NonNull TextView tvHr, @NonNull TextView tvMin,
      @NonNull TextView tvNextStep4, @NonNull TextView tvReminder, @NonNull TextView tvStep4,
      @NonNull TextView tvrReasonStep4, @NonNull TextView tvwhatStep4) {
    this.rootView = rootView;
    this.imgStep4 = imgStep4;
    this.rlHrMn = rlHrMn;
    this.timePicker = timePicker;
    this.tvHr = tvHr;
    this.tvMin = tvMin;
    this.tvNextStep4 = tvNextStep4;
    this.tvReminder = tvReminder;
    this.tvStep4 = tvStep4;
    this.tvrReasonStep4 = tvrReasonStep4;
    this.tvwhatStep4 = tvwhatStep4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_introduction_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionStep4Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Ten sequential lookups; when only the last view, tvwhatStep4, is absent, nine finds run
    // before the failure is reported.
    missingId: {
      id = R.id.imgStep4;
      ImageView imgStep4 = rootView.findViewById(id);
      if (imgStep4 == null) {
        break missingId;
      }

      id = R.id.rlHrMn;
      RelativeLayout rlHrMn = rootView.findViewById(id);
      if (rlHrMn == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvHr;
      TextView tvHr = rootView.findViewById(id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvNextStep4;
      TextView tvNextStep4 = rootView.findViewById(id);
      if (tvNextStep4 == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = rootView.findViewById(id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvrReasonStep4;
      TextView tvrReasonStep4 = rootView.findViewById(id);
      if (tvrReasonStep4 == null) {
        break missingId;
      }

      id = R.id.tvwhatStep4;
      TextView tvwhatStep4 = rootView.findViewById(id);
      if (tvwhatStep4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views; the root must be a RelativeLayout for the
      // cast.
      return new ActivityIntroductionStep4Binding((RelativeLayout) rootView, imgStep4, rlHrMn,
          timePicker, tvHr, tvMin, tvNextStep4, tvReminder, tvStep4, tvrReasonStep4, tvwhatStep4);
    }
    // Example: if imgStep4, rlHrMn and timePicker are found but tvHr is not, id is R.id.tvHr and
    // that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
