/*
 * Gives typed access to the raw_question_answer layout: a question text view and an answer edit
 * field under a LinearLayout root. inflate builds the views and passes the root to bind. bind
 * requires both children, and throws naming the first one absent.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class RawQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtAnswer;

  @NonNull
  public final TextView txtQuestion;

  private RawQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtAnswer, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // If edtAnswer is missing, the break leaves id as its id, and txtQuestion is never searched.
    missingId: {
      id = R.id.edtAnswer;
      AppCompatEditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = rootView.findViewById(id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new RawQuestionAnswerBinding((LinearLayout) rootView, edtAnswer, txtQuestion);
    }
    // The exception text ends with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
