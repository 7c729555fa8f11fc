/*
 * Binds the activity_set_pin_step1 layout. inflate builds the view tree, and bind checks that each
 * of 26 child views exists. These are four dot ImageViews, a further ImageView, five LinearLayouts
 * and sixteen TextViews. bind then stores them in one holder whose fields never change. Callers
 * reach the views through public fields and the RelativeLayout root through getRoot. The holder
 * exists only if every lookup succeeded, so no field can be null.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * {@link ViewBinding} class for layout file R.layout.activity_set_pin_step1.
 */
public final class ActivitySetPinStep1Binding implements ViewBinding {
  /**
   * Never null: bind builds an instance only after every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dot1 to dot4 are four separate ImageViews, each found by its own id; if any one of them is
   * absent, bind throws and no instance is made.
   */
  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  /**
   * etPin is held as a LinearLayout, not a text input, so code using it works with it as a
   * container of child views.
   */
  @NonNull
  public final LinearLayout etPin;

  @NonNull
  public final ImageView imgStep1;

  /**
   * llNumber0, llNumber123, llNumber456 and llNumber789 are LinearLayouts kept alongside the
   * single-digit TextViews tvZero to tvNine; bind needs both the containers and the TextViews to
   * be present.
   */
  @NonNull
  public final LinearLayout llNumber0;

  @NonNull
  public final LinearLayout llNumber123;

  @NonNull
  public final LinearLayout llNumber456;

  @NonNull
  public final LinearLayout llNumber789;

  /**
   * The TextView fields run in sorted order by name, not by digit, with upper case before lower
   * case. So tvEight comes first and tvZero sits before tvdummy and tvwhatStep1. The constructor
   * and bind use the same order.
   */
  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvEnterPin;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  @NonNull
  public final TextView tvdummy;

  @NonNull
  public final TextView tvwhatStep1;

  /**
   * Takes all 26 views in field order. Most parameters share the type TextView, so two swapped
   * arguments would still compile. The call in bind must keep its arguments in exactly this
   * sequence.
   */
  private ActivitySetPinStep1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull LinearLayout etPin, @NonNull ImageView imgStep1, @NonNull LinearLayout llNumber0,
      @NonNull LinearLayout llNumber123, @NonNull LinearLayout llNumber456,
      @NonNull LinearLayout llNumber789, @NonNull TextView tvEight, @NonNull TextView tvEnterPin,
      @NonNull TextView tvFive, @NonNull TextView tvFour, @NonNull TextView tvNext,
      @NonNull TextView tvNine, @NonNull TextView tvOne, @NonNull TextView tvRemove,
      @NonNull TextView tvSeven, @NonNull TextView tvSix, @NonNull TextView tvStep1,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull TextView tvZero,
      @NonNull TextView tvdummy, @NonNull TextView tvwhatStep1) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.etPin = etPin;
    this.imgStep1 = imgStep1;
    this.llNumber0 = llNumber0;
    this.llNumber123 = llNumber123;
    this.llNumber456 = llNumber456;
    this.llNumber789 = llNumber789;
    this.tvEight = tvEight;
    this.tvEnterPin = tvEnterPin;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNext = tvNext;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvRemove = tvRemove;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvStep1 = tvStep1;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
    this.tvdummy = tvdummy;
    this.tvwhatStep1 = tvwhatStep1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_set_pin_step1, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run from dot1 through tvwhatStep1, so the first absent id in this order is the one
    // reported, even if later ones are absent too.
    missingId: {
      // findViewById searches rootView and all its descendants and returns null when no view there
      // has this id.
      id = R.id.dot1;
      ImageView dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = rootView.findViewById(id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.etPin;
      LinearLayout etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = rootView.findViewById(id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.llNumber0;
      LinearLayout llNumber0 = rootView.findViewById(id);
      if (llNumber0 == null) {
        break missingId;
      }

      id = R.id.llNumber123;
      LinearLayout llNumber123 = rootView.findViewById(id);
      if (llNumber123 == null) {
        break missingId;
      }

      id = R.id.llNumber456;
      LinearLayout llNumber456 = rootView.findViewById(id);
      if (llNumber456 == null) {
        break missingId;
      }

      id = R.id.llNumber789;
      LinearLayout llNumber789 = rootView.findViewById(id);
      if (llNumber789 == null) {
        break missingId;
      }

      id = R.id.tvEight;
      TextView tvEight = rootView.findViewById(id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tvEnterPin;
      TextView tvEnterPin = rootView.findViewById(id);
      if (tvEnterPin == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNine;
      TextView tvNine = rootView.findViewById(id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = rootView.findViewById(id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = rootView.findViewById(id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvZero;
      TextView tvZero = rootView.findViewById(id);
      if (tvZero == null) {
        break missingId;
      }

      id = R.id.tvdummy;
      TextView tvdummy = rootView.findViewById(id);
      if (tvdummy == null) {
        break missingId;
      }

      id = R.id.tvwhatStep1;
      TextView tvwhatStep1 = rootView.findViewById(id);
      if (tvwhatStep1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other class fails here
      // rather than in the lookups.
      return new ActivitySetPinStep1Binding((RelativeLayout) rootView, dot1, dot2, dot3, dot4,
          etPin, imgStep1, llNumber0, llNumber123, llNumber456, llNumber789, tvEight, tvEnterPin,
          tvFive, tvFour, tvNext, tvNine, tvOne, tvRemove, tvSeven, tvSix, tvStep1, tvThree, tvTwo,
          tvZero, tvdummy, tvwhatStep1);
    }
    // Only reached by a break, with id left at the failing lookup. For example, with the four dots
    // and etPin present but imgStep1 absent, the message names imgStep1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
