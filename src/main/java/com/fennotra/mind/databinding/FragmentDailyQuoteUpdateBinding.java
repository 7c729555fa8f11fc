/*
 * Binds the daily quote layout, whose top-level view is a RelativeLayout, to six child views:
 * three image views and three text views. inflate passes the inflated root to bind, which looks
 * the views up in order. bind throws naming the first missing ID, and otherwise builds the binding
 * through the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentDailyQuoteUpdateBinding implements ViewBinding {
  /**
   * Unlike the CoordinatorLayout-rooted bindings, getRoot here returns RelativeLayout, so the
   * layout's top-level element must stay a RelativeLayout for the cast in bind to hold.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBG;

  @NonNull
  public final ImageView imgLogoInBottom;

  @NonNull
  public final ImageView imgQuoteType;

  /**
   * Declared as AppCompatTextView, while the two labels below are plain TextView. The view found
   * for txtDescription must be an AppCompatTextView or a subclass, or bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final TextView txtLabelBottom;

  @NonNull
  public final TextView txtLabelTopInspiration;

  private FragmentDailyQuoteUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBG,
      @NonNull ImageView imgLogoInBottom, @NonNull ImageView imgQuoteType,
      @NonNull AppCompatTextView txtDescription, @NonNull TextView txtLabelBottom,
      @NonNull TextView txtLabelTopInspiration) {
    this.rootView = rootView;
    this.imgBG = imgBG;
    this.imgLogoInBottom = imgLogoInBottom;
    this.imgQuoteType = imgQuoteType;
    this.txtDescription = txtDescription;
    this.txtLabelBottom = txtLabelBottom;
    this.txtLabelTopInspiration = txtLabelTopInspiration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyQuoteUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyQuoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and adds the root by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_daily_quote_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyQuoteUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookup order is imgBG, imgLogoInBottom, imgQuoteType, then the three text views. If
    // imgQuoteType and txtLabelBottom are both absent, id is R.id.imgQuoteType at the break and
    // only that name is reported.
    missingId: {
      id = R.id.imgBG;
      ImageView imgBG = rootView.findViewById(id);
      if (imgBG == null) {
        break missingId;
      }

      id = R.id.imgLogoInBottom;
      ImageView imgLogoInBottom = rootView.findViewById(id);
      if (imgLogoInBottom == null) {
        break missingId;
      }

      id = R.id.imgQuoteType;
      ImageView imgQuoteType = rootView.findViewById(id);
      if (imgQuoteType == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLabelBottom;
      TextView txtLabelBottom = rootView.findViewById(id);
      if (txtLabelBottom == null) {
        break missingId;
      }

      id = R.id.txtLabelTopInspiration;
      TextView txtLabelTopInspiration = rootView.findViewById(id);
      if (txtLabelTopInspiration == null) {
        break missingId;
      }

      return new FragmentDailyQuoteUpdateBinding((RelativeLayout) rootView, imgBG, imgLogoInBottom,
          imgQuoteType, txtDescription, txtLabelBottom, txtLabelTopInspiration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
