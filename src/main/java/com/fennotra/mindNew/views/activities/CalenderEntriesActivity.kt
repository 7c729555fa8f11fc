/*
 * Shows a date-wise journal calendar fragment positioned at a date passed in the "calenderDate"
 * extra. The fragment is placed with FragmentUtils.replaceFragment and configured only after a
 * short main-thread delay.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.fennotra.mind.databinding.ActivityCalenderEntriesBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.utils.FragmentUtils
import com.fennotra.mindNew.views.fragments.JournalPageDateWiseCalenderFragment
import java.util.Calendar
import java.util.Date

class CalenderEntriesActivity :
    BaseActivity<ActivityCalenderEntriesBinding>(ActivityCalenderEntriesBinding::inflate) {
    private var journalPageDateWiseFragment: JournalPageDateWiseCalenderFragment? = null
    private var date : Date = Date()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, date stays the time at which the activity was created.
        if(intent !=null && intent.hasExtra("calenderDate")) {
            date = intent.getSerializableExtra("calenderDate") as Date
        }
        removeFullScreen()
        rootView.ivBack.setOnClickListener {
            onBackPressed()
        }
        journalPageDateWiseFragment = JournalPageDateWiseCalenderFragment()
        FragmentUtils.replaceFragment(
            supportFragmentManager, journalPageDateWiseFragment!!,
            rootView.journalEntryContainer.id
        )
        // Deferred by 20 ms on the main looper so the replace transaction can run first; the month
        // is set before posts for that date are fetched, and centring is skipped if timeline is
        // still null.
        Handler(Looper.getMainLooper()).postDelayed({
            journalPageDateWiseFragment?.let {
                val calender = Calendar.getInstance()
                calender.time = date
                it.setCalenderMonth(calender)
                it.fetchPostsOfDate(calender)
            }
            journalPageDateWiseFragment?.timeline?.centerOnSelection()
        }, 20)

    }

    override fun subscriptionUpdated() {
    }

}
