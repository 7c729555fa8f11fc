/*
 * View binding for the dialog_congratulations_signup layout, with a FrameLayout root, the
 * ImageView btnClosePopup and the TextViews tvExploreYourOwn and tvOkay. It uses the same three
 * ids as the mood check-in binding, but looks them up in a different layout. inflate inflates
 * detached, optionally attaches, then calls bind. bind checks each id in turn and throws naming
 * the first one missing.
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

public final class DialogCongratulationsSignupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClosePopup;

  @NonNull
  public final TextView tvExploreYourOwn;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private; instances are made only by bind once all three lookups return views.
   */
  private DialogCongratulationsSignupBinding(@NonNull FrameLayout rootView,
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
  public static DialogCongratulationsSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_congratulations_signup, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out here, leaving its id in id for the message.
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

      // Requires a FrameLayout root in dialog_congratulations_signup; another root type fails the
      // cast.
      return new DialogCongratulationsSignupBinding((FrameLayout) rootView, btnClosePopup,
          tvExploreYourOwn, tvOkay);
    }
    // The id's resource name is used so the exception reports the name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
