/*
 * Wraps the activity_add_journal_guided layout in an object that holds typed references to its
 * sixteen child views and its RelativeLayout root. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which looks up every id in a fixed order and only then calls the private constructor. If a
 * lookup returns null, bind stops at that id and throws a NullPointerException naming it, so a
 * returned instance has every field set.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityAddJournalGuidedBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot exposes it so callers can place the
   * whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnLockAudioRecord;

  @NonNull
  public final ImageView btnLockImage;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnNope;

  @NonNull
  public final ImageView btnRecord;

  /**
   * Typed as AppCompatEditText, so bind's assignment throws ClassCastException if the layout
   * declares a widget of another class under this id.
   */
  @NonNull
  public final AppCompatEditText edtAnswer;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout sectionMediaUploadButton;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
   */
  private ActivityAddJournalGuidedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCamera, @NonNull ImageView btnLockAudioRecord,
      @NonNull ImageView btnLockImage, @NonNull ImageView btnNext, @NonNull ImageView btnNope,
      @NonNull ImageView btnRecord, @NonNull AppCompatEditText edtAnswer,
      @NonNull RelativeLayout headerView, @NonNull ImageView ivBack,
      @NonNull LinearLayout questionContainer, @NonNull RecyclerView rvAudios,
      @NonNull RecyclerView rvImages, @NonNull LinearLayout sectionMediaUploadButton,
      @NonNull TextView txtDate, @NonNull TextView txtQuestion, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnLockAudioRecord = btnLockAudioRecord;
    this.btnLockImage = btnLockImage;
    this.btnNext = btnNext;
    this.btnNope = btnNope;
    this.btnRecord = btnRecord;
    this.edtAnswer = edtAnswer;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.questionContainer = questionContainer;
    this.rvAudios = rvAudios;
    this.rvImages = rvImages;
    this.sectionMediaUploadButton = sectionMediaUploadButton;
    this.txtDate = txtDate;
    this.txtQuestion = txtQuestion;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddJournalGuidedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJournalGuidedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach, because
    // LayoutInflater would otherwise return the parent instead of this layout's root. The parent
    // is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_add_journal_guided, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, after inflation. A true attachToParent with a null parent
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddJournalGuidedBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the throw below.
    missingId: {
      // findViewById searches rootView and all its descendants, so views nested inside headerView
      // or questionContainer are found too. The order of lookups decides which id is reported when
      // several are absent.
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

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNope;
      ImageView btnNope = rootView.findViewById(id);
      if (btnNope == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.edtAnswer;
      AppCompatEditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rvAudios;
      RecyclerView rvAudios = rootView.findViewById(id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sectionMediaUploadButton;
      LinearLayout sectionMediaUploadButton = rootView.findViewById(id);
      if (sectionMediaUploadButton == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = rootView.findViewById(id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityAddJournalGuidedBinding((RelativeLayout) rootView, btnCamera,
          btnLockAudioRecord, btnLockImage, btnNext, btnNope, btnRecord, edtAnswer, headerView,
          ivBack, questionContainer, rvAudios, rvImages, sectionMediaUploadButton, txtDate,
          txtQuestion, txtTitle);
    }
    // getResourceName gives the package:type/name form of the id, for example
    // com.fennotra.mind:id/txtTitle when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
