/*
 * Gives typed access to the views of the popup_top_anchor layout: the title, the subtitle, the
 * background image, a cancel image and a next-step text view. inflate builds the tree from the
 * layout and hands its root to bind, which finds each child by id. bind fails as soon as one child
 * is missing. The root is a FrameLayout that doubles as popupContainer, so getRoot and
 * popupContainer refer to the same view.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class PopupTopAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView btnCancelTour;

  /**
   * Typed as AppCompatTextView, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnGoToNextStep;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private PopupTopAnchorBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView btnCancelTour, @NonNull AppCompatTextView btnGoToNextStep,
      @NonNull FrameLayout popupContainer, @NonNull AppCompatTextView txtSubtitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnCancelTour = btnCancelTour;
    this.btnGoToNextStep = btnGoToNextStep;
    this.popupContainer = popupContainer;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view is attached afterwards, and
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_top_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null result breaks out with id still naming that view,
    // so later views are not searched.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnCancelTour;
      ImageView btnCancelTour = rootView.findViewById(id);
      if (btnCancelTour == null) {
        break missingId;
      }

      id = R.id.btnGoToNextStep;
      AppCompatTextView btnGoToNextStep = rootView.findViewById(id);
      if (btnGoToNextStep == null) {
        break missingId;
      }

      // popupContainer is the root itself, cast without a lookup, so it cannot be reported as
      // missing.
      FrameLayout popupContainer = (FrameLayout) rootView;

      id = R.id.txtSubtitle;
      AppCompatTextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PopupTopAnchorBinding((FrameLayout) rootView, bgImage, btnCancelTour,
          btnGoToNextStep, popupContainer, txtSubtitle, txtTitle);
    }
    // The message carries the resource name of the first missing id, which identifies the view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
