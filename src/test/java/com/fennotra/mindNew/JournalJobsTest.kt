/*
 * Drives the app end to end under Robolectric through home, journaling, entry-list and mood
 * check-in tasks, each test starting from a newly created and signed-in account. Tests click real
 * views and follow each activity a click starts through AppDriver. They then check what the screen
 * shows, the intents handed to the system, and what the server holds, read back through the app's
 * own repository in entries(). seed() writes entries straight through the repository so list,
 * edit, share and export tests skip the writing screens, and AppDriver.waitFor covers loads and
 * saves that finish later. MediaScannerStandIn replaces MediaScannerConnection.scanFile for the
 * tests that share an image file.
 */
package com.fennotra.mindNew

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.fennotra.mindNew.audioPlayer.AudioPlayerDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowMediaPlayer
import androidx.fragment.app.DialogFragment
import android.media.MediaPlayer
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fennotra.mind.R
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.views.activities.AddCommunityPostActivity
import com.fennotra.mindNew.views.bottomsheets.CommunitySelectionBottomSheet
import kotlinx.coroutines.runBlocking
import com.fennotra.mindNew.model.JournalPageResponse
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.model.Prompts
import com.fennotra.mindNew.repository.MindAlcoveRepo
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.view.inputmethod.EditorInfo
import com.fennotra.mindNew.model.AddFavRequest
import com.fennotra.mindNew.views.activities.FeedFavActivity
import com.fennotra.mindNew.views.activities.SearchActivity
import com.fennotra.mindNew.views.activities.SettingActivity
import com.fennotra.mindNew.views.activities.SubscriptionActivity
import com.fennotra.mindNew.views.bottomsheets.DownloadJournal
import com.fennotra.mindNew.views.bottomsheets.MediaBottomSheet
import com.fennotra.mindNew.views.fragments.MenuStatsFragment
import com.fennotra.mindNew.views.fragments.ProfileFragment
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.views.fragments.FeedsFragment
import com.fennotra.mindNew.views.fragments.JournalPageFragment
import com.fennotra.mindNew.views.fragments.JournalPageDateWiseFragment
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.fennotra.mindNew.audioRecorder.RecordingDialog
import com.fennotra.mindNew.views.activities.AddGuidedJournalActivity
import com.fennotra.mindNew.views.activities.DailyQuoteUpdateActivity
import com.fennotra.mindNew.views.activities.MoodActivity
import com.fennotra.mindNew.views.activities.SplashActivity
import com.fennotra.mindNew.views.fragments.MoodFragment
import com.fennotra.mindNew.views.fragments.MoodWordSelectFragment
import org.junit.Assert.assertArrayEquals
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import com.fennotra.mindNew.AppDriver.allowStorage

/** Home, journaling and mood check-in jobs, each from the app's start. */
class JournalJobsTest : AppTest() {

    @Test
    fun `the home dashboard shows the greeting, the day's prompt and quote, the most used journal and the entry count`() {
        val main = signedIn("home@example.com", "hana")
        val first = homeOf(main)
        // Posts one entry in journal "3" before the home tab is reopened, so the reloaded
        // dashboard has a most-used journal and an entry count of 1 to show.
        assertEquals("1", statuses(koin<MindAlcoveRepo>().addPost(AddPostRequest().apply { post = "Rain"; journalId = "3" })) {}.last().status)
        // Clicking the home tab puts a new MenuHomeFragment in the container, and waiting for an
        // instance other than first makes sure the checks read the dashboard built after the post.
        main.rootView.menuHome.performClick()
        AppDriver.waitFor { homeOf(main) !== first }
        val home = homeOf(main)
        // The people count text being filled is the signal that the dashboard's data has arrived
        // before the visible texts are collected.
        AppDriver.waitFor { home.rootView.txtPeopleCount.text.isNotEmpty() }
        val texts = AppDriver.visibleTexts(main)
        // The greeting puts a time-of-day word and the capitalised name on two lines, e.g. "Good
        // evening,\nHana" for the account name "hana".
        assertTrue(texts.any { it.matches(Regex("Good \\w+,\nHana")) })
        // The day's prompt is fetched through the same repository call the app uses, so the test
        // needs no fixed prompt text; the screen adds " ➡" after it.
        val prompt = (statuses(koin<MindAlcoveRepo>().getPromptAsync()) {}.last().results as Prompts).prompt
        assertTrue(texts.contains("$prompt ➡"))
        assertTrue(home.rootView.txtBottom.text.isNotBlank())
        assertTrue(texts.any { it.matches(Regex("\\d+ people are currently expressing")) })
        // With the only post in journal "3", the test expects the one-line-a-day card shown and
        // the learning card gone.
        assertEquals(View.VISIBLE, home.rootView.viewMostUsedOneLineADay.visibility)
        assertEquals(View.GONE, home.rootView.viewMostUsedLearning.visibility)
        assertEquals(1, Session.total_entries_so_far)
    }

    @Test
    fun `a journal entry with a cropped photo is posted with its file and shows in the entries`() {
        val main = signedIn("write@example.com")
        homeOf(main).rootView.btnAddJournal.performClick()
        val add = AppDriver.follow(main) as AddJournalActivity
        answer(add, 0, "Walked by the river")
        // A 700×700 square goes in, so the ratio check below can tell whether the cropper reshaped
        // it.
        attachPhoto(add, 700, 700)
        add.rootView.btnSaveJournal.performClick()
        AppDriver.waitFor { add.isFinishing }
        assertEquals("Post added successfully.", ShadowToast.getTextOfLatestToast())

        // single() fails if the save posted anything other than exactly one entry.
        val post = entries().single()
        assertEquals("Walked by the river", post.post)
        // An entry started from the plain add-journal button is expected in journal "1".
        assertEquals("1", post.journal_id)
        // Downloads the image from the URL the server stored, so the check covers the uploaded
        // file rather than the local copy.
        val served = OkHttpClient().newCall(Request.Builder().url(post.image!![0].image!!).build()).execute().body!!.bytes()
        val bitmap = BitmapFactory.decodeByteArray(served, 0, served.size)
        // The served image must be about 350:260, roughly 1.346, within 0.02; a 700×700 picture
        // that skipped cropping would give 1.0 and fail.
        assertEquals(350.0 / 260.0, bitmap.width.toDouble() / bitmap.height, 0.02)
    }

    @Test
    @Config(shadows = [MediaScannerStandIn::class])
    fun `the day's quote opens on its own screen and is shared as an image`() {
        val main = signedIn("quote@example.com")
        val home = homeOf(main)
        // The quote loads after the fragment appears, so its text is read only once it is no
        // longer blank.
        AppDriver.waitFor { home.rootView.txtBottom.text.isNotBlank() }
        val quote = home.rootView.txtBottom.text.toString()
        home.rootView.btnShare.performClick()
        // The home share button opens the quote screen rather than the system share sheet; the
        // share intent comes later from that screen.
        val quotes = AppDriver.follow(main) as DailyQuoteUpdateActivity
        AppDriver.waitFor { AppDriver.visibleTexts(quotes).contains(quote) }
        allowStorage()
        quotes.rootView.btnShareIt.performClick()
        // The send intent is started by the quote screen, so it is read from that activity's
        // shadow and not from main's.
        val share = shadowOf(quotes).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        assertEquals("Inspiration", share.getStringExtra(Intent.EXTRA_TEXT))
        // The stream uri comes from MediaScannerStandIn's callback, which wraps the scanned path
        // with Uri.fromFile, so its path is the written image file and must not be empty.
        assertTrue(File((share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.path!!).length() > 0)
    }

    @Test
    @Config(shadows = [MediaScannerStandIn::class])
    fun `the day's quote is still shared after Android recreates its screen`() {
        val main = signedIn("quote-turn@example.com")
        homeOf(main).rootView.btnShare.performClick()
        var quotes = AppDriver.follow(main) as DailyQuoteUpdateActivity
        // Waits for the pager's first page, tag "f0", to have a view so the quote screen is fully
        // built before Android recreates it.
        AppDriver.waitFor { quotes.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        // recreate hands back a new activity instance, which must replace the old reference;
        // clicks on the destroyed one would test nothing.
        quotes = AppDriver.recreate(quotes) as DailyQuoteUpdateActivity
        allowStorage()
        quotes.rootView.btnShareIt.performClick()
        // The share text still reads "Inspiration" after recreation.
        assertEquals("Inspiration", shadowOf(quotes).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @Config(shadows = [MediaScannerStandIn::class])
    fun `inviting a friend shares the home card with the invitation`() {
        val main = signedIn("invite@example.com")
        val home = homeOf(main)
        allowStorage()
        // The invitation is started by the home fragment's host, so its intent is read from main's
        // shadow.
        home.rootView.tvInviteFriend.performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the start of the invitation text is fixed; the card image travels as the stream
        // extra.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("I have been using Mind Alcove"))
        assertTrue(File((share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.path!!).length() > 0)
    }

    @Test
    fun `the prompt of the day is answered and saved with its prompt`() {
        val main = signedIn("prompt@example.com")
        val home = homeOf(main)
        home.rootView.btnPromptOfTheDay.performClick()
        val add = AppDriver.follow(main) as AddJournalActivity
        // The prompt is fetched again through the repository to learn which text the screen should
        // show.
        val prompt = (statuses(koin<MindAlcoveRepo>().getPromptAsync()) {}.last().results as Prompts).prompt
        // Waits until the prompt text is visible on the writing screen before answering it.
        AppDriver.waitFor { AppDriver.visibleTexts(add).contains(prompt) }
        answer(add, 0, "My dog")
        add.rootView.btnSaveJournal.performClick()
        AppDriver.waitFor { add.isFinishing }
        val post = entries().single()
        // The prompt goes into journal_prompts and the answer into post, as separate fields of the
        // saved entry.
        assertEquals(prompt, post.journal_prompts)
        assertEquals("My dog", post.post)
    }

    @Test
    fun `a subscriber writes a dream entry with a recording`() {
        // subscribe returns the activity to use from then on, which replaces the one signIn gave.
        val main = AppDriver.subscribe(signedIn("dream@example.com")) as MainActivity
        homeOf(main).rootView.btnDream.performClick()
        val add = AppDriver.follow(main) as AddJournalActivity
        // The dream screen's first three question fields feed post, additional_post and
        // interpretation of the saved entry, in that order.
        answer(add, 0, "Flying over hills")
        answer(add, 1, "Free")
        answer(add, 2, "Wanting change")
        // RECORD_AUDIO is granted before the record button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        add.rootView.btnRecord.performClick()
        // The recording dialog is looked up by the tag "MindAlcove" in the activity's own fragment
        // manager.
        AppDriver.waitFor { add.supportFragmentManager.findFragmentByTag("MindAlcove") is RecordingDialog }
        val sheet = add.supportFragmentManager.findFragmentByTag("MindAlcove") as RecordingDialog
        // Advances the main looper by four seconds so the recording has run for a while before
        // stop is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        sheet.requireView().findViewById<View>(R.id.stopAudio).performClick()
        // Stopping adds the recording to audioList; its path is what the test then writes into.
        AppDriver.waitFor { add.audioList.isNotEmpty() }
        // the microphone the test stands in for: the recorder's file gets its sound
        File(add.audioList[0].audio!!).writeBytes(byteArrayOf(9, 8, 7, 6))
        add.rootView.btnSaveJournal.performClick()
        AppDriver.waitFor { add.isFinishing }

        val post = entries().single()
        assertEquals("5", post.journal_id)
        assertEquals(listOf("Flying over hills", "Free", "Wanting change"), listOf(post.post, post.additional_post, post.interpretation))
        // The server must serve back exactly the four bytes written into the recording file, which
        // shows that file itself was uploaded.
        val served = OkHttpClient().newCall(Request.Builder().url(post.audio[0].audio!!).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(9, 8, 7, 6), served)
    }

    @Test
    fun `a guided journal goes through its three questions and is saved`() {
        val main = signedIn("guided@example.com")
        val home = homeOf(main)
        home.rootView.btnGuidedJournal.performClick()
        val guided = AppDriver.follow(main) as AddGuidedJournalActivity
        // Each answer is typed and followed by Next, three times, to pass the three questions.
        for (text in listOf("Tea", "Friends", "Rest")) {
            AppDriver.type(guided.rootView.edtAnswer, text)
            guided.rootView.btnNext.performClick()
        }
        // After the questions, the test presses Nope and then Next, which is expected to finish
        // the guided screen.
        guided.rootView.btnNope.performClick()
        guided.rootView.btnNext.performClick()
        AppDriver.waitFor { guided.isFinishing }
        // Robolectric does not pass an activity result back on its own, so the finished guided
        // screen's result is handed to main, which then shows its follow-up dialog.
        shadowOf(main).receiveResult(guided.intent, shadowOf(guided).resultCode, shadowOf(guided).resultIntent)
        // A dialog holding btnReadyToWriteMore is the sign main has handled the result.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnReadyToWriteMore) != null }
        val post = entries().single().post
        // All three answers must appear somewhere in one post; only containment is checked, so
        // text around them may vary.
        assertTrue(post.contains("Tea") && post.contains("Friends") && post.contains("Rest"))
    }

    @Test
    fun `a mood check-in from the feature popup saves the day's mood entry and ends on the congratulations`() {
        // thirdLaunch returns once the features popup holding the mood check-in link is shown.
        val main = thirdLaunch("mood@example.com")
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.tvMoodCheckIn).performClick()
        val mood = AppDriver.follow(main) as MoodActivity
        val moodFragment = mood.supportFragmentManager.findFragmentById(mood.rootView.moodContainer.id) as MoodFragment
        // The slider set to 2 must come back as mood_board_emotion_id "2" on the saved entry.
        moodFragment.rootView.seekbarMood.progress = 2
        moodFragment.requireView().findViewById<View>(R.id.tvDone).performClick()
        // Waits until the word-selection fragment has replaced the mood fragment in the container
        // and its word list has items.
        AppDriver.waitFor { (mood.supportFragmentManager.findFragmentById(mood.rootView.moodContainer.id) as? MoodWordSelectFragment)?.rootView?.rvMoodWordList?.adapter?.itemCount ?: 0 > 0 }
        val words = mood.supportFragmentManager.findFragmentById(mood.rootView.moodContainer.id) as MoodWordSelectFragment
        AppDriver.waitFor { words.rootView.rvMoodWordList.findViewHolderForAdapterPosition(0) != null }
        val word = words.rootView.rvMoodWordList.findViewHolderForAdapterPosition(0)!!.itemView
        // The first word row's texts are captured before the click, because the row is gone once
        // the writing screen opens.
        val wordTexts = AppDriver.visibleTexts(word)
        word.performClick()
        val add = AppDriver.follow(mood) as AddJournalActivity
        answer(add, 0, "Sunny walk")
        add.rootView.btnSaveJournal.performClick()
        AppDriver.waitFor { add.isFinishing }
        // The writing screen's result is handed to the mood screen by hand; the mood screen then
        // moves on to MainActivity.
        shadowOf(mood).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        AppDriver.follow(mood) as MainActivity
        // The check-in ends on a dialog in MainActivity with this congratulation text.
        AppDriver.waitFor { AppDriver.dialogTexts().contains("Congratulations! Your mood check-in is saved.") }

        val post = entries().single()
        assertEquals("2", post.mood_board_emotion_id)
        assertEquals("Sunny walk", post.post)
        // The saved word must be one of the texts on the clicked row, so the test needs no fixed
        // word list.
        assertTrue(wordTexts.contains(post.mood_board_word_name))
    }

    @Test
    fun `an entry is edited and its photo deleted`() {
        val main = signedIn("edit@example.com")
        // Seeds one entry carrying an image file, so the editing screen opens with one image to
        // remove.
        seed("Old words", image = true)
        val row = entryRow(entriesPage(main))
        row.findViewById<View>(R.id.btnEditEntry).performClick()
        val edit = AppDriver.follow(main) as AddJournalActivity
        AppDriver.waitFor { edit.rootView.rvImages.findViewHolderForAdapterPosition(0) != null }
        // Removing the image asks for confirmation; the positive button below confirms it.
        edit.rootView.rvImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnRemoveImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        // The image leaves imageList only after confirmation, and the save follows from there.
        AppDriver.waitFor { edit.imageList.isEmpty() }
        answer(edit, 0, "New words")
        edit.rootView.btnSaveJournal.performClick()
        AppDriver.waitFor { edit.isFinishing }
        val post = entries().single()
        assertEquals("New words", post.post)
        // After the save the server entry has no images left.
        assertTrue(post.image.isEmpty())
    }

    @Test
    fun `an entry is deleted from the entries list`() {
        val main = signedIn("delete@example.com")
        // Written yesterday at 12:30 UTC: the server's hour 12 shows as past noon, not past midnight.
        val written = LocalDate.now(ZoneOffset.UTC).minusDays(1).atTime(12, 30).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
        // created_at is given in local time in yyyy-MM-dd HH:mm:ss, the form the seed passes on.
        seed("Gone soon", at = written.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        val page = entriesPage(main)
        // Locale.ENGLISH fixes the day names, month names and AM/PM in English whatever the
        // machine's locale, so the row text can be compared exactly.
        assertEquals(written.format(DateTimeFormatter.ofPattern("hh:mm a, EEEE, MMMM dd,yyyy", Locale.ENGLISH)),
            entryRow(page).findViewById<TextView>(R.id.ivDate).text.toString())
        entryRow(page).findViewById<View>(R.id.btnDeleteEntry).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        // The empty-list message shows once the page's only entry is deleted.
        AppDriver.waitFor { page.rootView.tvNoJournal.visibility == View.VISIBLE }
        assertTrue(entries().isEmpty())
    }

    @Test
    fun `an entry is favourited and unfavourited from the list`() {
        val main = signedIn("fav@example.com")
        seed("Keep this")
        val page = entriesPage(main)
        entryRow(page).findViewById<View>(R.id.ivFav).performClick()
        // The first click must set isFavourite to 1 on the server, and the icon must then show as
        // selected.
        AppDriver.waitFor { entries().single().isFavourite == 1 }
        AppDriver.waitFor { entryRow(page).findViewById<View>(R.id.ivFav).isSelected }
        entryRow(page).findViewById<View>(R.id.ivFav).performClick()
        // A second click on the same icon clears the flag back to 0.
        AppDriver.waitFor { entries().single().isFavourite == 0 }
    }

    @Test
    fun `the entries list shows each journal's entries and loads further pages on scrolling`() {
        val main = signedIn("list@example.com")
        // Twenty-five entries in journal "1" and one in journal "2" make 26 in all.
        repeat(25) { seed("Entry $it") }
        seed("A lesson", journalId = "2")
        val all = entriesPage(main)
        // postsShown sums entries across month rows, so 20 means the first page has loaded however
        // the entries group by month.
        AppDriver.waitFor { postsShown(all) == 20 }
        // Scrolling far past the end makes the list load its next page, bringing the count to 26.
        all.rootView.rvFeeds.scrollBy(0, 100000)
        AppDriver.waitFor { postsShown(all) == 26 }
        val feeds = feedsOf(main)
        // Switches the pager to its second page without animation; that page's fragment appears
        // under the tag "f1".
        feeds.rootView.feedPages.setCurrentItem(1, false)
        val daily = AppDriver.run { waitFor { feeds.childFragmentManager.findFragmentByTag("f1") != null }; feeds.childFragmentManager.findFragmentByTag("f1") as JournalPageFragment }
        AppDriver.waitFor { postsShown(daily) == 20 }
        // The entry in journal "2" must not be on screen after the switch.
        assertTrue(!AppDriver.visibleTexts(main).contains("A lesson"))
    }

    @Test
    fun `a subscriber sees the day's entries in the calendar view, and others its premium overlay`() {
        val main = AppDriver.subscribe(signedIn("calendar@example.com")) as MainActivity
        seed("Today by the sea")
        main.rootView.menuEntry.performClick()
        val feeds = feedsOf(main)
        // The switch button turns the Entries tab to the calendar view, where today's seeded entry
        // shows.
        main.rootView.btnSwitchEntryView.performClick()
        AppDriver.waitFor { AppDriver.visibleTexts(main).any { it.contains("Today by the sea") } }
        // For a subscriber the calendar's blur overlay stays hidden.
        assertFalse(calendarOf(feeds)!!.rootView.blurView.isShown)
        // The month's only entry, deleted here, leaves the day empty.
        AppDriver.rowOf(calendarOf(feeds)!!.rootView.rvFeeds, 0).findViewById<View>(R.id.btnDeleteEntry).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        AppDriver.waitFor { calendarOf(feeds)!!.rootView.tvNoJournal.isShown }
        // Besides the empty-day message, the calendar list's adapter must hold no rows.
        assertEquals(0, calendarOf(feeds)!!.rootView.rvFeeds.adapter!!.itemCount)

        // Finishing every activity and clearing the session lets a second account, without a
        // subscription, sign in within the same test.
        AppDriver.finishAll()
        Session.clearSession()
        val other = signedIn("calendar-free@example.com")
        other.rootView.menuEntry.performClick()
        val otherFeeds = feedsOf(other)
        other.rootView.btnSwitchEntryView.performClick()
        // calendarOf is null until the calendar fragment exists, hence the safe calls; for this
        // account the blur overlay must show.
        AppDriver.waitFor { calendarOf(otherFeeds)?.rootView?.blurView?.isShown == true }
    }

    @Test
    fun `a subscriber's favourites screen shows only the favourite entries`() {
        val main = AppDriver.subscribe(signedIn("favs@example.com")) as MainActivity
        seed("Loved day")
        seed("Plain day")
        val loved = entries().first { it.post == "Loved day" }
        // Marks one entry favourite through the repository, so only the favourites screen is
        // exercised; a status of "1" confirms it.
        assertEquals("1", statuses(koin<MindAlcoveRepo>().markFav(AddFavRequest(loved.id, "1"))) {}.last().status)
        main.rootView.menuStat.performClick()
        AppDriver.waitFor { main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) is MenuStatsFragment }
        val stats = main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) as MenuStatsFragment
        stats.rootView.rlSeeAllFavouriteEntries.performClick()
        val favs = AppDriver.follow(main) as FeedFavActivity
        AppDriver.waitFor { AppDriver.visibleTexts(favs).any { it.contains("Loved day") } }
        // The entry not marked must be absent from the favourites screen.
        assertTrue(AppDriver.visibleTexts(favs).none { it.contains("Plain day") })
    }

    @Test
    fun `an entry is shared out as text`() {
        val main = signedIn("share@example.com")
        seed("Worth sharing")
        entryRow(entriesPage(main)).findViewById<View>(R.id.btnShareEntry).performClick()
        // The entry is shared through a chooser, so the send intent is read from its EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Worth sharing", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `a subscriber shares an entry with its photo to a community, where it then shows`() {
        val main = AppDriver.subscribe(signedIn("tocommunity@example.com")) as MainActivity
        seed("A day worth telling", image = true)
        val page = entriesPage(main)
        entryRow(page).findViewById<View>(R.id.btnShareEntryToCommunity).performClick()
        // The community picker is a bottom sheet under the tag "Mind Alcove" in the entries page's
        // child fragment manager.
        AppDriver.waitFor { (page.childFragmentManager.findFragmentByTag("Mind Alcove") as? CommunitySelectionBottomSheet)?.view != null }
        val groups = page.childFragmentManager.findFragmentByTag("Mind Alcove")!!.requireView().findViewById<RecyclerView>(R.id.rvGroups)
        // The third group row, at adapter position 2, is expected to be the group named "Friends".
        AppDriver.waitFor { groups.findViewHolderForAdapterPosition(2) != null }
        groups.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val add = AppDriver.follow(main) as AddCommunityPostActivity
        assertEquals("Friends", add.rootView.tvGroupName.text.toString())
        // The post screen arrives filled with the entry's text.
        assertEquals("A day worth telling", add.rootView.edt.text.toString())
        add.rootView.ivTick.performClick()
        AppDriver.waitFor { add.isFinishing }
        // Reads page 1 of community "3" straight from the API to find the new post.
        val shared = runBlocking { AppRetrofit.apiServices.getCommunityPostAsync("3", 1).await().body()!!.results!!.data!! }
            .first { it.post == "A day worth telling" }
        // The community post must carry the same image URL the entry holds on the server.
        assertEquals(entries().single().image!![0].image, shared.image)
    }

    @Test
    fun `a subscriber searches the journal`() {
        val main = AppDriver.subscribe(signedIn("search@example.com")) as MainActivity
        seed("Walk by the river")
        seed("Cup of tea")
        main.rootView.btnSearch.performClick()
        val search = AppDriver.follow(main) as SearchActivity
        AppDriver.type(search.rootView.etSearch, "river")
        // Typing alone does not search; the search editor action starts it.
        search.rootView.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.waitFor { AppDriver.visibleTexts(search).any { it.contains("Walk by the river") } }
        assertTrue(AppDriver.visibleTexts(search).none { it.contains("Cup of tea") })
    }

    @Test
    fun `a subscriber's media gallery lists the entries' photos`() {
        val main = AppDriver.subscribe(signedIn("media@example.com")) as MainActivity
        seed("With a photo", image = true)
        // mediaGallery waits for exactly one media item, so a missing or repeated photo makes it
        // time out.
        mediaGallery(main)
    }

    @Test
    fun `a recording's player in the media gallery is freed when it closes`() {
        val main = AppDriver.subscribe(signedIn("player@example.com")) as MainActivity
        seed("Birdsong", audio = true)
        val dialog = audioPlayer(main)
        // Reads the dialog's audioPlayer field and then its mediaPlayer field by reflection, to
        // hold the player after the dialog is gone.
        val player = ReflectionHelpers.getField<MediaPlayer>(ReflectionHelpers.getField(dialog, "audioPlayer"), "mediaPlayer")
        dialog.dismiss()
        // Idling the main looper lets the dismissal's callbacks run before the player's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // END is the state MediaPlayer enters after release(), so the dialog released its player
        // on closing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun `a sheet open on a journal screen closes when Android recreates the screen`() {
        var main = AppDriver.subscribe(signedIn("recreate@example.com")) as MainActivity
        seed("Walk by the river", audio = true)
        audioPlayer(main)
        main = AppDriver.recreate(main) as MainActivity
        // After recreation no DialogFragment sheet remains on the screen.
        assertEquals(listOf<DialogFragment>(), AppDriver.sheets(main))

        main.rootView.btnSearch.performClick()
        var search = AppDriver.follow(main) as SearchActivity
        // Runs twice: first tapping the found entry's row itself, then its share-to-community
        // button; each opens a sheet that must be gone after recreation.
        for (button in listOf(null, R.id.btnShareEntryToCommunity)) {
            AppDriver.type(search.rootView.etSearch, "river")
            search.rootView.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // The first entry in the nested list inside the first search result row.
            val row = AppDriver.rowOf(AppDriver.rowOf(search.rootView.rvSearch, 0).findViewById(R.id.rvFeedSummary), 0)
            (if (button == null) row else row.findViewById(button)).performClick()
            AppDriver.waitFor { AppDriver.sheets(search).isNotEmpty() }
            // search is replaced by the recreated activity, so the next pass types into the new
            // screen.
            search = AppDriver.recreate(search) as SearchActivity
            assertEquals(listOf<DialogFragment>(), AppDriver.sheets(search))
        }

        // main is the activity recreated above; homeOf waits for its home fragment before the
        // dream button is used.
        homeOf(main).rootView.btnDream.performClick()
        val add = AppDriver.follow(main) as AddJournalActivity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        add.rootView.btnRecord.performClick()
        AppDriver.waitFor { add.supportFragmentManager.findFragmentByTag("MindAlcove") is RecordingDialog }
        // The recording dialog must also be gone after the writing screen is recreated.
        assertEquals(listOf<DialogFragment>(), AppDriver.sheets(AppDriver.recreate(add) as AddJournalActivity))
    }

    @Test
    fun `the journal is exported as a PDF for the chosen months`() {
        val main = signedIn("pdf@example.com")
        seed("For the record")
        homeOf(main).rootView.profileSection.performClick()
        // The profile opens in the same container as the home tab, and its settings button starts
        // SettingActivity.
        AppDriver.waitFor { main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) is ProfileFragment }
        (main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) as ProfileFragment).rootView.btnSettings.performClick()
        val settings = AppDriver.follow(main) as SettingActivity
        allowStorage()
        settings.rootView.rlDownloadJournal.performClick()
        // The export sheet is found under the tag "Mind Alcove" in the settings screen's fragment
        // manager.
        AppDriver.waitFor { (settings.supportFragmentManager.findFragmentByTag("Mind Alcove") as? DownloadJournal)?.view != null }
        val sheet = settings.supportFragmentManager.findFragmentByTag("Mind Alcove") as DownloadJournal
        sheet.requireView().findViewById<View>(R.id.tvExport).performClick()
        // The export reports its entry count in a toast; the one seeded entry gives "Your journal
        // (1 entries)".
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Your journal (1 entries)") == true }
    }

    // ---- rules and error paths ------------------------------------------------------------------

    @Test
    fun `an empty entry is refused and nothing is posted`() {
        val main = signedIn("empty@example.com")
        homeOf(main).rootView.btnAddJournal.performClick()
        val add = AppDriver.follow(main) as AddJournalActivity
        // Text of only spaces counts as empty.
        answer(add, 0, "   ")
        add.rootView.btnSaveJournal.performClick()
        assertEquals("Please enter your post.", ShadowToast.getTextOfLatestToast())
        // The screen stays open after the refusal and nothing reaches the server.
        assertTrue(!add.isFinishing)
        assertTrue(entries().isEmpty())
    }

    @Test
    fun `the rating popup appears when the server asks for it and keeps the screen open`() {
        val main = signedIn("rate@example.com")
        // With two entries seeded, this save is the third; the test expects the rating popup at
        // that point.
        seed("One")
        seed("Two")
        homeOf(main).rootView.btnAddJournal.performClick()
        val add = AppDriver.follow(main) as AddJournalActivity
        answer(add, 0, "Three")
        add.rootView.btnSaveJournal.performClick()
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvRateNow) != null }
        // The writing screen stays open while the popup is up and finishes once it is cancelled.
        assertTrue(!add.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(add.isFinishing)
    }

    @Test
    fun `a guided journal step without an answer does not go on`() {
        val main = signedIn("guided-empty@example.com")
        homeOf(main).rootView.btnGuidedJournal.performClick()
        val guided = AppDriver.follow(main) as AddGuidedJournalActivity
        // The question is read first so the test can show Next did not move to another one.
        val question = guided.rootView.txtQuestion.text.toString()
        guided.rootView.btnNext.performClick()
        assertEquals("Enter your answer!", ShadowToast.getTextOfLatestToast())
        assertEquals(question, guided.rootView.txtQuestion.text.toString())
    }

    @Test
    fun `a check-in from the popup that is closed ends on the cancelled popup`() {
        val main = thirdLaunch("mood-cancel@example.com")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvMoodCheckIn).performClick()
        val mood = AppDriver.follow(main) as MoodActivity
        val moodFragment = mood.supportFragmentManager.findFragmentById(mood.rootView.moodContainer.id) as MoodFragment
        // Closing the mood screen without choosing leads back to MainActivity and its not-finished
        // popup.
        moodFragment.requireView().findViewById<View>(R.id.ivClose).performClick()
        AppDriver.follow(mood) as MainActivity
        AppDriver.waitFor { AppDriver.dialogTexts().contains("Your mood check-in was not finished.") }
        // A closed check-in posts no entry.
        assertTrue(entries().isEmpty())
    }

    @Test
    fun `without a subscription search opens the plans instead`() {
        val main = signedIn("search-locked@example.com")
        main.rootView.btnSearch.performClick()
        val search = AppDriver.follow(main) as SearchActivity
        AppDriver.type(search.rootView.etSearch, "river")
        search.rootView.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search without a subscription starts SubscriptionActivity, checked by the started
        // intent's class name.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun signedIn(email: String, name: String = "Ann"): MainActivity {
        // Creates the account and then signs in; signIn's activity is cast to MainActivity, where
        // each test starts.
        AppDriver.createAccount(email, name = name)
        return AppDriver.signIn(email) as MainActivity
    }

    private fun homeOf(main: MainActivity): MenuHomeFragment {
        // The home container's fragment changes on tab clicks, so this waits until a
        // MenuHomeFragment is in it.
        AppDriver.waitFor { main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) is MenuHomeFragment }
        return main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) as MenuHomeFragment
    }

    /** The signed-in user opens the app until the launch that offers the app-features popup. */
    private fun thirdLaunch(email: String): MainActivity {
        var main = signedIn(email)
        // Each pass relaunches from SplashActivity and follows on to the new MainActivity; the
        // loop ends only once the session flag for the features popup is set.
        while (!Session.showCheckOutFeaturePopUpIsEntriesZero) {
            main = AppDriver.follow(AppDriver.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))) as MainActivity
        }
        // Waits until the popup holding the mood check-in link is shown, which the mood tests
        // click next.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvMoodCheckIn) != null }
        return main
    }

    /** An entry made with the app's own repository call. */
    private fun seed(text: String, journalId: String = "1", image: Boolean = false, at: String? = null, audio: Boolean = false) {
        val request = AddPostRequest().apply {
            post = text
            this.journalId = journalId
            // created_at stays null unless at is given.
            created_at = at
            // Each seed writes a few bytes to the same cache file name, so a later seed overwrites
            // the earlier file on disk.
            if (image) this.image = arrayListOf(Media(image = File(RuntimeEnvironment.getApplication().cacheDir, "seed.jpg")
                .apply { writeBytes(byteArrayOf(1, 2, 3)) }.path))
            if (audio) this.audio = arrayListOf(Media(audio = File(RuntimeEnvironment.getApplication().cacheDir, "seed.m4a")
                .apply { writeBytes(byteArrayOf(4, 5, 6)) }.path, duration = 3000))
        }
        // A status other than "1" fails the seed at once, so no test runs on top of a failed
        // write.
        assertEquals("1", statuses(koin<MindAlcoveRepo>().addPost(request)) {}.last().status)
    }

    /** The stats tab's media gallery, once it lists the one entry's media item. */
    private fun mediaGallery(main: MainActivity): MediaBottomSheet {
        main.rootView.menuStat.performClick()
        AppDriver.waitFor { main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) is MenuStatsFragment }
        val stats = main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) as MenuStatsFragment
        stats.rootView.btnAllMedia.performClick()
        // The gallery sheet is ready only when its media list reports exactly one item.
        AppDriver.waitFor { (stats.childFragmentManager.findFragmentByTag("Mind Alcove") as? MediaBottomSheet)?.view?.findViewById<RecyclerView>(R.id.rvMedia)?.adapter?.itemCount == 1 }
        return stats.childFragmentManager.findFragmentByTag("Mind Alcove") as MediaBottomSheet
    }

    /** The media gallery with the player opened on its item, a recording. */
    private fun audioPlayer(main: MainActivity): AudioPlayerDialog {
        val sheet = mediaGallery(main)
        // Tapping the gallery's first row opens AudioPlayerDialog in the sheet's child fragment
        // manager under the same tag.
        AppDriver.rowOf(sheet.requireView().findViewById(R.id.rvMedia), 0).performClick()
        AppDriver.waitFor { (sheet.childFragmentManager.findFragmentByTag("Mind Alcove") as? AudioPlayerDialog)?.view != null }
        return sheet.childFragmentManager.findFragmentByTag("Mind Alcove") as AudioPlayerDialog
    }

    private fun feedsOf(main: MainActivity): FeedsFragment {
        AppDriver.waitFor { main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) is FeedsFragment }
        return main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id) as FeedsFragment
    }

    /** The Entries tab's calendar view. */
    private fun calendarOf(feeds: FeedsFragment) = feeds.childFragmentManager.fragments.filterIsInstance<JournalPageDateWiseFragment>().singleOrNull()

    /** The Entries tab's "All" page. */
    private fun entriesPage(main: MainActivity): JournalPageFragment {
        main.rootView.menuEntry.performClick()
        val feeds = feedsOf(main)
        // The "All" page is the pager's first, under tag "f0"; its view must exist before the page
        // is used.
        AppDriver.waitFor { feeds.childFragmentManager.findFragmentByTag("f0")?.view != null }
        return feeds.childFragmentManager.findFragmentByTag("f0") as JournalPageFragment
    }

    private fun monthRows(page: JournalPageFragment): List<RecyclerView> =
        (0 until page.rootView.rvFeeds.childCount).map { page.rootView.rvFeeds.getChildAt(it).findViewById(R.id.rvFeedSummary) }

    /** The entries the page's list shows, month row by month row. */
    private fun postsShown(page: JournalPageFragment): Int {
        val list = page.rootView.rvFeeds
        return (0 until (list.adapter?.itemCount ?: 0)).sumOf { i ->
            list.scrollToPosition(i)
            AppDriver.waitFor { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RecyclerView>(R.id.rvFeedSummary).adapter!!.itemCount
        }
    }

    /** The first entry's row in the page's list. */
    private fun entryRow(page: JournalPageFragment): View {
        // Waits until the first month row's nested list has its first entry laid out.
        AppDriver.waitFor { monthRows(page).firstOrNull()?.findViewHolderForAdapterPosition(0) != null }
        return monthRows(page).first().findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Types into the answer field of the screen's n-th question. */
    private fun answer(add: AddJournalActivity, n: Int, text: String) {
        // The question fields are the container's children in order, so n picks the n-th
        // question's answer field.
        AppDriver.type(add.rootView.questionContainer.getChildAt(n).findViewById<EditText>(R.id.edtAnswer), text)
    }

    /**
     * The camera button, the picker (a gallery app that the test stands in for answers with an
     * image), then the cropper, whose cropped image comes back to the entry.
     */
    private fun attachPhoto(add: AddJournalActivity, width: Int, height: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Registers a gallery app for image picking and a camera app for capture, so the app's
        // chooser has targets to resolve.
        val gallery = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "com.example.gallery.Pick" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery)
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "com.example.camera.Shoot" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // nanoTime in the name keeps each picked file separate from earlier ones.
        val picked = File(app.cacheDir, "picked_${System.nanoTime()}.png")
        picked.outputStream().use {
            // A solid blue bitmap of the asked size, saved as PNG, is what the gallery hands back.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        add.rootView.btnCamera.performClick()
        val chooser = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The camera app gets a content uri for the photo: Android 7 and later refuse a file uri.
        val shoot = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals("content", shoot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        // Answers the chooser as a gallery would, with the picked file's uri as data.
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropRequest = shadowOf(add).nextStartedActivityForResult
        // The app then asks for a crop activity; the test launches that class with the same intent
        // and waits for it to finish.
        val crop = AppDriver.launch(Class.forName(cropRequest.intent.component!!.className).asSubclass(Activity::class.java), cropRequest.intent)
        AppDriver.waitFor { crop.isFinishing }
        // The crop activity's result goes back to the writing screen, which adds the cropped image
        // to imageList.
        shadowOf(add).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppDriver.waitFor { add.imageList.isNotEmpty() }
    }

    /** All the signed-in user's entries, through the app's repository (the Entries list's call). */
    private fun entries(journalId: String = "0"): List<PostDetail> {
        // Reads page 1 of the journal-page call and flattens the posts of each of its groups into
        // one list.
        val page = statuses(koin<MindAlcoveRepo>().getJournalPage(journalId, 1)) {}.last().results as JournalPageResponse
        return page.list.flatMap { it.post }
    }
}

/** The system's media scanner, which the test stands in for: it reports each scanned file back at once. */
@Implements(MediaScannerConnection::class)
class MediaScannerStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Reports only the first path, with a file uri built from it, and calls back at once
            // inside scanFile.
            callback?.onScanCompleted(paths[0], Uri.fromFile(File(paths[0])))
        }
    }
}
