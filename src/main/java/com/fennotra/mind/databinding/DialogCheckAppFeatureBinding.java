/*
 * View binding for the dialog_check_app_feature layout, holding its FrameLayout root and six
 * children: two ImageViews and four TextViews. inflate inflates the layout without attaching, adds
 * it to the parent when asked, and passes the root to bind. bind checks the ids in a fixed order
 * and stops at the first missing one, throwing with that id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class DialogCheckAppFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClosePopup;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvAppTour;

  @NonNull
  public final TextView tvMoodCheckIn;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Private; bind is the only caller, and it calls this only once all six lookups have returned
   * views.
   */
  private DialogCheckAppFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClosePopup, @NonNull ImageView imgHeader, @NonNull TextView tvAppTour,
      @NonNull TextView tvMoodCheckIn, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.imgHeader = imgHeader;
    this.tvAppTour = tvAppTour;
    this.tvMoodCheckIn = tvMoodCheckIn;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAppFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAppFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_check_app_feature, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAppFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips construction and reaches the exception below.
    missingId: {
      id = R.id.btnClosePopup;
      ImageView btnClosePopup = rootView.findViewById(id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tvAppTour;
      TextView tvAppTour = rootView.findViewById(id);
      if (tvAppTour == null) {
        break missingId;
      }

      id = R.id.tvMoodCheckIn;
      TextView tvMoodCheckIn = rootView.findViewById(id);
      if (tvMoodCheckIn == null) {
        break missingId;
      }

      // txt1 and txt2 are ordinary TextViews; their ids are checked like the rest, in the order
      // shown.
      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other type fails this cast.
      return new DialogCheckAppFeatureBinding((FrameLayout) rootView, btnClosePopup, imgHeader,
          tvAppTour, tvMoodCheckIn, txt1, txt2);
    }
    // getResourceName maps the id held in id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
