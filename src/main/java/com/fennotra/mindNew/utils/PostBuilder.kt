/*
 * Supplies prefilled Post templates for each FeedType: getPost returns question-style prompts with
 * headings, and getUserPost returns shorter labels for the same type. Each template is created on
 * first request, and that same instance is returned on every later call for its type from this
 * PostBuilder. Because of this, a change a caller makes to a returned Post is seen by every later
 * caller of the same builder. Both when expressions have no else branch, so adding a FeedType
 * stops compilation until both get a case.
 */
package com.fennotra.mindNew.utils

import com.fennotra.mindNew.enums.FeedType

class PostBuilder() {

    /**
     * Built only on first access; later reads return this same Post object rather than a fresh
     * copy.
     */
    private val dailyPost by lazy {
        Post(FeedType.DAILY).apply {
            title = "What's on your mind?"
        }
    }
    private val dailyDetails by lazy {
        Post(FeedType.DAILY).apply {
            title = "Daily"
        }
    }
    private val learningPost by lazy {
        Post(FeedType.LEARNING).apply {
            heading =
                "Capture your notes, observations, learning and other relevant daily insights."
            title = "What have you learned today?"
            subtitle = "Additional notes"
        }
    }
    private val learningDetails by lazy {
        Post(FeedType.LEARNING).apply {
            title = "Learning"
            subtitle = "Notes"
        }
    }
    private val oneLinePost by lazy {
        Post(FeedType.ONE_LINE).apply {
            heading =
                "Spend a minute here, and capture your thoughts in just one line. Use this in your most busy days or otherwise."
            title = "What’s happening today?"
            // The displayed limit text and maxLength both state 400, so they must be changed
            // together to stay consistent.
            titleWordLimit = "Upto 400 characters"
            maxLength = 400
        }
    }
    private val oneLineDetail by lazy {
        Post(FeedType.ONE_LINE).apply {
            title = "One line a day"
        }
    }
    private val gratitudePost by lazy {
        Post(FeedType.GRATITUDE).apply {
            heading =
                "Capture your positive energy and affirmations here. Spend some time for appreciation and being thankful."
            title = "What are you grateful for?"
            subtitle = "Affirmations"
        }
    }
    private val gratitudeDetails by lazy {
        Post(FeedType.GRATITUDE).apply {
            title = "Gratitude"
            subtitle = "Affirmations"
        }
    }
    private val dreamPost by lazy {
        Post(FeedType.DREAM).apply {
            heading = "Be it nightly dreams or siesta dreams, record them here."
            title = "Describe your dream"
            subtitle = "How did it make you feel?"
            subTitle2 = "Your interpretation"
        }
    }
    private val dreamDetail by lazy{
        Post(FeedType.DREAM).apply {
            title ="Dream"
            subtitle = "What i felt"
            subTitle2 = "My interpretation"
        }
    }

    /**
     * For example, getPost(FeedType.ONE_LINE) yields the Post with maxLength 400, while
     * getUserPost(FeedType.ONE_LINE) yields one titled "One line a day" without a limit set here.
     */
    fun getPost(feedType: FeedType): Post {
        return when (feedType) {
            FeedType.DAILY -> dailyPost
            FeedType.LEARNING -> learningPost
            FeedType.ONE_LINE -> oneLinePost
            FeedType.GRATITUDE -> gratitudePost
            FeedType.DREAM -> dreamPost
        }
    }

    /**
     * Each case maps to the label template of the same FeedType that getPost uses.
     */
    fun getUserPost(feedType: FeedType): Post {
        return when (feedType) {
            FeedType.DAILY -> dailyDetails
            FeedType.LEARNING -> learningDetails
            FeedType.ONE_LINE -> oneLineDetail
            FeedType.GRATITUDE -> gratitudeDetails
            FeedType.DREAM -> dreamDetail
        }
    }
}
