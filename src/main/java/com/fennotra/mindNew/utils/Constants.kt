/*
 * Holds fixed app data shared across screens. At present that is just the catalogue of happiness
 * activities, whose ids the selection screen stores and reads back.
 */
package com.fennotra.mindNew.utils

import com.fennotra.mind.R
import com.fennotra.mindNew.model.HappinessActivity

/**
 * listOfHappiness is a mutable ArrayList held by a single object for the whole process, so any
 * change made through it is seen by every caller. Each entry pairs an id and a label with an icon
 * and a hex colour string.
 */
object Constants {

    /**
     * The known "what makes you happy" activities, in display order. Their ids are the ones the
     * selection screen saves (comma-separated, custom entries as "0(name)").
     */
    val listOfHappiness = arrayListOf(
        HappinessActivity("1", "Listen To Music", R.drawable.ic_listen_music, "#FBEECA"),
        HappinessActivity("2", "Go Shopping", R.drawable.ic_go_shopping, "#F2C5C5"),
        HappinessActivity("3", "Smile Or Laugh", R.drawable.ic_smile_laugh, "#D8EACC"),
        HappinessActivity("4", "Speak To A Friend", R.drawable.ic_speak_to_a_friend, "#C5DBF2"),
        HappinessActivity("5", "Hug Someone", R.drawable.ic_hug_couple, "#FFCC66"),
        HappinessActivity("6", "Declutter", R.drawable.ic_declutter, "#B363A4"),
        HappinessActivity("7", "Go Out In Nature", R.drawable.ic_go_out_in_nature, "#E7B75F"),
        HappinessActivity("8", "Exercise", R.drawable.ic_exercise, "#2F8A54"),
        HappinessActivity("9", "Pet An Animal", R.drawable.ic_pet_an_animal, "#20D1E3"),
        HappinessActivity("10", "Light A Candle", R.drawable.ic_light_a_candle, "#D06E13"),
        HappinessActivity("11", "Write Gratitude", R.drawable.ic_write_gratitude, "#64E8C4")
    )
}
