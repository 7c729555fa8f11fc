/*
 * Binds the activity_lock layout to a RelativeLayout root and twenty-seven typed child views.
 * These are image views, linear layouts and text views, held in public final fields. The inflate
 * overloads create the view tree, optionally add it to a parent, and pass the root to bind. bind
 * fetches each child by id in a fixed order, stopping at the first one that is absent. Only when
 * all twenty-seven lookups succeed does it call the private constructor. Otherwise it throws a
 * NullPointerException whose message carries that id's resource name. Callers reach the whole
 * screen through getRoot and the fields.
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

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dot1 through dot4 are four separate ImageView fields with no array or list tying them
   * together, so code that treats them as a sequence must name each one.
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
   * Despite its name, etPin is typed as a LinearLayout, so only container methods are available on
   * it, not EditText text handling.
   */
  @NonNull
  public final LinearLayout etPin;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final ImageView ivLock;

  /**
   * The four llNumber fields are LinearLayout containers, while the single-digit tv fields below
   * are TextViews looked up on their own. A digit view can therefore be used without going through
   * its row.
   */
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
  public final TextView tvFingerLock;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvForgotPin;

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
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * tvdummy is required like every other field; if the layout lacks it, bind throws just as for
   * any other missing id.
   */
  @NonNull
  public final TextView tvdummy;

  /**
   * The parameter order here must match the argument order in bind's final call exactly. Most
   * parameters share a type, ImageView, LinearLayout or TextView, so a swap would still compile
   * and silently put views in the wrong fields.
   */
  private ActivityLockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull LinearLayout etPin, @NonNull ImageView ivFingerPrint, @NonNull ImageView ivLock,
      @NonNull LinearLayout llNumber0, @NonNull LinearLayout llNumber123,
      @NonNull LinearLayout llNumber456, @NonNull LinearLayout llNumber789, @NonNull TextView tvEight,
      @NonNull TextView tvEnterPin, @NonNull TextView tvFingerLock, @NonNull TextView tvFive,
      @NonNull TextView tvForgotPin, @NonNull TextView tvFour, @NonNull TextView tvNext,
      @NonNull TextView tvNine, @NonNull TextView tvOne, @NonNull TextView tvRemove,
      @NonNull TextView tvSeven, @NonNull TextView tvSix, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull TextView tvZero, @NonNull TextView tvdummy) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.etPin = etPin;
    this.ivFingerPrint = ivFingerPrint;
    this.ivLock = ivLock;
    this.llNumber0 = llNumber0;
    this.llNumber123 = llNumber123;
    this.llNumber456 = llNumber456;
    this.llNumber789 = llNumber789;
    this.tvEight = tvEight;
    this.tvEnterPin = tvEnterPin;
    this.tvFingerLock = tvFingerLock;
    this.tvFive = tvFive;
    this.tvForgotPin = tvForgotPin;
    this.tvFour = tvFour;
    this.tvNext = tvNext;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvRemove = tvRemove;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
    this.tvdummy = tvdummy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent is used only to build layout
    // params, and addView below does the attaching. A null parent is therefore acceptable only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and any null breaks straight to the throw below. When
    // several views are missing, only the earliest in this order is reported. With both dot3 and
    // tvZero absent, dot1 and dot2 are found and the message names dot3. No partly filled binding
    // is ever returned.
    missingId: {
      id = R.id.dot1;
      // findViewById searches rootView and its descendants, so a view found deeper in the tree, at
      // any nesting level, still satisfies the lookup.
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

      id = R.id.ivFingerPrint;
      ImageView ivFingerPrint = rootView.findViewById(id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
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

      id = R.id.tvFingerLock;
      TextView tvFingerLock = rootView.findViewById(id);
      if (tvFingerLock == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvForgotPin;
      TextView tvForgotPin = rootView.findViewById(id);
      if (tvForgotPin == null) {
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

      // Reached only after all twenty-seven lookups returned non-null views. The cast then demands
      // a RelativeLayout root and throws ClassCastException for any other root type.
      return new ActivityLockBinding((RelativeLayout) rootView, dot1, dot2, dot3, dot4, etPin,
          ivFingerPrint, ivLock, llNumber0, llNumber123, llNumber456, llNumber789, tvEight,
          tvEnterPin, tvFingerLock, tvFive, tvForgotPin, tvFour, tvNext, tvNine, tvOne, tvRemove,
          tvSeven, tvSix, tvThree, tvTwo, tvZero, tvdummy);
    }
    // getResourceName turns the stored integer id into its package:type/entry form. A missing
    // tvForgotPin, for example, yields a message ending in ":id/tvForgotPin" rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
