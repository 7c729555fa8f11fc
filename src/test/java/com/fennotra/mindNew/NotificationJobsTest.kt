/*
 * Runs the app under Robolectric against the backend to check notifications end to end. Other
 * users' comments and posts light badge dots and fill a paged, deletable list. Reminder alarms
 * fire, re-arm themselves and post on the alarm channel. Push messages are routed by type, and the
 * logging and analytics paths run. Content is made through the app's own repository and API calls
 * in the post and comment helpers, then each test signs in and drives real views. Time-dependent
 * tests move the app's clock by replacing the JVM's default time zone with clockAt, so they
 * restore the zone in a finally block.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.AppDriver.settingsOf
import com.fennotra.mindNew.AppDriver.api
import com.fennotra.mindNew.AppDriver.asUser
import com.fennotra.mindNew.AppDriver.rowOf
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.R
import com.fennotra.mindNew.alarm.receiver.AlarmReceiver
import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.model.CommentRequest
import com.fennotra.mindNew.model.CommunityPostToAdd
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.pushnotification.GcmBroadcastReceiver
import com.fennotra.mindNew.pushnotification.MyFirebaseService
import com.fennotra.mindNew.repository.MindAlcoveRepo
import com.fennotra.mindNew.views.activities.CommentsActivity
import com.fennotra.mindNew.views.activities.CommunityPostActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.NotificationActivity
import com.fennotra.mindNew.views.activities.SplashActivity
import com.fennotra.mindNew.views.activities.SubscriptionActivity
import com.fennotra.mindNew.views.fragments.MenuCommunityFragment
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Notifications, reminders firing, push messages and analytics. */
class NotificationJobsTest : AppTest() {

    /**
     * Read on each use. The alarm, notification and service lookups below all go through this
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `what another user did shows as notifications, with badge dots, pages and delete`() {
        // Both accounts come first, since the second user comments on the first user's post.
        AppDriver.createAccount("n59b@example.com", name = "Bea")
        AppDriver.createAccount("n59@example.com", name = "Ann")
        // The post goes into group 2, and its id is looked up after posting; see the post helper.
        val postId = post("n59@example.com", "2", "New job nerves")
        // Twelve comments give twelve notifications. That is two more than the list's first page
        // of ten, so scrolling must fetch a second page.
        repeat(12) { comment("n59b@example.com", postId, "Good luck $it") }
        // Ann has seen every group's posts so far (the backend keeps other tests' posts); then Bea posts anew.
        api("n59@example.com") { (1..10).forEach { getCommunityPostAsync("$it", 1).await() } }
        // Posted after the reads above, so this is the only unseen post for the community dot.
        post("n59b@example.com", "1", "A new flat at last")

        val main = AppDriver.signIn("n59@example.com") as MainActivity
        // A dot counts as lit only when its tint equals colorAccent. The notification dot comes
        // from the comments, the community dot from the new post.
        AppDriver.waitFor { lit(main.rootView.dotNotification) && lit(main.rootView.dotCommunity) }
        // The settings screen carries its own copy of the notification dot.
        val settings = settingsOf(main)
        AppDriver.waitFor { lit(settings.rootView.dotNotification) }

        settings.rootView.btnNotifications.performClick()
        // follow yields the screen started by the previous one, cast to what the tap should open.
        val list = AppDriver.follow(settings) as NotificationActivity
        // The first page holds ten of the twelve notifications.
        AppDriver.waitFor { list.rootView.recyclerview.adapter?.itemCount == 10 }
        assertTrue(AppDriver.visibleTexts(list).contains("Bea commented on your post"))
        // Scrolling far past the end triggers the next page load; a count of 12 means both pages
        // arrived.
        list.rootView.recyclerview.scrollBy(0, 100000)
        AppDriver.waitFor { list.rootView.recyclerview.adapter?.itemCount == 12 }

        // Deletes the top notification. The list reloads from page one, giving ten again, and the
        // scroll below brings the rest: 12 - 1 = 11.
        rowOf(list.rootView.recyclerview, 0).findViewById<View>(R.id.btnCancel).performClick()
        AppDriver.waitFor { list.rootView.recyclerview.adapter?.itemCount == 10 }
        list.rootView.recyclerview.scrollBy(0, 100000)
        AppDriver.waitFor { list.rootView.recyclerview.adapter?.itemCount == 11 }
        // settle gives any late page load time to land, so the count of 11 is final and not a
        // moment before another row arrives.
        settle()
        assertEquals(11, list.rootView.recyclerview.adapter!!.itemCount)
        // The backend agrees: pages 1 and 2 of the notification list add up to 11, for example 10
        // + 1.
        assertEquals(11, (1..2).sumOf { p -> api("n59@example.com") { getNotificationDataAsync(p).await().body()!!.results!!.data.size } })

        main.rootView.menuCommunity.performClick()
        // Waits for the community fragment's group list to hold ten groups before tapping its
        // first row.
        AppDriver.waitFor { main.supportFragmentManager.fragments.any { it is MenuCommunityFragment && it.rootView.rvGroups.adapter?.itemCount == 10 } }
        rowOf(main.supportFragmentManager.fragments.filterIsInstance<MenuCommunityFragment>().single().rootView.rvGroups, 0).performClick()
        val group = AppDriver.follow(main) as CommunityPostActivity
        // The test expects the new post to show under the first group row.
        AppDriver.waitFor { AppDriver.visibleTexts(group).contains("A new flat at last") }
        main.rootView.menuHome.performClick()
        // Back on the home, both dots clear once the notification list and the group have been
        // opened.
        AppDriver.waitFor { !lit(main.rootView.dotNotification) && !lit(main.rootView.dotCommunity) }
    }

    @Test
    fun `opening a notification asks for a subscription, then shows the post`() {
        AppDriver.createAccount("n59s@example.com", name = "Ann")
        AppDriver.createAccount("n59t@example.com", name = "Bea")
        val postId = post("n59s@example.com", "3", "Moving cities")
        // A single comment gives the post's owner exactly one notification.
        comment("n59t@example.com", postId, "You will find your people")
        val main = AppDriver.signIn("n59s@example.com") as MainActivity
        // The notification button is also on MainActivity itself, not only on settings.
        main.rootView.btnNotifications.performClick()
        val list = AppDriver.follow(main) as NotificationActivity
        AppDriver.waitFor { list.rootView.recyclerview.adapter?.itemCount == 1 }

        // First tap, before any subscription: the row starts the plans screen instead of the post.
        // peek checks it without taking it off the queue.
        rowOf(list.rootView.recyclerview, 0).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(list).peekNextStartedActivity().component!!.className)
        // AppDriver.subscribe buys a plan from this screen. The second tap on the same row then
        // opens the comments.
        AppDriver.subscribe(list)
        rowOf(list.rootView.recyclerview, 0).performClick()
        val comments = AppDriver.follow(list) as CommentsActivity
        // The comments screen loads the post text and its one comment from the backend.
        AppDriver.waitFor { comments.rootView.post.text.toString() == "Moving cities" }
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 1 }
    }

    @Test
    fun `a daily reminder fires on its channel, sets the next one and opens the app`() {
        AppDriver.createAccount("n60@example.com")
        AppDriver.signIn("n60@example.com") as MainActivity
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val now = Calendar.getInstance()
        // Arms an alarm for the current weekday, hour and minute, with second 0, request code 512
        // and the text checked later.
        AlarmSetter.setExactAlarmForParticularDay(app, now.get(Calendar.DAY_OF_WEEK), now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE), 0, "ALARM_DAILY", 512, "Time to write")
        // nextScheduledAlarm takes the alarm off the shadow's list. The cancel and the null check
        // make sure nothing remains, so the alarm awaited below can only come from the receiver.
        val set = shadowOf(alarms).nextScheduledAlarm!!
        alarms.cancel(set.operation)
        assertEquals(null, shadowOf(alarms).nextScheduledAlarm)

        // Delivers the alarm's own saved broadcast intent by hand, as the system would when the
        // alarm fires.
        app.sendBroadcast(shadowOf(set.operation).savedIntent)
        // peek waits without consuming, so the next line can still take the alarm.
        AppDriver.waitFor { shadowOf(alarms).peekNextScheduledAlarm() != null }
        val next = shadowOf(alarms).nextScheduledAlarm!!
        // The re-armed alarm keeps request code 512, and the notification below uses 512 as its
        // id.
        assertEquals(512, shadowOf(next.operation).requestCode)
        // The next trigger lies in the future, so firing does not re-arm the same instant.
        assertTrue(next.triggerAtTime > System.currentTimeMillis())

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(512)
        assertEquals(AlarmReceiver.CHANNEL_ID, shown.channelId)
        // android.text is the extras key that holds a notification's body text.
        assertEquals("Time to write", shown.extras.getCharSequence("android.text").toString())
        // finishAll closes the open screens, so the launch below starts from the notification
        // alone.
        AppDriver.finishAll()
        // Opens the notification's content intent at the splash screen, which must pass on to
        // MainActivity for this signed-in user.
        val opened = AppDriver.launch(SplashActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        assertEquals(MainActivity::class.java, AppDriver.follow(opened).javaClass)
    }

    @Test
    fun `a custom reminder fires on its channel on each slot's minute, each slot once, and a signed-out user gets none`() {
        AppDriver.createAccount("n60c@example.com")
        val settings = settingsOf(AppDriver.signIn("n60c@example.com") as MainActivity)
        // Saves the real default zone; clockAt replaces it, and the finally block puts it back.
        val zone = TimeZone.getDefault()
        try {
            // Today at 07:00:00.000 in the real zone. Every expected trigger is counted from this
            // point.
            val seven = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            // Converted to wall millis, so whole hours can be added without regard to the zone's
            // offset.
            val start = wall(seven.timeInMillis)
            // From here the app's Calendar reads 07:00 today, so the first slot falls later today.
            clockAt(start)
            settings.rootView.rlCustomiseReminder.performClick()
            AppDriver.waitFor { settings.supportFragmentManager.findFragmentByTag("Mind Alcove")?.view != null }
            val sheet = settings.supportFragmentManager.findFragmentByTag("Mind Alcove")!!.requireView()
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val days = listOf(R.id.llSu, R.id.llMo, R.id.llTu, R.id.llWe, R.id.llTh, R.id.llFr, R.id.llSa)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and days starts at Sunday, so today
            // - 1 picks today. today % 7 picks tomorrow, wrapping Saturday's 7 to 0, which is
            // Sunday.
            sheet.findViewById<View>(days[today - 1]).performClick()
            sheet.findViewById<View>(days[today % 7]).performClick()
            // Two presses on plus; the slots checked below are three a day.
            repeat(2) { sheet.findViewById<View>(R.id.imgPlus).performClick() }
            sheet.findViewById<CrystalRangeSeekbar>(R.id.rbTime).setMinStartValue(32f).setMaxStartValue(80f).apply()
            AppDriver.type(sheet.findViewById(R.id.etReminder), "Evening check-in")
            // Saving arms only the first slot's alarm. Each firing then arms the next one.
            sheet.findViewById<View>(R.id.tvSetReminder).performClick()

            val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val manager = shadowOf(notifications)
            // 08:00-20:00 three times: 8, 12 and 16 o'clock today and tomorrow, then today's weekday a week on.
            for ((day, hour) in listOf(0 to 8, 0 to 12, 0 to 16, 1 to 8, 1 to 12, 1 to 16)) {
                // single() shows exactly one alarm is pending at every step, so each slot fires
                // once and arms only the one after it.
                val alarm = alarms.scheduledAlarms.single()
                // All slots share request code 505, which is also the notification id checked
                // below.
                assertEquals(505, shadowOf(alarm.operation).requestCode)
                // The expected trigger is a number of hours after 07:00 today. For example, day 1
                // and hour 12 give 24 + 12 - 7 = 29 hours after start. Both sides are cut to the
                // whole minute by dividing and multiplying by 60_000.
                assertEquals(start + (day * 24 + hour - 7) * 3_600_000L, wall(alarm.triggerAtTime) / 60_000 * 60_000)
                // The clock moves to the trigger before firing, so the receiver picks the next
                // slot from that time, as it would on a real delivery.
                clockAt(wall(alarm.triggerAtTime))
                // Clearing first means notification 505 can only come from this firing.
                notifications.cancelAll()
                alarms.fireAlarm(alarm)
                AppDriver.waitFor { manager.getNotification(505) != null }
                assertEquals("Evening check-in", manager.getNotification(505).extras.getCharSequence("android.text").toString())
                assertEquals(AlarmReceiver.CHANNEL_ID, manager.getNotification(505).channelId)
            }
            val next = alarms.scheduledAlarms.single()
            // After tomorrow's 16:00, the next slot is today's weekday a week on at 08:00: 7 * 24
            // + 8 - 7 = 169 hours after start.
            assertEquals(start + (7 * 24 + 8 - 7) * 3_600_000L, wall(next.triggerAtTime) / 60_000 * 60_000)

            notifications.cancelAll()
            // With the session cleared, the alarm still fires, but the receiver must post nothing.
            Session.clearSession()
            alarms.fireAlarm(next)
            // There is no change to wait for here, so settle runs the looper long enough for the
            // receiver to have acted.
            settle()
            assertTrue(manager.allNotifications.isEmpty())
        } finally {
            // TimeZone.setDefault is JVM-wide; without this, later tests would run on the shifted
            // clock.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun `a push message shows its notification and opening it goes to the screen its type names`() {
        AppDriver.createAccount("n62@example.com", name = "Ann")
        val postId = post("n62@example.com", "4", "Thesis done")
        AppDriver.signIn("n62@example.com") as MainActivity
        // nPushType 1, with vOther as JSON carrying the post id, the group name and the update
        // type.
        push(Bundle().apply {
            putString("title", "Your post got support"); putString("message", "Bea supported your post")
            putString("nPushType", "1"); putString("nId", "4")
            putString("vOther", "{\"postId\":\"$postId\",\"vName\":\"Studies\",\"postUpdateType\":\"1\"}")
        })
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = manager.allNotifications.single()
        // Push notifications use this fixed channel id, not the reminders' channel.
        assertEquals("channel-0888888888", shown.channelId)
        assertEquals("Your post got support", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Bea supported your post", shown.extras.getCharSequence("android.text").toString())

        // Launching MainActivity with the notification's saved intent must go on to the comments
        // for the post named in vOther.
        val main = AppDriver.launch(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        val comments = AppDriver.follow(main) as CommentsActivity
        AppDriver.waitFor { comments.rootView.post.text.toString() == "Thesis done" }
        // The group name on the comments screen comes from vName in vOther.
        assertEquals("Studies", comments.rootView.tvGroupName.text.toString())

        // nPushType 5, with no vOther at all.
        push(Bundle().apply { putString("title", "New posts"); putString("message", "See what is new"); putString("nPushType", "5") })
        // Picked by title, since the first push's notification is still shown.
        val community = manager.allNotifications.first { it.extras.getCharSequence("android.title").toString() == "New posts" }
        val again = AppDriver.launch(MainActivity::class.java, shadowOf(community.contentIntent).savedIntent)
        // This type's intent ends on MainActivity with the community tab selected and its fragment
        // added.
        AppDriver.waitFor { again.rootView.menuCommunity.isSelected && again.supportFragmentManager.fragments.any { it is MenuCommunityFragment } }
    }

    @Test
    fun `the GCM broadcast receiver logs each extra it gets`() {
        ShadowLog.clear()
        // Sent straight to the receiver class with two extras.
        app.sendBroadcast(Intent(app, GcmBroadcastReceiver::class.java).putExtra("message", "hello").putExtra("nPushType", "3"))
        // One log line per extra under the receiver's tag.
        AppDriver.waitFor { ShadowLog.getLogsForTag("GcmBroadcastReceiver").size == 2 }
        // Compared as a set, so the order in which the Bundle yields its keys does not matter.
        assertEquals(setOf("message : hello", "nPushType : 3"), ShadowLog.getLogsForTag("GcmBroadcastReceiver").map { it.msg }.toSet())
    }

    @Test
    fun `analytics events and crash tagging run on every main screen without error`() {
        AppDriver.createAccount("n65@example.com", name = "Ann")
        val main = AppDriver.signIn("n65@example.com") as MainActivity
        // Visits each tab in turn; the test passes if nothing throws while the tabs' events and
        // tagging run.
        for (tab in listOf(main.rootView.menuCommunity, main.rootView.menuStat, main.rootView.menuEntry, main.rootView.menuHome)) {
            tab.performClick()
            // A selected tab and a resumed fragment show that the screen finished starting.
            AppDriver.waitFor { tab.isSelected && main.supportFragmentManager.fragments.any { it.isResumed } }
        }
        main.rootView.btnNotifications.performClick()
        val list = AppDriver.follow(main) as NotificationActivity
        // Waits for the view rel on the notification screen to turn visible.
        AppDriver.waitFor { list.rootView.rel.visibility == View.VISIBLE }
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Home's profile section, then the profile's settings button. */
    /** Hands the service a message as Firebase's servers would. */
    private fun push(data: Bundle) {
        // setupService creates the service and runs its onCreate. The message built from the
        // bundle then goes straight to onMessageReceived.
        Robolectric.setupService(MyFirebaseService::class.java).onMessageReceived(RemoteMessage(data))
    }

    /** Runs the main looper a while, for replies that change nothing the test could wait for. */
    /** The time of day the app's clock (Calendar, in the default zone) reads at the instant, as millis. */
    private fun wall(instant: Long) = instant + TimeZone.getDefault().getOffset(instant)

    /**
     * Sets the app's clock to read the wall time, as Android's clock would read an alarm's trigger time when it
     * delivers it: Robolectric leaves the JVM's clock as it is, so the default zone moves instead.
     */
    private fun clockAt(wall: Long) = TimeZone.setDefault(SimpleTimeZone((wall - System.currentTimeMillis()).toInt(), "clock"))

    /**
     * Twenty rounds of 100 ms of looper time plus 20 ms of real sleep. That runs 2 s of queued
     * main-thread work and gives background threads 0.4 s to post theirs.
     */
    private fun settle() = repeat(20) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20)
    }

    /**
     * A missing tint list makes this false, as does any tint other than colorAccent.
     */
    private fun lit(dot: ImageView) = dot.imageTintList?.defaultColor == ContextCompat.getColor(app, R.color.colorAccent)

    /** A text post by the user, made with the app's own repository call; its id. */
    private fun post(email: String, communityId: String, text: String): String = asUser(email) {
        // asUser runs the block as that user; the repository call's last emitted status must be 1.
        assertEquals("1", statuses(koin<MindAlcoveRepo>().addPostToCommunity(CommunityPostToAdd(communityId, text, null, 0, "0"))) {}.last().status)
        // The new post's id is found by its text on page 1 of the user's posts in that group.
        // first throws if no post there has that text, so texts must differ within a group.
        runBlocking { AppRetrofit.apiServices.getUserPostAsync(communityId, 1).await().body()!!.results!!.data.first { it.post == text }.id }
    }

    /** A text comment by the user on the post, made with the app's own repository call. */
    private fun comment(email: String, postId: String, text: String) = asUser(email) {
        // The same status check as in post; the comment's id is not needed.
        assertEquals("1", statuses(koin<MindAlcoveRepo>().addComment(CommentRequest(postId, text, false))) {}.last().status)
    }
}
