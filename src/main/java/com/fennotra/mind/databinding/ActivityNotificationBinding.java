/*
 * Wraps the activity_notification layout, exposing its back button, image, texts, list and
 * pull-to-refresh container as typed final fields. The inflate overloads create the tree from the
 * layout and pass it to bind. bind finds each child by ID in a fixed order and only then calls the
 * private constructor. The root must be a RelativeLayout, and the first child not found ends the
 * lookups with a NullPointerException carrying that ID's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nonotification;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView sharetext;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotification;

  @NonNull
  public final TextView txtTitle;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivBack, @NonNull TextView nonotification,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rel, @NonNull TextView sharetext,
      @NonNull SwipeRefreshLayout swipeRefreshNotification, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivBack = ivBack;
    this.nonotification = nonotification;
    this.recyclerview = recyclerview;
    this.rel = rel;
    this.sharetext = sharetext;
    this.swipeRefreshNotification = swipeRefreshNotification;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView fails with a NullPointerException. If it
   * is false, parent only supplies layout params to the root.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every child is found. For example, if recyclerview is missing, img, ivBack
   * and nonotification resolve first. The break then leaves id at R.id.recyclerview, and nothing
   * after it is looked up.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read after the block to name the failure.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nonotification;
      TextView nonotification = rootView.findViewById(id);
      if (nonotification == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.sharetext;
      TextView sharetext = rootView.findViewById(id);
      if (sharetext == null) {
        break missingId;
      }

      id = R.id.swipeRefreshNotification;
      SwipeRefreshLayout swipeRefreshNotification = rootView.findViewById(id);
      if (swipeRefreshNotification == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityNotificationBinding((RelativeLayout) rootView, img, ivBack, nonotification,
          recyclerview, rel, sharetext, swipeRefreshNotification, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
