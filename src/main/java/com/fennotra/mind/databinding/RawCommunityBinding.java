/*
 * Binds the raw_community layout: a FrameLayout root holding a lock image, a background image, a
 * notification image and three text views. The inflate overloads create the tree and delegate to
 * bind, which looks up all six children by id and constructs the binding only after every lookup
 * succeeds. The first child that is not found stops the search and produces a NullPointerException
 * that names its resource.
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
 * Holds the six required views of the raw_community layout under a FrameLayout root.
 */
public final class RawCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLockPrimeM;

  @NonNull
  public final ImageView imgCommunityBackground;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtFreeMemberTag;

  @NonNull
  public final TextView txtPostCount;

  private RawCommunityBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLockPrimeM,
      @NonNull ImageView imgCommunityBackground, @NonNull ImageView imgNotification,
      @NonNull TextView txtCommunityName, @NonNull TextView txtFreeMemberTag,
      @NonNull TextView txtPostCount) {
    this.rootView = rootView;
    this.imageLockPrimeM = imageLockPrimeM;
    this.imgCommunityBackground = imgCommunityBackground;
    this.imgNotification = imgNotification;
    this.txtCommunityName = txtCommunityName;
    this.txtFreeMemberTag = txtFreeMemberTag;
    this.txtPostCount = txtPostCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added afterwards when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the one that failed; for
    // example, if only txtFreeMemberTag is absent, the five earlier checks pass and the message
    // names that id.
    missingId: {
      id = R.id.imageLockPrimeM;
      ImageView imageLockPrimeM = rootView.findViewById(id);
      if (imageLockPrimeM == null) {
        break missingId;
      }

      id = R.id.imgCommunityBackground;
      ImageView imgCommunityBackground = rootView.findViewById(id);
      if (imgCommunityBackground == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.txtCommunityName;
      TextView txtCommunityName = rootView.findViewById(id);
      if (txtCommunityName == null) {
        break missingId;
      }

      id = R.id.txtFreeMemberTag;
      TextView txtFreeMemberTag = rootView.findViewById(id);
      if (txtFreeMemberTag == null) {
        break missingId;
      }

      id = R.id.txtPostCount;
      TextView txtPostCount = rootView.findViewById(id);
      if (txtPostCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all six lookups, so a missing child is
      // reported before a wrong root type would be.
      return new RawCommunityBinding((FrameLayout) rootView, imageLockPrimeM,
          imgCommunityBackground, imgNotification, txtCommunityName, txtFreeMemberTag,
          txtPostCount);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
