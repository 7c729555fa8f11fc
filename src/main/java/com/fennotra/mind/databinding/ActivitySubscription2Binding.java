/*
 * Binds the subscription screen layout to twenty typed child views under a RelativeLayout root,
 * among them a NestedScrollView, a ViewPager2 and a TabLayout alongside layouts, images and text
 * views. The inflate overloads build the tree and hand it to bind, and callers may also pass an
 * already inflated tree to bind directly. bind checks the children one by one in a fixed order. It
 * either returns a binding whose every field is non-null or throws, naming the first id it could
 * not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennotra.mind.R;

public final class ActivitySubscription2Binding implements ViewBinding {
  /**
   * Kept private and read through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child field is final and assigned once in the constructor, so the references stay fixed
   * for the life of the binding; a different view tree needs a new bind.
   */
  @NonNull
  public final ImageView btnRemovePromoCode;

  @NonNull
  public final RelativeLayout freeTrialPopup;

  @NonNull
  public final ImageView imgCancelCode;

  @NonNull
  public final ImageView imgCancelSub;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlSubscription;

  @NonNull
  public final RelativeLayout rljornalTop;

  @NonNull
  public final RelativeLayout sectionAppliedPromoCode;

  @NonNull
  public final LinearLayout sectionBottomText;

  @NonNull
  public final ViewPager2 tutorialPager;

  @NonNull
  public final TextView tvCancelSubscription;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubscriptionCode;

  @NonNull
  public final TextView tvmsgSubscribe;

  @NonNull
  public final TextView tvmsgjornal;

  @NonNull
  public final TextView txtAppliedPromoCode;

  @NonNull
  public final TextView txtFreeTrial;

  @NonNull
  public final TextView txtSubscriptionLabel;

  @NonNull
  public final TabLayout viewPagerCountDots;

  private ActivitySubscription2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRemovePromoCode, @NonNull RelativeLayout freeTrialPopup,
      @NonNull ImageView imgCancelCode, @NonNull ImageView imgCancelSub,
      @NonNull ImageView imgStar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlSubscription, @NonNull RelativeLayout rljornalTop,
      @NonNull RelativeLayout sectionAppliedPromoCode, @NonNull LinearLayout sectionBottomText,
      @NonNull ViewPager2 tutorialPager, @NonNull TextView tvCancelSubscription,
      @NonNull TextView tvGetCode, @NonNull TextView tvSubscriptionCode,
      @NonNull TextView tvmsgSubscribe, @NonNull TextView tvmsgjornal,
      @NonNull TextView txtAppliedPromoCode, @NonNull TextView txtFreeTrial,
      @NonNull TextView txtSubscriptionLabel, @NonNull TabLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.btnRemovePromoCode = btnRemovePromoCode;
    this.freeTrialPopup = freeTrialPopup;
    this.imgCancelCode = imgCancelCode;
    this.imgCancelSub = imgCancelSub;
    this.imgStar = imgStar;
    this.nestedScrollView = nestedScrollView;
    this.rlSubscription = rlSubscription;
    this.rljornalTop = rljornalTop;
    this.sectionAppliedPromoCode = sectionAppliedPromoCode;
    this.sectionBottomText = sectionBottomText;
    this.tutorialPager = tutorialPager;
    this.tvCancelSubscription = tvCancelSubscription;
    this.tvGetCode = tvGetCode;
    this.tvSubscriptionCode = tvSubscriptionCode;
    this.tvmsgSubscribe = tvmsgSubscribe;
    this.tvmsgjornal = tvmsgjornal;
    this.txtAppliedPromoCode = txtAppliedPromoCode;
    this.txtFreeTrial = txtFreeTrial;
    this.txtSubscriptionLabel = txtSubscriptionLabel;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscription2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params until
    // the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is not added here. Adding happens only
    // when attachToParent is true, and then a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscription2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // while id still holds the value that failed.
    missingId: {
      id = R.id.btnRemovePromoCode;
      ImageView btnRemovePromoCode = rootView.findViewById(id);
      if (btnRemovePromoCode == null) {
        break missingId;
      }

      id = R.id.freeTrialPopup;
      RelativeLayout freeTrialPopup = rootView.findViewById(id);
      if (freeTrialPopup == null) {
        break missingId;
      }

      id = R.id.imgCancelCode;
      ImageView imgCancelCode = rootView.findViewById(id);
      if (imgCancelCode == null) {
        break missingId;
      }

      id = R.id.imgCancelSub;
      ImageView imgCancelSub = rootView.findViewById(id);
      if (imgCancelSub == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Each view must be present and must also have the declared type. The generic result of
      // findViewById is cast on assignment, so a layout that declared a plain ScrollView here
      // would throw a ClassCastException instead of breaking out.
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlSubscription;
      RelativeLayout rlSubscription = rootView.findViewById(id);
      if (rlSubscription == null) {
        break missingId;
      }

      id = R.id.rljornalTop;
      RelativeLayout rljornalTop = rootView.findViewById(id);
      if (rljornalTop == null) {
        break missingId;
      }

      id = R.id.sectionAppliedPromoCode;
      RelativeLayout sectionAppliedPromoCode = rootView.findViewById(id);
      if (sectionAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.sectionBottomText;
      LinearLayout sectionBottomText = rootView.findViewById(id);
      if (sectionBottomText == null) {
        break missingId;
      }

      id = R.id.tutorialPager;
      ViewPager2 tutorialPager = rootView.findViewById(id);
      if (tutorialPager == null) {
        break missingId;
      }

      id = R.id.tvCancelSubscription;
      TextView tvCancelSubscription = rootView.findViewById(id);
      if (tvCancelSubscription == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionCode;
      TextView tvSubscriptionCode = rootView.findViewById(id);
      if (tvSubscriptionCode == null) {
        break missingId;
      }

      id = R.id.tvmsgSubscribe;
      TextView tvmsgSubscribe = rootView.findViewById(id);
      if (tvmsgSubscribe == null) {
        break missingId;
      }

      id = R.id.tvmsgjornal;
      TextView tvmsgjornal = rootView.findViewById(id);
      if (tvmsgjornal == null) {
        break missingId;
      }

      id = R.id.txtAppliedPromoCode;
      TextView txtAppliedPromoCode = rootView.findViewById(id);
      if (txtAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.txtFreeTrial;
      TextView txtFreeTrial = rootView.findViewById(id);
      if (txtFreeTrial == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionLabel;
      TextView txtSubscriptionLabel = rootView.findViewById(id);
      if (txtSubscriptionLabel == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      // This is the last lookup. The layout element must be the Material TabLayout class or a
      // subclass of it for the assignment to succeed.
      TabLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type, so
      // swapping two would still compile but would wire the wrong view to a field.
      return new ActivitySubscription2Binding((RelativeLayout) rootView, btnRemovePromoCode,
          freeTrialPopup, imgCancelCode, imgCancelSub, imgStar, nestedScrollView, rlSubscription,
          rljornalTop, sectionAppliedPromoCode, sectionBottomText, tutorialPager,
          tvCancelSubscription, tvGetCode, tvSubscriptionCode, tvmsgSubscribe, tvmsgjornal,
          txtAppliedPromoCode, txtFreeTrial, txtSubscriptionLabel, viewPagerCountDots);
    }
    // Only the first missing view in lookup order is reported. If both imgStar and txtFreeTrial
    // were absent, id would be R.id.imgStar when the break fires, and txtFreeTrial would never be
    // checked. getResourceName turns the int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
