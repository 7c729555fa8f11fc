/*
 * Turns an inflated layout root into its typed binding object by translating Android layout
 * resource ids into sixteen local case numbers and then checking the root view's tag. The table
 * filled in the static block drives both getDataBinder overloads. InnerLayoutIdLookup maps the
 * same tag strings back to resource ids for getLayoutId, and InnerBrLookup turns the bindable
 * property ids of BR back into their names. Layouts and ids outside these tables yield null or 0
 * rather than an exception, and collectDependencies adds one further mapper from the data binding
 * library's base adapters package.
 */
package com.fennotra.mind;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.databinding.ActivityCalenderEntriesBindingImpl;
import com.fennotra.mind.databinding.ActivityFavBindingImpl;
import com.fennotra.mind.databinding.ActivitySupportAndHugUserListBindingImpl;
import com.fennotra.mind.databinding.ActivityZoomImageBindingImpl;
import com.fennotra.mind.databinding.BtnAppBindingImpl;
import com.fennotra.mind.databinding.DialogFeedbackBindingImpl;
import com.fennotra.mind.databinding.DialogInfoBindingImpl;
import com.fennotra.mind.databinding.DialogRateUsBindingImpl;
import com.fennotra.mind.databinding.DialogUpdateBindingImpl;
import com.fennotra.mind.databinding.DialogYesNoBindingImpl;
import com.fennotra.mind.databinding.FragmentPostBindingImpl;
import com.fennotra.mind.databinding.ItemAudioPlayerDialogBindingImpl;
import com.fennotra.mind.databinding.ItemDeleteDialogBindingImpl;
import com.fennotra.mind.databinding.ItemEditDeleteDialogBindingImpl;
import com.fennotra.mind.databinding.ItemReportDialogBindingImpl;
import com.fennotra.mind.databinding.MaybelaterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local case numbers run from 1 to 16 and must stay distinct and nonzero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as an unknown
   * layout, so a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCALENDERENTRIES = 1;

  private static final int LAYOUT_ACTIVITYFAV = 2;

  private static final int LAYOUT_ACTIVITYSUPPORTANDHUGUSERLIST = 3;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 4;

  private static final int LAYOUT_BTNAPP = 5;

  private static final int LAYOUT_DIALOGFEEDBACK = 6;

  private static final int LAYOUT_DIALOGINFO = 7;

  private static final int LAYOUT_DIALOGRATEUS = 8;

  private static final int LAYOUT_DIALOGUPDATE = 9;

  private static final int LAYOUT_DIALOGYESNO = 10;

  private static final int LAYOUT_FRAGMENTPOST = 11;

  private static final int LAYOUT_ITEMAUDIOPLAYERDIALOG = 12;

  private static final int LAYOUT_ITEMDELETEDIALOG = 13;

  private static final int LAYOUT_ITEMEDITDELETEDIALOG = 14;

  private static final int LAYOUT_ITEMREPORTDIALOG = 15;

  private static final int LAYOUT_MAYBELATER = 16;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, so a resource id is
   * translated once and then dispatched by a small switch; the capacity of 16 matches the sixteen
   * puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender_entries, LAYOUT_ACTIVITYCALENDERENTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fav, LAYOUT_ACTIVITYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_and_hug_user_list, LAYOUT_ACTIVITYSUPPORTANDHUGUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_app, LAYOUT_BTNAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yes_no, LAYOUT_DIALOGYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_player_dialog, LAYOUT_ITEMAUDIOPLAYERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_dialog, LAYOUT_ITEMDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_delete_dialog, LAYOUT_ITEMEDITDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_dialog, LAYOUT_ITEMREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maybelater, LAYOUT_MAYBELATER);
  }

  /**
   * Requires the root's tag to equal the layout's tag string ending in _0, the same strings that
   * are keyed in InnerLayoutIdLookup. For example, R.layout.dialog_info translates to 7, so a root
   * tagged layout/dialog_info_0 yields a DialogInfoBindingImpl, while any other tag throws an
   * IllegalArgumentException naming dialog_info.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads back as 0, so the whole block is skipped and null is
    // returned without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; an untagged root throws instead of returning null,
      // so a missing tag is never mistaken for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String fails the
      // match and reaches the throw instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALENDERENTRIES: {
          if ("layout/activity_calender_entries_0".equals(tag)) {
            return new ActivityCalenderEntriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calender_entries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAV: {
          if ("layout/activity_fav_0".equals(tag)) {
            return new ActivityFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTANDHUGUSERLIST: {
          if ("layout/activity_support_and_hug_user_list_0".equals(tag)) {
            return new ActivitySupportAndHugUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_and_hug_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIMAGE: {
          if ("layout/activity_zoom_image_0".equals(tag)) {
            return new ActivityZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BTNAPP: {
          if ("layout/btn_app_0".equals(tag)) {
            return new BtnAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btn_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYESNO: {
          if ("layout/dialog_yes_no_0".equals(tag)) {
            return new DialogYesNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOPLAYERDIALOG: {
          if ("layout/item_audio_player_dialog_0".equals(tag)) {
            return new ItemAudioPlayerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_player_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEDIALOG: {
          if ("layout/item_delete_dialog_0".equals(tag)) {
            return new ItemDeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITDELETEDIALOG: {
          if ("layout/item_edit_delete_dialog_0".equals(tag)) {
            return new ItemEditDeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTDIALOG: {
          if ("layout/item_report_dialog_0".equals(tag)) {
            return new ItemReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAYBELATER: {
          if ("layout/maybelater_0".equals(tag)) {
            return new MaybelaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maybelater is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every case either returns
    // or throws.
    return null;
  }

  /**
   * A null or empty array yields null before any lookup. For a known layout, only views[0] gets
   * the non-null tag check, and after that the method returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id; for example, layout/btn_app_0 gives
   * R.layout.btn_app, while a null tag or an unlisted one such as layout/btn_app_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes tmpVal only when it is non-null, avoiding a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name, for example 2 to btnText; SparseArray.get returns
   * null for any id outside 0 to 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, holding exactly one mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the JVM builds the table on the first access to sKeys, not when the
   * outer class loads; its ids and names must stay equal to the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "age");
      sKeys.put(2, "btnText");
      sKeys.put(3, "image");
      sKeys.put(4, "imageFile");
      sKeys.put(5, "name");
    }
  }

  /**
   * The keys are the exact tags that getDataBinder compares against, so this list and the switch
   * cases must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_calender_entries_0", R.layout.activity_calender_entries);
      sKeys.put("layout/activity_fav_0", R.layout.activity_fav);
      sKeys.put("layout/activity_support_and_hug_user_list_0", R.layout.activity_support_and_hug_user_list);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/btn_app_0", R.layout.btn_app);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_yes_no_0", R.layout.dialog_yes_no);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/item_audio_player_dialog_0", R.layout.item_audio_player_dialog);
      sKeys.put("layout/item_delete_dialog_0", R.layout.item_delete_dialog);
      sKeys.put("layout/item_edit_delete_dialog_0", R.layout.item_edit_delete_dialog);
      sKeys.put("layout/item_report_dialog_0", R.layout.item_report_dialog);
      sKeys.put("layout/maybelater_0", R.layout.maybelater);
    }
  }
}
