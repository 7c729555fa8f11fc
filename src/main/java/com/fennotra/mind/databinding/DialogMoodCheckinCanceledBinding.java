/*
 * Gives typed access to the dialog shown when a mood check-in is cancelled: a FrameLayout root
 * with a close icon and two text buttons. inflate builds the tree unattached, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up the three children in order
 * and returns the binding only if all of them are found. Otherwise it throws, naming the first id
 * it could not find.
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

/**
 * View binding for dialog_mood_checkin_canceled: a close icon and two text buttons,
 * with no data binding or rebinding.
 */
public final class DialogMoodCheckinCanceledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClosePopup;

  @NonNull
  public final TextView tvExploreYourOwn;

  @NonNull
  public final TextView tvOkay;

  private DialogMoodCheckinCanceledBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClosePopup, @NonNull TextView tvExploreYourOwn,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.tvExploreYourOwn = tvExploreYourOwn;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoodCheckinCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoodCheckinCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root passed to bind is the dialog's own FrameLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_mood_checkin_canceled, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoodCheckinCanceledBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClosePopup;
      // The close control is an ImageView, unlike the other two; a view of a non-matching type
      // under this id would fail the assignment at runtime.
      ImageView btnClosePopup = rootView.findViewById(id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.tvExploreYourOwn;
      TextView tvExploreYourOwn = rootView.findViewById(id);
      if (tvExploreYourOwn == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = rootView.findViewById(id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; a different root type throws ClassCastException.
      return new DialogMoodCheckinCanceledBinding((FrameLayout) rootView, btnClosePopup,
          tvExploreYourOwn, tvOkay);
    }
    // The exception message shows the missing view's resource name, which is easier to trace than
    // the raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
