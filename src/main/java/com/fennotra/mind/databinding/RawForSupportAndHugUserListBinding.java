/*
 * Provides typed access to one entry of the raw_for_support_and_hug_user_list layout: a section
 * header, a user icon and a user name, all under a LinearLayout root. Either inflate call builds
 * the tree and passes the root to bind. bind looks up the three children in order and builds the
 * binding when all are present; otherwise it throws for the first one missing.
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

public final class RawForSupportAndHugUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final ImageView userIconSupportHug;

  @NonNull
  public final TextView userNameSupportHug;

  private RawForSupportAndHugUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sectionHeader, @NonNull ImageView userIconSupportHug,
      @NonNull TextView userNameSupportHug) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.userIconSupportHug = userIconSupportHug;
    this.userNameSupportHug = userNameSupportHug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawForSupportAndHugUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawForSupportAndHugUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the manual addView below does the
    // attaching, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_for_support_and_hug_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawForSupportAndHugUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.sectionHeader;
      RelativeLayout sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.userIconSupportHug;
      ImageView userIconSupportHug = rootView.findViewById(id);
      if (userIconSupportHug == null) {
        break missingId;
      }

      id = R.id.userNameSupportHug;
      TextView userNameSupportHug = rootView.findViewById(id);
      if (userNameSupportHug == null) {
        break missingId;
      }

      // The root cast happens after the three lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException only when every child exists.
      return new RawForSupportAndHugUserListBinding((LinearLayout) rootView, sectionHeader,
          userIconSupportHug, userNameSupportHug);
    }
    // The thrown message ends with the resource name of the missing id, such as the
    // userNameSupportHug entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
