/*
 * Gives typed access to the bottom_sheet_who_can_reply layout: a CoordinatorLayout root holding
 * three required LinearLayouts. Both inflate variants create the layout detached, add it to the
 * parent only when asked, and pass it to bind. bind searches for each child in declaration order
 * and returns a binding only when all three exist. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class BottomSheetWhoCanReplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetAddComment;

  @NonNull
  public final LinearLayout btnDontWantAdvice;

  @NonNull
  public final LinearLayout btnEveryOneCanReply;

  /**
   * Private; bind supplies views it has already checked, so the public fields are never null.
   */
  private BottomSheetWhoCanReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetAddComment, @NonNull LinearLayout btnDontWantAdvice,
      @NonNull LinearLayout btnEveryOneCanReply) {
    this.rootView = rootView;
    this.bottomSheetAddComment = bottomSheetAddComment;
    this.btnDontWantAdvice = btnDontWantAdvice;
    this.btnEveryOneCanReply = btnEveryOneCanReply;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWhoCanReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, ready to be set as the content of
    // a sheet or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWhoCanReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done through addView rather than through inflate, so the returned root
    // is this layout's own; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_who_can_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWhoCanReplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null: if btnDontWantAdvice is missing, btnEveryOneCanReply is
    // never searched and the error names btnDontWantAdvice.
    missingId: {
      id = R.id.bottomSheetAddComment;
      LinearLayout bottomSheetAddComment = rootView.findViewById(id);
      if (bottomSheetAddComment == null) {
        break missingId;
      }

      id = R.id.btnDontWantAdvice;
      LinearLayout btnDontWantAdvice = rootView.findViewById(id);
      if (btnDontWantAdvice == null) {
        break missingId;
      }

      id = R.id.btnEveryOneCanReply;
      LinearLayout btnEveryOneCanReply = rootView.findViewById(id);
      if (btnEveryOneCanReply == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetWhoCanReplyBinding((CoordinatorLayout) rootView,
          bottomSheetAddComment, btnDontWantAdvice, btnEveryOneCanReply);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
