/*
 * Wraps the activity_mood layout, whose FrameLayout root is exposed both as the root and as
 * moodContainer. bind looks up no children; it only checks for null and casts.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityMoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout moodContainer;

  private ActivityMoodBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout moodContainer) {
    this.rootView = rootView;
    this.moodContainer = moodContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, because there is no ID
    // lookup that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // moodContainer is the root itself, so both fields point to one object. The cast throws
    // ClassCastException if the root is not a FrameLayout.
    FrameLayout moodContainer = (FrameLayout) rootView;

    return new ActivityMoodBinding((FrameLayout) rootView, moodContainer);
  }
}
