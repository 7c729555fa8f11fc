/*
 * View binding for the dialog_congratulations_mood_checkin layout, holding a FrameLayout root, the
 * close ImageView btnClosePopup and two TextViews. inflate inflates the layout detached, adds it
 * to the parent when asked, and passes it to bind. bind resolves the three ids in order, building
 * the binding when all are found and throwing with the first missing id's resource name otherwise.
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

public final class DialogCongratulationsMoodCheckinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClosePopup;

  @NonNull
  public final TextView tvExploreYourOwn;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private; only bind constructs it, after each of the three views has been found.
   */
  private DialogCongratulationsMoodCheckinBinding(@NonNull FrameLayout rootView,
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
  public static DialogCongratulationsMoodCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationsMoodCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_congratulations_mood_checkin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsMoodCheckinBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the constructor to the exception path.
    missingId: {
      id = R.id.btnClosePopup;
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

      // Requires the layout root to be a FrameLayout; a different type throws here.
      return new DialogCongratulationsMoodCheckinBinding((FrameLayout) rootView, btnClosePopup,
          tvExploreYourOwn, tvOkay);
    }
    // The resource name of the failing id is used so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
