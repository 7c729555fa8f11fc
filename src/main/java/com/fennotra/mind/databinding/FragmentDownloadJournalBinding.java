/*
 * Inflates the fragment_download_journal layout and holds direct references to nine of its child
 * views plus the CoordinatorLayout root, so callers reach them through fields instead of repeated
 * lookups. Both inflate overloads end in bind, which looks up every ID in a fixed order and only
 * then calls the private constructor. An instance therefore exists only when all views were found.
 * A missing view makes bind throw instead of leaving a field null, which is what lets each field
 * carry NonNull.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentDownloadJournalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnMonth;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final RelativeLayout llDownload;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final AppCompatSpinner spinnerMonth;

  @NonNull
  public final TextView tvDownloadJournal;

  @NonNull
  public final TextView tvDownloadJournalHint;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView txtMonth;

  private FragmentDownloadJournalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnMonth, @NonNull ImageView imgDrop,
      @NonNull RelativeLayout llDownload, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull AppCompatSpinner spinnerMonth, @NonNull TextView tvDownloadJournal,
      @NonNull TextView tvDownloadJournalHint, @NonNull TextView tvExport,
      @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.btnMonth = btnMonth;
    this.imgDrop = imgDrop;
    this.llDownload = llDownload;
    this.mediaBottomSheet = mediaBottomSheet;
    this.spinnerMonth = spinnerMonth;
    this.tvDownloadJournal = tvDownloadJournal;
    this.tvDownloadJournalHint = tvDownloadJournalHint;
    this.tvExport = tvExport;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_download_journal, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadJournalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every break leaves the block with id still holding the ID that failed. For example, if
    // btnMonth is found but imgDrop is not, id equals R.id.imgDrop and the later message names
    // imgDrop.
    missingId: {
      id = R.id.btnMonth;
      RelativeLayout btnMonth = rootView.findViewById(id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.imgDrop;
      ImageView imgDrop = rootView.findViewById(id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.llDownload;
      RelativeLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      AppCompatSpinner spinnerMonth = rootView.findViewById(id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.tvDownloadJournal;
      TextView tvDownloadJournal = rootView.findViewById(id);
      if (tvDownloadJournal == null) {
        break missingId;
      }

      id = R.id.tvDownloadJournalHint;
      TextView tvDownloadJournalHint = rootView.findViewById(id);
      if (tvDownloadJournalHint == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentDownloadJournalBinding((CoordinatorLayout) rootView, btnMonth, imgDrop,
          llDownload, mediaBottomSheet, spinnerMonth, tvDownloadJournal, tvDownloadJournalHint,
          tvExport, txtMonth);
    }
    // getResourceName yields a name in package:type/entry form, so the message ends with something
    // like id/imgDrop rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
