/*
 * Abstract data-binding class for the btn_app layout, exposing the TextView tvBtn and a bindable
 * btnText string whose setter a subclass must supply. Each inflate overload inflates
 * R.layout.btn_app through ViewDataBinding.inflateInternal, and each bind overload wraps a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.R;

public abstract class BtnAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @Bindable
  protected String mBtnText;

  protected BtnAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
  }

  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static BtnAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for R.layout.btn_app, so the returned object is a
    // subclass, not this abstract type.
    return ViewDataBinding.<BtnAppBinding>inflateInternal(inflater, R.layout.btn_app, root, attachToRoot, component);
  }

  @NonNull
  public static BtnAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the view comes back detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<BtnAppBinding>inflateInternal(inflater, R.layout.btn_app, null, false, component);
  }

  public static BtnAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from btn_app; ViewDataBinding.bind resolves
    // the binding class from that layout id.
    return (BtnAppBinding)bind(component, view, R.layout.btn_app);
  }
}
