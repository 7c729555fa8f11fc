/*
 * Declares typed view fields for the maybelater layout on top of the data binding base class; a
 * concrete subclass such as MaybelaterBindingImpl fills them. Every inflate overload funnels into
 * inflateInternal with R.layout.maybelater, and both bind overloads funnel into the base class's
 * bind with the same layout id. The overloads without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class MaybelaterBinding extends ViewDataBinding {
  @NonNull
  public final TextView studydes;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Protected, so only subclasses build it. _localFieldCount tells the base class how many
   * observable fields this layout tracks.
   */
  protected MaybelaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView studydes, TextView tvDesc1, TextView tvNegative, TextView tvPositive,
      TextView tvTitle, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studydes = studydes;
    this.tvDesc1 = tvDesc1;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Delegates to the deprecated four-argument form, filling in the default component.
   */
  @NonNull
  public static MaybelaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaybelaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class from the layout id; the type argument only fixes the
    // declared return type.
    return ViewDataBinding.<MaybelaterBinding>inflateInternal(inflater, R.layout.maybelater, root, attachToRoot, component);
  }

  @NonNull
  public static MaybelaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, since the two-argument form passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaybelaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaybelaterBinding>inflateInternal(inflater, R.layout.maybelater, null, false, component);
  }

  /**
   * Unlike inflate, not annotated NonNull; its result comes from casting the base class's bind
   * result.
   */
  public static MaybelaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaybelaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast narrows
    // that result to this type.
    return (MaybelaterBinding)bind(component, view, R.layout.maybelater);
  }
}
