/*
 * View binding for the dialog_confirmation_without_title layout: a LinearLayout root with two
 * TextViews used as negative and positive buttons and a TextView for the message. inflate inflates
 * the layout, attaches it when asked, and delegates to bind. bind finds the three ids in order and
 * throws on the first absent one, naming it.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class DialogConfirmationWithoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are TextViews, so click handling and styling apply to TextView, not a Button
   * class.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView txtDialogMessage;

  private DialogConfirmationWithoutTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView txtDialogMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.txtDialogMessage = txtDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationWithoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationWithoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_confirmation_without_title, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationWithoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves the missing id in it.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = rootView.findViewById(id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      // Requires a LinearLayout root in dialog_confirmation_without_title; another root type
      // throws ClassCastException.
      return new DialogConfirmationWithoutTitleBinding((LinearLayout) rootView, btnNegative,
          btnPositive, txtDialogMessage);
    }
    // The id's resource name is placed in the message rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
