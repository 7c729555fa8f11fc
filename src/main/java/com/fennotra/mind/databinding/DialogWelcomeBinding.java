/*
 * Holds direct references to the three views of dialog_welcome using plain AndroidX view binding,
 * with no observed fields or rebinding. inflate builds the view detached, attaches it to the
 * parent only when asked, and then hands it to bind. bind looks up each view by id and throws on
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

public final class DialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClosePopup;

  @NonNull
  public final TextView tvExploreYourOwn;

  @NonNull
  public final TextView tvOkay;

  private DialogWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClosePopup,
      @NonNull TextView tvExploreYourOwn, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.tvExploreYourOwn = tvExploreYourOwn;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching. inflate therefore returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run btnClosePopup, then tvExploreYourOwn, then tvOkay, so the error names the
      // first id missing in that order.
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

      // Reached only when all three lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogWelcomeBinding((FrameLayout) rootView, btnClosePopup, tvExploreYourOwn,
          tvOkay);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
