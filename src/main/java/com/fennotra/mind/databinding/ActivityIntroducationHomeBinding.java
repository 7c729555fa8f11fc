/*
 * Binds the activity_introducation_home layout: a RelativeLayout root with two ImageViews and four
 * TextViews exposed as final fields. Callers get an instance from inflate, which creates the view
 * tree and delegates, or from bind on an existing tree. bind checks each child in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the missing
 * view.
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

public final class ActivityIntroducationHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBordingNext;

  @NonNull
  public final TextView tvCheckInYourMood;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ActivityIntroducationHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTop, @NonNull ImageView ivLogo, @NonNull TextView tvBordingNext,
      @NonNull TextView tvCheckInYourMood, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.ivLogo = ivLogo;
    this.tvBordingNext = tvBordingNext;
    this.tvCheckInYourMood = tvCheckInYourMood;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroducationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attach; the caller adds getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroducationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself instead of the
    // parent it was added to.
    View root = inflater.inflate(R.layout.activity_introducation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroducationHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Six lookups in order imgTop, ivLogo, tvBordingNext, tvCheckInYourMood, tvDesc, tvName; each
    // null check exits at once, so later views are not searched.
    missingId: {
      id = R.id.imgTop;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvBordingNext;
      TextView tvBordingNext = rootView.findViewById(id);
      if (tvBordingNext == null) {
        break missingId;
      }

      id = R.id.tvCheckInYourMood;
      TextView tvCheckInYourMood = rootView.findViewById(id);
      if (tvCheckInYourMood == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; swapping two of the same type
      // would bind the wrong views without any error.
      return new ActivityIntroducationHomeBinding((RelativeLayout) rootView, imgTop, ivLogo,
          tvBordingNext, tvCheckInYourMood, tvDesc, tvName);
    }
    // Example: if tvDesc alone is absent, the first four lookups pass, id becomes R.id.tvDesc, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
