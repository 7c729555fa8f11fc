/*
 * Gives typed access to the forgot-password dialog: a RelativeLayout root holding a message view
 * and an okay button. inflate builds the tree unattached, adds it to the parent only when asked,
 * and passes the root to bind. bind looks up both children by id and returns the binding only if
 * both exist. Otherwise it throws, naming the first missing id.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * View binding for dialog_forgot_pwd: a message and an okay button,
 * with no data binding or rebinding.
 */
public final class DialogForgotPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView txtDialogMessage;

  private DialogForgotPwdBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOkay,
      @NonNull TextView txtDialogMessage) {
    this.rootView = rootView;
    this.tvOkay = tvOkay;
    this.txtDialogMessage = txtDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so bind always receives the dialog's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_forgot_pwd, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both views are missing, the error names tvOkay.
      id = R.id.tvOkay;
      TextView tvOkay = rootView.findViewById(id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = rootView.findViewById(id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new DialogForgotPwdBinding((RelativeLayout) rootView, tvOkay, txtDialogMessage);
    }
    // The resource name gives the message a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
