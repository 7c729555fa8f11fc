/*
 * Wraps the fragment_menu_stats layout so callers get typed references to its views instead of
 * looking each one up by ID. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required view under that root, in a fixed order, and stops at the first absent one by
 * throwing with its resource name. When all are found it passes them to the private constructor,
 * which stores each in a final field. From then on the object only hands out those references and
 * sets no text, listener or visibility itself.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennotra.mind.R;
import com.fennotra.mindNew.utils.ArcView;
import com.fennotra.mindNew.utils.CircularProgressBar;
import com.fennotra.mindNew.utils.calenderView.RobotoCalendarView;

/**
 * Holds one final reference per view with an ID in the stats layout, plus the root; every field is
 * set once in the constructor and is never null once bind has returned an instance.
 */
public final class FragmentMenuStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root's NestedScrollView type is fixed by
   * the cast in bind rather than by a public field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up through R.id.arc_progress; it is the one field whose ID name differs from its field
   * name, so renaming that ID in the layout means editing the lookup in bind, not just this field.
   */
  @NonNull
  public final ArcView arcProgress;

  @NonNull
  public final CardView btnAllEntries;

  @NonNull
  public final CardView btnAllMedia;

  @NonNull
  public final LinearLayout btnDailyCheckIn;

  @NonNull
  public final LinearLayout btnDailyCheckInFavoriteEntry;

  @NonNull
  public final TextView btnEditWhatMakesYouHappy;

  @NonNull
  public final TextView btnEntireJourney;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView btnSeeAllFavouriteEntries;

  @NonNull
  public final TextView btnStartJournal;

  @NonNull
  public final TextView btnSxMonth;

  @NonNull
  public final TextView btnWeek;

  /**
   * The container and the three CircularProgressBar fields below are separate lookups, so each
   * must exist under the root on its own or bind throws.
   */
  @NonNull
  public final LinearLayout circularProgressStatus;

  @NonNull
  public final CircularProgressBar circularProgressbar1;

  @NonNull
  public final CircularProgressBar circularProgressbar2;

  @NonNull
  public final CircularProgressBar circularProgressbar3;

  @NonNull
  public final LinearLayout favEntrySection;

  @NonNull
  public final ImageView imgDownTheFavoriteEntryBG;

  @NonNull
  public final ImageView imgDownTheMemoryLaneBG;

  @NonNull
  public final ImageView imgForwarSeeAll;

  @NonNull
  public final ImageView imgForwardWhatsMake;

  @NonNull
  public final ImageView imgLockMoodTrends;

  @NonNull
  public final ImageView imgLockWhatMakesYouHappy;

  @NonNull
  public final LinearLayout rlEditWhatMakesYouHappy;

  @NonNull
  public final LinearLayout rlSeeAllFavouriteEntries;

  /**
   * Stored exactly as found; any month or date state it shows is held by that view, not by this
   * binding.
   */
  @NonNull
  public final RobotoCalendarView robotoCalendarPicker;

  /**
   * The three RecyclerView fields carry no adapter or layout manager set from here; whatever code
   * owns the binding has to attach those before items can appear.
   */
  @NonNull
  public final RecyclerView rvDownTheMemoryLane;

  @NonNull
  public final RecyclerView rvFeeds;

  @NonNull
  public final RecyclerView rvWhatMakesYouHappy;

  /**
   * The sectionWhen fields come in found and not-found pairs, but both views of a pair are always
   * looked up and stored; this class never picks which of them is visible.
   */
  @NonNull
  public final RelativeLayout sectionWhenDownMemoryLaneFound;

  @NonNull
  public final RelativeLayout sectionWhenDownMemoryLaneNotFound;

  @NonNull
  public final RelativeLayout sectionWhenFavoriteEntryFound;

  @NonNull
  public final RelativeLayout sectionWhenFavoriteEntryNotFound;

  /**
   * The available and not-available stat containers have different types, a RelativeLayout and a
   * LinearLayout, so changing either container's tag in the layout requires changing the matching
   * field, parameter and local variable type in bind too.
   */
  @NonNull
  public final RelativeLayout sectionWhenStatAvailable;

  @NonNull
  public final LinearLayout sectionWhenStatNotAvailable;

  @NonNull
  public final LinearLayout sectionWhenWhatMakesYouHappyFound;

  @NonNull
  public final RelativeLayout sectionWhenWhatMakesYouHappyNotFound;

  @NonNull
  public final TextView txtCurrentMonth;

  @NonNull
  public final TextView txtDownTheFavoriteEntryBG;

  @NonNull
  public final TextView txtDownTheMemoryLaneBG;

  @NonNull
  public final TextView txtGoPremiumParagraph;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMakeHappy;

  @NonNull
  public final TextView txtMoodEntryDuration;

  @NonNull
  public final TextView txtMoodStat;

  @NonNull
  public final TextView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  @NonNull
  public final TextView txtProgress3;

  @NonNull
  public final TextView txtTotalEntries;

  @NonNull
  public final TextView txtTotalMediaEntries;

  @NonNull
  public final TextView txtWeeklyEntryCount;

  @NonNull
  public final RelativeLayout weeklyProgressSection;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null. Parameters are positional and many share a type, for example the long
   * run of TextViews, so reordering one here without the call at the end of bind would still
   * compile but would store the wrong view in a field.
   */
  private FragmentMenuStatsBinding(@NonNull NestedScrollView rootView, @NonNull ArcView arcProgress,
      @NonNull CardView btnAllEntries, @NonNull CardView btnAllMedia,
      @NonNull LinearLayout btnDailyCheckIn, @NonNull LinearLayout btnDailyCheckInFavoriteEntry,
      @NonNull TextView btnEditWhatMakesYouHappy, @NonNull TextView btnEntireJourney,
      @NonNull TextView btnMonth, @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
      @NonNull TextView btnSeeAllFavouriteEntries, @NonNull TextView btnStartJournal,
      @NonNull TextView btnSxMonth, @NonNull TextView btnWeek,
      @NonNull LinearLayout circularProgressStatus, @NonNull CircularProgressBar circularProgressbar1,
      @NonNull CircularProgressBar circularProgressbar2,
      @NonNull CircularProgressBar circularProgressbar3, @NonNull LinearLayout favEntrySection,
      @NonNull ImageView imgDownTheFavoriteEntryBG, @NonNull ImageView imgDownTheMemoryLaneBG,
      @NonNull ImageView imgForwarSeeAll, @NonNull ImageView imgForwardWhatsMake,
      @NonNull ImageView imgLockMoodTrends, @NonNull ImageView imgLockWhatMakesYouHappy,
      @NonNull LinearLayout rlEditWhatMakesYouHappy,
      @NonNull LinearLayout rlSeeAllFavouriteEntries,
      @NonNull RobotoCalendarView robotoCalendarPicker, @NonNull RecyclerView rvDownTheMemoryLane,
      @NonNull RecyclerView rvFeeds, @NonNull RecyclerView rvWhatMakesYouHappy,
      @NonNull RelativeLayout sectionWhenDownMemoryLaneFound,
      @NonNull RelativeLayout sectionWhenDownMemoryLaneNotFound,
      @NonNull RelativeLayout sectionWhenFavoriteEntryFound,
      @NonNull RelativeLayout sectionWhenFavoriteEntryNotFound,
      @NonNull RelativeLayout sectionWhenStatAvailable,
      @NonNull LinearLayout sectionWhenStatNotAvailable,
      @NonNull LinearLayout sectionWhenWhatMakesYouHappyFound,
      @NonNull RelativeLayout sectionWhenWhatMakesYouHappyNotFound,
      @NonNull TextView txtCurrentMonth, @NonNull TextView txtDownTheFavoriteEntryBG,
      @NonNull TextView txtDownTheMemoryLaneBG, @NonNull TextView txtGoPremiumParagraph,
      @NonNull TextView txtHeader, @NonNull TextView txtMakeHappy,
      @NonNull TextView txtMoodEntryDuration, @NonNull TextView txtMoodStat,
      @NonNull TextView txtProgress1, @NonNull TextView txtProgress2,
      @NonNull TextView txtProgress3, @NonNull TextView txtTotalEntries,
      @NonNull TextView txtTotalMediaEntries, @NonNull TextView txtWeeklyEntryCount,
      @NonNull RelativeLayout weeklyProgressSection) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // broken out before construction if any lookup failed.
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.btnAllEntries = btnAllEntries;
    this.btnAllMedia = btnAllMedia;
    this.btnDailyCheckIn = btnDailyCheckIn;
    this.btnDailyCheckInFavoriteEntry = btnDailyCheckInFavoriteEntry;
    this.btnEditWhatMakesYouHappy = btnEditWhatMakesYouHappy;
    this.btnEntireJourney = btnEntireJourney;
    this.btnMonth = btnMonth;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSeeAllFavouriteEntries = btnSeeAllFavouriteEntries;
    this.btnStartJournal = btnStartJournal;
    this.btnSxMonth = btnSxMonth;
    this.btnWeek = btnWeek;
    this.circularProgressStatus = circularProgressStatus;
    this.circularProgressbar1 = circularProgressbar1;
    this.circularProgressbar2 = circularProgressbar2;
    this.circularProgressbar3 = circularProgressbar3;
    this.favEntrySection = favEntrySection;
    this.imgDownTheFavoriteEntryBG = imgDownTheFavoriteEntryBG;
    this.imgDownTheMemoryLaneBG = imgDownTheMemoryLaneBG;
    this.imgForwarSeeAll = imgForwarSeeAll;
    this.imgForwardWhatsMake = imgForwardWhatsMake;
    this.imgLockMoodTrends = imgLockMoodTrends;
    this.imgLockWhatMakesYouHappy = imgLockWhatMakesYouHappy;
    this.rlEditWhatMakesYouHappy = rlEditWhatMakesYouHappy;
    this.rlSeeAllFavouriteEntries = rlSeeAllFavouriteEntries;
    this.robotoCalendarPicker = robotoCalendarPicker;
    this.rvDownTheMemoryLane = rvDownTheMemoryLane;
    this.rvFeeds = rvFeeds;
    this.rvWhatMakesYouHappy = rvWhatMakesYouHappy;
    this.sectionWhenDownMemoryLaneFound = sectionWhenDownMemoryLaneFound;
    this.sectionWhenDownMemoryLaneNotFound = sectionWhenDownMemoryLaneNotFound;
    this.sectionWhenFavoriteEntryFound = sectionWhenFavoriteEntryFound;
    this.sectionWhenFavoriteEntryNotFound = sectionWhenFavoriteEntryNotFound;
    this.sectionWhenStatAvailable = sectionWhenStatAvailable;
    this.sectionWhenStatNotAvailable = sectionWhenStatNotAvailable;
    this.sectionWhenWhatMakesYouHappyFound = sectionWhenWhatMakesYouHappyFound;
    this.sectionWhenWhatMakesYouHappyNotFound = sectionWhenWhatMakesYouHappyNotFound;
    this.txtCurrentMonth = txtCurrentMonth;
    this.txtDownTheFavoriteEntryBG = txtDownTheFavoriteEntryBG;
    this.txtDownTheMemoryLaneBG = txtDownTheMemoryLaneBG;
    this.txtGoPremiumParagraph = txtGoPremiumParagraph;
    this.txtHeader = txtHeader;
    this.txtMakeHappy = txtMakeHappy;
    this.txtMoodEntryDuration = txtMoodEntryDuration;
    this.txtMoodStat = txtMoodStat;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
    this.txtProgress3 = txtProgress3;
    this.txtTotalEntries = txtTotalEntries;
    this.txtTotalMediaEntries = txtTotalMediaEntries;
    this.txtWeeklyEntryCount = txtWeeklyEntryCount;
    this.weeklyProgressSection = weeklyProgressSection;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView; the object returned is the same root
   * view that was given to bind, not a copy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the new root gets no parent-derived layout params and
   * is attached nowhere, so the caller must add getRoot() to a container itself if it is to be
   * shown.
   */
  @NonNull
  public static FragmentMenuStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null the inflater uses it to build layout params suited to that parent
   * type. attachToParent only decides whether the root is then added with addView; passing true
   * with a null parent fails with a NullPointerException at that call.
   */
  @NonNull
  public static FragmentMenuStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because the inflater
    // would otherwise return the parent rather than the inflated root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_menu_stats, parent, false);
    // Attaching manually after inflation gives the same end state as letting the inflater attach,
    // while keeping root pointing at the inflated NestedScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookup and null checks as a root the caller
    // passes to bind directly, so both inflate paths can throw the missing-view exception.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, or of a view tree holding all the same
   * IDs, and must itself be a NestedScrollView. Each findViewById call searches rootView and its
   * descendants; an ID present only outside that subtree counts as missing.
   */
  @NonNull
  public static FragmentMenuStatsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed and the code after the block can report it.
    int id;
    // The labelled block serves as a single exit for every failed lookup: each null check breaks
    // out of it, skipping the constructor call, and control lands at the throw below. Only the
    // full success path reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup, never after, so that a break always leaves it naming
      // the view just found absent. For example, if circularProgressbar2 is missing, the lookups
      // from arc_progress through circularProgressbar1 succeed, id becomes
      // R.id.circularProgressbar2, the null check breaks, and none of the later txt or section
      // lookups run.
      id = R.id.arc_progress;
      // findViewById is generic in its return type, so assigning to a typed local inserts a cast:
      // if the layout puts a different widget class under this ID, bind fails here with a
      // ClassCastException rather than with the missing-view message.
      ArcView arcProgress = rootView.findViewById(id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.btnAllEntries;
      CardView btnAllEntries = rootView.findViewById(id);
      if (btnAllEntries == null) {
        break missingId;
      }

      id = R.id.btnAllMedia;
      CardView btnAllMedia = rootView.findViewById(id);
      if (btnAllMedia == null) {
        break missingId;
      }

      id = R.id.btnDailyCheckIn;
      LinearLayout btnDailyCheckIn = rootView.findViewById(id);
      if (btnDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.btnDailyCheckInFavoriteEntry;
      LinearLayout btnDailyCheckInFavoriteEntry = rootView.findViewById(id);
      if (btnDailyCheckInFavoriteEntry == null) {
        break missingId;
      }

      id = R.id.btnEditWhatMakesYouHappy;
      TextView btnEditWhatMakesYouHappy = rootView.findViewById(id);
      if (btnEditWhatMakesYouHappy == null) {
        break missingId;
      }

      id = R.id.btnEntireJourney;
      TextView btnEntireJourney = rootView.findViewById(id);
      if (btnEntireJourney == null) {
        break missingId;
      }

      id = R.id.btnMonth;
      TextView btnMonth = rootView.findViewById(id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSeeAllFavouriteEntries;
      TextView btnSeeAllFavouriteEntries = rootView.findViewById(id);
      if (btnSeeAllFavouriteEntries == null) {
        break missingId;
      }

      id = R.id.btnStartJournal;
      TextView btnStartJournal = rootView.findViewById(id);
      if (btnStartJournal == null) {
        break missingId;
      }

      id = R.id.btnSxMonth;
      TextView btnSxMonth = rootView.findViewById(id);
      if (btnSxMonth == null) {
        break missingId;
      }

      id = R.id.btnWeek;
      TextView btnWeek = rootView.findViewById(id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.circularProgressStatus;
      LinearLayout circularProgressStatus = rootView.findViewById(id);
      if (circularProgressStatus == null) {
        break missingId;
      }

      id = R.id.circularProgressbar1;
      CircularProgressBar circularProgressbar1 = rootView.findViewById(id);
      if (circularProgressbar1 == null) {
        break missingId;
      }

      id = R.id.circularProgressbar2;
      CircularProgressBar circularProgressbar2 = rootView.findViewById(id);
      if (circularProgressbar2 == null) {
        break missingId;
      }

      id = R.id.circularProgressbar3;
      CircularProgressBar circularProgressbar3 = rootView.findViewById(id);
      if (circularProgressbar3 == null) {
        break missingId;
      }

      id = R.id.favEntrySection;
      LinearLayout favEntrySection = rootView.findViewById(id);
      if (favEntrySection == null) {
        break missingId;
      }

      id = R.id.imgDownTheFavoriteEntryBG;
      ImageView imgDownTheFavoriteEntryBG = rootView.findViewById(id);
      if (imgDownTheFavoriteEntryBG == null) {
        break missingId;
      }

      id = R.id.imgDownTheMemoryLaneBG;
      ImageView imgDownTheMemoryLaneBG = rootView.findViewById(id);
      if (imgDownTheMemoryLaneBG == null) {
        break missingId;
      }

      id = R.id.imgForwarSeeAll;
      ImageView imgForwarSeeAll = rootView.findViewById(id);
      if (imgForwarSeeAll == null) {
        break missingId;
      }

      id = R.id.imgForwardWhatsMake;
      ImageView imgForwardWhatsMake = rootView.findViewById(id);
      if (imgForwardWhatsMake == null) {
        break missingId;
      }

      id = R.id.imgLockMoodTrends;
      ImageView imgLockMoodTrends = rootView.findViewById(id);
      if (imgLockMoodTrends == null) {
        break missingId;
      }

      id = R.id.imgLockWhatMakesYouHappy;
      ImageView imgLockWhatMakesYouHappy = rootView.findViewById(id);
      if (imgLockWhatMakesYouHappy == null) {
        break missingId;
      }

      id = R.id.rlEditWhatMakesYouHappy;
      LinearLayout rlEditWhatMakesYouHappy = rootView.findViewById(id);
      if (rlEditWhatMakesYouHappy == null) {
        break missingId;
      }

      id = R.id.rlSeeAllFavouriteEntries;
      LinearLayout rlSeeAllFavouriteEntries = rootView.findViewById(id);
      if (rlSeeAllFavouriteEntries == null) {
        break missingId;
      }

      id = R.id.robotoCalendarPicker;
      RobotoCalendarView robotoCalendarPicker = rootView.findViewById(id);
      if (robotoCalendarPicker == null) {
        break missingId;
      }

      id = R.id.rvDownTheMemoryLane;
      RecyclerView rvDownTheMemoryLane = rootView.findViewById(id);
      if (rvDownTheMemoryLane == null) {
        break missingId;
      }

      id = R.id.rvFeeds;
      RecyclerView rvFeeds = rootView.findViewById(id);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.rvWhatMakesYouHappy;
      RecyclerView rvWhatMakesYouHappy = rootView.findViewById(id);
      if (rvWhatMakesYouHappy == null) {
        break missingId;
      }

      // Each section view is required, so even a section the screen never shows must stay in the
      // layout with its ID, or bind throws.
      id = R.id.sectionWhenDownMemoryLaneFound;
      RelativeLayout sectionWhenDownMemoryLaneFound = rootView.findViewById(id);
      if (sectionWhenDownMemoryLaneFound == null) {
        break missingId;
      }

      id = R.id.sectionWhenDownMemoryLaneNotFound;
      RelativeLayout sectionWhenDownMemoryLaneNotFound = rootView.findViewById(id);
      if (sectionWhenDownMemoryLaneNotFound == null) {
        break missingId;
      }

      id = R.id.sectionWhenFavoriteEntryFound;
      RelativeLayout sectionWhenFavoriteEntryFound = rootView.findViewById(id);
      if (sectionWhenFavoriteEntryFound == null) {
        break missingId;
      }

      id = R.id.sectionWhenFavoriteEntryNotFound;
      RelativeLayout sectionWhenFavoriteEntryNotFound = rootView.findViewById(id);
      if (sectionWhenFavoriteEntryNotFound == null) {
        break missingId;
      }

      id = R.id.sectionWhenStatAvailable;
      RelativeLayout sectionWhenStatAvailable = rootView.findViewById(id);
      if (sectionWhenStatAvailable == null) {
        break missingId;
      }

      id = R.id.sectionWhenStatNotAvailable;
      LinearLayout sectionWhenStatNotAvailable = rootView.findViewById(id);
      if (sectionWhenStatNotAvailable == null) {
        break missingId;
      }

      id = R.id.sectionWhenWhatMakesYouHappyFound;
      LinearLayout sectionWhenWhatMakesYouHappyFound = rootView.findViewById(id);
      if (sectionWhenWhatMakesYouHappyFound == null) {
        break missingId;
      }

      id = R.id.sectionWhenWhatMakesYouHappyNotFound;
      RelativeLayout sectionWhenWhatMakesYouHappyNotFound = rootView.findViewById(id);
      if (sectionWhenWhatMakesYouHappyNotFound == null) {
        break missingId;
      }

      id = R.id.txtCurrentMonth;
      TextView txtCurrentMonth = rootView.findViewById(id);
      if (txtCurrentMonth == null) {
        break missingId;
      }

      id = R.id.txtDownTheFavoriteEntryBG;
      TextView txtDownTheFavoriteEntryBG = rootView.findViewById(id);
      if (txtDownTheFavoriteEntryBG == null) {
        break missingId;
      }

      id = R.id.txtDownTheMemoryLaneBG;
      TextView txtDownTheMemoryLaneBG = rootView.findViewById(id);
      if (txtDownTheMemoryLaneBG == null) {
        break missingId;
      }

      id = R.id.txtGoPremiumParagraph;
      TextView txtGoPremiumParagraph = rootView.findViewById(id);
      if (txtGoPremiumParagraph == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMakeHappy;
      TextView txtMakeHappy = rootView.findViewById(id);
      if (txtMakeHappy == null) {
        break missingId;
      }

      id = R.id.txtMoodEntryDuration;
      TextView txtMoodEntryDuration = rootView.findViewById(id);
      if (txtMoodEntryDuration == null) {
        break missingId;
      }

      id = R.id.txtMoodStat;
      TextView txtMoodStat = rootView.findViewById(id);
      if (txtMoodStat == null) {
        break missingId;
      }

      id = R.id.txtProgress1;
      TextView txtProgress1 = rootView.findViewById(id);
      if (txtProgress1 == null) {
        break missingId;
      }

      id = R.id.txtProgress2;
      TextView txtProgress2 = rootView.findViewById(id);
      if (txtProgress2 == null) {
        break missingId;
      }

      id = R.id.txtProgress3;
      TextView txtProgress3 = rootView.findViewById(id);
      if (txtProgress3 == null) {
        break missingId;
      }

      id = R.id.txtTotalEntries;
      TextView txtTotalEntries = rootView.findViewById(id);
      if (txtTotalEntries == null) {
        break missingId;
      }

      id = R.id.txtTotalMediaEntries;
      TextView txtTotalMediaEntries = rootView.findViewById(id);
      if (txtTotalMediaEntries == null) {
        break missingId;
      }

      id = R.id.txtWeeklyEntryCount;
      TextView txtWeeklyEntryCount = rootView.findViewById(id);
      if (txtWeeklyEntryCount == null) {
        break missingId;
      }

      // The last check in the order; only when this one also passes does control reach the
      // constructor call and skip the throw.
      id = R.id.weeklyProgressSection;
      RelativeLayout weeklyProgressSection = rootView.findViewById(id);
      if (weeklyProgressSection == null) {
        break missingId;
      }

      // The cast to NestedScrollView is what makes getRoot's narrower return type hold; a root of
      // any other class makes bind fail here with a ClassCastException after every lookup has
      // already succeeded.
      return new FragmentMenuStatsBinding((NestedScrollView) rootView, arcProgress, btnAllEntries,
          btnAllMedia, btnDailyCheckIn, btnDailyCheckInFavoriteEntry, btnEditWhatMakesYouHappy,
          btnEntireJourney, btnMonth, btnNext, btnPrevious, btnSeeAllFavouriteEntries,
          btnStartJournal, btnSxMonth, btnWeek, circularProgressStatus, circularProgressbar1,
          circularProgressbar2, circularProgressbar3, favEntrySection, imgDownTheFavoriteEntryBG,
          imgDownTheMemoryLaneBG, imgForwarSeeAll, imgForwardWhatsMake, imgLockMoodTrends,
          imgLockWhatMakesYouHappy, rlEditWhatMakesYouHappy, rlSeeAllFavouriteEntries,
          robotoCalendarPicker, rvDownTheMemoryLane, rvFeeds, rvWhatMakesYouHappy,
          sectionWhenDownMemoryLaneFound, sectionWhenDownMemoryLaneNotFound,
          sectionWhenFavoriteEntryFound, sectionWhenFavoriteEntryNotFound,
          sectionWhenStatAvailable, sectionWhenStatNotAvailable,
          sectionWhenWhatMakesYouHappyFound, sectionWhenWhatMakesYouHappyNotFound,
          txtCurrentMonth, txtDownTheFavoriteEntryBG, txtDownTheMemoryLaneBG,
          txtGoPremiumParagraph, txtHeader, txtMakeHappy, txtMoodEntryDuration, txtMoodStat,
          txtProgress1, txtProgress2, txtProgress3, txtTotalEntries, txtTotalMediaEntries,
          txtWeeklyEntryCount, weeklyProgressSection);
    }
    // Reached only through a break, so id is the first missing view in lookup order; if several
    // are absent, only that one is reported. getResourceName turns the integer ID into its
    // package:type/entry name so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate methods
    // are not forced to catch it, and it surfaces at the point where the binding is first created
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
