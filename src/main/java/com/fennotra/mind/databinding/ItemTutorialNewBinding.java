/*
 * Binds the item_tutorial_new layout, whose RelativeLayout root holds one required ImageView.
 * inflate creates the view tree and bind looks up that image. If it is absent, bind throws with
 * its resource name; otherwise it returns a holder exposing the image and the root.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemTutorialNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTutorial;

  private ItemTutorialNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTutorial) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tutorial_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialNewBinding bind(@NonNull View rootView) {
    // The id is recorded first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ivTutorial;
      ImageView ivTutorial = rootView.findViewById(id);
      if (ivTutorial == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new ItemTutorialNewBinding((RelativeLayout) rootView, ivTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
