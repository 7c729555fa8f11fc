/*
 * Holds typed references to the views of the settings layout, whose root is a LinearLayout, so
 * callers reach each view through a final field instead of looking it up. Both inflate overloads
 * inflate R.layout.activity_setting and hand the root to bind. bind looks up every required view
 * in field order and throws at the first one that is absent; otherwise it passes them all to the
 * private constructor. Nothing here sets listeners or text, so any behavior comes from the code
 * that reads these fields after inflate or bind returns.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * Implements ViewBinding, whose one method here is getRoot; the class is final, and every field is
 * final once bind has built it.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the layout as bind received it; getRoot returns it with this narrower type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type of each field is the type its lookup in bind casts to. If this view became
   * another class in the layout, the lookup would fail with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final ImageView btnNotifications;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView dotNotification;

  @NonNull
  public final ImageView editProfile;

  /**
   * A FrameLayout, the only field of that type here.
   */
  @NonNull
  public final FrameLayout frmMenu;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivApplyCoupanCode;

  @NonNull
  public final ImageView ivChangePass;

  @NonNull
  public final ImageView ivDeleteAcount;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ImageView ivSuggestFeature;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivTour;

  /**
   * Most rl fields are LinearLayouts, but rlEditProfile and rlProfile are RelativeLayouts, so the
   * prefix does not tell the type.
   */
  @NonNull
  public final LinearLayout rlAboutUs;

  @NonNull
  public final LinearLayout rlAppTour;

  @NonNull
  public final LinearLayout rlApplyCode;

  @NonNull
  public final LinearLayout rlChangePassword;

  @NonNull
  public final LinearLayout rlCustomiseReminder;

  @NonNull
  public final LinearLayout rlDelete;

  @NonNull
  public final LinearLayout rlDownloadJournal;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final LinearLayout rlFaq;

  @NonNull
  public final LinearLayout rlGiveFeedback;

  @NonNull
  public final LinearLayout rlLogout;

  @NonNull
  public final LinearLayout rlPin;

  @NonNull
  public final LinearLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final LinearLayout rlRateUs;

  @NonNull
  public final LinearLayout rlSuggestFeature;

  @NonNull
  public final LinearLayout rlTerms;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must inflate that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final SwitchCompat switchActive;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvApplyCoupanCode;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvDeleteAcount;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvSuggestFeature;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTour;

  @NonNull
  public final TextView tvreminder;

  /**
   * Uses the txt prefix, unlike the tv TextViews, but is typed and looked up the same way.
   */
  @NonNull
  public final TextView txtAppVersion;

  /**
   * Despite its name, this field is an ImageView, looked up with the id R.id.view.
   */
  @NonNull
  public final ImageView view;

  /**
   * Private, so instances come only from bind. bind passes each view in the same order as the
   * field declarations and has already checked every argument for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appbarLayout, @NonNull ImageView btnNotifications,
      @NonNull ImageView btnSearch, @NonNull ImageView dotNotification,
      @NonNull ImageView editProfile, @NonNull FrameLayout frmMenu, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull ImageView ivAbout,
      @NonNull ImageView ivApplyCoupanCode, @NonNull ImageView ivChangePass,
      @NonNull ImageView ivDeleteAcount, @NonNull ImageView ivDownload, @NonNull ImageView ivFaq,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivLock, @NonNull ImageView ivLogOut,
      @NonNull ImageView ivNotification, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivRateUs, @NonNull ImageView ivReminder,
      @NonNull ImageView ivSuggestFeature, @NonNull ImageView ivTerms, @NonNull ImageView ivTour,
      @NonNull LinearLayout rlAboutUs, @NonNull LinearLayout rlAppTour,
      @NonNull LinearLayout rlApplyCode, @NonNull LinearLayout rlChangePassword,
      @NonNull LinearLayout rlCustomiseReminder, @NonNull LinearLayout rlDelete,
      @NonNull LinearLayout rlDownloadJournal, @NonNull RelativeLayout rlEditProfile,
      @NonNull LinearLayout rlFaq, @NonNull LinearLayout rlGiveFeedback,
      @NonNull LinearLayout rlLogout, @NonNull LinearLayout rlPin,
      @NonNull LinearLayout rlPrivacyPolicy, @NonNull RelativeLayout rlProfile,
      @NonNull LinearLayout rlRateUs, @NonNull LinearLayout rlSuggestFeature,
      @NonNull LinearLayout rlTerms, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchActive, @NonNull TextView tvAbout,
      @NonNull TextView tvApplyCoupanCode, @NonNull TextView tvChangePass,
      @NonNull TextView tvDeleteAcount, @NonNull TextView tvDownload, @NonNull TextView tvEmail,
      @NonNull TextView tvFaq, @NonNull TextView tvFeedback, @NonNull TextView tvLock,
      @NonNull TextView tvLogOut, @NonNull TextView tvNotification,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateUs,
      @NonNull TextView tvSuggestFeature, @NonNull TextView tvTerms, @NonNull TextView tvTour,
      @NonNull TextView tvreminder, @NonNull TextView txtAppVersion, @NonNull ImageView view) {
    // Parameters of the same type sit next to each other, so swapping two of them here or in the
    // call in bind would still compile. Keep this list, the parameters and that call aligned.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnNotifications = btnNotifications;
    this.btnSearch = btnSearch;
    this.dotNotification = dotNotification;
    this.editProfile = editProfile;
    this.frmMenu = frmMenu;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.ivAbout = ivAbout;
    this.ivApplyCoupanCode = ivApplyCoupanCode;
    this.ivChangePass = ivChangePass;
    this.ivDeleteAcount = ivDeleteAcount;
    this.ivDownload = ivDownload;
    this.ivFaq = ivFaq;
    this.ivFeedback = ivFeedback;
    this.ivLock = ivLock;
    this.ivLogOut = ivLogOut;
    this.ivNotification = ivNotification;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivReminder = ivReminder;
    this.ivSuggestFeature = ivSuggestFeature;
    this.ivTerms = ivTerms;
    this.ivTour = ivTour;
    this.rlAboutUs = rlAboutUs;
    this.rlAppTour = rlAppTour;
    this.rlApplyCode = rlApplyCode;
    this.rlChangePassword = rlChangePassword;
    this.rlCustomiseReminder = rlCustomiseReminder;
    this.rlDelete = rlDelete;
    this.rlDownloadJournal = rlDownloadJournal;
    this.rlEditProfile = rlEditProfile;
    this.rlFaq = rlFaq;
    this.rlGiveFeedback = rlGiveFeedback;
    this.rlLogout = rlLogout;
    this.rlPin = rlPin;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlProfile = rlProfile;
    this.rlRateUs = rlRateUs;
    this.rlSuggestFeature = rlSuggestFeature;
    this.rlTerms = rlTerms;
    this.scrollView = scrollView;
    this.switchActive = switchActive;
    this.tvAbout = tvAbout;
    this.tvApplyCoupanCode = tvApplyCoupanCode;
    this.tvChangePass = tvChangePass;
    this.tvDeleteAcount = tvDeleteAcount;
    this.tvDownload = tvDownload;
    this.tvEmail = tvEmail;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvLock = tvLock;
    this.tvLogOut = tvLogOut;
    this.tvNotification = tvNotification;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvSuggestFeature = tvSuggestFeature;
    this.tvTerms = tvTerms;
    this.tvTour = tvTour;
    this.tvreminder = tvreminder;
    this.txtAppVersion = txtAppVersion;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind was given, never null.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // parent, when non-null, still supplies layout params. Attaching is done by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, instead of nesting each lookup inside the previous one's success branch.
    missingId: {
      // Lookups run in field order, so when several ids are absent, only the first in this order
      // is reported. For example, if both btnSearch and tvEmail are missing, the message names
      // btnSearch.
      id = R.id.appbarLayout;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // local's type at this assignment, so a view with this id but another class throws
      // ClassCastException before the null check.
      RelativeLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      ImageView btnNotifications = rootView.findViewById(id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dotNotification;
      ImageView dotNotification = rootView.findViewById(id);
      if (dotNotification == null) {
        break missingId;
      }

      id = R.id.editProfile;
      ImageView editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.frmMenu;
      FrameLayout frmMenu = rootView.findViewById(id);
      if (frmMenu == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivApplyCoupanCode;
      ImageView ivApplyCoupanCode = rootView.findViewById(id);
      if (ivApplyCoupanCode == null) {
        break missingId;
      }

      id = R.id.ivChangePass;
      ImageView ivChangePass = rootView.findViewById(id);
      if (ivChangePass == null) {
        break missingId;
      }

      id = R.id.ivDeleteAcount;
      ImageView ivDeleteAcount = rootView.findViewById(id);
      if (ivDeleteAcount == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = rootView.findViewById(id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLogOut;
      ImageView ivLogOut = rootView.findViewById(id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = rootView.findViewById(id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      ImageView ivRateUs = rootView.findViewById(id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      ImageView ivReminder = rootView.findViewById(id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.ivSuggestFeature;
      ImageView ivSuggestFeature = rootView.findViewById(id);
      if (ivSuggestFeature == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView ivTerms = rootView.findViewById(id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.ivTour;
      ImageView ivTour = rootView.findViewById(id);
      if (ivTour == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      LinearLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAppTour;
      LinearLayout rlAppTour = rootView.findViewById(id);
      if (rlAppTour == null) {
        break missingId;
      }

      id = R.id.rlApplyCode;
      LinearLayout rlApplyCode = rootView.findViewById(id);
      if (rlApplyCode == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      LinearLayout rlChangePassword = rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlCustomiseReminder;
      LinearLayout rlCustomiseReminder = rootView.findViewById(id);
      if (rlCustomiseReminder == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      LinearLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlDownloadJournal;
      LinearLayout rlDownloadJournal = rootView.findViewById(id);
      if (rlDownloadJournal == null) {
        break missingId;
      }

      // This lookup and the one for rlProfile cast to RelativeLayout, unlike the other rl lookups
      // around them, which cast to LinearLayout.
      id = R.id.rlEditProfile;
      RelativeLayout rlEditProfile = rootView.findViewById(id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rlFaq;
      LinearLayout rlFaq = rootView.findViewById(id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.rlGiveFeedback;
      LinearLayout rlGiveFeedback = rootView.findViewById(id);
      if (rlGiveFeedback == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      LinearLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rlPin;
      LinearLayout rlPin = rootView.findViewById(id);
      if (rlPin == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      LinearLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlRateUs;
      LinearLayout rlRateUs = rootView.findViewById(id);
      if (rlRateUs == null) {
        break missingId;
      }

      id = R.id.rlSuggestFeature;
      LinearLayout rlSuggestFeature = rootView.findViewById(id);
      if (rlSuggestFeature == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      LinearLayout rlTerms = rootView.findViewById(id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Casts to SwitchCompat, matching the field type, so the layout's switch must be that class
      // or a subclass.
      id = R.id.switchActive;
      SwitchCompat switchActive = rootView.findViewById(id);
      if (switchActive == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvApplyCoupanCode;
      TextView tvApplyCoupanCode = rootView.findViewById(id);
      if (tvApplyCoupanCode == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = rootView.findViewById(id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvDeleteAcount;
      TextView tvDeleteAcount = rootView.findViewById(id);
      if (tvDeleteAcount == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvSuggestFeature;
      TextView tvSuggestFeature = rootView.findViewById(id);
      if (tvSuggestFeature == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTour;
      TextView tvTour = rootView.findViewById(id);
      if (tvTour == null) {
        break missingId;
      }

      id = R.id.tvreminder;
      TextView tvreminder = rootView.findViewById(id);
      if (tvreminder == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = rootView.findViewById(id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every id resolved to a non-null view of
      // the expected class.
      id = R.id.view;
      ImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivitySettingBinding((LinearLayout) rootView, appbarLayout, btnNotifications,
          btnSearch, dotNotification, editProfile, frmMenu, imgBack, imgProfile, ivAbout,
          ivApplyCoupanCode, ivChangePass, ivDeleteAcount, ivDownload, ivFaq, ivFeedback, ivLock,
          ivLogOut, ivNotification, ivPrivacyPolicy, ivRateUs, ivReminder, ivSuggestFeature,
          ivTerms, ivTour, rlAboutUs, rlAppTour, rlApplyCode, rlChangePassword, rlCustomiseReminder,
          rlDelete, rlDownloadJournal, rlEditProfile, rlFaq, rlGiveFeedback, rlLogout, rlPin,
          rlPrivacyPolicy, rlProfile, rlRateUs, rlSuggestFeature, rlTerms, scrollView, switchActive,
          tvAbout, tvApplyCoupanCode, tvChangePass, tvDeleteAcount, tvDownload, tvEmail, tvFaq,
          tvFeedback, tvLock, tvLogOut, tvNotification, tvPrivacyPolicy, tvRateUs, tvSuggestFeature,
          tvTerms, tvTour, tvreminder, txtAppVersion, view);
    }
    // Reached only through a break, with id holding the id of the failed lookup; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message is the fixed prefix followed by that name; no
    // binding is built on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
