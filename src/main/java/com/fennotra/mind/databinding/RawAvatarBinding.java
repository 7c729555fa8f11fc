/*
 * Binds the raw_avatar layout, whose RelativeLayout root also serves as rlAvatar, and whose single
 * looked-up child is the avatar ImageView. inflate creates the views and calls bind. bind returns
 * a binding only when imgAvatar is found, and otherwise throws with the missing id's name.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class RawAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  private RawAvatarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull RelativeLayout rlAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rlAvatar = rlAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually keeps the parent's layout
    // parameters on the root; a true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.raw_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is imgAvatar, so a failure here always reports that id.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // rlAvatar is the root view, not a child, so it needs no null check; a root of another type
      // fails this cast.
      RelativeLayout rlAvatar = (RelativeLayout) rootView;

      return new RawAvatarBinding((RelativeLayout) rootView, imgAvatar, rlAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
