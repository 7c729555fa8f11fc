/*
 * Picks the journal type for a post from its journal_id string: ids "2" to "5" each map to one
 * type, and any unmatched id falls back to DAILY. Ids "1" and "7" are split further by the post's
 * own fields.
 */
package com.fennotra.mindNew.enums

import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.views.activities.AddJournalActivity

fun getFeed(post: PostDetail): AddJournalActivity.JournalType {

    return when (post.journal_id) {
        "1", "7" -> {
            // The emotion id is checked before the prompt, so a post with both becomes DAILY;
            // PROMPT_OF_THE_DAY needs a non-empty prompt and no emotion id.
            if (!post.mood_board_emotion_id.isNullOrEmpty()) {
                AddJournalActivity.JournalType.DAILY
            } else if (!post.journal_prompts.isNullOrEmpty()) {
                AddJournalActivity.JournalType.PROMPT_OF_THE_DAY
            } else {
                AddJournalActivity.JournalType.COMMON
            }
        }

        "2" -> {
            AddJournalActivity.JournalType.LEARNING
        }
        "3" -> {
            AddJournalActivity.JournalType.ONE_LINE
        }
        "4" -> {
            AddJournalActivity.JournalType.GRATITUDE
        }
        "5" -> {
            AddJournalActivity.JournalType.DREAM
        }

        else -> {
            AddJournalActivity.JournalType.DAILY
        }


    }

}
