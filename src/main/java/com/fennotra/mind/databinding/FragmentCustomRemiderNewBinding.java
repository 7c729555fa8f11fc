/*
 * Binds the custom reminder layout, a CoordinatorLayout holding twenty-three required child views:
 * an edit field, two image views, ten LinearLayouts, two RelativeLayouts, a CrystalRangeSeekbar
 * and seven text views. inflate builds the tree and passes its root to bind, which looks each view
 * up in declaration order. bind constructs the binding only when all twenty-three were found and
 * otherwise throws naming the first missing ID. The fields are final and set once, so a binding
 * always refers to the one tree it was bound to.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.fennotra.mind.R;

public final class FragmentCustomRemiderNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText etReminder;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  /**
   * llDays and the seven LinearLayouts after it are separate lookups, so each needs its own ID in
   * the layout. Finding llDays says nothing about whether its siblings are present.
   */
  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llFr;

  @NonNull
  public final LinearLayout llMo;

  @NonNull
  public final LinearLayout llSa;

  @NonNull
  public final LinearLayout llSu;

  @NonNull
  public final LinearLayout llTh;

  @NonNull
  public final LinearLayout llTu;

  @NonNull
  public final LinearLayout llWe;

  @NonNull
  public final RelativeLayout mediaBottomSheet;

  /**
   * Typed as the library's CrystalRangeSeekbar, so the view with this ID must be that class or a
   * subclass. Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CrystalRangeSeekbar rbTime;

  @NonNull
  public final RelativeLayout rlAlarm;

  /**
   * rlEdTime and rlStartTime are declared as LinearLayout, unlike rlAlarm. Changing any of these
   * elements' types in the layout means changing the field, the constructor parameter and the
   * local in bind together.
   */
  @NonNull
  public final LinearLayout rlEdTime;

  @NonNull
  public final LinearLayout rlStartTime;

  @NonNull
  public final TextView tvAddno;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Takes the views in the same order bind finds them. Many parameters share a type, so swapped
   * arguments at the call in bind would still compile but put views in the wrong fields.
   */
  private FragmentCustomRemiderNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etReminder, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull LinearLayout llDays, @NonNull LinearLayout llFr,
      @NonNull LinearLayout llMo, @NonNull LinearLayout llSa, @NonNull LinearLayout llSu,
      @NonNull LinearLayout llTh, @NonNull LinearLayout llTu, @NonNull LinearLayout llWe,
      @NonNull RelativeLayout mediaBottomSheet, @NonNull CrystalRangeSeekbar rbTime,
      @NonNull RelativeLayout rlAlarm, @NonNull LinearLayout rlEdTime,
      @NonNull LinearLayout rlStartTime, @NonNull TextView tvAddno, @NonNull TextView tvAlarmCount,
      @NonNull TextView tvEndTime, @NonNull TextView tvHeader, @NonNull TextView tvSetReminder,
      @NonNull TextView tvStartTime, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.etReminder = etReminder;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.llDays = llDays;
    this.llFr = llFr;
    this.llMo = llMo;
    this.llSa = llSa;
    this.llSu = llSu;
    this.llTh = llTh;
    this.llTu = llTu;
    this.llWe = llWe;
    this.mediaBottomSheet = mediaBottomSheet;
    this.rbTime = rbTime;
    this.rlAlarm = rlAlarm;
    this.rlEdTime = rlEdTime;
    this.rlStartTime = rlStartTime;
    this.tvAddno = tvAddno;
    this.tvAlarmCount = tvAlarmCount;
    this.tvEndTime = tvEndTime;
    this.tvHeader = tvHeader;
    this.tvSetReminder = tvSetReminder;
    this.tvStartTime = tvStartTime;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomRemiderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomRemiderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and attaches by hand, so bind receives
    // the layout root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_remider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomRemiderNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Suppose rbTime is absent. The twelve lookups from etReminder through mediaBottomSheet
    // succeed, id is set to R.id.rbTime, and the break skips the constructor call. The throw then
    // reports rbTime even when later views such as tvSuggestion are missing too.
    missingId: {
      id = R.id.etReminder;
      AppCompatEditText etReminder = rootView.findViewById(id);
      if (etReminder == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = rootView.findViewById(id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llFr;
      LinearLayout llFr = rootView.findViewById(id);
      if (llFr == null) {
        break missingId;
      }

      id = R.id.llMo;
      LinearLayout llMo = rootView.findViewById(id);
      if (llMo == null) {
        break missingId;
      }

      id = R.id.llSa;
      LinearLayout llSa = rootView.findViewById(id);
      if (llSa == null) {
        break missingId;
      }

      id = R.id.llSu;
      LinearLayout llSu = rootView.findViewById(id);
      if (llSu == null) {
        break missingId;
      }

      id = R.id.llTh;
      LinearLayout llTh = rootView.findViewById(id);
      if (llTh == null) {
        break missingId;
      }

      id = R.id.llTu;
      LinearLayout llTu = rootView.findViewById(id);
      if (llTu == null) {
        break missingId;
      }

      id = R.id.llWe;
      LinearLayout llWe = rootView.findViewById(id);
      if (llWe == null) {
        break missingId;
      }

      id = R.id.mediaBottomSheet;
      RelativeLayout mediaBottomSheet = rootView.findViewById(id);
      if (mediaBottomSheet == null) {
        break missingId;
      }

      id = R.id.rbTime;
      CrystalRangeSeekbar rbTime = rootView.findViewById(id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rlAlarm;
      RelativeLayout rlAlarm = rootView.findViewById(id);
      if (rlAlarm == null) {
        break missingId;
      }

      id = R.id.rlEdTime;
      LinearLayout rlEdTime = rootView.findViewById(id);
      if (rlEdTime == null) {
        break missingId;
      }

      id = R.id.rlStartTime;
      LinearLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.tvAddno;
      TextView tvAddno = rootView.findViewById(id);
      if (tvAddno == null) {
        break missingId;
      }

      id = R.id.tvAlarmCount;
      TextView tvAlarmCount = rootView.findViewById(id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSetReminder;
      TextView tvSetReminder = rootView.findViewById(id);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all twenty-three lookups succeed. A wrong
      // root type therefore shows up as ClassCastException, not as the missing-view error.
      return new FragmentCustomRemiderNewBinding((CoordinatorLayout) rootView, etReminder, imgMinus,
          imgPlus, llDays, llFr, llMo, llSa, llSu, llTh, llTu, llWe, mediaBottomSheet, rbTime,
          rlAlarm, rlEdTime, rlStartTime, tvAddno, tvAlarmCount, tvEndTime, tvHeader, tvSetReminder,
          tvStartTime, tvSuggestion);
    }
    // The message carries the full resource name of id, for example the package name followed by
    // :id/rbTime in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
