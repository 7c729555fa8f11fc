/*
 * Binds the activity_set_pin_step2 layout. It uses the same 26 ids and view classes as the
 * step-one holder, except that imgStep2 takes the place of imgStep1. inflate builds the tree, and
 * bind finds each view by id and then stores them all in one holder whose fields never change. A
 * missing id stops bind with an exception naming that id, so an instance never has null fields.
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
 * {@link ViewBinding} class for layout file R.layout.activity_set_pin_step2.
 */
public final class ActivitySetPinStep2Binding implements ViewBinding {
  /**
   * Never null, because the only path to an instance is a fully successful bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four dot ImageViews are separate required views; bind rejects the layout if any one is
   * absent.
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
   * Declared as a LinearLayout, so it is a container, not an editable field.
   */
  @NonNull
  public final LinearLayout etPin;

  /**
   * The only field whose name differs from the step-one holder; a layout that has imgStep1 instead
   * of imgStep2 fails bind here.
   */
  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final LinearLayout llNumber0;

  @NonNull
  public final LinearLayout llNumber123;

  @NonNull
  public final LinearLayout llNumber456;

  @NonNull
  public final LinearLayout llNumber789;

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

  /**
   * tvStep1 and tvwhatStep1 keep the same ids as in the step-one holder, so this layout must
   * define views with those ids too.
   */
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
   * Argument order must match the call in bind exactly. Many parameters are TextViews, so a
   * swapped pair would compile and silently bind the wrong view to a field.
   */
  private ActivitySetPinStep2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull LinearLayout etPin, @NonNull ImageView imgStep2, @NonNull LinearLayout llNumber0,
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
    this.imgStep2 = imgStep2;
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
  public static ActivitySetPinStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. A parent, when given, still
    // supplies layout params to the root.
    View root = inflater.inflate(R.layout.activity_set_pin_step2, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break always leaves id at the view that
    // failed.
    missingId: {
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

      // For example, if every view before this one is found but imgStep2 is not, id is
      // R.id.imgStep2 when the block is left.
      id = R.id.imgStep2;
      ImageView imgStep2 = rootView.findViewById(id);
      if (imgStep2 == null) {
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

      // The cast requires the root of the layout to be a RelativeLayout; other roots fail with
      // ClassCastException.
      return new ActivitySetPinStep2Binding((RelativeLayout) rootView, dot1, dot2, dot3, dot4,
          etPin, imgStep2, llNumber0, llNumber123, llNumber456, llNumber789, tvEight, tvEnterPin,
          tvFive, tvFour, tvNext, tvNine, tvOne, tvRemove, tvSeven, tvSix, tvStep1, tvThree, tvTwo,
          tvZero, tvdummy, tvwhatStep1);
    }
    // getResourceName gives the package:type/entry name of the failing id, which is added to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
