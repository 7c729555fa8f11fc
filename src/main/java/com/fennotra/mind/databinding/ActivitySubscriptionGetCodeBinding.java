/*
 * Binds the get-code screen layout, holding typed references to an AppCompatEditText, an
 * ImageView, a LinearLayout and four TextViews under a RelativeLayout root. Both inflate overloads
 * end in bind, which verifies that all seven children exist with the expected types before
 * constructing the binding, so a returned instance never holds a null field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivitySubscriptionGetCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final ImageView imgGetCodeBack;

  @NonNull
  public final LinearLayout llRequestCode;

  @NonNull
  public final TextView tvCreateAccountForgot;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvReqCode;

  @NonNull
  public final TextView tvlblPromoCode;

  private ActivitySubscriptionGetCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edCode, @NonNull ImageView imgGetCodeBack,
      @NonNull LinearLayout llRequestCode, @NonNull TextView tvCreateAccountForgot,
      @NonNull TextView tvGetCode, @NonNull TextView tvReqCode, @NonNull TextView tvlblPromoCode) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.imgGetCodeBack = imgGetCodeBack;
    this.llRequestCode = llRequestCode;
    this.tvCreateAccountForgot = tvCreateAccountForgot;
    this.tvGetCode = tvGetCode;
    this.tvReqCode = tvReqCode;
    this.tvlblPromoCode = tvlblPromoCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, a null parent makes addView throw a NullPointerException;
    // with false, adding the root is left to the caller.
    View root = inflater.inflate(R.layout.activity_subscription_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionGetCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edCode;
      // edCode is typed as AppCompatEditText, so an instance that is only a plain EditText fails
      // the cast on assignment with a ClassCastException.
      AppCompatEditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.imgGetCodeBack;
      ImageView imgGetCodeBack = rootView.findViewById(id);
      if (imgGetCodeBack == null) {
        break missingId;
      }

      id = R.id.llRequestCode;
      LinearLayout llRequestCode = rootView.findViewById(id);
      if (llRequestCode == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountForgot;
      TextView tvCreateAccountForgot = rootView.findViewById(id);
      if (tvCreateAccountForgot == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvReqCode;
      TextView tvReqCode = rootView.findViewById(id);
      if (tvReqCode == null) {
        break missingId;
      }

      id = R.id.tvlblPromoCode;
      TextView tvlblPromoCode = rootView.findViewById(id);
      if (tvlblPromoCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must also be a
      // RelativeLayout for this cast to succeed.
      return new ActivitySubscriptionGetCodeBinding((RelativeLayout) rootView, edCode, imgGetCodeBack,
          llRequestCode, tvCreateAccountForgot, tvGetCode, tvReqCode, tvlblPromoCode);
    }
    // id names the lookup that broke out. For example, it is R.id.llRequestCode when edCode and
    // imgGetCodeBack were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
