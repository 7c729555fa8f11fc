/*
 * Resolves the views of the activity_add_journal layout into typed final fields: a RelativeLayout
 * tree of image views, frames, nested layouts, text views and two RecyclerViews. Control always
 * passes through bind. The inflate overloads create the tree and hand it over, and bind looks up
 * each id in declaration order, building the object only when none is missing. Because that order
 * is fixed, a layout lacking several views reports the earliest one in bind's order, which need
 * not be the first one in the XML.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * Instances only hold view references, and they keep the whole view tree reachable for as long as
 * the binding itself is referenced.
 */
public final class ActivityAddJournalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnCloseMoodHeader;

  @NonNull
  public final ImageView btnClosePromptOfTheDay;

  @NonNull
  public final ImageView btnLockAudioRecord;

  @NonNull
  public final ImageView btnLockImage;

  /**
   * btnMic is a FrameLayout container; the ImageView with id mic is bound separately, and both
   * must be present.
   */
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

  /**
   * Typed as ConstraintLayout, so the element with id cnv must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout cnv;

  @NonNull
  public final RelativeLayout footerActionView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imgMood;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final RelativeLayout moodHeaderSection;

  @NonNull
  public final RelativeLayout promptView;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMoodDate;

  @NonNull
  public final TextView txtMoodStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that every instance comes from bind. Many parameters share a type, so the argument
   * order must stay aligned with the call at the end of bind; a swap would compile without error.
   */
  private ActivityAddJournalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnCloseMoodHeader, @NonNull ImageView btnClosePromptOfTheDay,
      @NonNull ImageView btnLockAudioRecord, @NonNull ImageView btnLockImage,
      @NonNull FrameLayout btnMic, @NonNull ImageView btnMood,
      @NonNull ImageView btnPromptOfTheDay, @NonNull ImageView btnRecord,
      @NonNull ImageView btnSaveJournal, @NonNull FrameLayout camera, @NonNull ConstraintLayout cnv,
      @NonNull RelativeLayout footerActionView, @NonNull RelativeLayout headerView,
      @NonNull ImageView imgMood, @NonNull ImageView ivBack, @NonNull ImageView ivFav,
      @NonNull ImageView mic, @NonNull RelativeLayout moodHeaderSection,
      @NonNull RelativeLayout promptView, @NonNull LinearLayout questionContainer,
      @NonNull RecyclerView rvAudios, @NonNull RecyclerView rvImages, @NonNull TextView txtDate,
      @NonNull TextView txtMoodDate, @NonNull TextView txtMoodStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCloseMoodHeader = btnCloseMoodHeader;
    this.btnClosePromptOfTheDay = btnClosePromptOfTheDay;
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
    this.headerView = headerView;
    this.imgMood = imgMood;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.mic = mic;
    this.moodHeaderSection = moodHeaderSection;
    this.promptView = promptView;
    this.questionContainer = questionContainer;
    this.rvAudios = rvAudios;
    this.rvImages = rvImages;
    this.txtDate = txtDate;
    this.txtMoodDate = txtMoodDate;
    this.txtMoodStatus = txtMoodStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached, without LayoutParams derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout_ attributes
    // for that parent type. It still returns the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_add_journal, parent, false);
    if (attachToParent) {
      // Attaching happens only on request; a null parent with attachToParent true throws
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddJournalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnCamera;
      // The generic findViewById result is cast to ImageView on assignment. A view of another
      // class under btnCamera therefore throws ClassCastException instead of reaching the null
      // check.
      ImageView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCloseMoodHeader;
      ImageView btnCloseMoodHeader = rootView.findViewById(id);
      if (btnCloseMoodHeader == null) {
        break missingId;
      }

      id = R.id.btnClosePromptOfTheDay;
      ImageView btnClosePromptOfTheDay = rootView.findViewById(id);
      if (btnClosePromptOfTheDay == null) {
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

      id = R.id.footerActionView;
      RelativeLayout footerActionView = rootView.findViewById(id);
      if (footerActionView == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so the same headerView id also used in
      // the about-us layout finds only this tree's view. The search is limited to rootView and its
      // descendants.
      id = R.id.headerView;
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgMood;
      ImageView imgMood = rootView.findViewById(id);
      if (imgMood == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = rootView.findViewById(id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.moodHeaderSection;
      RelativeLayout moodHeaderSection = rootView.findViewById(id);
      if (moodHeaderSection == null) {
        break missingId;
      }

      id = R.id.promptView;
      RelativeLayout promptView = rootView.findViewById(id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rvAudios;
      // Only presence is checked; this class sets nothing on the RecyclerViews, leaving adapters
      // and layout managers to the caller.
      RecyclerView rvAudios = rootView.findViewById(id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMoodDate;
      TextView txtMoodDate = rootView.findViewById(id);
      if (txtMoodDate == null) {
        break missingId;
      }

      id = R.id.txtMoodStatus;
      TextView txtMoodStatus = rootView.findViewById(id);
      if (txtMoodStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast requires the top element to be a
      // RelativeLayout, the type getRoot returns.
      return new ActivityAddJournalBinding((RelativeLayout) rootView, btnCamera, btnCloseMoodHeader,
          btnClosePromptOfTheDay, btnLockAudioRecord, btnLockImage, btnMic, btnMood,
          btnPromptOfTheDay, btnRecord, btnSaveJournal, camera, cnv, footerActionView, headerView,
          imgMood, ivBack, ivFav, mic, moodHeaderSection, promptView, questionContainer, rvAudios,
          rvImages, txtDate, txtMoodDate, txtMoodStatus, txtTitle);
    }
    // id still holds the last id tried, which is the missing one. With every view up to
    // moodHeaderSection present but promptView absent, the message ends in id/promptView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller catching it has no partial set of views
    // to clean up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
