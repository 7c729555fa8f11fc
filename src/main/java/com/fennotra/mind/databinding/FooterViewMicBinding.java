/*
 * Keeps typed references to the twelve views of footer_view_mic, btnCamera through mic, using
 * AndroidX view binding. inflate builds the view detached, optionally adds it to the parent, and
 * always ends in bind. bind looks up the views by id in a fixed order and throws on the first one
 * missing. The root must be a RelativeLayout and also serves as footerActionView, so getRoot and
 * that field return the same object.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FooterViewMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnLockAudioRecord;

  @NonNull
  public final ImageView btnLockImage;

  @NonNull
  public final FrameLayout btnMic;

  @NonNull
  public final ImageView btnMood;

  @NonNull
  public final ImageView btnPromptOfTheDay;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnSaveJournal;

  @NonNull
  public final FrameLayout camera;

  @NonNull
  public final ConstraintLayout cnv;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout footerActionView;

  @NonNull
  public final ImageView mic;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FooterViewMicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnLockAudioRecord, @NonNull ImageView btnLockImage,
      @NonNull FrameLayout btnMic, @NonNull ImageView btnMood,
      @NonNull ImageView btnPromptOfTheDay, @NonNull ImageView btnRecord,
      @NonNull ImageView btnSaveJournal, @NonNull FrameLayout camera,
      @NonNull ConstraintLayout cnv, @NonNull RelativeLayout footerActionView,
      @NonNull ImageView mic) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnLockAudioRecord = btnLockAudioRecord;
    this.btnLockImage = btnLockImage;
    this.btnMic = btnMic;
    this.btnMood = btnMood;
    this.btnPromptOfTheDay = btnPromptOfTheDay;
    this.btnRecord = btnRecord;
    this.btnSaveJournal = btnSaveJournal;
    this.camera = camera;
    this.cnv = cnv;
    this.footerActionView = footerActionView;
    this.mic = mic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching. inflate therefore returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.footer_view_mic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewMicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so the error reports the first missing id in that
      // sequence.
      id = R.id.btnCamera;
      ImageView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnLockAudioRecord;
      ImageView btnLockAudioRecord = rootView.findViewById(id);
      if (btnLockAudioRecord == null) {
        break missingId;
      }

      id = R.id.btnLockImage;
      ImageView btnLockImage = rootView.findViewById(id);
      if (btnLockImage == null) {
        break missingId;
      }

      id = R.id.btnMic;
      // btnMic and camera are FrameLayouts and cnv is a ConstraintLayout. A view of another class
      // under these ids fails its cast at the assignment.
      FrameLayout btnMic = rootView.findViewById(id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnMood;
      ImageView btnMood = rootView.findViewById(id);
      if (btnMood == null) {
        break missingId;
      }

      id = R.id.btnPromptOfTheDay;
      ImageView btnPromptOfTheDay = rootView.findViewById(id);
      if (btnPromptOfTheDay == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSaveJournal;
      ImageView btnSaveJournal = rootView.findViewById(id);
      if (btnSaveJournal == null) {
        break missingId;
      }

      id = R.id.camera;
      FrameLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cnv;
      ConstraintLayout cnv = rootView.findViewById(id);
      if (cnv == null) {
        break missingId;
      }

      // The root is used as footerActionView without a lookup or null check, and id keeps its last
      // value. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout footerActionView = (RelativeLayout) rootView;

      id = R.id.mic;
      ImageView mic = rootView.findViewById(id);
      if (mic == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned views.
      return new FooterViewMicBinding((RelativeLayout) rootView, btnCamera, btnLockAudioRecord,
          btnLockImage, btnMic, btnMood, btnPromptOfTheDay, btnRecord, btnSaveJournal, camera, cnv,
          footerActionView, mic);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
