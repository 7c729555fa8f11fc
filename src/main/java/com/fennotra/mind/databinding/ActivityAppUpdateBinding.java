/*
 * Binds the activity_app_update layout: a RelativeLayout root with a LinearLayout, two TextViews
 * that act as the not-now and update choices, and two label TextViews. inflate always passes
 * through bind, which looks up the five ids in declaration order. It returns an instance only if
 * every id resolves; otherwise it throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvlbl1;

  @NonNull
  public final TextView tvlbl2;

  private ActivityAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView tvNotNow, @NonNull TextView tvUpdate, @NonNull TextView tvlbl1,
      @NonNull TextView tvlbl2) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvNotNow = tvNotNow;
    this.tvUpdate = tvUpdate;
    this.tvlbl1 = tvlbl1;
    this.tvlbl2 = tvlbl2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root. Attaching is then
    // done with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one id variable, so the throw after the block reports whichever id failed
    // last, which is the first one missing in this order.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = rootView.findViewById(id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvlbl1;
      TextView tvlbl1 = rootView.findViewById(id);
      if (tvlbl1 == null) {
        break missingId;
      }

      id = R.id.tvlbl2;
      TextView tvlbl2 = rootView.findViewById(id);
      if (tvlbl2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The argument order must match the private
      // constructor's parameter order.
      return new ActivityAppUpdateBinding((RelativeLayout) rootView, llBottom, tvNotNow, tvUpdate,
          tvlbl1, tvlbl2);
    }
    // For a missing tvUpdate the message ends with the id's full resource name in
    // package:id/tvUpdate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
