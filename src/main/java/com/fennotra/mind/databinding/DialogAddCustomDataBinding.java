/*
 * View binding for the dialog_add_custom_data layout, holding its RelativeLayout root, the
 * ImageView btnSubmit, the edit text edtWord and the header TextView. inflate inflates the layout,
 * adds it to the parent when asked, and passes the root to bind. bind finds the three ids in order
 * and throws on the first one that is missing.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class DialogAddCustomDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final AppCompatEditText edtWord;

  @NonNull
  public final TextView txtHeader;

  private DialogAddCustomDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSubmit, @NonNull AppCompatEditText edtWord,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtWord = edtWord;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by the addView below
    // so bind sees the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_add_custom_data, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the code after the block knows which
    // view was missing.
    missingId: {
      id = R.id.btnSubmit;
      ImageView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtWord;
      AppCompatEditText edtWord = rootView.findViewById(id);
      if (edtWord == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // Requires the root of dialog_add_custom_data to be a RelativeLayout; otherwise the cast
      // throws.
      return new DialogAddCustomDataBinding((RelativeLayout) rootView, btnSubmit, edtWord,
          txtHeader);
    }
    // Converts the missing id into its resource name so the exception message reads as a name, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
