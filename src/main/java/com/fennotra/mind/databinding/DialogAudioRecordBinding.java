/*
 * View binding for the dialog_audio_record layout, whose root is a CoordinatorLayout holding a
 * RelativeLayout named mediaBottomSheet and the controls inside it. inflate inflates the layout,
 * optionally attaches it, and always ends in bind. bind resolves six ids one after another and
 * either returns the filled binding or throws naming the first id it could not find.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class DialogAudioRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final TextView stopAudio;

  /**
   * Typed as Chronometer, not TextView, so the view with this id must be a Chronometer or one of
   * its subclasses.
   */
  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final TextView txtTitle;

  /**
   * A FrameLayout, so the id must be on a FrameLayout in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout viewAudioStartStop;

  private DialogAudioRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivAudioPlay, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull TextView stopAudio, @NonNull Chronometer tvTimer, @NonNull TextView txtTitle,
      @NonNull FrameLayout viewAudioStartStop) {
    this.rootView = rootView;
    this.ivAudioPlay = ivAudioPlay;
    this.mediaBottomSheet = mediaBottomSheet;
    this.stopAudio = stopAudio;
    this.tvTimer = tvTimer;
    this.txtTitle = txtTitle;
    this.viewAudioStartStop = viewAudioStartStop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated layout root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.dialog_audio_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing view share one error path after it.
    missingId: {
      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = rootView.findViewById(id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.stopAudio;
      TextView stopAudio = rootView.findViewById(id);
      if (stopAudio == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      Chronometer tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewAudioStartStop;
      FrameLayout viewAudioStartStop = rootView.findViewById(id);
      if (viewAudioStartStop == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; a different root type throws
      // ClassCastException here.
      return new DialogAudioRecordBinding((CoordinatorLayout) rootView, ivAudioPlay,
          mediaBottomSheet, stopAudio, tvTimer, txtTitle, viewAudioStartStop);
    }
    // The resource name of the last id tried goes into the message, so a failure shows the name of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
