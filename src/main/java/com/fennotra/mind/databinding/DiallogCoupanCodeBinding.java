/*
 * View binding for the diallog_coupan_code layout, holding the root LinearLayout and ten child
 * views found by id. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks the ids up in a fixed order and either builds the binding or throws.
 * Lookups stop at the first view that is absent, so the error names only that first id even when
 * several are gone.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class DiallogCoupanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edCoupnaCode;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgCorrectCode;

  @NonNull
  public final RelativeLayout rlCorrectCode;

  @NonNull
  public final RelativeLayout rlEnterCode;

  @NonNull
  public final RelativeLayout rlWrongCode;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrongCode;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewCoupanCode;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DiallogCoupanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edCoupnaCode, @NonNull ImageView imgClock,
      @NonNull ImageView imgCorrectCode, @NonNull RelativeLayout rlCorrectCode,
      @NonNull RelativeLayout rlEnterCode, @NonNull RelativeLayout rlWrongCode,
      @NonNull TextView tvEnterCode, @NonNull TextView tvTitle, @NonNull TextView tvWrongCode,
      @NonNull View viewCoupanCode) {
    this.rootView = rootView;
    this.edCoupnaCode = edCoupnaCode;
    this.imgClock = imgClock;
    this.imgCorrectCode = imgCorrectCode;
    this.rlCorrectCode = rlCorrectCode;
    this.rlEnterCode = rlEnterCode;
    this.rlWrongCode = rlWrongCode;
    this.tvEnterCode = tvEnterCode;
    this.tvTitle = tvTitle;
    this.tvWrongCode = tvWrongCode;
    this.viewCoupanCode = viewCoupanCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiallogCoupanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiallogCoupanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching happens in the step below.
    View root = inflater.inflate(R.layout.diallog_coupan_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent makes this addView call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiallogCoupanCodeBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, which is the one reported if the labeled block is left
    // early.
    int id;
    // Any break leaves this block before the constructor call and falls through to the error path
    // below.
    missingId: {
      id = R.id.edCoupnaCode;
      AppCompatEditText edCoupnaCode = rootView.findViewById(id);
      if (edCoupnaCode == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView imgClock = rootView.findViewById(id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgCorrectCode;
      ImageView imgCorrectCode = rootView.findViewById(id);
      if (imgCorrectCode == null) {
        break missingId;
      }

      id = R.id.rlCorrectCode;
      RelativeLayout rlCorrectCode = rootView.findViewById(id);
      if (rlCorrectCode == null) {
        break missingId;
      }

      id = R.id.rlEnterCode;
      RelativeLayout rlEnterCode = rootView.findViewById(id);
      if (rlEnterCode == null) {
        break missingId;
      }

      id = R.id.rlWrongCode;
      RelativeLayout rlWrongCode = rootView.findViewById(id);
      if (rlWrongCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      TextView tvEnterCode = rootView.findViewById(id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWrongCode;
      TextView tvWrongCode = rootView.findViewById(id);
      if (tvWrongCode == null) {
        break missingId;
      }

      id = R.id.viewCoupanCode;
      // findViewById also checks rootView itself, so the root could satisfy a lookup if it carried
      // this id.
      View viewCoupanCode = rootView.findViewById(id);
      if (viewCoupanCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DiallogCoupanCodeBinding((LinearLayout) rootView, edCoupnaCode, imgClock,
          imgCorrectCode, rlCorrectCode, rlEnterCode, rlWrongCode, tvEnterCode, tvTitle,
          tvWrongCode, viewCoupanCode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
