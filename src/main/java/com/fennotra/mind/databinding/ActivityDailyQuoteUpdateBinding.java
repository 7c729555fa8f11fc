/*
 * Wraps the activity_daily_quote_update layout so callers reach its views through final fields
 * instead of repeated findViewById calls. inflate creates the layout, attaches it to a parent only
 * when asked, and delegates to bind. bind checks each required id in a fixed order and constructs
 * the binding only when all are present. A missing view aborts with a NullPointerException
 * carrying its resource name; otherwise getRoot returns the RelativeLayout root given to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fennotra.mind.R;

/**
 * Holds no mutable state: each reference is set once in the constructor and belongs to a single
 * inflated hierarchy.
 */
public final class ActivityDailyQuoteUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonView;

  @NonNull
  public final LinearLayout btnGotIt;

  @NonNull
  public final LinearLayout btnShareIt;

  @NonNull
  public final ImageView imgPageIndicator;

  @NonNull
  public final ImageView imgShareIt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView txtShareIt;

  /**
   * Only looked up by bind; this class sets nothing on the pager.
   */
  @NonNull
  public final ViewPager2 viewPagerDailyQuoteUpdate;

  private ActivityDailyQuoteUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonView, @NonNull LinearLayout btnGotIt,
      @NonNull LinearLayout btnShareIt, @NonNull ImageView imgPageIndicator,
      @NonNull ImageView imgShareIt, @NonNull ImageView ivBack, @NonNull TextView txtShareIt,
      @NonNull ViewPager2 viewPagerDailyQuoteUpdate) {
    this.rootView = rootView;
    this.bottomButtonView = bottomButtonView;
    this.btnGotIt = btnGotIt;
    this.btnShareIt = btnShareIt;
    this.imgPageIndicator = imgPageIndicator;
    this.imgShareIt = imgShareIt;
    this.ivBack = ivBack;
    this.txtShareIt = txtShareIt;
    this.viewPagerDailyQuoteUpdate = viewPagerDailyQuoteUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuoteUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_quote_update, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyQuoteUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from bottomButtonView through viewPagerDailyQuoteUpdate; with both btnGotIt
    // and txtShareIt missing, the first break happens at btnGotIt, so only that id is reported.
    missingId: {
      id = R.id.bottomButtonView;
      LinearLayout bottomButtonView = rootView.findViewById(id);
      if (bottomButtonView == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      LinearLayout btnGotIt = rootView.findViewById(id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnShareIt;
      LinearLayout btnShareIt = rootView.findViewById(id);
      if (btnShareIt == null) {
        break missingId;
      }

      id = R.id.imgPageIndicator;
      ImageView imgPageIndicator = rootView.findViewById(id);
      if (imgPageIndicator == null) {
        break missingId;
      }

      id = R.id.imgShareIt;
      ImageView imgShareIt = rootView.findViewById(id);
      if (imgShareIt == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.txtShareIt;
      TextView txtShareIt = rootView.findViewById(id);
      if (txtShareIt == null) {
        break missingId;
      }

      id = R.id.viewPagerDailyQuoteUpdate;
      ViewPager2 viewPagerDailyQuoteUpdate = rootView.findViewById(id);
      if (viewPagerDailyQuoteUpdate == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every constructor argument is non-null; the cast
      // requires the root to be a RelativeLayout.
      return new ActivityDailyQuoteUpdateBinding((RelativeLayout) rootView, bottomButtonView,
          btnGotIt, btnShareIt, imgPageIndicator, imgShareIt, ivBack, txtShareIt,
          viewPagerDailyQuoteUpdate);
    }
    // id still holds the failing lookup's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
