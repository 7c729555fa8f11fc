/*
 * Binds the dialog_rate_us layout through AndroidX data binding and exposes its views as public
 * final fields: five star ImageViews, three TextViews, and the included button binding tvNoThanks.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_rate_us. DialogRateUsBindingImpl, the subclass that follows, passes the
 * looked-up views into the protected constructor.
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

public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BtnAppBinding tvNoThanks;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateUs;

  /**
   * Only subclasses call this, and they pass views that are already found and cast.
   * _localFieldCount sets how many observed-field slots the base class keeps.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4,
      ImageView ivStar5, TextView tvDesc, BtnAppBinding tvNoThanks, TextView tvRate,
      TextView tvRateUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvDesc = tvDesc;
    this.tvNoThanks = tvNoThanks;
    this.tvRate = tvRate;
    this.tvRateUs = tvRateUs;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
   * added to root.
   */
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes the component explicitly. The parent-aware overload above
   * delegates to it.
   */
  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any container.
   */
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-aware form, but with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  @NonNull
  public static DialogRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // back to this type.
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }
}
