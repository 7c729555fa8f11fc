/*
 * Gives typed access to the three views of the item_delete_dialog layout: a separator and two text
 * views for cancel and delete. Callers get an instance either from the static inflate overloads,
 * which inflate that layout, or from bind, which wraps a view that is already inflated. Both paths
 * go through the data binding library keyed on the layout id, and the library builds the concrete
 * subclass. The fields are set once in the constructor and never change.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.R;

public abstract class ItemDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Receives views that the subclass has already found. The local field count goes unchanged to
   * ViewDataBinding.
   */
  protected ItemDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View seperator, TextView tvCancel, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seperator = seperator;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ItemDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component so that ordinary callers do not have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and the parent are passed to the library, which decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<ItemDeleteDialogBinding>inflateInternal(inflater, R.layout.item_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemDeleteDialogBinding>inflateInternal(inflater, R.layout.item_delete_dialog, null, false, component);
  }

  public static ItemDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is then cast to this
    // abstract type.
    return (ItemDeleteDialogBinding)bind(component, view, R.layout.item_delete_dialog);
  }
}
