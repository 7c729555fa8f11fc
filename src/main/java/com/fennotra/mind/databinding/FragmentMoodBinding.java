/*
 * Binds the views of the fragment_mood layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. Bind finds
 * all seven child views by id, casts the root to RelativeLayout and returns a binding holding
 * them. The fields are final, so one binding stays tied to one tree. A layout lacking any of these
 * ids makes bind throw instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentMoodBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAwesome;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatSeekBar seekbarMood;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvStatus;

  private FragmentMoodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAwesome,
      @NonNull ImageView ivClose, @NonNull AppCompatSeekBar seekbarMood, @NonNull TextView text,
      @NonNull TextView tvDone, @NonNull TextView tvHi, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAwesome = ivAwesome;
    this.ivClose = ivClose;
    this.seekbarMood = seekbarMood;
    this.text = text;
    this.tvDone = tvDone;
    this.tvHi = tvHi;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is created detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the inflated
    // view itself rather than the parent, while a non-null parent still supplies layout params. If
    // attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, which skips the return. For example, if tvDone is absent, id equals R.id.tvDone when
    // the code after the block runs.
    missingId: {
      id = R.id.ivAwesome;
      ImageView ivAwesome = rootView.findViewById(id);
      if (ivAwesome == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seekbarMood;
      AppCompatSeekBar seekbarMood = rootView.findViewById(id);
      if (seekbarMood == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = rootView.findViewById(id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout,
      // even when every child was found.
      return new FragmentMoodBinding((RelativeLayout) rootView, ivAwesome, ivClose, seekbarMood,
          text, tvDone, tvHi, tvStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
