/*
 * Gives typed, non-null references to every view the home menu layout needs, so callers read
 * fields instead of calling findViewById themselves. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated tree to bind, and both paths end in bind.
 * bind looks up each required id under the root in a fixed sequence and, once all are found,
 * passes the views to the private constructor, which stores them in final fields. The first absent
 * id stops the process with a NullPointerException that names that id. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and through the parentView field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennotra.mind.R;
import com.fennotra.mindNew.utils.SquareRelativeLayout;

/**
 * The constructor is private, so every instance comes from bind, and each field refers to a view
 * that bind found under the same root.
 */
public final class FragmentMenuHomeBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot returns it, and bind stores the same object in
   * parentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like xyzw, a LinearLayout found by the id of the same name; bind fails if either one is
   * absent.
   */
  @NonNull
  public final LinearLayout abcd;

  @NonNull
  public final LinearLayout boxView;

  @NonNull
  public final FloatingActionButton btnAddJournal;

  @NonNull
  public final LinearLayout btnAffirmation;

  @NonNull
  public final LinearLayout btnDailyCheckIn;

  @NonNull
  public final LinearLayout btnDream;

  /**
   * Field types follow the view classes bind expects for each id, not the name prefix: this btn
   * field is a TextView, btnGuidedJournal, btnLearning and btnPromptOfTheDay are CardViews, and
   * btnShare and the btnLock fields are ImageViews.
   */
  @NonNull
  public final TextView btnGoPremium;

  @NonNull
  public final LinearLayout btnGoldenNuggets;

  @NonNull
  public final LinearLayout btnGratitude;

  @NonNull
  public final CardView btnGuidedJournal;

  @NonNull
  public final LinearLayout btnInspiration;

  @NonNull
  public final CardView btnLearning;

  @NonNull
  public final ImageView btnLockDream;

  @NonNull
  public final ImageView btnLockGratitude;

  @NonNull
  public final ImageView btnLockGuidedJournal;

  @NonNull
  public final ImageView btnLockLearning;

  @NonNull
  public final ImageView btnLockOneLineADay;

  @NonNull
  public final ImageView btnLockPrompt;

  @NonNull
  public final LinearLayout btnOneLineADay;

  @NonNull
  public final CardView btnPromptOfTheDay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout cardLearning;

  /**
   * Typed as SquareRelativeLayout from the com.fennotra.mindNew.utils package, as is helpBox; the
   * view with this id must be an instance of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SquareRelativeLayout dailyCheckInView;

  @NonNull
  public final LinearLayout descriptionBoxView;

  @NonNull
  public final RelativeLayout freeTrialPopup;

  @NonNull
  public final SquareRelativeLayout helpBox;

  @NonNull
  public final ImageView imgAffirmation;

  @NonNull
  public final ImageView imgGoldenNuggets;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgInspiration;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final FrameLayout imgUserBox;

  @NonNull
  public final LinearLayout labelEssentials;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same
   * RelativeLayout as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ConstraintLayout profileSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtDescriptionShare;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtInviteFriend;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabelGratitude;

  @NonNull
  public final TextView txtPeopleCount;

  @NonNull
  public final TextView txtPromptQuestion;

  @NonNull
  public final TextView txtShareToInspire;

  @NonNull
  public final TextView txtThoughtsLabel;

  /**
   * The only text field typed as AppCompatTextView, so callers can use that class's methods
   * without casting; bind throws ClassCastException if the view with this id is not one.
   */
  @NonNull
  public final AppCompatTextView txtUserGreeting;

  @NonNull
  public final TextView viewMostUsedDream;

  @NonNull
  public final TextView viewMostUsedGratitude;

  @NonNull
  public final TextView viewMostUsedLearning;

  @NonNull
  public final TextView viewMostUsedOneLineADay;

  @NonNull
  public final LinearLayout xyzw;

  /**
   * Only stores its arguments. Many parameters share a type, so swapping two LinearLayout or
   * TextView arguments in the call from bind would still compile but point fields at the wrong
   * views; that call must keep this parameter order.
   */
  private FragmentMenuHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout abcd,
      @NonNull LinearLayout boxView, @NonNull FloatingActionButton btnAddJournal,
      @NonNull LinearLayout btnAffirmation, @NonNull LinearLayout btnDailyCheckIn,
      @NonNull LinearLayout btnDream, @NonNull TextView btnGoPremium,
      @NonNull LinearLayout btnGoldenNuggets, @NonNull LinearLayout btnGratitude,
      @NonNull CardView btnGuidedJournal, @NonNull LinearLayout btnInspiration,
      @NonNull CardView btnLearning, @NonNull ImageView btnLockDream,
      @NonNull ImageView btnLockGratitude, @NonNull ImageView btnLockGuidedJournal,
      @NonNull ImageView btnLockLearning, @NonNull ImageView btnLockOneLineADay,
      @NonNull ImageView btnLockPrompt, @NonNull LinearLayout btnOneLineADay,
      @NonNull CardView btnPromptOfTheDay, @NonNull ImageView btnShare,
      @NonNull LinearLayout cardLearning, @NonNull SquareRelativeLayout dailyCheckInView,
      @NonNull LinearLayout descriptionBoxView, @NonNull RelativeLayout freeTrialPopup,
      @NonNull SquareRelativeLayout helpBox, @NonNull ImageView imgAffirmation,
      @NonNull ImageView imgGoldenNuggets, @NonNull ImageView imgHelp,
      @NonNull ImageView imgInspiration, @NonNull ImageView imgUser,
      @NonNull FrameLayout imgUserBox, @NonNull LinearLayout labelEssentials,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout parentView,
      @NonNull ConstraintLayout profileSection, @NonNull NestedScrollView scrollView,
      @NonNull ImageView topIcon, @NonNull TextView tvInviteFriend, @NonNull TextView txtBottom,
      @NonNull TextView txtDescriptionShare, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtInviteFriend, @NonNull TextView txtLabel,
      @NonNull TextView txtLabelGratitude, @NonNull TextView txtPeopleCount,
      @NonNull TextView txtPromptQuestion, @NonNull TextView txtShareToInspire,
      @NonNull TextView txtThoughtsLabel, @NonNull AppCompatTextView txtUserGreeting,
      @NonNull TextView viewMostUsedDream, @NonNull TextView viewMostUsedGratitude,
      @NonNull TextView viewMostUsedLearning, @NonNull TextView viewMostUsedOneLineADay,
      @NonNull LinearLayout xyzw) {
    // There are no null checks here because bind has already rejected each absent view before
    // calling.
    this.rootView = rootView;
    this.abcd = abcd;
    this.boxView = boxView;
    this.btnAddJournal = btnAddJournal;
    this.btnAffirmation = btnAffirmation;
    this.btnDailyCheckIn = btnDailyCheckIn;
    this.btnDream = btnDream;
    this.btnGoPremium = btnGoPremium;
    this.btnGoldenNuggets = btnGoldenNuggets;
    this.btnGratitude = btnGratitude;
    this.btnGuidedJournal = btnGuidedJournal;
    this.btnInspiration = btnInspiration;
    this.btnLearning = btnLearning;
    this.btnLockDream = btnLockDream;
    this.btnLockGratitude = btnLockGratitude;
    this.btnLockGuidedJournal = btnLockGuidedJournal;
    this.btnLockLearning = btnLockLearning;
    this.btnLockOneLineADay = btnLockOneLineADay;
    this.btnLockPrompt = btnLockPrompt;
    this.btnOneLineADay = btnOneLineADay;
    this.btnPromptOfTheDay = btnPromptOfTheDay;
    this.btnShare = btnShare;
    this.cardLearning = cardLearning;
    this.dailyCheckInView = dailyCheckInView;
    this.descriptionBoxView = descriptionBoxView;
    this.freeTrialPopup = freeTrialPopup;
    this.helpBox = helpBox;
    this.imgAffirmation = imgAffirmation;
    this.imgGoldenNuggets = imgGoldenNuggets;
    this.imgHelp = imgHelp;
    this.imgInspiration = imgInspiration;
    this.imgUser = imgUser;
    this.imgUserBox = imgUserBox;
    this.labelEssentials = labelEssentials;
    this.llShare = llShare;
    this.parentView = parentView;
    this.profileSection = profileSection;
    this.scrollView = scrollView;
    this.topIcon = topIcon;
    this.tvInviteFriend = tvInviteFriend;
    this.txtBottom = txtBottom;
    this.txtDescriptionShare = txtDescriptionShare;
    this.txtDialogMessage = txtDialogMessage;
    this.txtInviteFriend = txtInviteFriend;
    this.txtLabel = txtLabel;
    this.txtLabelGratitude = txtLabelGratitude;
    this.txtPeopleCount = txtPeopleCount;
    this.txtPromptQuestion = txtPromptQuestion;
    this.txtShareToInspire = txtShareToInspire;
    this.txtThoughtsLabel = txtThoughtsLabel;
    this.txtUserGreeting = txtUserGreeting;
    this.viewMostUsedDream = viewMostUsedDream;
    this.viewMostUsedGratitude = viewMostUsedGratitude;
    this.viewMostUsedLearning = viewMostUsedLearning;
    this.viewMostUsedOneLineADay = viewMostUsedOneLineADay;
    this.xyzw = xyzw;
  }

  /**
   * Returns the root that bind received, already typed as RelativeLayout, so callers need no cast
   * of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is left
   * detached; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_menu_home and binds it. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. When LayoutInflater
    // attaches, it returns the parent instead of the new layout, and bind needs the layout's own
    // root. Passing parent still lets the inflater build layout parameters that suit that
    // container.
    View root = inflater.inflate(R.layout.fragment_menu_home, parent, false);
    if (attachToParent) {
      // The view is attached by hand right after inflation, so it is added to parent before bind
      // runs; if bind then throws, the view stays attached.
      parent.addView(root);
    }
    // bind does all the lookups; a layout that lacks any required id makes this call throw rather
    // than return a partial binding.
    return bind(root);
  }

  /**
   * Works on any view tree built from a layout with these ids, not only one inflated here. The
   * argument must be a RelativeLayout, since it is cast twice; any other class raises
   * ClassCastException. Lookups run one id at a time and stop at the first failure, so a layout
   * missing several ids reports only the earliest one in this sequence.
   */
  @NonNull
  public static FragmentMenuHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A labeled block replaces a chain of nested ifs. Each break missingId jumps to the code after
    // the block with id still holding the failed lookup's id. Full success leaves through the
    // return and never reaches the throw.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match. Each
      // result goes into a typed local, so a view of the wrong class throws ClassCastException
      // here rather than returning null.
      id = R.id.abcd;
      LinearLayout abcd = rootView.findViewById(id);
      if (abcd == null) {
        break missingId;
      }

      id = R.id.boxView;
      LinearLayout boxView = rootView.findViewById(id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.btnAddJournal;
      FloatingActionButton btnAddJournal = rootView.findViewById(id);
      if (btnAddJournal == null) {
        break missingId;
      }

      id = R.id.btnAffirmation;
      LinearLayout btnAffirmation = rootView.findViewById(id);
      if (btnAffirmation == null) {
        break missingId;
      }

      id = R.id.btnDailyCheckIn;
      LinearLayout btnDailyCheckIn = rootView.findViewById(id);
      if (btnDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.btnDream;
      LinearLayout btnDream = rootView.findViewById(id);
      if (btnDream == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      TextView btnGoPremium = rootView.findViewById(id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnGoldenNuggets;
      LinearLayout btnGoldenNuggets = rootView.findViewById(id);
      if (btnGoldenNuggets == null) {
        break missingId;
      }

      id = R.id.btnGratitude;
      LinearLayout btnGratitude = rootView.findViewById(id);
      if (btnGratitude == null) {
        break missingId;
      }

      id = R.id.btnGuidedJournal;
      CardView btnGuidedJournal = rootView.findViewById(id);
      if (btnGuidedJournal == null) {
        break missingId;
      }

      id = R.id.btnInspiration;
      LinearLayout btnInspiration = rootView.findViewById(id);
      if (btnInspiration == null) {
        break missingId;
      }

      id = R.id.btnLearning;
      CardView btnLearning = rootView.findViewById(id);
      if (btnLearning == null) {
        break missingId;
      }

      id = R.id.btnLockDream;
      ImageView btnLockDream = rootView.findViewById(id);
      if (btnLockDream == null) {
        break missingId;
      }

      id = R.id.btnLockGratitude;
      ImageView btnLockGratitude = rootView.findViewById(id);
      if (btnLockGratitude == null) {
        break missingId;
      }

      id = R.id.btnLockGuidedJournal;
      ImageView btnLockGuidedJournal = rootView.findViewById(id);
      if (btnLockGuidedJournal == null) {
        break missingId;
      }

      id = R.id.btnLockLearning;
      ImageView btnLockLearning = rootView.findViewById(id);
      if (btnLockLearning == null) {
        break missingId;
      }

      id = R.id.btnLockOneLineADay;
      ImageView btnLockOneLineADay = rootView.findViewById(id);
      if (btnLockOneLineADay == null) {
        break missingId;
      }

      id = R.id.btnLockPrompt;
      ImageView btnLockPrompt = rootView.findViewById(id);
      if (btnLockPrompt == null) {
        break missingId;
      }

      id = R.id.btnOneLineADay;
      LinearLayout btnOneLineADay = rootView.findViewById(id);
      if (btnOneLineADay == null) {
        break missingId;
      }

      id = R.id.btnPromptOfTheDay;
      CardView btnPromptOfTheDay = rootView.findViewById(id);
      if (btnPromptOfTheDay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardLearning;
      LinearLayout cardLearning = rootView.findViewById(id);
      if (cardLearning == null) {
        break missingId;
      }

      id = R.id.dailyCheckInView;
      SquareRelativeLayout dailyCheckInView = rootView.findViewById(id);
      if (dailyCheckInView == null) {
        break missingId;
      }

      id = R.id.descriptionBoxView;
      LinearLayout descriptionBoxView = rootView.findViewById(id);
      if (descriptionBoxView == null) {
        break missingId;
      }

      id = R.id.freeTrialPopup;
      RelativeLayout freeTrialPopup = rootView.findViewById(id);
      if (freeTrialPopup == null) {
        break missingId;
      }

      id = R.id.helpBox;
      SquareRelativeLayout helpBox = rootView.findViewById(id);
      if (helpBox == null) {
        break missingId;
      }

      id = R.id.imgAffirmation;
      ImageView imgAffirmation = rootView.findViewById(id);
      if (imgAffirmation == null) {
        break missingId;
      }

      id = R.id.imgGoldenNuggets;
      ImageView imgGoldenNuggets = rootView.findViewById(id);
      if (imgGoldenNuggets == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = rootView.findViewById(id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgInspiration;
      ImageView imgInspiration = rootView.findViewById(id);
      if (imgInspiration == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgUserBox;
      FrameLayout imgUserBox = rootView.findViewById(id);
      if (imgUserBox == null) {
        break missingId;
      }

      id = R.id.labelEssentials;
      LinearLayout labelEssentials = rootView.findViewById(id);
      if (labelEssentials == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // No lookup or null check for this one, since it is the root itself; its place in the
      // sequence matches parentView's position in the constructor's parameter list.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // id is reassigned before every lookup and the null test follows at once, so whenever
      // control leaves the block, id names the view that was just searched for.
      id = R.id.profileSection;
      ConstraintLayout profileSection = rootView.findViewById(id);
      if (profileSection == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      TextView tvInviteFriend = rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.txtBottom;
      TextView txtBottom = rootView.findViewById(id);
      if (txtBottom == null) {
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

      id = R.id.txtInviteFriend;
      TextView txtInviteFriend = rootView.findViewById(id);
      if (txtInviteFriend == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLabelGratitude;
      TextView txtLabelGratitude = rootView.findViewById(id);
      if (txtLabelGratitude == null) {
        break missingId;
      }

      id = R.id.txtPeopleCount;
      TextView txtPeopleCount = rootView.findViewById(id);
      if (txtPeopleCount == null) {
        break missingId;
      }

      id = R.id.txtPromptQuestion;
      TextView txtPromptQuestion = rootView.findViewById(id);
      if (txtPromptQuestion == null) {
        break missingId;
      }

      id = R.id.txtShareToInspire;
      TextView txtShareToInspire = rootView.findViewById(id);
      if (txtShareToInspire == null) {
        break missingId;
      }

      id = R.id.txtThoughtsLabel;
      TextView txtThoughtsLabel = rootView.findViewById(id);
      if (txtThoughtsLabel == null) {
        break missingId;
      }

      id = R.id.txtUserGreeting;
      AppCompatTextView txtUserGreeting = rootView.findViewById(id);
      if (txtUserGreeting == null) {
        break missingId;
      }

      id = R.id.viewMostUsedDream;
      TextView viewMostUsedDream = rootView.findViewById(id);
      if (viewMostUsedDream == null) {
        break missingId;
      }

      id = R.id.viewMostUsedGratitude;
      TextView viewMostUsedGratitude = rootView.findViewById(id);
      if (viewMostUsedGratitude == null) {
        break missingId;
      }

      id = R.id.viewMostUsedLearning;
      TextView viewMostUsedLearning = rootView.findViewById(id);
      if (viewMostUsedLearning == null) {
        break missingId;
      }

      id = R.id.viewMostUsedOneLineADay;
      TextView viewMostUsedOneLineADay = rootView.findViewById(id);
      if (viewMostUsedOneLineADay == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required view was found.
      id = R.id.xyzw;
      LinearLayout xyzw = rootView.findViewById(id);
      if (xyzw == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as parentView, so
      // both fields hold one reference.
      return new FragmentMenuHomeBinding((RelativeLayout) rootView, abcd, boxView, btnAddJournal,
          btnAffirmation, btnDailyCheckIn, btnDream, btnGoPremium, btnGoldenNuggets, btnGratitude,
          btnGuidedJournal, btnInspiration, btnLearning, btnLockDream, btnLockGratitude,
          btnLockGuidedJournal, btnLockLearning, btnLockOneLineADay, btnLockPrompt, btnOneLineADay,
          btnPromptOfTheDay, btnShare, cardLearning, dailyCheckInView, descriptionBoxView,
          freeTrialPopup, helpBox, imgAffirmation, imgGoldenNuggets, imgHelp, imgInspiration,
          imgUser, imgUserBox, labelEssentials, llShare, parentView, profileSection, scrollView,
          topIcon, tvInviteFriend, txtBottom, txtDescriptionShare, txtDialogMessage,
          txtInviteFriend, txtLabel, txtLabelGratitude, txtPeopleCount, txtPromptQuestion,
          txtShareToInspire, txtThoughtsLabel, txtUserGreeting, viewMostUsedDream,
          viewMostUsedGratitude, viewMostUsedLearning, viewMostUsedOneLineADay, xyzw);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a missing helpBox gives a name ending in id/helpBox. It throws
    // Resources.NotFoundException instead if the id is not found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate methods report an absent view through this NullPointerException, and
    // the message carries the resource name so the missing id can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
