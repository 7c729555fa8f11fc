/*
 * Gives typed access to the raw_journal_image layout: a RelativeLayout root containing a CardView
 * section, the journal image and a remove image. inflate builds the tree and delegates to bind.
 * bind checks the three children in order and constructs the binding only if all three are
 * present, and otherwise throws naming the first one missing.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class RawJournalImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView imgJournal;

  /**
   * Found by id, and typed as CardView, so the layout's view with this id must be a CardView or a
   * subclass.
   */
  @NonNull
  public final CardView journalImageSection;

  private RawJournalImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRemoveImage, @NonNull ImageView imgJournal,
      @NonNull CardView journalImageSection) {
    this.rootView = rootView;
    this.btnRemoveImage = btnRemoveImage;
    this.imgJournal = imgJournal;
    this.journalImageSection = journalImageSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawJournalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawJournalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below when attachToParent
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_journal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawJournalImageBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that view's id; for example, a
    // missing imgJournal skips the journalImageSection lookup.
    missingId: {
      id = R.id.btnRemoveImage;
      ImageView btnRemoveImage = rootView.findViewById(id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.imgJournal;
      ImageView imgJournal = rootView.findViewById(id);
      if (imgJournal == null) {
        break missingId;
      }

      id = R.id.journalImageSection;
      CardView journalImageSection = rootView.findViewById(id);
      if (journalImageSection == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a non-RelativeLayout root fails here with
      // ClassCastException.
      return new RawJournalImageBinding((RelativeLayout) rootView, btnRemoveImage, imgJournal,
          journalImageSection);
    }
    // Reports the missing view by resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
