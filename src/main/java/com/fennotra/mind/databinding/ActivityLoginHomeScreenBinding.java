/*
 * Connects the activity_login_home_screen layout to a binding object. The object holds three
 * ImageViews, two nested RelativeLayouts and three TextViews, all beneath a RelativeLayout root.
 * The inflate overloads inflate the layout, add it to a parent only on request, and pass the root
 * to bind. bind checks the children one by one in a set order. It constructs the binding only if
 * all eight exist, and otherwise throws an exception that names the first missing id.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityLoginHomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final ImageView imgLoginBack;

  @NonNull
  public final ImageView imgLogo;

  /**
   * rlEmail and rlGoogle are RelativeLayout containers rather than leaf views. Listeners set on
   * them cover their whole area, while imgGoogle and tvGoogle are bound as separate views.
   */
  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final TextView tvCreateAccountHome;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Only bind calls this constructor, after null-checking every argument. The argument order in
   * that call must follow this parameter list, where same-typed neighbours such as the three
   * ImageViews could be swapped without a compile error.
   */
  private ActivityLoginHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGoogle, @NonNull ImageView imgLoginBack,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlGoogle, @NonNull TextView tvCreateAccountHome,
      @NonNull TextView tvGoogle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.imgGoogle = imgGoogle;
    this.imgLoginBack = imgLoginBack;
    this.imgLogo = imgLogo;
    this.rlEmail = rlEmail;
    this.rlGoogle = rlGoogle;
    this.tvCreateAccountHome = tvCreateAccountHome;
    this.tvGoogle = tvGoogle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, so the returned root is
    // free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params. The
    // addView below performs the attach and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_login_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHomeScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The lookup sequence decides what gets reported. If imgGoogle, imgLoginBack and imgLogo are
    // found but rlEmail is null, the break leaves id as rlEmail's id. The exception then names
    // rlEmail even if later views such as tvWelcome are missing too.
    missingId: {
      id = R.id.imgGoogle;
      ImageView imgGoogle = rootView.findViewById(id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.imgLoginBack;
      ImageView imgLoginBack = rootView.findViewById(id);
      if (imgLoginBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlGoogle;
      RelativeLayout rlGoogle = rootView.findViewById(id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountHome;
      TextView tvCreateAccountHome = rootView.findViewById(id);
      if (tvCreateAccountHome == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = rootView.findViewById(id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast still requires the root view to be
      // a RelativeLayout, and throws ClassCastException otherwise.
      return new ActivityLoginHomeScreenBinding((RelativeLayout) rootView, imgGoogle, imgLoginBack,
          imgLogo, rlEmail, rlGoogle, tvCreateAccountHome, tvGoogle, tvWelcome);
    }
    // getResourceName gives the readable name of the failed id, so a missing tvWelcome produces a
    // message ending in ":id/tvWelcome" instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
