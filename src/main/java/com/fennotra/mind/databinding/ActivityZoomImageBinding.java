/*
 * Declares the data-binding type for activity_zoom_image, exposing a back ImageView and a
 * ZoomageView. The overloads without a component parameter fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that take the
 * component as an Object. Those variants hand the layout id to the ViewDataBinding helpers, which
 * build the matching concrete binding and return it typed as this class.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.fennotra.mind.R;

public abstract class ActivityZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ZoomageView touchImageView;

  /**
   * The subclass supplies both views, already cast from its mapped bindings array, together with
   * the component, the root and its count of observed fields.
   */
  protected ActivityZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ZoomageView touchImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.touchImageView = touchImageView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so callers that never set one get none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id;
    // the type argument fixes the return type to this class.
    return ViewDataBinding.<ActivityZoomImageBinding>inflateInternal(inflater, R.layout.activity_zoom_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root stays detached until the caller adds
    // it.
    return ViewDataBinding.<ActivityZoomImageBinding>inflateInternal(inflater, R.layout.activity_zoom_image, null, false, component);
  }

  public static ActivityZoomImageBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from activity_zoom_image, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   */
  @Deprecated
  public static ActivityZoomImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper finds the binding class by layout id; the cast holds only if the view came from
    // activity_zoom_image.
    return (ActivityZoomImageBinding)bind(component, view, R.layout.activity_zoom_image);
  }
}
