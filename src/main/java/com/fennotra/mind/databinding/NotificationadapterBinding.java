/*
 * Binds one notification row from the notificationadapter layout: a RelativeLayout root with a
 * cancel icon, date text, image card, name text and user icon. Both inflate overloads inflate
 * without attaching, optionally add the row to the parent, then hand the row to bind. bind checks
 * the five views in field order and throws on the first one that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class NotificationadapterBinding implements ViewBinding {
  /**
   * Cast from the bound view; a root of another type throws ClassCastException after all lookups
   * pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final TextView notifyname;

  @NonNull
  public final ImageView userIcon;

  /**
   * Only bind calls this, after each view is known to be non-null.
   */
  private NotificationadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView date, @NonNull CardView imgCard,
      @NonNull TextView notifyname, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.date = date;
    this.imgCard = imgCard;
    this.notifyname = notifyname;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the row is added to it in the next
    // step if asked.
    View root = inflater.inflate(R.layout.notificationadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnCancel, date, imgCard, notifyname, userIcon, so when two views are
   * absent only the earlier one is reported. For example, with both date and userIcon absent, the
   * message names date.
   */
  @NonNull
  public static NotificationadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = rootView.findViewById(R.id.imgCard);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.notifyname;
      TextView notifyname = rootView.findViewById(R.id.notifyname);
      if (notifyname == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(R.id.userIcon);
      if (userIcon == null) {
        break missingId;
      }

      return new NotificationadapterBinding((RelativeLayout) rootView, btnCancel, date, imgCard,
          notifyname, userIcon);
    }
    // Builds the message from the resource entry name of id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
