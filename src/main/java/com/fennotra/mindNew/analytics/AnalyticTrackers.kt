/*
 * Wraps Firebase Analytics so screens can log events by enum constant instead of raw strings. Each
 * EventName carries the exact string sent to Firebase, and both logEvent overloads send that
 * string through one shared analytics instance. One overload forwards an optional caller-built
 * Bundle. The other builds the Bundle from a LoginResponse, adding id, Name and Email when a
 * session is given.
 */
package com.fennotra.mindNew.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fennotra.mindNew.model.LoginResponse

class AnalyticTrackers {

    /**
     * The ktx Firebase.analytics property returns the app-wide FirebaseAnalytics instance, so
     * every AnalyticTrackers object logs to the same place.
     */
    private val myAnalytics = Firebase.analytics

    // commonly used event names catalog
    enum class EventName(val value: String) {

        App_update("App_update"),
        Splash_screen("Splash_screen"),
        MA_Create_account("MA_Create_account"),
        MA_Login("MA_Login"),
        Signup_Google("Signup_Google"),
        Signup_email("Signup_email"),
        User_email_details("User_email_details"),
        Signup_apple("Signup_apple"),
        Signup_Google_account_Page("Signup_Google_account_Page"),
        User_age_details("User_age_details"),
        Subscription_view("Subscription_view"),
        Subscription_view_user("Subscription_view_user"),
        Annual_Subscription("Annual_Subscription"),
        Monthly_subscription("Monthly_subscription"),
        Start_Free_trial("Start_Free_trial"),
        Welcome_view("Welcome_view"),
        Signup_Q1_view("Signup_Q1_view"),
        Signup_Q1_continue("Signup_Q1_continue"),
        Signup_Q2_view("Signup_Q2_view"),
        Signup_not_sure("Signup_not_sure"),
        Signup_new_habit("Signup_new_habit"),
        Signup_4_times("Signup_4_times"),
        Signup_weekly("Signup_weekly"),
        Signup_Situational("Signup_Situational"),
        Signup_everyday("Signup_everyday"),
        Signup_Q2_continue("Signup_Q2_continue"),
        Signup_Q3_view("Signup_Q3_view"),
        Signup_Q3_continue("Signup_Q3_continue"),
        Signup_Q4_view("Signup_Q4_view"),
        Signup_Q4_continue("Signup_Q4_continue"),
        Get_Started("Get_Started"),
        Mood_Checkin("Mood_Checkin"),
        Mood_Journal_saved("Mood_Journal_saved"),
        Mood_journal_closed("Mood_journal_closed"),
        Daily_Journal_open("Daily_Journal_open"),
        Daily_Journal_close("Daily_Journal_close"),
        Daily_journal_saved("Daily_journal_saved"),
        Mic_Opened("Mic_Opened"),
        Mic_Saved("Mic_Saved"),
        Camera_Saved("Camera_Saved"),
        Guided_journal_start("Guided_journal_start"),
        Guided_Journal_saved("Guided_Journal_saved"),
        Guided_journal_close("Guided_journal_close"),
        Prompt_Journal_Saved("Prompt_Journal_Saved"),
        Inspiration_view("Inspiration_view"),
        Inspiration_shared("Inspiration_shared"),
        Affirmation_view("Affirmation_view"),
        Affirmation_Shared("Affirmation_Shared"),
        Golden_view("Golden_view"),
        Golden_shared("Golden_shared"),
        Stats_view("Stats_view"),
        Happiness_view("Happiness_view"),
        Calendar_view("Calendar_view"),
        Stats_month_view("Stats_month_view"),
        Stats_6month_view("Stats_6month_view"),
        Stats_Journey_view("Stats_Journey_view"),
        Community_view("Community_view"),
        Entries_view("Entries_view"),
        Community_newpost("Community_newpost"),
        Community_hug("Community_hug"),
        Community_support("Community_support"),
        Community_comment("Community_comment"),

        Refer_a_friend("Refer_a_friend"),
        Reminders_opened("Reminders_opened"),
        Reminders_saved("Reminders_saved"),
        Dream_saved("Dream_saved"),
        Learning_saved("Learning_saved"),
        One_Lined_saved("One_Lined_saved"),
        Gratitude_saved("Gratitude_saved"),
        Rate_us_submit("Rate_us_submit"),

        /**
         * These values begin with a digit, which a plain Kotlin identifier cannot, so the constant
         * name omits that prefix and only the value carries it.
         */
        Support_Shared_Notification_Opened("2_Support_Shared_Notification_Opened"),
        Support_Trending_Notification_Opened("5_Support_Trending_Notification_Opened"),
    }


    /**
     * A call with only an event name resolves here through the default, logging the event with no
     * parameters.
     */
    fun logEvent(eventName: EventName, bundle: Bundle? = null) {
        myAnalytics.logEvent(eventName.value, bundle)
    }
    /**
     * A bare null literal as the second argument matches both overloads and will not compile, so
     * callers passing null must give it a type.
     */
    fun logEvent(eventName: AnalyticTrackers.EventName, session: LoginResponse?) {
        val bundle = Bundle()

        // With a null session the Bundle stays empty but is still sent, so the event is logged
        // with no user parameters.
        if (session != null) {
            bundle.apply {
                // Parameter keys are case-sensitive as written here (lowercase id, capitalised
                // Name and Email), and reports filter on these exact spellings.
                putString("id",session.id)
                putString("Name",session.name)
                putString("Email",session.email)
            }
        }
        myAnalytics.logEvent(eventName.value,bundle)
    }




}
