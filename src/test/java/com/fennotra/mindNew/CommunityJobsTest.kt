/*
 * Two-user community flows driven through the real screens with AppDriver, each test using its own
 * e-mail addresses on the shared backend. Accounts and fixture posts or comments are made first,
 * through asUser and the app's repository, so the feed already holds them when the signed-in
 * screens load. The helpers chain together: openCommunityTab, then openGroup, then page, then
 * openPost. Each step waits on the looper until the next screen or list is ready. The results are
 * checked twice: once in the views, and once on the backend through api(), which swaps in the
 * other user's token for the call. Group row position p is always paired with community id p + 1,
 * for example row 3 with "4".
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.AppDriver.api
import com.fennotra.mindNew.AppDriver.asUser
import com.fennotra.mindNew.AppDriver.rowOf
import com.fennotra.mindNew.AppDriver.visibleTexts
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ItemCommentBinding
import com.fennotra.mind.databinding.ItemPostBinding
import com.fennotra.mind.databinding.ItemUserPostBinding
import com.fennotra.mindNew.model.CommentRequest
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.model.CommunityPostToAdd
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo
import com.fennotra.mindNew.views.activities.AddCommunityPostActivity
import com.fennotra.mindNew.views.activities.CommentsActivity
import com.fennotra.mindNew.views.activities.CommunityPostActivity
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.adapters.PostAdapter
import com.fennotra.mindNew.views.bottomsheets.SupportAndHugUsersBottomSheet
import com.fennotra.mindNew.views.fragments.MenuCommunityFragment
import com.fennotra.mindNew.views.fragments.PostsFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.imageio.ImageIO

/** The community jobs, run by two users through the app's screens. */
class CommunityJobsTest : AppTest() {

    /**
     * Storage is granted before the invite tap because the share is checked through the image file
     * it attaches.
     */
    @Test
    @Config(shadows = [MediaScannerStandIn::class])
    fun `the community tab lists the groups, keeps the show-my-photo switch and shares its invite card`() {
        AppDriver.createAccount("c48@example.com")
        val main = AppDriver.signIn("c48@example.com") as MainActivity
        val community = openCommunityTab(main)
        assertTrue(AppDriver.visibleTexts(main).containsAll(listOf("Community", "Relationships", "Career")))
        // A fresh account starts with the photo switch off, so one tap must change the session
        // user and the server profile to 1.
        assertFalse(community.rootView.switchShowProfileInCommunityPost.isChecked)

        community.rootView.switchShowProfileInCommunityPost.performClick()
        // The update finishes on a background call, so the session user is polled rather than read
        // at once.
        AppDriver.waitFor { Session.user!!.use_photo_in_community == 1 }
        val profile = api("c48@example.com") { getUserProfileAsync().await().body()!!.results!! }
        assertEquals(1, profile.use_photo_in_community)

        AppDriver.allowStorage()
        // Both heights being positive shows the card was laid out visibly, not merely present in
        // the tree.
        assertTrue(community.rootView.tvInviteFriend.height > 0 && community.rootView.llShare.height > 0)
        community.rootView.tvInviteFriend.performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The Uri's path is read as a local file, and a non-zero length means the card image was
        // actually written.
        assertTrue(File(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!).length() > 0)
    }

    @Test
    fun `a post with an image, a trigger warning and no advice wanted shows in the feed and your posts`() {
        AppDriver.createAccount("c50@example.com", name = "Cora")
        val group = openGroup(AppDriver.signIn("c50@example.com") as MainActivity, 0)
        group.rootView.btnAddPost.performClick()
        val add = AppDriver.follow(group) as AddCommunityPostActivity
        AppDriver.type(add.rootView.edt, "Rainy days and long walks")
        add.rootView.btnTriggerWarning.performClick()
        add.rootView.btnChooseWhoCanReply.performClick()
        // The who-can-reply dialog wires its buttons after showing, so the wait is on a click
        // listener rather than on the view.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnDontWantAdvice)?.hasOnClickListeners() == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDontWantAdvice).performClick()
        assertEquals(add.getString(R.string.don_t_want_advice), add.rootView.txtWhoCanReply.text.toString())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val gallery = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "com.example.gallery.Pick" }
        }
        shadowOf(add.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery)
        add.rootView.fabCamera.performClick()
        // The picker's result is a file Uri of a generated PNG, after which the app starts the
        // cropper.
        val picker = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo("walk.png"))))
        val crop = AppDriver.follow(add) as CropImageActivity
        AppDriver.waitFor { crop.isFinishing }
        // The cropper's own result is handed back by hand with receiveResult, as Android would
        // deliver it to add.
        shadowOf(add).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertEquals(View.VISIBLE, add.rootView.postImageSection.visibility)

        add.rootView.ivTick.performClick()
        AppDriver.waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Back on the group screen: its result, then it and its pages resume.
        AppDriver.controllerOf(group).pause()
        shadowOf(group).receiveResult(add.intent, Activity.RESULT_OK, null)
        AppDriver.controllerOf(group).resume()

        // The new post must appear both in the feed (type "0") and as the only entry in the user's
        // own posts (type "1").
        val feed = page(group, "0")
        AppDriver.waitFor { posts(feed).any { it.post == "Rainy days and long walks" } }
        val own = page(group, "1")
        AppDriver.waitFor { posts(own).map { it.post } == listOf("Rainy days and long walks") }
        // Own posts use the ItemUserPostBinding row, whose trigger-warning, no-advice and image
        // views are each checked.
        val row = ItemUserPostBinding.bind(rowOf(own.rootView.rvPosts, 0))
        assertEquals("Rainy days and long walks", row.userTxt.text.toString())
        assertEquals(View.VISIBLE, row.btnTriggerWarning.visibility)
        assertEquals(View.VISIBLE, row.btnNoAdvise.visibility)
        assertEquals(View.VISIBLE, row.postImageView.visibility)

        // The backend stores the trigger warning as "1", "don't want advice" as whoCanReply "1",
        // and the image as an http URL.
        val held = api("c50@example.com") { getUserPostAsync("1", 1).await().body()!!.results!!.data!!.single() }
        assertEquals("1", held.isTriggerWarning)
        assertEquals("1", held.whoCanReply)
        assertTrue(held.image!!.startsWith("http"))
    }

    @Test
    fun `the feed asks for its next page when scrolled to the end`() {
        AppDriver.createAccount("c49b@example.com", name = "Bea")
        AppDriver.createAccount("c49@example.com")
        // Twelve posts fill one first page of 10 plus 2 more, so a second page load is needed to
        // see them all.
        repeat(12) { post("c49b@example.com", "3", "Friends note $it") }
        val group = openGroup(AppDriver.signIn("c49@example.com") as MainActivity, 2)
        val feed = page(group, "0")
        AppDriver.waitFor { posts(feed).size == 10 }

        // Scrolling far past the end makes the list ask for its next page, which should bring the
        // count from 10 to 12.
        feed.rootView.rvPosts.scrollBy(0, 100000)
        AppDriver.waitFor { posts(feed).size > 10 }
        assertTrue(posts(feed).map { it.post }.containsAll((0 until 12).map { "Friends note $it" }))
        // Distinct ids equal to the size means no page was appended twice.
        assertEquals(posts(feed).size, posts(feed).map { it.id }.distinct().size)
    }

    @Test
    fun `a comment and a reply on another's post show under it and reach its author`() {
        AppDriver.createAccount("c51b@example.com", name = "Bea")
        AppDriver.createAccount("c51@example.com", name = "Ann")
        val postId = post("c51b@example.com", "4", "Exams next week")
        // Ann opens Bea's post from group row 3, which is community "4".
        val comments = openPost(AppDriver.signIn("c51@example.com") as MainActivity, 3, "Exams next week")
        assertTrue(AppDriver.visibleTexts(comments).containsAll(listOf("Bea", "Exams next week")))

        comments.rootView.btnComment.performClick()
        sendInCommentBox("You will do great")
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 1 }
        fun comment() = ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0))
        assertEquals("You will do great", comment().post.text.toString())
        // The row's own comment button opens the same box in reply mode, so the next text goes as
        // a reply to that comment.
        comment().btnComment.performClick()
        sendInCommentBox("Ask me for notes")
        AppDriver.waitFor { comment().rvReplies.adapter?.itemCount == 1 }

        val held = api("c51b@example.com") { getCommentAsync(postId, 1).await().body()!!.results!!.data!!.single() }
        assertEquals("You will do great", held.comment)
        assertEquals(listOf("Ask me for notes"), held.reply_comment_detail!!.map { it.reply_comment })
        // The server's times carry microseconds; each shows as its own local minute.
        assertEquals(localTime(held.created_at), comment().time.text.toString())
        assertEquals(localTime(held.reply_comment_detail!!.single().created_at),
            rowOf(comment().rvReplies, 0).findViewById<TextView>(R.id.tvTime).text.toString())
        // total_comment counts the one comment and not its reply, hence 1.
        val seen = api("c51b@example.com") { getCommunityPostDetailsAsync(postId).await().body()!!.results!! }
        assertEquals(1, seen.total_comment)
        val told = api("c51b@example.com") { getNotificationDataAsync(1).await().body()!!.results!!.data!!.map { it.notification } }
        assertTrue(told.contains("Ann commented on your post"))
        // The "your comments" call lists posts Ann commented on, here only Bea's post.
        val yours = api("c51@example.com") { getYourCommentPostAsync("4", 1).await().body()!!.results!!.data!!.map { it.id } }
        assertEquals(listOf(postId), yours)

        // A reply box closed unsent leaves the next comment a comment of the post.
        comment().btnComment.performClick()
        // The reply box is cancelled unsent, so the following post-level comment must not be filed
        // as a reply: two comments result, and the first still has exactly one reply.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().cancel()
        comments.rootView.btnComment.performClick()
        sendInCommentBox("Good luck")
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 2 }
        val now = api("c51b@example.com") { getCommentAsync(postId, 1).await().body()!!.results!!.data!! }
        assertEquals(setOf("You will do great", "Good luck"), now.map { it.comment }.toSet())
        assertEquals(1, now.single { it.comment == "You will do great" }.reply_comment_detail!!.size)
    }

    /**
     * Instant.parse accepts the server's fractional seconds, and the output is 12-hour time with
     * AM/PM, day, short English month, and the year after a comma with no space.
     */
    private fun localTime(serverTime: String): String = DateTimeFormatter.ofPattern("hh:mm a, dd MMM,yyyy", Locale.ENGLISH)
        .withZone(ZoneId.systemDefault()).format(Instant.parse(serverTime))

    @Test
    fun `the post screen shows the post's count of comments while their pages load`() {
        AppDriver.createAccount("c51n@example.com", name = "Bea")
        val postId = post("c51n@example.com", "4", "Moving house")
        // Thirteen comments give a first page of 10, so the count must come from the post and not
        // from the loaded rows.
        repeat(13) { comment("c51n@example.com", postId, "Tip $it") }
        val comments = openPost(AppDriver.signIn("c51n@example.com") as MainActivity, 3, "Moving house")
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 10 }
        assertEquals("13", comments.rootView.tvCommentCount.text.toString())
        comments.rootView.rvComments.scrollBy(0, 100000)
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 13 }
        assertEquals("13", comments.rootView.tvCommentCount.text.toString())
    }

    @Test
    fun `a session the server dropped ends from the supporters sheet and from support in the feed`() {
        AppDriver.createAccount("c64@example.com", name = "Ann")
        post("c64@example.com", "10", "Night shifts")
        val own = openPost(AppDriver.signIn("c64@example.com") as MainActivity, 9, "Night shifts")
        // The logout uses the token saved in Session by signIn, so the server drops that session
        // while the app still holds its user.
        runBlocking { AppRetrofit.apiServices.logout().await() }
        own.rootView.imageSupport.performClick()
        // The support tap meets the expired session, which ends at LaunchLoginActivity with the
        // session user cleared.
        assertEquals(LaunchLoginActivity::class.java, AppDriver.follow(own).javaClass)
        assertNull(Session.user)

        // Everything is closed before signing in again, so the second check starts from a fresh
        // splash.
        AppDriver.finishAll()
        val group = openGroup(AppDriver.signIn("c64@example.com") as MainActivity, 9)
        val feed = page(group, "0")
        AppDriver.waitFor { posts(feed).any { it.post == "Night shifts" } }
        runBlocking { AppRetrofit.apiServices.logout().await() }
        // The user's own post in the feed is bound with the ItemUserPostBinding row.
        ItemUserPostBinding.bind(rowOf(feed.rootView.rvPosts, posts(feed).indexOfFirst { it.post == "Night shifts" })).btnSupport.performClick()
        assertEquals(LaunchLoginActivity::class.java, AppDriver.follow(group).javaClass)
        assertNull(Session.user)
    }

    @Test
    fun `the supporters sheet closes when Android recreates the post screen`() {
        AppDriver.createAccount("c70@example.com", name = "Ann")
        post("c70@example.com", "10", "Quiet evening")
        val own = openPost(AppDriver.signIn("c70@example.com") as MainActivity, 9, "Quiet evening")
        own.rootView.imageSupport.performClick()
        sheet(own)
        val again = AppDriver.recreate(own) as CommentsActivity
        // After recreation, no dialog fragment remains on the new activity or in any child
        // fragment manager.
        assertEquals(listOf<DialogFragment>(), AppDriver.sheets(again))
    }

    @Test
    fun `a photo the cropper hands back is posted as an image comment`() {
        AppDriver.createAccount("c52i@example.com", name = "Bea")
        AppDriver.createAccount("c52j@example.com", name = "Ann")
        val postId = post("c52i@example.com", "4", "Trip photos")
        val comments = openPost(AppDriver.signIn("c52j@example.com") as MainActivity, 3, "Trip photos")
        // The comment box has no control that opens the picker: the test's own call stands in for
        // the photo the user picked, and the app's crop step and image comment follow.
        com.theartofdev.edmodo.cropper.CropImage.activity(Uri.fromFile(photo("comment.png"))).start(comments)
        val crop = AppDriver.follow(comments)
        AppDriver.waitFor { crop.isFinishing }
        shadowOf(comments).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 1 }

        val held = api("c52i@example.com") { getCommentAsync(postId, 1).await().body()!!.results!!.data!!.single() }
        // file_type 2 marks an image comment, whose text is a URL on the loopback host.
        assertEquals(2, held.file_type)
        assertTrue(held.comment!!.startsWith("http://127.0.0.1"))
    }

    @Test
    fun `deleting your reply and your comment takes them off the post`() {
        AppDriver.createAccount("c53@example.com", name = "Ann")
        val postId = post("c53@example.com", "5", "Family dinner plans")
        comment("c53@example.com", postId, "Pasta night")
        val comments = openPost(AppDriver.signIn("c53@example.com") as MainActivity, 4, "Family dinner plans")
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 1 }
        fun row() = ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0))
        row().btnComment.performClick()
        sendInCommentBox("With garlic bread")
        AppDriver.waitFor { row().rvReplies.adapter?.itemCount == 1 }

        // The reply is deleted before its comment, and each deletion waits on its confirmation
        // dialog.
        rowOf(row().rvReplies, 0).findViewById<View>(R.id.tvDeleteComment).performClick()
        confirm()
        AppDriver.waitFor { row().rvReplies.adapter?.itemCount == 0 }
        assertTrue(api("c53@example.com") { getCommentAsync(postId, 1).await().body()!!.results!!.data!!.single().reply_comment_detail!!.isEmpty() })

        ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0)).tvDeleteComment.performClick()
        confirm()
        // An empty list must also show tvNoComment, not just drop the row.
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 0 && comments.rootView.tvNoComment.visibility == View.VISIBLE }
        assertTrue(api("c53@example.com") { getCommentAsync(postId, 1).await().body()!!.results!!.data!!.isEmpty() })
    }

    @Test
    fun `support and hugs on a post and a comment are counted and their givers listed`() {
        AppDriver.createAccount("c54b@example.com", name = "Bea")
        AppDriver.createAccount("c54@example.com", name = "Ann")
        val postId = post("c54b@example.com", "6", "A hard week")
        comment("c54b@example.com", postId, "Writing helps me")

        val group = openGroup(AppDriver.signIn("c54@example.com") as MainActivity, 5)
        val feed = page(group, "0")
        AppDriver.waitFor { posts(feed).any { it.id == postId } }
        val at = posts(feed).indexOfFirst { it.id == postId }
        ItemPostBinding.bind(rowOf(feed.rootView.rvPosts, at)).btnSupport.performClick()
        // The counts are read from a freshly bound row each time because the list can rebind its
        // rows after an update.
        AppDriver.waitFor { ItemPostBinding.bind(rowOf(feed.rootView.rvPosts, at)).tvLikeCount.text.toString() == "1" }
        ItemPostBinding.bind(rowOf(feed.rootView.rvPosts, at)).btnHug.performClick()
        AppDriver.waitFor { ItemPostBinding.bind(rowOf(feed.rootView.rvPosts, at)).txtHugCount.text.toString() == "1" }
        // After the support tap, the label reads "Supporting".
        assertEquals("Supporting", ItemPostBinding.bind(rowOf(feed.rootView.rvPosts, at)).txtSupport.text.toString())

        rowOf(feed.rootView.rvPosts, at).performClick()
        // The tap on the row makes the group activity, the feed's host, start CommentsActivity.
        val comments = AppDriver.follow(feed.requireActivity()) as CommentsActivity
        AppDriver.waitFor { comments.rootView.rvComments.adapter?.itemCount == 1 }
        ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0)).btnSupport.performClick()
        AppDriver.waitFor { ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0)).tvLikeCount.text.toString() == "1" }
        ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0)).btnHug.performClick()
        AppDriver.waitFor { ItemCommentBinding.bind(rowOf(comments.rootView.rvComments, 0)).txtHugCount.text.toString() == "1" }

        val seen = api("c54b@example.com") { getCommunityPostDetailsAsync(postId).await().body()!!.results!! }
        assertEquals(1, seen.total_like)
        assertEquals(1, seen.total_hug)
        val told = api("c54b@example.com") { getNotificationDataAsync(1).await().body()!!.results!!.data!!.map { it.notification } }
        // All four notifications go to Bea: support and hug, each on both the post and the
        // comment.
        assertTrue(told.containsAll(listOf("Ann supported your post", "Ann sent a hug on your post",
            "Ann supported your comment", "Ann sent a hug on your comment")))

        // Bea must sign in on a signed-out app to see her own post's givers.
        switchUser("c54b@example.com")
        val own = openPost(AppDriver.signIn("c54b@example.com") as MainActivity, 5, "A hard week")
        assertEquals("1", own.rootView.tvLikeCount.text.toString())
        own.rootView.imageSupport.performClick()
        val sheet = sheet(own)
        AppDriver.waitFor { sheet.view?.findViewById<RecyclerView>(R.id.rvMedia)?.adapter?.itemCount == 1 }
        val texts = visibleTexts(sheet.requireView())
        assertTrue(texts.containsAll(listOf("View people who gave you Support", "Ann")))

        AppDriver.waitFor { own.rootView.rvComments.adapter?.itemCount == 1 }
        ItemCommentBinding.bind(rowOf(own.rootView.rvComments, 0)).viewHugs.performClick()
        // The first sheet can still be held by the fragment manager, so it is excluded when
        // finding the hugs sheet.
        val hugs = sheet(own, sheet)
        AppDriver.waitFor { hugs.view?.findViewById<RecyclerView>(R.id.rvMedia)?.adapter?.itemCount == 1 }
        assertTrue(visibleTexts(hugs.requireView()).containsAll(listOf("View people who gave you Hug", "Ann")))
    }

    @Test
    fun `reporting a post and its author, then blocking the author, hides their posts`() {
        AppDriver.createAccount("c57b@example.com", name = "Bea")
        AppDriver.createAccount("c57@example.com", name = "Ann")
        val first = post("c57b@example.com", "7", "Weekend hike photos")
        val second = post("c57b@example.com", "7", "Trail map")
        val group = openGroup(AppDriver.signIn("c57@example.com") as MainActivity, 6)
        val feed = page(group, "0")
        AppDriver.waitFor { posts(feed).any { it.id == first } }
        fun row() = ItemPostBinding.bind(rowOf(feed.rootView.rvPosts, posts(feed).indexOfFirst { it.id == first }))
        // The report menu item is picked by its id from the popup list, then confirmed.
        report(row().btnReport, R.id.menu_report_post)
        AppDriver.waitFor { row().btnPostReported.visibility == View.VISIBLE }
        assertEquals("Thank you, the post has been reported", ShadowToast.getTextOfLatestToast())
        assertEquals(1, api("c57@example.com") { getCommunityPostDetailsAsync(first).await().body()!!.results!!.isReport })

        // The already open group and feed are reused, so no second sign-in is needed.
        val comments = openPost(null, 6, "Trail map", group, feed)
        report(comments.rootView.btnReport, R.id.menu_report_user)
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Thank you, the user has been reported" }
        report(comments.rootView.btnReport, R.id.menu_block_user)
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "The user has been blocked" }
        val feedNow = api("c57@example.com") { getCommunityPostAsync("7", 1).await().body()!!.results!!.data!!.map { it.id } }
        // After the block, neither of Bea's two posts comes back in Ann's feed for that community.
        assertFalse(feedNow.contains(first) || feedNow.contains(second))
    }

    @Test
    fun `deleting your post takes it off your posts and the backend`() {
        AppDriver.createAccount("c58@example.com")
        val postId = post("c58@example.com", "8", "Gym streak day 3")
        val group = openGroup(AppDriver.signIn("c58@example.com") as MainActivity, 7)
        val own = page(group, "1")
        AppDriver.waitFor { posts(own).map { it.id } == listOf(postId) }
        // The more-options button leads straight to a confirmation dialog, whose positive button
        // deletes.
        ItemUserPostBinding.bind(rowOf(own.rootView.rvPosts, 0)).btnMoreOptions.performClick()
        confirm()
        AppDriver.waitFor { posts(own).isEmpty() }
        assertTrue(api("c58@example.com") { getUserPostAsync("8", 1).await().body()!!.results!!.data!!.isEmpty() })
    }

    @Test
    fun `an empty post and an empty comment are refused`() {
        AppDriver.createAccount("c50e@example.com")
        val postId = post("c50e@example.com", "9", "Pride month plans")
        val main = AppDriver.signIn("c50e@example.com") as MainActivity
        val group = openGroup(main, 8)
        group.rootView.btnAddPost.performClick()
        val add = AppDriver.follow(group) as AddCommunityPostActivity
        // Text of only spaces counts as empty, so the post is refused with a toast and the screen
        // stays open.
        AppDriver.type(add.rootView.edt, "   ")
        add.rootView.ivTick.performClick()
        assertEquals("Please share something", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        add.finish()

        val comments = openPost(null, 8, "Pride month plans", group, page(group, "0"))
        comments.rootView.btnComment.performClick()
        sendInCommentBox("  ")
        assertEquals("Enter your comments!", ShadowToast.getTextOfLatestToast())
        // The backend still holds only the fixture post and no comments.
        assertEquals(1, api("c50e@example.com") { getUserPostAsync("9", 1).await().body()!!.results!!.data!!.size })
        assertTrue(api("c50e@example.com") { getCommentAsync(postId, 1).await().body()!!.results!!.data!!.isEmpty() })
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun openCommunityTab(main: MainActivity): MenuCommunityFragment {
        // The tab counts as ready only once the groups list holds exactly 10 rows, and the tests
        // use rows 0 to 9.
        main.rootView.menuCommunity.performClick()
        var fragment: MenuCommunityFragment? = null
        AppDriver.waitFor {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<MenuCommunityFragment>().firstOrNull()
            (fragment?.view?.findViewById<RecyclerView>(R.id.rvGroups)?.adapter?.itemCount ?: 0) == 10
        }
        return fragment!!
    }

    /** Taps the group at the position in the community tab and opens its posts screen. */
    private fun openGroup(main: MainActivity, position: Int): CommunityPostActivity {
        val community = openCommunityTab(main)
        rowOf(community.rootView.rvGroups, position).performClick()
        return AppDriver.follow(main) as CommunityPostActivity
    }

    /** The posts page of the type ("0" feed, "1" your posts, "2" your comments), shown by its tab. */
    private fun page(group: CommunityPostActivity, type: String): PostsFragment {
        // The tab is switched directly, and the page is found by its "type" argument plus a
        // created view, because other pages may exist with no view yet.
        group.onTabSelect(type.toInt())
        var found: PostsFragment? = null
        AppDriver.waitFor {
            found = group.supportFragmentManager.fragments.filterIsInstance<PostsFragment>()
                .firstOrNull { it.arguments?.getString("type") == type && it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * The adapter's list is read directly, so the checks see the loaded data, including rows not
     * on screen.
     */
    private fun posts(page: PostsFragment): List<CommunityPost> = (page.rootView.rvPosts.adapter as PostAdapter).list

    /** Opens the post with the text from a group's feed (signing in a fresh main screen if given). */
    private fun openPost(main: MainActivity?, group: Int, text: String, open: CommunityPostActivity? = null, feed: PostsFragment? = null): CommentsActivity {
        // Either an open group screen is reused, or one is opened from main, which must then be
        // non-null.
        val screen = open ?: openGroup(main!!, group)
        val page = feed ?: page(screen, "0")
        AppDriver.waitFor { posts(page).any { it.post == text } }
        // The wait above ensures indexOfFirst finds the post instead of returning -1.
        rowOf(page.rootView.rvPosts, posts(page).indexOfFirst { it.post == text }).performClick()
        val comments = AppDriver.follow(screen) as CommentsActivity
        AppDriver.waitFor { comments.rootView.post.text.toString() == text }
        return comments
    }

    private fun sheet(on: CommentsActivity, not: SupportAndHugUsersBottomSheet? = null): SupportAndHugUsersBottomSheet {
        // The first sheet other than `not` is returned, compared with `!=`.
        AppDriver.waitFor { on.supportFragmentManager.fragments.any { it is SupportAndHugUsersBottomSheet && it != not } }
        return on.supportFragmentManager.fragments.filterIsInstance<SupportAndHugUsersBottomSheet>().first { it != not }
    }

    private fun sendInCommentBox(text: String) {
        // The comment box wires its save button after showing, so the wait is on its click
        // listener.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSaveJournal)?.hasOnClickListeners() == true }
        val box = ShadowDialog.getLatestDialog()
        AppDriver.type(box.findViewById(R.id.edtComment), text)
        box.findViewById<View>(R.id.btnSaveJournal).performClick()
    }

    private fun confirm() {
        // This assumes the latest dialog is the confirmation dialog with a tvPositive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
    }

    private fun report(button: View, item: Int) {
        button.performClick()
        // The report menu shows as a popup window, whose ListView is found inside its content
        // view.
        val list = firstList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }
        // An item click is performed as a tap would, with the row view made by the adapter.
        list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
        confirm()
    }

    /**
     * The search is depth-first, so the first ListView found in child order wins, and the result
     * is null if there is none.
     */
    private fun firstList(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
        else -> null
    }

    /** The row at the position, scrolled into view and laid out. */
    private fun photo(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // A 60 by 40 RGB PNG is written to the cache dir, and a second call with the same name
        // overwrites it.
        ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    /** Leaves the app signed out, as after a log-out, so that another user can sign in. */
    private fun switchUser(@Suppress("UNUSED_PARAMETER") next: String) {
        // The activities are finished, then the session and the API token are cleared, so the next
        // signIn starts signed out.
        AppDriver.finishAll()
        Session.clearSession()
        Session.updateApiToken("")
    }

    /** A text post by the user in the community, made with the app's own repository call; its id. */
    private fun post(email: String, communityId: String, text: String): String = asUser(email) {
        // done waits until the repository's live data leaves the loading state, and "1" means the
        // post was added.
        val done = done(koin<MindAlcoveRepo>().addPostToCommunity(CommunityPostToAdd(communityId, text, null, 0, "0")))
        assertEquals(done.message, "1", done.status)
        // The id is looked up on page 1 of the user's posts by text, so two posts with equal text
        // in one community would give the first one.
        runBlocking { AppRetrofit.apiServices.getUserPostAsync(communityId, 1).await().body()!!.results!!.data!!.first { it.post == text }.id }
    }

    /** A text comment by the user on the post, made with the app's own repository call; its id. */
    private fun comment(email: String, postId: String, text: String): String = asUser(email) {
        // The comment's id comes straight from the add call's result.
        val done = done(koin<MindAlcoveRepo>().addComment(CommentRequest(postId, text, false)))
        assertEquals(done.message, "1", done.status)
        done.results!!.id
    }

    private fun <T> done(live: androidx.lifecycle.LiveData<Resource<T>>): Resource<T> {
        // The list holds statuses up to the first non-loading one, plus any that arrived during
        // the last wait.
        val seen = statuses(live) {}
        assertNotNull(seen.last())
        return seen.last()
    }
}
