/*
 * Binds the views of the activity_launch_login layout to typed final fields. Either inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id, then returns
 * a filled instance or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and getRoot returns that same view.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennotra.mind.R;

public final class ActivityLaunchLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager tutorialPager;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TabLayout viewPagerCountDots;

  /**
   * Private, so bind is the only way to get an instance, and each field it receives has already
   * passed a null check.
   */
  private ActivityLaunchLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager tutorialPager, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvLogin, @NonNull TabLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.tutorialPager = tutorialPager;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLogin = tvLogin;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, only supplies layout params. The explicit
    // addView below does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchLoginBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set. If tutorialPager and
    // tvCreateAccount are found but tvLogin is not, the message names tvLogin and the lookup for
    // viewPagerCountDots never runs.
    missingId: {
      id = R.id.tutorialPager;
      ViewPager tutorialPager = rootView.findViewById(id);
      if (tutorialPager == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = rootView.findViewById(id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      TabLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityLaunchLoginBinding((RelativeLayout) rootView, tutorialPager,
          tvCreateAccount, tvLogin, viewPagerCountDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
