/*
 * Gives typed access to the dialog shown after a guided journal entry is added: a RelativeLayout
 * root holding one text view used as a button. inflate creates the tree without attaching it,
 * attaches it only on request, and passes the root to bind. bind requires that single view and
 * throws, naming its id, when it is absent.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * View binding for dialog_guided_journal_added: a single closing button,
 * with no data binding or rebinding.
 */
public final class DialogGuidedJournalAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReadyToWriteMore;

  private DialogGuidedJournalAddedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReadyToWriteMore) {
    this.rootView = rootView;
    this.btnReadyToWriteMore = btnReadyToWriteMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidedJournalAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidedJournalAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated root itself, not the parent, goes to
    // bind.
    View root = inflater.inflate(R.layout.dialog_guided_journal_added, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidedJournalAddedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnReadyToWriteMore;
      TextView btnReadyToWriteMore = rootView.findViewById(id);
      if (btnReadyToWriteMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogGuidedJournalAddedBinding((RelativeLayout) rootView, btnReadyToWriteMore);
    }
    // The id of the view not found is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
