/*
 * Binds the activity_avatar_selection layout, whose RelativeLayout root holds a cancel ImageView,
 * a RecyclerView and a message TextView. The inflate overloads inflate the layout detached and
 * hand it to bind. bind looks up each view by id, throws a NullPointerException naming the first
 * one it cannot find, and otherwise builds the instance through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityAvatarSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * bind only finds this list. No adapter or layout manager is set here, so the caller has to
   * supply both.
   */
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvmsg;

  private ActivityAvatarSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull RecyclerView rvAvatar, @NonNull TextView tvmsg) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.rvAvatar = rvAvatar;
    this.tvmsg = tvmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if imgCancel and tvmsg are both absent, only imgCancel is
    // reported.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.rvAvatar;
      RecyclerView rvAvatar = rootView.findViewById(id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tvmsg;
      TextView tvmsg = rootView.findViewById(id);
      if (tvmsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException.
      return new ActivityAvatarSelectionBinding((RelativeLayout) rootView, imgCancel, rvAvatar,
          tvmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
