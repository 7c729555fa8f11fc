/*
 * Gives typed, non-null access to the child views of the activity_community_posts layout, whose
 * root must be a RelativeLayout. Both inflate overloads inflate that layout, attach it to a parent
 * only on request, and pass the root to bind, which can also be called on a root inflated
 * elsewhere. bind finds each required view by id and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennotra.mind.R;

/**
 * Fields are fixed at construction; one binding belongs to exactly one inflated hierarchy.
 */
public final class ActivityCommunityPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btmGoPremium;

  @NonNull
  public final ImageView btnAddPost;

  @NonNull
  public final ImageView ivBack;

  /**
   * postPages and rvFeedTab are only located here; nothing in this class sets an adapter or
   * listener on either.
   */
  @NonNull
  public final ViewPager2 postPages;

  @NonNull
  public final RecyclerView rvFeedTab;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final RelativeLayout viewSubscription;

  private ActivityCommunityPostsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btmGoPremium, @NonNull ImageView btnAddPost, @NonNull ImageView ivBack,
      @NonNull ViewPager2 postPages, @NonNull RecyclerView rvFeedTab, @NonNull TextView tvGroupName,
      @NonNull TextView txtDescription, @NonNull TextView txtHeader,
      @NonNull RelativeLayout viewSubscription) {
    this.rootView = rootView;
    this.btmGoPremium = btmGoPremium;
    this.btnAddPost = btnAddPost;
    this.ivBack = ivBack;
    this.postPages = postPages;
    this.rvFeedTab = rvFeedTab;
    this.tvGroupName = tvGroupName;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_posts, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPostsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id still set to the failing id; if postPages
    // is absent, btmGoPremium, btnAddPost and ivBack are found first and the message names
    // postPages.
    missingId: {
      id = R.id.btmGoPremium;
      TextView btmGoPremium = rootView.findViewById(id);
      if (btmGoPremium == null) {
        break missingId;
      }

      id = R.id.btnAddPost;
      ImageView btnAddPost = rootView.findViewById(id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.postPages;
      ViewPager2 postPages = rootView.findViewById(id);
      if (postPages == null) {
        break missingId;
      }

      id = R.id.rvFeedTab;
      RecyclerView rvFeedTab = rootView.findViewById(id);
      if (rvFeedTab == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      RelativeLayout viewSubscription = rootView.findViewById(id);
      if (viewSubscription == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is the RelativeLayout itself.
      return new ActivityCommunityPostsBinding((RelativeLayout) rootView, btmGoPremium, btnAddPost,
          ivBack, postPages, rvFeedTab, tvGroupName, txtDescription, txtHeader, viewSubscription);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
