/*
 * Binds the views of the fragment_profile layout to typed fields, so callers can reach them
 * without repeated lookups. An inflate overload builds the tree from R.layout.fragment_profile and
 * passes it to bind. Bind finds eighteen child views by id in a fixed order, casts the root to
 * RelativeLayout and returns a binding holding them all. The fields keep the view objects found at
 * bind time, because the binding never looks them up again. If any id is absent, bind throws
 * naming the first missing one rather than returning a partial binding.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind received; profileSection is a separate field found by its
   * own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView imgEditName;

  @NonNull
  public final ImageView imgEditPic;

  @NonNull
  public final ImageView imgJarEmpathyJar;

  @NonNull
  public final ImageView imgJarSelfAwareness;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llProfileMain;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout profileSection;

  @NonNull
  public final TextView tvCommunityPostCount;

  @NonNull
  public final TextView tvCommunityPostLastTime;

  @NonNull
  public final TextView tvJouranlLatTime;

  @NonNull
  public final TextView tvJournalCount;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtJoiningDate;

  @NonNull
  public final TextView txtUserName;

  /**
   * Takes nineteen views in the order bind collects them. All are non-null, because bind calls
   * this only after every lookup succeeds.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSettings,
      @NonNull ImageView imgEditName, @NonNull ImageView imgEditPic,
      @NonNull ImageView imgJarEmpathyJar, @NonNull ImageView imgJarSelfAwareness,
      @NonNull ImageView imgUser, @NonNull LinearLayout llProfileMain,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout profileSection,
      @NonNull TextView tvCommunityPostCount, @NonNull TextView tvCommunityPostLastTime,
      @NonNull TextView tvJouranlLatTime, @NonNull TextView tvJournalCount, @NonNull TextView tvPlan,
      @NonNull TextView tvRefer, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtJoiningDate, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.imgEditName = imgEditName;
    this.imgEditPic = imgEditPic;
    this.imgJarEmpathyJar = imgJarEmpathyJar;
    this.imgJarSelfAwareness = imgJarSelfAwareness;
    this.imgUser = imgUser;
    this.llProfileMain = llProfileMain;
    this.llShare = llShare;
    this.profileSection = profileSection;
    this.tvCommunityPostCount = tvCommunityPostCount;
    this.tvCommunityPostLastTime = tvCommunityPostLastTime;
    this.tvJouranlLatTime = tvJouranlLatTime;
    this.tvJournalCount = tvJournalCount;
    this.tvPlan = tvPlan;
    this.tvRefer = tvRefer;
    this.txtDialogMessage = txtDialogMessage;
    this.txtJoiningDate = txtJoiningDate;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself; attachment, when asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // A break from any check jumps past the return with id holding the failed lookup. If no check
    // fails, the return inside the block is reached and the code after the block never runs.
    missingId: {
      id = R.id.btnSettings;
      // findViewById checks the root and its descendants and returns the first match. Assigning
      // the result to ImageView throws ClassCastException if that view is of another class.
      ImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imgEditName;
      ImageView imgEditName = rootView.findViewById(id);
      if (imgEditName == null) {
        break missingId;
      }

      id = R.id.imgEditPic;
      ImageView imgEditPic = rootView.findViewById(id);
      if (imgEditPic == null) {
        break missingId;
      }

      id = R.id.imgJarEmpathyJar;
      ImageView imgJarEmpathyJar = rootView.findViewById(id);
      if (imgJarEmpathyJar == null) {
        break missingId;
      }

      id = R.id.imgJarSelfAwareness;
      ImageView imgJarSelfAwareness = rootView.findViewById(id);
      if (imgJarSelfAwareness == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.llProfileMain;
      // The same lookup, typed as LinearLayout. If both llProfileMain and llShare were missing,
      // only llProfileMain would be reported, because the checks stop at the first failure.
      LinearLayout llProfileMain = rootView.findViewById(id);
      if (llProfileMain == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.profileSection;
      RelativeLayout profileSection = rootView.findViewById(id);
      if (profileSection == null) {
        break missingId;
      }

      id = R.id.tvCommunityPostCount;
      TextView tvCommunityPostCount = rootView.findViewById(id);
      if (tvCommunityPostCount == null) {
        break missingId;
      }

      id = R.id.tvCommunityPostLastTime;
      TextView tvCommunityPostLastTime = rootView.findViewById(id);
      if (tvCommunityPostLastTime == null) {
        break missingId;
      }

      id = R.id.tvJouranlLatTime;
      TextView tvJouranlLatTime = rootView.findViewById(id);
      if (tvJouranlLatTime == null) {
        break missingId;
      }

      id = R.id.tvJournalCount;
      TextView tvJournalCount = rootView.findViewById(id);
      if (tvJournalCount == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvRefer;
      TextView tvRefer = rootView.findViewById(id);
      if (tvRefer == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = rootView.findViewById(id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txtJoiningDate;
      TextView txtJoiningDate = rootView.findViewById(id);
      if (txtJoiningDate == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is called on a root of
      // another type, even though every child was found.
      return new FragmentProfileBinding((RelativeLayout) rootView, btnSettings, imgEditName,
          imgEditPic, imgJarEmpathyJar, imgJarSelfAwareness, imgUser, llProfileMain, llShare,
          profileSection, tvCommunityPostCount, tvCommunityPostLastTime, tvJouranlLatTime,
          tvJournalCount, tvPlan, tvRefer, txtDialogMessage, txtJoiningDate, txtUserName);
    }
    // Converts the numeric id to its full resource name; for example, a missing tvPlan gives a
    // name ending in id/tvPlan.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException here, at bind time, instead of surfacing later at
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
