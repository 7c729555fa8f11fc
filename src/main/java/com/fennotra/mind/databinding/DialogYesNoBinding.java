/*
 * Binds the dialog_yes_no layout through AndroidX data binding and exposes four TextViews as
 * public final fields: tvDesc, tvNegative, tvPositive and tvTitle. The inflate and bind overloads
 * all reach ViewDataBinding with R.layout.dialog_yes_no. DialogYesNoBindingImpl passes the
 * looked-up views through the protected constructor.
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

public abstract class DialogYesNoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four TextViews handed in by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected DialogYesNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvNegative, TextView tvPositive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. When attachToRoot is true, the view is added to root.
   */
  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYesNoBinding>inflateInternal(inflater, R.layout.dialog_yes_no, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached.
   */
  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogYesNoBinding>inflateInternal(inflater, R.layout.dialog_yes_no, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  @NonNull
  public static DialogYesNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYesNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build; the result is cast to this type.
    return (DialogYesNoBinding)bind(component, view, R.layout.dialog_yes_no);
  }
}
