/*
 * Binds the request-code screen layout: three AppCompatEditText inputs, an ImageView and three
 * TextViews under a RelativeLayout root. The inflate path and the direct bind path meet in bind,
 * which resolves the children in a fixed order and never returns a partly filled binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivitySubscriptionReqCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edReqEmail;

  @NonNull
  public final AppCompatEditText edReqOrgName;

  @NonNull
  public final AppCompatEditText edReqPhoneNo;

  @NonNull
  public final ImageView imgReqCodeBack;

  @NonNull
  public final TextView tvlblReq1;

  @NonNull
  public final TextView tvlblReq2;

  @NonNull
  public final TextView tvreqCodeSubmit;

  private ActivitySubscriptionReqCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edReqEmail, @NonNull AppCompatEditText edReqOrgName,
      @NonNull AppCompatEditText edReqPhoneNo, @NonNull ImageView imgReqCodeBack,
      @NonNull TextView tvlblReq1, @NonNull TextView tvlblReq2, @NonNull TextView tvreqCodeSubmit) {
    this.rootView = rootView;
    this.edReqEmail = edReqEmail;
    this.edReqOrgName = edReqOrgName;
    this.edReqPhoneNo = edReqPhoneNo;
    this.imgReqCodeBack = imgReqCodeBack;
    this.tvlblReq1 = tvlblReq1;
    this.tvlblReq2 = tvlblReq2;
    this.tvreqCodeSubmit = tvreqCodeSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionReqCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so there are no parent layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionReqCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is added below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_req_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionReqCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The three input lookups come first, so when several views are missing, an input id is
    // reported ahead of any image or label.
    missingId: {
      id = R.id.edReqEmail;
      // Each input must be an AppCompatEditText or a subclass of it, not just any EditText, or the
      // assignment throws a ClassCastException.
      AppCompatEditText edReqEmail = rootView.findViewById(id);
      if (edReqEmail == null) {
        break missingId;
      }

      id = R.id.edReqOrgName;
      AppCompatEditText edReqOrgName = rootView.findViewById(id);
      if (edReqOrgName == null) {
        break missingId;
      }

      id = R.id.edReqPhoneNo;
      AppCompatEditText edReqPhoneNo = rootView.findViewById(id);
      if (edReqPhoneNo == null) {
        break missingId;
      }

      id = R.id.imgReqCodeBack;
      ImageView imgReqCodeBack = rootView.findViewById(id);
      if (imgReqCodeBack == null) {
        break missingId;
      }

      id = R.id.tvlblReq1;
      TextView tvlblReq1 = rootView.findViewById(id);
      if (tvlblReq1 == null) {
        break missingId;
      }

      id = R.id.tvlblReq2;
      TextView tvlblReq2 = rootView.findViewById(id);
      if (tvlblReq2 == null) {
        break missingId;
      }

      id = R.id.tvreqCodeSubmit;
      TextView tvreqCodeSubmit = rootView.findViewById(id);
      if (tvreqCodeSubmit == null) {
        break missingId;
      }

      // The three inputs share one type, so swapping two of these arguments would compile but
      // would bind, say, edReqEmail to the phone view.
      return new ActivitySubscriptionReqCodeBinding((RelativeLayout) rootView, edReqEmail,
          edReqOrgName, edReqPhoneNo, imgReqCodeBack, tvlblReq1, tvlblReq2, tvreqCodeSubmit);
    }
    // Only the first failure is reported: if edReqOrgName and tvlblReq2 were both missing, the
    // message names edReqOrgName and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
