/*
 * Holds typed references to every view with an id in the item_feed_summary card: image buttons for
 * audio, delete, edit, share and community share, plus image, mood and favourite views, date,
 * heading and content text, and the sections that contain them. The constructor is private, so
 * instances come only from bind, either directly or through inflate after the layout is inflated.
 * bind looks up each view by id in a fixed order. It either builds the object with all sixteen
 * views or throws a NullPointerException naming the first id it could not find. getRoot returns
 * the CardView that bind received.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ItemFeedSummaryBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to CardView, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnDeleteEntry;

  @NonNull
  public final ImageView btnEditEntry;

  @NonNull
  public final ImageView btnShareEntry;

  @NonNull
  public final ImageView btnShareEntryToCommunity;

  @NonNull
  public final RelativeLayout headerSection;

  @NonNull
  public final FrameLayout imageHeaderSection;

  @NonNull
  public final ImageView imgEntry;

  @NonNull
  public final ImageView imgFavUnFav;

  @NonNull
  public final ImageView imgMood;

  @NonNull
  public final TextView ivDate;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final RelativeLayout sectionActionButtons;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView txtFeelMood;

  /**
   * Private, so bind is the only place that checks every view before an instance exists.
   */
  private ItemFeedSummaryBinding(@NonNull CardView rootView, @NonNull ImageView btnAudio,
      @NonNull ImageView btnDeleteEntry, @NonNull ImageView btnEditEntry,
      @NonNull ImageView btnShareEntry, @NonNull ImageView btnShareEntryToCommunity,
      @NonNull RelativeLayout headerSection, @NonNull FrameLayout imageHeaderSection,
      @NonNull ImageView imgEntry, @NonNull ImageView imgFavUnFav, @NonNull ImageView imgMood,
      @NonNull TextView ivDate, @NonNull ImageView ivFav,
      @NonNull RelativeLayout sectionActionButtons, @NonNull TextView tvContent,
      @NonNull TextView tvheading, @NonNull TextView txtFeelMood) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnDeleteEntry = btnDeleteEntry;
    this.btnEditEntry = btnEditEntry;
    this.btnShareEntry = btnShareEntry;
    this.btnShareEntryToCommunity = btnShareEntryToCommunity;
    this.headerSection = headerSection;
    this.imageHeaderSection = imageHeaderSection;
    this.imgEntry = imgEntry;
    this.imgFavUnFav = imgFavUnFav;
    this.imgMood = imgMood;
    this.ivDate = ivDate;
    this.ivFav = ivFav;
    this.sectionActionButtons = sectionActionButtons;
    this.tvContent = tvContent;
    this.tvheading = tvheading;
    this.txtFeelMood = txtFeelMood;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the layout can take its layout params from it, but always with false.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_feed_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. For example, if both imgMood and
      // tvContent are absent, the break happens at imgMood with id holding R.id.imgMood, and the
      // later lookups never run.
      id = R.id.btnAudio;
      ImageView btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnDeleteEntry;
      ImageView btnDeleteEntry = rootView.findViewById(id);
      if (btnDeleteEntry == null) {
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

      id = R.id.headerSection;
      RelativeLayout headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.imageHeaderSection;
      FrameLayout imageHeaderSection = rootView.findViewById(id);
      if (imageHeaderSection == null) {
        break missingId;
      }

      id = R.id.imgEntry;
      ImageView imgEntry = rootView.findViewById(id);
      if (imgEntry == null) {
        break missingId;
      }

      id = R.id.imgFavUnFav;
      ImageView imgFavUnFav = rootView.findViewById(id);
      if (imgFavUnFav == null) {
        break missingId;
      }

      id = R.id.imgMood;
      ImageView imgMood = rootView.findViewById(id);
      if (imgMood == null) {
        break missingId;
      }

      id = R.id.ivDate;
      TextView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.sectionActionButtons;
      RelativeLayout sectionActionButtons = rootView.findViewById(id);
      if (sectionActionButtons == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = rootView.findViewById(id);
      if (tvheading == null) {
        break missingId;
      }

      id = R.id.txtFeelMood;
      TextView txtFeelMood = rootView.findViewById(id);
      if (txtFeelMood == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ItemFeedSummaryBinding((CardView) rootView, btnAudio, btnDeleteEntry,
          btnEditEntry, btnShareEntry, btnShareEntryToCommunity, headerSection,
          imageHeaderSection, imgEntry, imgFavUnFav, imgMood, ivDate, ivFav, sectionActionButtons,
          tvContent, tvheading, txtFeelMood);
    }
    // Converts the numeric id still held in id into its resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
