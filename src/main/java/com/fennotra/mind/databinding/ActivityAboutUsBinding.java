/*
 * Wraps the views of the activity_about_us layout in typed final fields so callers need no
 * repeated lookups. Both inflate overloads build the tree and hand it to bind. bind resolves every
 * required view and only then calls the private constructor, so a binding exists only when all its
 * views were found. getRoot returns the top LinearLayout so the caller can attach it.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView story;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private so that bind is the only caller; it stores the views unchecked because bind has
   * already rejected any missing one.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView appName, @NonNull RelativeLayout headerView, @NonNull ImageView imgBack,
      @NonNull ImageView imgHeader, @NonNull TextView story, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.about = about;
    this.appName = appName;
    this.headerView = headerView;
    this.imgBack = imgBack;
    this.imgHeader = imgHeader;
    this.story = story;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container LayoutParams and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root. Attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.story;
      TextView story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the tree's top element to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, about, appName, headerView,
          imgBack, imgHeader, story, tvHeader);
    }
    // Reached only by a break, so id holds the failed id; if appName is absent, the message ends
    // in id/appName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
