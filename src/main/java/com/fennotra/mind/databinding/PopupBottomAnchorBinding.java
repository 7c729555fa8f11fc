/*
 * Wraps the views of the popup_bottom_anchor layout in typed fields, so callers can reach them
 * without repeating lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each required child by id and returns an instance only when all of them are found.
 * The root must be a FrameLayout, and it is exposed both through getRoot and as popupContainer, so
 * those two are the same object.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class PopupBottomAnchorBinding implements ViewBinding {
  /**
   * Holds the root given to bind; getRoot returns it as the view to place in a window or
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView btnCancelTour;

  @NonNull
  public final TextView btnGoToNextStep;

  /**
   * This field is not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private PopupBottomAnchorBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView btnCancelTour, @NonNull TextView btnGoToNextStep,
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
  public static PopupBottomAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters without adding the view; the add happens below only on request, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomAnchorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failures: id is set before each lookup, so when a
    // lookup returns null and breaks out, id still holds the missing view's id.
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
      TextView btnGoToNextStep = rootView.findViewById(id);
      if (btnGoToNextStep == null) {
        break missingId;
      }

      // The cast runs before txtSubtitle and txtTitle are checked, so a root that is not a
      // FrameLayout fails with ClassCastException rather than the missing-view message.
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

      return new PopupBottomAnchorBinding((FrameLayout) rootView, bgImage, btnCancelTour,
          btnGoToNextStep, popupContainer, txtSubtitle, txtTitle);
    }
    // Converts the missing id to its full resource name, for example the txtTitle entry when only
    // the title is absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
