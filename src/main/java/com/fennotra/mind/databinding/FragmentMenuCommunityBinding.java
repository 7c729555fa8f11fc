/*
 * Gives typed access to the twelve named child views of the fragment_menu_community layout, whose
 * root is a RelativeLayout. Both inflate overloads funnel into bind, which looks up each view by
 * ID in a fixed order and passes them to the private constructor. Callers get either a fully
 * populated holder or an exception naming the first view that was not found. All fields are final
 * and set once, at bind time.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class FragmentMenuCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView imageOfCommunity;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvGroups;

  /**
   * The layout's view with this ID must be a SwitchCompat or a subclass, because bind assigns the
   * lookup result to this type and any other widget fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchShowProfileInCommunityPost;

  @NonNull
  public final TextView tvCommunityGuideLines;

  @NonNull
  public final TextView tvContentFull;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView txtDescriptionShare;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtSupportEmail;

  private FragmentMenuCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ImageView imageOfCommunity,
      @NonNull LinearLayout listView, @NonNull LinearLayout llShare, @NonNull RecyclerView rvGroups,
      @NonNull SwitchCompat switchShowProfileInCommunityPost,
      @NonNull TextView tvCommunityGuideLines, @NonNull TextView tvContentFull,
      @NonNull TextView tvInviteFriend, @NonNull TextView txtDescriptionShare,
      @NonNull TextView txtDialogMessage, @NonNull TextView txtSupportEmail) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageOfCommunity = imageOfCommunity;
    this.listView = listView;
    this.llShare = llShare;
    this.rvGroups = rvGroups;
    this.switchShowProfileInCommunityPost = switchShowProfileInCommunityPost;
    this.tvCommunityGuideLines = tvCommunityGuideLines;
    this.tvContentFull = tvContentFull;
    this.tvInviteFriend = tvInviteFriend;
    this.txtDescriptionShare = txtDescriptionShare;
    this.txtDialogMessage = txtDialogMessage;
    this.txtSupportEmail = txtSupportEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout parameters and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself; the separate
    // addView then does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_menu_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its ID into id; a null result breaks out with id still pointing at
    // that view, so only the first missing one is reported.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imageOfCommunity;
      ImageView imageOfCommunity = rootView.findViewById(id);
      if (imageOfCommunity == null) {
        break missingId;
      }

      id = R.id.listView;
      LinearLayout listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      // Checked in the same order as the constructor's parameters; if both this switch and a later
      // view are missing, only this one is named.
      id = R.id.switchShowProfileInCommunityPost;
      SwitchCompat switchShowProfileInCommunityPost = rootView.findViewById(id);
      if (switchShowProfileInCommunityPost == null) {
        break missingId;
      }

      id = R.id.tvCommunityGuideLines;
      TextView tvCommunityGuideLines = rootView.findViewById(id);
      if (tvCommunityGuideLines == null) {
        break missingId;
      }

      id = R.id.tvContentFull;
      TextView tvContentFull = rootView.findViewById(id);
      if (tvContentFull == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      TextView tvInviteFriend = rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.txtDescriptionShare;
      TextView txtDescriptionShare = rootView.findViewById(id);
      if (txtDescriptionShare == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = rootView.findViewById(id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txtSupportEmail;
      TextView txtSupportEmail = rootView.findViewById(id);
      if (txtSupportEmail == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root. Arguments are matched by position, and seven share
      // the TextView type, so reordering them would still compile but put views into the wrong
      // fields.
      return new FragmentMenuCommunityBinding((RelativeLayout) rootView, bottomView, imageOfCommunity,
          listView, llShare, rvGroups, switchShowProfileInCommunityPost, tvCommunityGuideLines,
          tvContentFull, tvInviteFriend, txtDescriptionShare, txtDialogMessage, txtSupportEmail);
    }
    // getResourceName converts the numeric ID into its resource name, e.g. a missing
    // txtSupportEmail yields a message ending in that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
