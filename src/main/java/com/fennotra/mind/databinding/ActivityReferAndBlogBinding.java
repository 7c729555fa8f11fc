/*
 * Wraps the activity_refer_and_blog layout: a LinearLayout root whose app bar, back ImageView and
 * WebView are exposed as final fields. The inflate overloads create the tree and call bind. bind
 * checks the three children by ID in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityReferAndBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView webview;

  private ActivityReferAndBlogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appbarLayout, @NonNull ImageView ivBack, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivBack = ivBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAndBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it lends layout params to the root even if attachToParent is false.
   * The root is added to it only when that flag is true.
   */
  @NonNull
  public static ActivityReferAndBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refer_and_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAndBlogBinding bind(@NonNull View rootView) {
    // If only webview is missing, appbarLayout and ivBack resolve first, and id stays R.id.webview
    // when the break runs.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      RelativeLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityReferAndBlogBinding((LinearLayout) rootView, appbarLayout, ivBack,
          webview);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
