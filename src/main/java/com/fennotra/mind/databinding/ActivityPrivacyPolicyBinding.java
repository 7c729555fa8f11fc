/*
 * Wraps the activity_privacy_policy layout as typed final fields: a LinearLayout root holding a
 * header with a back image and title text, plus a WebView. inflate builds the tree and defers to
 * bind. bind resolves the header, back image, title and WebView in that order and builds the
 * instance only if all four are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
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

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and added to parent afterwards only on
   * request, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById call, so the failure path after the block reports the
    // exact ID that returned null.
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

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, headerView, imgBack,
          tvHeader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
