/*
 * Binds the activity_app_maintenance layout, whose RelativeLayout root holds a LinearLayout and
 * two TextViews that callers reach through final fields. Both inflate overloads end in bind. bind
 * fetches each view by id and throws a NullPointerException naming the first id it cannot find, so
 * an instance exists only when all three views are present.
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

public final class ActivityAppMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvlbl1;

  @NonNull
  public final TextView tvlbl2;

  private ActivityAppMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvlbl1, @NonNull TextView tvlbl2) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvlbl1 = tvlbl1;
    this.tvlbl2 = tvlbl2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when attachToParent is true. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_app_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llBottom, tvlbl1, tvlbl2 and stop at the first null. If both labels are absent,
    // the exception names tvlbl1.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAppMaintenanceBinding((RelativeLayout) rootView, llBottom, tvlbl1, tvlbl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
