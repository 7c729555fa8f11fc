/*
 * Holds shared string keys, status codes and identifiers that other code refers to by name. All
 * are top-level, so Java sees them as static members of AppConstantsKt, and the const values are
 * inlined into each use at compile time.
 */
package com.fennotra.mindNew.utils

const val TITLE = "title"
const val WORD = "word"
const val PROMPT_QUESTION = "promptQuesetion"
const val ID = "id"
const val FEED = "feed"
const val DATA = "data"
const val POST = "post"
const val POST_EDIT = "postEdit"
const val SUBSCRIPTION = "subscription"
const val USER = "user"
const val IS_FROM_MOOD = "isMood"
const val JOURNAL_ID = "journal_id"
const val IS_PROMOCODE_ENABLED = "isPromoCodeEnable"
/**
 * Declared without const, so this is a runtime property read through a getter,
 * getPost_activity_code() from Java, rather than an inlined compile-time constant.
 */
val post_activity_code = 111
const val BUNDLE = "bundle"
const val WORD_SELECT_ID = "word_select_id"
const val TYPE = "JournalType"
const val FCM_TOKEN = "fcm_token"
const val MOOD_ID = "mood_id"
const val EDIT_JOURNAL = "EDIT_JOURNAL"
const val API_TOKEN = "apiToken"
const val IS_RECYCLER = "isRecycler"
const val LOGGED_IN = "LoggedIn"
const val POSTIMAGE = "PostImage"
const val TUTORIAL_SEEN = "tutorialSeen"
const val USER_PROFILE = "user_profile"
const val FAQ = "faq"
const val MOOD_TYPE = "mood_type"
const val MOOD_BOARD_ADDED = "moodBoardAdded"
const val LAST_DATE = "lastDate"
const val APP_LAUNCH_COUNT = "APP_LAUNCH_COUNT"
const val isUnfortunatePopupSeen = "isUnfortunatePopupSeen"
const val showCheckFeaturePopup = "showCheckFeaturePopup"
const val ADD_ENTRY_TO_THIS_DATE = "ADD_ENTRY_TO_THIS_DATE"
const val CUSTOM_ALARM_DATA = "CUSTOM_ALARM_DATA"
const val ALARM_CRT_COUNT = "ALARM_CRT_COUNT"
const val ALARM_CRT_DAYS = "ALARM_CRT_DAYS"
const val MONTHLY_SUB_ID = "com.fennotra.mind"
const val YEARLY_SUB_ID = "yearly.mindalcove.subs"
const val ACCESS_TOKEN = "accessToken"
const val SUCCESS = 200
const val FAILURE = 0
/**
 * These status values are Strings, not Ints, so they must be compared with text and never equal
 * the Int codes such as SUCCESS or SESSION_EXPIRE.
 */
const val MIND_ALCOVE_HTTPS_LOADING = "0"
const val MIND_ALCOVE_HTTPS_SUCCESS = "1"
const val MIND_ALCOVE_HTTPS_FAILURE = "2"
const val MIND_ALCOVE_SESSION_EXPIRE = "3"
const val ACCOUNT_DEACTIVATE = 418
const val SESSION_EXPIRE = 401
const val FROM_DASHBOARD = "fromDashboard"

const val SET_PIN = "SET_PIN"
const val SET_BIO = "SET_BIO"

const val INTENT_ACTION_NOTIFICATION = "INTENT_ACTION_NOTIFICATION"
const val KEY_ALARM_LIST = "alarmList"
const val KEY_NOTIFICATION_DATA_BUNDLE = "notificationDataBundle"

const val KEY_NOTIFICATION_nId = "nId"
const val KEY_NOTIFICATION_nPushType = "nPushType"
const val KEY_NOTIFICATION_vOther = "vOther"

/**
 * Push types are also Strings from "0" to "9", so a push type read as text matches them directly,
 * while an integer must be converted first.
 */
const val nPushType_0_generalNotification = "0"
const val nPushType_1_postUpdatesNotification = "1"
const val nPushType_2_communityMessageNotification = "2"
const val nPushType_3_home_page = "3"
const val nPushType_4_statistics_page = "4"
const val nPushType_5_community_page = "5"
const val nPushType_6_entries_calender_page = "6"
const val nPushType_7_states_media_page = "7"
const val nPushType_8_guided_journal_page = "8"
const val nPushType_9_prompt_of_the_day_page = "9"
