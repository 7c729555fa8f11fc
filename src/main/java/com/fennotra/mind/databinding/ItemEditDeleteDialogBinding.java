/*
 * Gives typed access to the views of the item_edit_delete_dialog layout: two separators and text
 * views for edit, delete and cancel. Callers either inflate that layout through the static inflate
 * overloads or wrap an existing view with bind. Each path goes through the data binding library
 * using that layout id, and the library returns the concrete subclass. The five public fields are
 * assigned once in the constructor.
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

public abstract class ItemEditDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Takes views that the subclass has already found, in a fixed parameter order. A subclass must
   * pass them in this order, or the fields end up pointing at the wrong views.
   */
  protected ItemEditDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View seperator1, View seperator2, TextView tvCancel, TextView tvDelete, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static ItemEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, so the common call needs only the
    // inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used when inflating, and attaching is left to the library according to
    // attachToRoot.
    return ViewDataBinding.<ItemEditDeleteDialogBinding>inflateInternal(inflater, R.layout.item_edit_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and has to be added by the
    // caller.
    return ViewDataBinding.<ItemEditDeleteDialogBinding>inflateInternal(inflater, R.layout.item_edit_delete_dialog, null, false, component);
  }

  public static ItemEditDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, and the result is cast to this type.
    return (ItemEditDeleteDialogBinding)bind(component, view, R.layout.item_edit_delete_dialog);
  }
}
