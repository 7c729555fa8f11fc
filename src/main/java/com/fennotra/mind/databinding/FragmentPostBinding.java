/*
 * Declares the data-binding base for the fragment_post layout, exposing its four views as public
 * final fields that a concrete subclass fills through the protected constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_post. Both bind
 * overloads end in ViewDataBinding.bind with the same layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennotra.mind.R;

public abstract class FragmentPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoPost;

  @NonNull
  public final SwipeRefreshLayout refreshPosts;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RelativeLayout tvNoPosts;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentPostBindingImpl passes 0.
   */
  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoPost, SwipeRefreshLayout refreshPosts, RecyclerView rvPosts,
      RelativeLayout tvNoPosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoPost = imgNoPost;
    this.refreshPosts = refreshPosts;
    this.rvPosts = rvPosts;
    this.tvNoPosts = tvNoPosts;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // root to a container itself.
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, null, false, component);
  }

  public static FragmentPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the view, and the result
    // is cast to this abstract type.
    return (FragmentPostBinding)bind(component, view, R.layout.fragment_post);
  }
}
