/*
 * Wraps the activity_main layout in a holder that exposes its views as typed final fields, so
 * callers look each one up once instead of calling findViewById again and again. Both inflate
 * overloads create the view tree and pass it to bind. bind finds every required child by ID and
 * hands them all to the private constructor, and it also works on a tree inflated elsewhere. The
 * root must be a RelativeLayout, and the first ID that cannot be found ends the lookup with a
 * NullPointerException naming that ID.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout and the value getRoot returns. The same object is
   * also exposed through the public parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final LinearLayout bottomMenuBarView;

  @NonNull
  public final FrameLayout btnNotifications;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSwitchEntryView;

  @NonNull
  public final ImageView dotCommunity;

  @NonNull
  public final ImageView dotEntries;

  @NonNull
  public final ImageView dotHome;

  @NonNull
  public final ImageView dotNotification;

  @NonNull
  public final ImageView dotStat;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout menuCommunity;

  @NonNull
  public final LinearLayout menuEntry;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final LinearLayout menuStat;

  /**
   * This field is not looked up by ID: bind casts the root itself into it, so it holds the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views bind has already found and checks none of them, so keeping the arguments
   * non-null is the caller's duty.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbarLayout, @NonNull LinearLayout bottomMenuBarView,
      @NonNull FrameLayout btnNotifications, @NonNull ImageView btnSearch,
      @NonNull ImageView btnSwitchEntryView, @NonNull ImageView dotCommunity,
      @NonNull ImageView dotEntries, @NonNull ImageView dotHome,
      @NonNull ImageView dotNotification, @NonNull ImageView dotStat,
      @NonNull FrameLayout homeFragmentContainer, @NonNull ImageView imgLogo,
      @NonNull LinearLayout menuCommunity, @NonNull LinearLayout menuEntry,
      @NonNull LinearLayout menuHome, @NonNull LinearLayout menuStat,
      @NonNull RelativeLayout parent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomMenuBarView = bottomMenuBarView;
    this.btnNotifications = btnNotifications;
    this.btnSearch = btnSearch;
    this.btnSwitchEntryView = btnSwitchEntryView;
    this.dotCommunity = dotCommunity;
    this.dotEntries = dotEntries;
    this.dotHome = dotHome;
    this.dotNotification = dotNotification;
    this.dotStat = dotStat;
    this.homeFragmentContainer = homeFragmentContainer;
    this.imgLogo = imgLogo;
    this.menuCommunity = menuCommunity;
    this.menuEntry = menuEntry;
    this.menuHome = menuHome;
    this.menuStat = menuStat;
    this.parent = parent;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root held since construction; no lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to it, but always passes false
   * for attaching and adds the view by hand afterwards when attachToParent is true. With
   * attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside one labeled block. The first null result
   * breaks out with id still holding that child's ID, and the code after the block turns it into
   * an error. If every child is found, the return exits before that code runs.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      RelativeLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottomMenuBarView;
      LinearLayout bottomMenuBarView = rootView.findViewById(id);
      if (bottomMenuBarView == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      FrameLayout btnNotifications = rootView.findViewById(id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSwitchEntryView;
      ImageView btnSwitchEntryView = rootView.findViewById(id);
      if (btnSwitchEntryView == null) {
        break missingId;
      }

      id = R.id.dotCommunity;
      ImageView dotCommunity = rootView.findViewById(id);
      if (dotCommunity == null) {
        break missingId;
      }

      id = R.id.dotEntries;
      ImageView dotEntries = rootView.findViewById(id);
      if (dotEntries == null) {
        break missingId;
      }

      id = R.id.dotHome;
      ImageView dotHome = rootView.findViewById(id);
      if (dotHome == null) {
        break missingId;
      }

      id = R.id.dotNotification;
      ImageView dotNotification = rootView.findViewById(id);
      if (dotNotification == null) {
        break missingId;
      }

      id = R.id.dotStat;
      ImageView dotStat = rootView.findViewById(id);
      if (dotStat == null) {
        break missingId;
      }

      id = R.id.homeFragmentContainer;
      FrameLayout homeFragmentContainer = rootView.findViewById(id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.menuCommunity;
      LinearLayout menuCommunity = rootView.findViewById(id);
      if (menuCommunity == null) {
        break missingId;
      }

      id = R.id.menuEntry;
      LinearLayout menuEntry = rootView.findViewById(id);
      if (menuEntry == null) {
        break missingId;
      }

      id = R.id.menuHome;
      LinearLayout menuHome = rootView.findViewById(id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuStat;
      LinearLayout menuStat = rootView.findViewById(id);
      if (menuStat == null) {
        break missingId;
      }

      // Uses the root itself rather than a child, so no null check is needed. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, appbarLayout, bottomMenuBarView,
          btnNotifications, btnSearch, btnSwitchEntryView, dotCommunity, dotEntries, dotHome,
          dotNotification, dotStat, homeFragmentContainer, imgLogo, menuCommunity, menuEntry,
          menuHome, menuStat, parent, txtTitle);
    }
    // For example, if btnSearch is absent, every earlier lookup succeeded and id equals
    // R.id.btnSearch. getResourceName then yields the full package:id/btnSearch name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
