/*
 * Shows three daily cards, inspiration, affirmation and golden nuggets, as pages of a ViewPager2,
 * with one DailyQuoteUpdateFragment per card built from texts in the launching intent. The same
 * fragment list feeds the pager adapter and the share listeners, so the listeners render the
 * fragments the pager shows. On every page selection a callback rewires the shared bottom
 * controls: the indicator image, the got-it button that steps forward or closes on the last page,
 * and the share button. On pages 1 and 2 the share button opens the subscribe screen unless
 * Session reports a subscription. Sharing renders the card to a PNG in public Pictures storage,
 * has the media scanner index it, and sends the resulting uri with a label through ACTION_SEND.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityDailyQuoteUpdateBinding
import com.fennotra.mind.databinding.FragmentDailyQuoteUpdateBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.views.fragments.DailyQuoteUpdateFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DailyQuoteUpdateActivity :
    BaseActivity<ActivityDailyQuoteUpdateBinding>(ActivityDailyQuoteUpdateBinding::inflate) {
    /**
     * Card texts from the launching intent. They stay empty unless the intent has an
     * inspirationText extra, and they must be read before the fragment list below is built, since
     * each item copies one of them.
     */
    private var inspirationText = ""
    private var affirmationText = ""
    private var goldenNuggetsText = ""
    private val TAG = "DailyQuoteUpdateActivit"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()

        if (intent != null && intent.hasExtra("inspirationText")) {
            // Only inspirationText is checked for presence; the string template turns any missing
            // extra into the text "null" rather than leaving the field empty.
            inspirationText = "${intent.getStringExtra("inspirationText")}"
            affirmationText = "${intent.getStringExtra("affirmationText")}"
            goldenNuggetsText = "${intent.getStringExtra("goldenNuggetsText")}"
        }


        rootView.ivBack.setOnClickListener { finish() }

        // List position is page position: 0 inspiration, 1 affirmations, 2 golden nuggets. This
        // matches the indicator images and the digit strings the share listeners pass to
        // generateImage.
        val listOfFragments = arrayListOf(
            DailyQuoteUpdateFragment().getInstance(DailyQuoteUpdateFragment.DailyQuoteUpdateListItem(
                1, getString(R.string.inspiration), R.drawable.bg_inspiration1,

                inspirationText, -1)),

            DailyQuoteUpdateFragment().getInstance(DailyQuoteUpdateFragment.DailyQuoteUpdateListItem(
                2, getString(R.string.affirmations), R.drawable.bg_affirmations,

                affirmationText, R.drawable.ic_affirmations)),

            DailyQuoteUpdateFragment().getInstance(DailyQuoteUpdateFragment.DailyQuoteUpdateListItem(
                3, getString(R.string.golden_nuggets), R.drawable.bg_inspiration2,

                goldenNuggetsText, R.drawable.ic_golden_nugget))

        )
        // After a recreation the pager shows the pages it restored itself, tagged "f" and their
        // position, so the share buttons must capture those and not the new, unattached ones.
        listOfFragments.indices.forEach { i ->
            (supportFragmentManager.findFragmentByTag("f$i") as? DailyQuoteUpdateFragment)?.let { listOfFragments[i] = it }
        }

        // Keeps one page on each side of the current one attached; with three pages, selecting the
        // middle page keeps all three.
        rootView.viewPagerDailyQuoteUpdate.setOffscreenPageLimit(1)
        // Registered before the adapter and the starting index are set, so selections caused by
        // those steps reach it too. Each selection replaces the listeners on btnGotIt and
        // btnShareIt, since a view keeps only its latest click listener, so the controls reflect
        // the last selected page.
        rootView.viewPagerDailyQuoteUpdate.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        rootView.imgPageIndicator.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@DailyQuoteUpdateActivity, R.drawable.ic_steps_blue_1
                            )
                        )
                        rootView.btnGotIt.setOnClickListener {
                            rootView.viewPagerDailyQuoteUpdate.setCurrentItem(1, true)
                        }
                        // The first page shares without any subscription check; the digit "0"
                        // later picks the Inspiration event and label.
                        rootView.btnShareIt.setOnClickListener {
                            generateImage(
                                listOfFragments[0].getRootView(),
                                String.format(getString(R.string.share_msg_placeholder), "0")
                            )
                        }
                        rootView.imgShareIt.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@DailyQuoteUpdateActivity, R.drawable.ic_shareit
                            )
                        )
                        rootView.txtShareIt.text = getString(R.string.share_it)
                    }
                    1 -> {
                        rootView.imgPageIndicator.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@DailyQuoteUpdateActivity, R.drawable.ic_steps_blue_2
                            )
                        )
                        // The subscription is read only when the page is selected; the button
                        // keeps its locked or open state until the next selection.
                        if (!Session.isSubscription()) {
                            rootView?.btnShareIt?.setOnClickListener { openSubscribeScreen() }
                            rootView.imgShareIt.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@DailyQuoteUpdateActivity, R.drawable.ic_lock_yellow
                                )
                            )
                            rootView.txtShareIt.text = getString(R.string.premium)
                        } else {
                            rootView.btnShareIt.setOnClickListener {
                                generateImage(
                                    listOfFragments[1].getRootView(),
                                    String.format(getString(R.string.share_msg_placeholder), "1")
                                )
                            }
                            rootView.imgShareIt.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@DailyQuoteUpdateActivity, R.drawable.ic_shareit
                                )
                            )
                            rootView.txtShareIt.text = getString(R.string.share_it)
                        }
                        // Got it moves forward with animation, e.g. from page 1 to page 2, whose
                        // selection then rewires the buttons again.
                        rootView.btnGotIt.setOnClickListener {
                            rootView.viewPagerDailyQuoteUpdate.setCurrentItem(2, true)
                        }
                    }
                    2 -> {
                        rootView.imgPageIndicator.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@DailyQuoteUpdateActivity, R.drawable.ic_steps_blue_3
                            )
                        )
                        // On the last page got it closes the activity instead of advancing.
                        rootView.btnGotIt.setOnClickListener {
                            finish()
                        }
                        if (!Session.isSubscription()) {
                            rootView.btnShareIt.setOnClickListener {
                                openSubscribeScreen()
                            }
                            rootView.imgShareIt.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@DailyQuoteUpdateActivity, R.drawable.ic_lock_yellow
                                )
                            )
                            rootView.txtShareIt.text = getString(R.string.premium)
                        } else {
                            rootView.btnShareIt.setOnClickListener {
                                generateImage(
                                    listOfFragments[2].getRootView(),
                                    String.format(getString(R.string.share_msg_placeholder), "2")
                                )
                            }
                            rootView.imgShareIt.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@DailyQuoteUpdateActivity, R.drawable.ic_shareit
                                )
                            )
                            rootView.txtShareIt.text = getString(R.string.share_it)
                        }
                    }
                }
            }
        })

        // The adapter receives the same list object the share listeners index, including any
        // fragments swapped in by the restore loop above.
        rootView.viewPagerDailyQuoteUpdate.adapter = DailyQuoteUpdateViewPagerAdapter(
            supportFragmentManager, lifecycle, listOfFragments
        )
        // Starts on the requested page without animation. ViewPager2 clamps the index to the page
        // range, so 5 opens page 2 and -1 opens page 0.
        if (intent != null && intent.hasExtra("index")) {
            rootView.viewPagerDailyQuoteUpdate.setCurrentItem(intent.getIntExtra("index", 0), false)
        }
    }

    /**
     * Empty, so a subscription bought while this screen is open unlocks sharing only on the next
     * page selection.
     */
    override fun subscriptionUpdated() {

    }

    inner class DailyQuoteUpdateViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val list: ArrayList<DailyQuoteUpdateFragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Three pages here, the size of the list built in onCreate.
         */
        override fun getItemCount(): Int = list.size

        /**
         * The adapter hands back the fragment instances listed in onCreate, instead of creating new
         * ones on each call.
         */
        override fun createFragment(position: Int): Fragment = list[position]
    }

    /**
     * Renders a card view to a bitmap, saves it as a PNG and shares it once the media scanner has
     * given the file a uri. Nothing is shared when storage is not mounted or the write fails.
     */
    fun generateImage(binding: FragmentDailyQuoteUpdateBinding, shareText: String) {
        checkAndAskStoragePermission { success ->
            binding.imgLogoInBottom.visibility = View.VISIBLE
            binding.root.isDrawingCacheEnabled = true
            // The cache is drawn when it is read here, while the logo is visible, which is why the
            // logo is hidden only after this read.
            val bitmap: Bitmap = binding.root.drawingCache
            binding.imgLogoInBottom.visibility = View.INVISIBLE
            // When external storage is not mounted, the method ends silently with no file and no
            // share.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                if (!path.exists()) {
                    path.mkdirs()
                }
                // Images go under Pictures/MindAlcove; mkdirs also creates any missing parents.
                val dir = File(path.absolutePath, "MindAlcove/")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The millisecond timestamp gives each share its own file name, so repeated shares
                // do not overwrite one another.
                val file = File(dir, "mindalcove_" + System.currentTimeMillis() + ".png")
                try {
                    val os = FileOutputStream(file)
                    // PNG is lossless, so compress ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    os.close()
                } catch (e: IOException) {
                    Log.e("ExternalStorage", "Could not save image", e)
                    // A failed write returns from the permission callback, so no scan or share
                    // follows.
                    return@checkAndAskStoragePermission
                }
                // Sharing waits for the scan so that the intent carries the content uri the media
                // store assigns, not a file path.
                MediaScannerConnection.scanFile(
                    this, arrayOf(file.toString()), arrayOf("image/png")
                ) { path, uri ->
                    Log.i("ExternalStorage", "Scanned $path:")
                    Log.i("ExternalStorage", "-> uri=$uri")
                    // shareText is the card's digit, "0", "1" or "2", as share_msg_placeholder
                    // formats it; any other value logs no event and sends empty text.
                    val text = when (shareText) {
                        "0" -> {
                            tracker.logEvent(
                                AnalyticTrackers.EventName.Inspiration_shared, Session.getUser()
                            )
                            "Inspiration"
                        }
                        "1" -> {
                            tracker.logEvent(
                                AnalyticTrackers.EventName.Affirmation_Shared, Session.getUser()
                            )
                            "Affirmation"
                        }
                        "2" -> {
                            tracker.logEvent(
                                AnalyticTrackers.EventName.Golden_shared, Session.getUser()
                            )
                            "Golden Nuggets"
                        }
                        else -> ""
                    }

                    // A plain ACTION_SEND with no chooser. The read grant lets the receiving app
                    // open the image uri, and the text is the card label picked above.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "image/png"
                    startActivity(intent)
                }
            }
        }
    }
}
