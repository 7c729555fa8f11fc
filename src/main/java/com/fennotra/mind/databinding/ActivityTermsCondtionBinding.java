/*
 * Holds typed references to the views of the activity_terms_condtion layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout detached, adds it to the parent only
 * when asked, and passes it to bind. bind looks up each required child by id and builds the
 * instance only when all four are found. A missing child ends the lookup at that view and throws a
 * NullPointerException naming its resource.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityTermsCondtionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * references is null.
   */
  private ActivityTermsCondtionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerView, @NonNull ImageView imgBack, @NonNull TextView tvHeader,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imgBack = imgBack;
    this.tvHeader = tvHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsCondtionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created detached, and its XML layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsCondtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root rather than the
    // parent; addView then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_condtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsCondtionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.headerView;
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast depends on the layout's root being a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityTermsCondtionBinding((LinearLayout) rootView, headerView, imgBack,
          tvHeader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
