/*
 * Declares the data-binding form of the activity_calender_entries layout: an abstract
 * ViewDataBinding that exposes five views as final fields. ActivityCalenderEntriesBindingImpl
 * extends it. The static inflate and bind methods do no lookups themselves. Each overload without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart, which hands the layout id to ViewDataBinding's inflateInternal or bind
 * to obtain the instance.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.R;

public abstract class ActivityCalenderEntriesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout journalEntryContainer;

  @NonNull
  public final LinearLayout sectionCalenderView;

  @NonNull
  public final TextView tvHeader;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityCalenderEntriesBindingImpl passes 0. The five views arrive already resolved from the
   * subclass's bindings array.
   */
  protected ActivityCalenderEntriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appbarLayout, ImageView ivBack, FrameLayout journalEntryContainer,
      LinearLayout sectionCalenderView, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.ivBack = ivBack;
    this.journalEntryContainer = journalEntryContainer;
    this.sectionCalenderView = sectionCalenderView;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ActivityCalenderEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalenderEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_calender_entries into root, attaching only if
    // attachToRoot is true, and returns the binding object tied to that layout.
    return ViewDataBinding.<ActivityCalenderEntriesBinding>inflateInternal(inflater, R.layout.activity_calender_entries, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalenderEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalenderEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the inflated view detached.
    return ViewDataBinding.<ActivityCalenderEntriesBinding>inflateInternal(inflater, R.layout.activity_calender_entries, null, false, component);
  }

  @NonNull
  public static ActivityCalenderEntriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalenderEntriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind resolves the binding for the given layout id. The cast assumes the
    // view was inflated from activity_calender_entries.
    return (ActivityCalenderEntriesBinding)bind(component, view, R.layout.activity_calender_entries);
  }
}
