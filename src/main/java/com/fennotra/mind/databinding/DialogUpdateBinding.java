/*
 * Binds the dialog_update layout through AndroidX data binding and exposes four views as public
 * final fields. ivStar1 and tvDesc are TextViews, tvRateUs is an ImageView, and tvNoThanks is the
 * included button binding. Each inflate and bind overload resolves to a ViewDataBinding call with
 * R.layout.dialog_update. DialogUpdateBindingImpl passes the looked-up views through the protected
 * constructor.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.R;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivStar1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BtnAppBinding tvNoThanks;

  @NonNull
  public final ImageView tvRateUs;

  /**
   * Each field takes the type of its parameter, whatever its name suggests.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivStar1, TextView tvDesc, BtnAppBinding tvNoThanks, ImageView tvRateUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar1 = ivStar1;
    this.tvDesc = tvDesc;
    this.tvNoThanks = tvNoThanks;
    this.tvRateUs = tvRateUs;
  }

  /**
   * Takes its component from DataBindingUtil's default. When attachToRoot is true, the new view is
   * added to root.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the three-argument overload delegates here.
   */
  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  /**
   * With no parent, the result comes back detached.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view; the result is cast to this type.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
