/*
 * Binds the raw_mood_word layout, whose LinearLayout root also appears as moodWordView, with two
 * images and a text view as children. inflate creates the tree and calls bind. bind looks up the
 * three children by id and returns an instance only when all are found, so moodWordView and
 * getRoot always return the same view.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class RawMoodWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMoodCancel;

  @NonNull
  public final ImageView imgMoodWord;

  @NonNull
  public final LinearLayout moodWordView;

  @NonNull
  public final TextView txtMoodWord;

  private RawMoodWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMoodCancel,
      @NonNull ImageView imgMoodWord, @NonNull LinearLayout moodWordView,
      @NonNull TextView txtMoodWord) {
    this.rootView = rootView;
    this.imgMoodCancel = imgMoodCancel;
    this.imgMoodWord = imgMoodWord;
    this.moodWordView = moodWordView;
    this.txtMoodWord = txtMoodWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMoodWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMoodWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding manually, keeps the parent's layout parameters;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_mood_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMoodWordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break carries the id of the first view not
    // found to the throw below.
    missingId: {
      id = R.id.imgMoodCancel;
      ImageView imgMoodCancel = rootView.findViewById(id);
      if (imgMoodCancel == null) {
        break missingId;
      }

      id = R.id.imgMoodWord;
      ImageView imgMoodWord = rootView.findViewById(id);
      if (imgMoodWord == null) {
        break missingId;
      }

      // moodWordView is the root cast, not a lookup; it happens before txtMoodWord is checked, so
      // a wrong root type fails here first.
      LinearLayout moodWordView = (LinearLayout) rootView;

      id = R.id.txtMoodWord;
      TextView txtMoodWord = rootView.findViewById(id);
      if (txtMoodWord == null) {
        break missingId;
      }

      return new RawMoodWordBinding((LinearLayout) rootView, imgMoodCancel, imgMoodWord,
          moodWordView, txtMoodWord);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
