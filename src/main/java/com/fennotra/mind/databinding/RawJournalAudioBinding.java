/*
 * Binds the raw_journal_audio layout: a RelativeLayout root with a seek bar, a play image, a
 * remove text view, a buffering progress bar, an inner RelativeLayout section and a time text
 * view. inflate creates the views and calls bind. bind resolves the six children one at a time and
 * returns the binding only if all six are found. The first missing child ends the search, and its
 * resource name goes into a NullPointerException.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class RawJournalAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar audioSeekbar;

  @NonNull
  public final ImageView btnPlayPushAudio;

  @NonNull
  public final TextView btnRemoveAudio;

  @NonNull
  public final ProgressBar progressBuffering;

  /**
   * Found by its own id, unlike the root, so this is a separate RelativeLayout inside the root,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout recordedAudioSection;

  @NonNull
  public final TextView txtAudioTime;

  private RawJournalAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar audioSeekbar, @NonNull ImageView btnPlayPushAudio,
      @NonNull TextView btnRemoveAudio, @NonNull ProgressBar progressBuffering,
      @NonNull RelativeLayout recordedAudioSection, @NonNull TextView txtAudioTime) {
    this.rootView = rootView;
    this.audioSeekbar = audioSeekbar;
    this.btnPlayPushAudio = btnPlayPushAudio;
    this.btnRemoveAudio = btnRemoveAudio;
    this.progressBuffering = progressBuffering;
    this.recordedAudioSection = recordedAudioSection;
    this.txtAudioTime = txtAudioTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawJournalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawJournalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters; the explicit addView below
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_journal_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawJournalAudioBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups follows the fields; for example, if both progressBuffering and
    // txtAudioTime are absent, the break at progressBuffering stops the search, and only that id
    // is reported.
    missingId: {
      id = R.id.audioSeekbar;
      AppCompatSeekBar audioSeekbar = rootView.findViewById(id);
      if (audioSeekbar == null) {
        break missingId;
      }

      id = R.id.btnPlayPushAudio;
      ImageView btnPlayPushAudio = rootView.findViewById(id);
      if (btnPlayPushAudio == null) {
        break missingId;
      }

      id = R.id.btnRemoveAudio;
      TextView btnRemoveAudio = rootView.findViewById(id);
      if (btnRemoveAudio == null) {
        break missingId;
      }

      id = R.id.progressBuffering;
      ProgressBar progressBuffering = rootView.findViewById(id);
      if (progressBuffering == null) {
        break missingId;
      }

      id = R.id.recordedAudioSection;
      RelativeLayout recordedAudioSection = rootView.findViewById(id);
      if (recordedAudioSection == null) {
        break missingId;
      }

      id = R.id.txtAudioTime;
      TextView txtAudioTime = rootView.findViewById(id);
      if (txtAudioTime == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all six lookups pass.
      return new RawJournalAudioBinding((RelativeLayout) rootView, audioSeekbar, btnPlayPushAudio,
          btnRemoveAudio, progressBuffering, recordedAudioSection, txtAudioTime);
    }
    // The id left from the failed lookup is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
