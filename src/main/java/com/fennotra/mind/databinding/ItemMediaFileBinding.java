/*
 * Wraps the item_media_file layout, a RelativeLayout holding an image view and two text views for
 * times. inflate inflates the layout and passes the root to bind. bind looks up ivImage,
 * tvAudioTime and tvTime in that order and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. It builds the instance only when all three
 * are found.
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
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemMediaFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A separate text view from tvTime. Both are required by bind, even if a caller uses only one of
   * them.
   */
  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only way to create an instance.
   */
  private ItemMediaFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAudioTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAudioTime = tvAudioTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation. Attaching follows only if attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.item_media_file, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order determines the reported id. For example, a layout missing both time views
      // reports tvAudioTime, because tvTime is never looked up.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = rootView.findViewById(id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemMediaFileBinding((RelativeLayout) rootView, ivImage, tvAudioTime, tvTime);
    }
    // Builds the error text from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
