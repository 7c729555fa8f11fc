/*
 * Binds the activity_search layout. inflate builds the view tree, and bind finds seven required
 * child views by id: an edit field, a nested header layout, two images, a RecyclerView and two
 * text views. bind stores them with the RelativeLayout root in a holder whose fields never change.
 * If any lookup fails, bind throws instead of returning a partial holder.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;

/**
 * {@link ViewBinding} class for layout file R.layout.activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view inflate produced or the view passed to bind, never null
   * once an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * headerView is also a RelativeLayout, but it is a field of its own, found by its own id under
   * the root; it is not the object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoResult;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RelativeLayout headerView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RecyclerView rvSearch,
      @NonNull TextView tvHeader, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rvSearch = rvSearch;
    this.tvHeader = tvHeader;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout's own root, which bind needs. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Calling with attachToParent true and a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, so when several ids are absent, the one reported is the
    // earliest in this sequence, for example etSearch before rvSearch.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = rootView.findViewById(id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, headerView, ivBack,
          ivClose, rvSearch, tvHeader, tvNoResult);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
