/*
 * Binds the bottom_sheet_feed_detail layout, a CoordinatorLayout root with eighteen required child
 * views: LinearLayouts, RelativeLayouts, ImageViews, two RecyclerViews and several TextViews. The
 * inflate overloads inflate the XML detached, attach by hand on request, and always finish in
 * bind. bind resolves every child by id in the order the fields are declared and constructs the
 * binding only when none is missing. The first absent view ends the search, and its resource name
 * goes into a NullPointerException. Because the checks pass before the constructor runs, every
 * public field is non-null for the whole life of an instance.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class BottomSheetFeedDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsSection;

  @NonNull
  public final ImageView btnEditEntry;

  @NonNull
  public final ImageView btnShareEntry;

  @NonNull
  public final ImageView btnShareEntryToCommunity;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RelativeLayout sectionActionButtons;

  @NonNull
  public final LinearLayout sectionAdditionalPost1;

  @NonNull
  public final LinearLayout sectionAdditionalPost2;

  @NonNull
  public final TextView tvAdditionalPost1;

  @NonNull
  public final TextView tvAdditionalPost1Question;

  @NonNull
  public final TextView tvAdditionalPost2;

  @NonNull
  public final TextView tvAdditionalPost2Question;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostQuestion;

  @NonNull
  public final TextView tvTitleDate;

  /**
   * Private constructor taking every view in field order; bind is its only caller, so each
   * argument has already passed a null check.
   */
  private BottomSheetFeedDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionButtonsSection, @NonNull ImageView btnEditEntry,
      @NonNull ImageView btnShareEntry, @NonNull ImageView btnShareEntryToCommunity,
      @NonNull ImageView ivFav, @NonNull RelativeLayout mediaBottomSheet,
      @NonNull RecyclerView rvAudios, @NonNull RecyclerView rvImages,
      @NonNull RelativeLayout sectionActionButtons, @NonNull LinearLayout sectionAdditionalPost1,
      @NonNull LinearLayout sectionAdditionalPost2, @NonNull TextView tvAdditionalPost1,
      @NonNull TextView tvAdditionalPost1Question, @NonNull TextView tvAdditionalPost2,
      @NonNull TextView tvAdditionalPost2Question, @NonNull TextView tvPost,
      @NonNull TextView tvPostQuestion, @NonNull TextView tvTitleDate) {
    // Plain field assignment; nothing is copied or wrapped, so each field is the same View object
    // that lives in the inflated hierarchy.
    this.rootView = rootView;
    this.actionButtonsSection = actionButtonsSection;
    this.btnEditEntry = btnEditEntry;
    this.btnShareEntry = btnShareEntry;
    this.btnShareEntryToCommunity = btnShareEntryToCommunity;
    this.ivFav = ivFav;
    this.mediaBottomSheet = mediaBottomSheet;
    this.rvAudios = rvAudios;
    this.rvImages = rvImages;
    this.sectionActionButtons = sectionActionButtons;
    this.sectionAdditionalPost1 = sectionAdditionalPost1;
    this.sectionAdditionalPost2 = sectionAdditionalPost2;
    this.tvAdditionalPost1 = tvAdditionalPost1;
    this.tvAdditionalPost1Question = tvAdditionalPost1Question;
    this.tvAdditionalPost2 = tvAdditionalPost2;
    this.tvAdditionalPost2Question = tvAdditionalPost2Question;
    this.tvPost = tvPost;
    this.tvPostQuestion = tvPostQuestion;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root keeps no parent, so its layout params from the XML are not
    // applied until the caller adds it, for example as the content of a bottom sheet dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means the method always returns this
    // layout's root rather than the parent. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup assigns id before calling findViewById, so a break leaves id naming the view
    // that failed. For example, if the first six views resolve but rvAudios does not, id is
    // R.id.rvAudios, the remaining eleven lookups are skipped, and the exception names rvAudios.
    missingId: {
      // findViewById searches the whole subtree under rootView, not only its direct children, so
      // these views may sit at any depth; if an id appears twice, the first match found in the
      // tree is the one kept.
      id = R.id.actionButtonsSection;
      LinearLayout actionButtonsSection = rootView.findViewById(id);
      if (actionButtonsSection == null) {
        break missingId;
      }

      id = R.id.btnEditEntry;
      ImageView btnEditEntry = rootView.findViewById(id);
      if (btnEditEntry == null) {
        break missingId;
      }

      id = R.id.btnShareEntry;
      ImageView btnShareEntry = rootView.findViewById(id);
      if (btnShareEntry == null) {
        break missingId;
      }

      id = R.id.btnShareEntryToCommunity;
      ImageView btnShareEntryToCommunity = rootView.findViewById(id);
      if (btnShareEntryToCommunity == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      // Both RecyclerViews are required like the other views; this class does not set their
      // adapters or layout managers, so those must be attached before they can show items.
      id = R.id.rvAudios;
      RecyclerView rvAudios = rootView.findViewById(id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sectionActionButtons;
      RelativeLayout sectionActionButtons = rootView.findViewById(id);
      if (sectionActionButtons == null) {
        break missingId;
      }

      // Both numbered sections and their TextViews must exist even if the calling code hides them
      // at runtime. A layout variant that leaves out any of them would make bind throw rather than
      // leave a null field.
      id = R.id.sectionAdditionalPost1;
      LinearLayout sectionAdditionalPost1 = rootView.findViewById(id);
      if (sectionAdditionalPost1 == null) {
        break missingId;
      }

      id = R.id.sectionAdditionalPost2;
      LinearLayout sectionAdditionalPost2 = rootView.findViewById(id);
      if (sectionAdditionalPost2 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPost1;
      TextView tvAdditionalPost1 = rootView.findViewById(id);
      if (tvAdditionalPost1 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPost1Question;
      TextView tvAdditionalPost1Question = rootView.findViewById(id);
      if (tvAdditionalPost1Question == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPost2;
      TextView tvAdditionalPost2 = rootView.findViewById(id);
      if (tvAdditionalPost2 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPost2Question;
      TextView tvAdditionalPost2Question = rootView.findViewById(id);
      if (tvAdditionalPost2Question == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvPostQuestion;
      TextView tvPostQuestion = rootView.findViewById(id);
      if (tvPostQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = rootView.findViewById(id);
      if (tvTitleDate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. The arguments follow the
      // constructor's parameter order, so adding a view means extending the fields, the
      // constructor and this call together.
      return new BottomSheetFeedDetailBinding((CoordinatorLayout) rootView, actionButtonsSection,
          btnEditEntry, btnShareEntry, btnShareEntryToCommunity, ivFav, mediaBottomSheet, rvAudios,
          rvImages, sectionActionButtons, sectionAdditionalPost1, sectionAdditionalPost2,
          tvAdditionalPost1, tvAdditionalPost1Question, tvAdditionalPost2, tvAdditionalPost2Question,
          tvPost, tvPostQuestion, tvTitleDate);
    }
    // Reached only through a break, so id always holds the id of a view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
