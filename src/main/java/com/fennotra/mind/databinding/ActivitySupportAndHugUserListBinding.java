/*
 * Declares the data binding type for the support-and-hug user list layout, with six typed child
 * references and static factories. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. Because the class is abstract, the object returned
 * is always a concrete subclass. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennotra.mind.R;

public abstract class ActivitySupportAndHugUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcForSupportAndHugList;

  @NonNull
  public final RelativeLayout sectionAppbar;

  @NonNull
  public final SwipeRefreshLayout supportAndHuglistRefresh;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Subclasses pass the binding component, root view and count of observed local fields straight
   * to ViewDataBinding, followed by the six child views they resolved, in this parameter order.
   */
  protected ActivitySupportAndHugUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rcForSupportAndHugList,
      RelativeLayout sectionAppbar, SwipeRefreshLayout supportAndHuglistRefresh,
      TextView tvGroupName, TextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcForSupportAndHugList = rcForSupportAndHugList;
    this.sectionAppbar = sectionAppbar;
    this.supportAndHuglistRefresh = supportAndHuglistRefresh;
    this.tvGroupName = tvGroupName;
    this.tvNoDataFound = tvNoDataFound;
  }

  @NonNull
  public static ActivitySupportAndHugUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not use the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportAndHugUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return this type without a cast.
    return ViewDataBinding.<ActivitySupportAndHugUserListBinding>inflateInternal(inflater, R.layout.activity_support_and_hug_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportAndHugUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportAndHugUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with root set to null and attach set to false, so the result is
    // detached.
    return ViewDataBinding.<ActivitySupportAndHugUserListBinding>inflateInternal(inflater, R.layout.activity_support_and_hug_user_list, null, false, component);
  }

  @NonNull
  public static ActivitySupportAndHugUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportAndHugUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns its base type for the given layout id, so this cast
    // holds only if the view was laid out from activity_support_and_hug_user_list.
    return (ActivitySupportAndHugUserListBinding)bind(component, view, R.layout.activity_support_and_hug_user_list);
  }
}
