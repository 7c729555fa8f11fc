/*
 * Holds typed references to the item_question_image layout. The inflate overloads inflate it and
 * pass the root to bind, which finds four child views by id and throws an error naming the first
 * missing one. rlQueMain is not searched for; it is the root itself, so rlQueMain and getRoot
 * return the same RelativeLayout.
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
import com.fennotra.mindNew.utils.SquareImageView;

public final class ItemQuestionImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView imgQuestion;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlQueMain;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View view;

  private ItemQuestionImageBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView imgQuestion, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlQueMain, @NonNull TextView tvQuestion, @NonNull View view) {
    this.rootView = rootView;
    this.imgQuestion = imgQuestion;
    this.rlImg = rlImg;
    this.rlQueMain = rlQueMain;
    this.tvQuestion = tvQuestion;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any break leaves the block with id set to the view that was not found. Example: if
    // imgQuestion is found but rlImg is not, the message names rlImg.
    missingId: {
      id = R.id.imgQuestion;
      SquareImageView imgQuestion = rootView.findViewById(id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      // No lookup or null check happens here. The root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rlQueMain = (RelativeLayout) rootView;

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of widget carrying this id satisfies the lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemQuestionImageBinding((RelativeLayout) rootView, imgQuestion, rlImg, rlQueMain,
          tvQuestion, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
