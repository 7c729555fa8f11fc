/*
 * Declares the data-binding holder for the activity_fav layout: public final view references set
 * by a protected constructor, plus static factories. The inflate overloads pass
 * R.layout.activity_fav to ViewDataBinding.inflateInternal, and the bind overloads pass an
 * existing view to ViewDataBinding.bind. In both cases the library does the inflation or lookup
 * and the result is typed as this class. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(); the ones that take a component are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennotra.mind.R;

/**
 * Abstract, so an instance always comes from a subclass such as ActivityFavBindingImpl, which
 * resolves the views and passes them in.
 */
public abstract class ActivityFavBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final ImageView btnSwitchEntryView;

  @NonNull
  public final ViewPager2 feedPages;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout journalEntryContainer;

  @NonNull
  public final RecyclerView rvFeedTab;

  @NonNull
  public final LinearLayout sectionCalenderView;

  @NonNull
  public final LinearLayout sectionListView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
   * views arrive already resolved and are stored as given.
   */
  protected ActivityFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appbarLayout, ImageView btnSwitchEntryView, ViewPager2 feedPages,
      ImageView ivBack, FrameLayout journalEntryContainer, RecyclerView rvFeedTab,
      LinearLayout sectionCalenderView, LinearLayout sectionListView, TextView tvHeader,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnSwitchEntryView = btnSwitchEntryView;
    this.feedPages = feedPages;
    this.ivBack = ivBack;
    this.journalEntryContainer = journalEntryContainer;
    this.rvFeedTab = rvFeedTab;
    this.sectionCalenderView = sectionCalenderView;
    this.sectionListView = sectionListView;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated view to root; the explicit type
    // argument fixes the result type.
    return ViewDataBinding.<ActivityFavBinding>inflateInternal(inflater, R.layout.activity_fav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavBinding>inflateInternal(inflater, R.layout.activity_fav, null, false, component);
  }

  /**
   * Binds a view that already holds the activity_fav hierarchy, using the default component.
   */
  public static ActivityFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id tells
    // the library which layout the view must match.
    return (ActivityFavBinding)bind(component, view, R.layout.activity_fav);
  }
}
