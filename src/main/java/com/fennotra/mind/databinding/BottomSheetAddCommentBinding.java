/*
 * Gives typed access to the bottom_sheet_add_comment layout: a CoordinatorLayout root holding two
 * ImageViews, an EditText and a RelativeLayout. The inflate overloads inflate detached, add the
 * root to the parent only when asked, and delegate to bind. bind checks each required child in
 * turn and either returns a complete binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class BottomSheetAddCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnSaveJournal;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  /**
   * Private, so instances can only come from bind, where each view has already been found
   * non-null.
   */
  private BottomSheetAddCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnSaveJournal, @NonNull EditText edtComment, @NonNull ImageView imgUser,
      @NonNull RelativeLayout mediaBottomSheet) {
    this.rootView = rootView;
    this.btnSaveJournal = btnSaveJournal;
    this.edtComment = edtComment;
    this.imgUser = imgUser;
    this.mediaBottomSheet = mediaBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent and its XML layout params are not
    // resolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root; the manual addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view. For
    // example, if btnSaveJournal and edtComment resolve but imgUser does not, mediaBottomSheet is
    // never searched and the error names imgUser.
    missingId: {
      id = R.id.btnSaveJournal;
      ImageView btnSaveJournal = rootView.findViewById(id);
      if (btnSaveJournal == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout; a layout with another root type
      // throws ClassCastException here.
      return new BottomSheetAddCommentBinding((CoordinatorLayout) rootView, btnSaveJournal,
          edtComment, imgUser, mediaBottomSheet);
    }
    // Reached only through a break, so id always names a view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
