/*
 * Declares the data-binding holder for the item_report_dialog layout, exposing seperator and the
 * cancel and report text views. Unlike the plain view holders, it extends ViewDataBinding. It
 * hands inflation and binding to the library's inflateInternal and bind helpers, which return the
 * binding registered for this layout. The overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class ItemReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  /**
   * Protected, so only a subclass can construct it. It receives views that are already located and
   * forwards the component, root and local field count to ViewDataBinding.
   */
  protected ItemReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View seperator, TextView tvCancel, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seperator = seperator;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ItemReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which registered binding the library creates; the result is typed to
    // this class through the explicit type argument.
    return ViewDataBinding.<ItemReportDialogBinding>inflateInternal(inflater, R.layout.item_report_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportDialogBinding>inflateInternal(inflater, R.layout.item_report_dialog, null, false, component);
  }

  public static ItemReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id, which assumes the binding registered for
    // item_report_dialog is this type.
    return (ItemReportDialogBinding)bind(component, view, R.layout.item_report_dialog);
  }
}
