/*
 * Binds the fragment_word_select_mood layout, rooted in a RelativeLayout, to typed fields for
 * ivClose, rvMoodWordList and txtHeader. The inflate overloads feed the inflated root to bind.
 * bind either returns a holder with all three views set or throws NullPointerException naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentWordSelectMoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMoodWordList;

  @NonNull
  public final TextView txtHeader;

  private FragmentWordSelectMoodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvMoodWordList,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMoodWordList = rvMoodWordList;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSelectMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSelectMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_select_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSelectMoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMoodWordList;
      RecyclerView rvMoodWordList = rootView.findViewById(id);
      if (rvMoodWordList == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every field can be set non-null,
      // which is what the @NonNull field annotations rely on.
      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      return new FragmentWordSelectMoodBinding((RelativeLayout) rootView, ivClose, rvMoodWordList,
          txtHeader);
    }
    // Reached only through a break, with id naming the failed lookup. For instance, a missing
    // rvMoodWordList yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
