/*
 * Binds the activity_guideline layout, whose root is a LinearLayout holding a RelativeLayout, an
 * ImageView and two TextViews. inflate builds the views and passes the root to bind, which
 * resolves the four children by id. Only a complete set yields a binding; otherwise bind throws
 * with the name of the first child it could not find.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityGuidelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHtml;

  private ActivityGuidelineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerView, @NonNull ImageView ivClose, @NonNull TextView tvHeader,
      @NonNull TextView tvHtml) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivClose = ivClose;
    this.tvHeader = tvHeader;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is always the layout's own top view; the
    // optional attach happens on the next step.
    View root = inflater.inflate(R.layout.activity_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidelineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Four lookups, headerView first and tvHtml last; if headerView is absent, nothing after it is
    // searched.
    missingId: {
      id = R.id.headerView;
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHtml;
      TextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      // Unlike the other layouts, this root is cast to LinearLayout, so bind fails with
      // ClassCastException on a tree whose root is another type.
      return new ActivityGuidelineBinding((LinearLayout) rootView, headerView, ivClose, tvHeader,
          tvHtml);
    }
    // Example: with headerView and ivClose found but tvHeader absent, id is R.id.tvHeader when the
    // loop breaks, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
