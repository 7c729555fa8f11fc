/*
 * Runs the app's repository end to end against the test backend. It signs up, logs in, posts a
 * journal entry with an image as a multipart call, lists the month's entries and fetches the image
 * from the URL the listing gives. Each repository call returns LiveData, which statuses watches
 * until a status other than loading appears, so each call finishes before the next one starts.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.CalenderRequest
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.model.MonthlyJournalResponse
import com.fennotra.mindNew.model.SignUpRequest
import com.fennotra.mindNew.repository.MindAlcoveRepo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Calendar

/** The app's repository, multipart calls and Retrofit against the backend stand-in. */
class BackendTest : AppTest() {

    @Test
    fun `a journal entry with an image is posted, listed and its image served back`() {
        val repo = koin<MindAlcoveRepo>()
        val user = statuses(repo.signUp(SignUpRequest("cleo@example.com", "secret123", "Cleo", "29"))) {}.last()
        assertEquals("1", user.status)
        val login = statuses(repo.login(LoginRequest("cleo@example.com", "secret123"))) {}.last()
        // Stores the log-in token in Session before the post and listing calls that follow.
        Session.updateApiToken((login.results as LoginResponse).token)

        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "entry.jpg").apply { writeBytes(bytes) }
        val post = AddPostRequest().apply {
            post = "A calm morning"
            journalId = "1"
            this.image = arrayListOf(Media(image = image.path))
        }
        assertEquals("1", statuses(repo.addPost(post)) {}.last().status)

        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so one is added. In March the request asks for month 3 of
        // the current year.
        val month = CalenderRequest((now.get(Calendar.MONTH) + 1).toString(), now.get(Calendar.YEAR).toString())
        val listed = (statuses(repo.getMonthlyJournals(month)) {}.last().results as MonthlyJournalResponse).list
        assertEquals(listOf("A calm morning"), listed.map { it.post })
        val url = listed[0].image[0].image!!
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        assertArrayEquals(bytes, served)
    }
}
