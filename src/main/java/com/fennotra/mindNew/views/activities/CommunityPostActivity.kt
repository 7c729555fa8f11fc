package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.fennotra.mind.databinding.ActivityCommunityPostsBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnTabSelectedListener
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.JournalType
import com.fennotra.mindNew.utils.add_post_in_community_request_code
import com.fennotra.mindNew.views.adapters.JournalTypeAdapterForCommunity
import com.fennotra.mindNew.views.adapters.PostPagerAdapter

class CommunityPostActivity : BaseActivity<ActivityCommunityPostsBinding>(ActivityCommunityPostsBinding::inflate),
    OnTabSelectedListener {

    private lateinit var adapter: PostPagerAdapter
    /**
     * Tab positions must match pager page positions, because each selects the other by index. The
     * first tab starts selected.
     */
    private val type = ArrayList<JournalType>().apply {
        add(JournalType("1","","Feed",true))
        add(JournalType("2","","Your Posts",false))
        add(JournalType("3","","Your Comments",false))
    }
    private lateinit var community_id: String
    private lateinit var tabAdapter: JournalTypeAdapterForCommunity
    var isAllRefresh = false
    var isUserRefresh = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        rootView.ivBack.setOnClickListener {
            onBackPressed()
        }

        rootView.btnAddPost.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Community_newpost, Session.user)
            addPost()
        }
        tabAdapter = JournalTypeAdapterForCommunity(type, this)
        rootView.rvFeedTab.adapter = tabAdapter
        val extras = intent.getBundleExtra("bundle")
        extras?.let { bundle ->
            bundle.getString("data")?.let { post ->
                community_id = post
            }
            bundle.getString("JournalType")?.let { type ->
                rootView.tvGroupName.text = type
            }
        }

        // Without a "data" extra no pager adapter is built. Later adapter checks and addPost rely
        // on this.
        if (this::community_id.isInitialized) {
            try {
                adapter = PostPagerAdapter(
                    supportFragmentManager,
                    lifecycle,
                    community_id,
                    rootView.tvGroupName.text.toString()
                )
                // This keeps one page on each side of the current one alive.
                rootView.postPages.offscreenPageLimit = 1
                rootView.postPages.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // This keeps the tab strip in step with swipes. onTabSelect handles the
                    // reverse direction.
                    override fun onPageSelected(position: Int) {
                        tabAdapter.setSelected(position)
                        rootView.rvFeedTab.smoothScrollToPosition(position)
                    }

                })
                // The adapter is attached at creation only for subscribers. Otherwise it stays
                // built but detached until checkSubscription runs.
                if(Session.isSubscription) rootView.postPages.adapter = adapter
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }

        rootView.btmGoPremium.setOnClickListener {
            openSubscribeScreen()
        }

    }

    override fun onResume() {
        super.onResume()
        checkSubscription()
    }

    /**
     * This runs on every resume and always shows the pager and add button, hiding the subscription
     * view.
     */
    private fun checkSubscription() {
        rootView.btnAddPost.visibility = View.VISIBLE
        rootView.postPages.visibility = View.VISIBLE
        rootView.viewSubscription.visibility = View.GONE
        // The pager gets its adapter here only if onCreate did not attach it and a community id
        // was supplied. A user who was not subscribed at creation gets the pages on the next
        // resume.
        if(rootView.postPages.adapter == null && this::adapter.isInitialized) rootView.postPages.adapter = adapter
    }

    override fun subscriptionUpdated() {

    }

    private fun addPost() {
        if (!this::community_id.isInitialized) return
        val bundle = Bundle()
        bundle.putString("data", community_id)
        bundle.putString("JournalType", rootView.tvGroupName.text.toString())
        bundle.putString("post", "")
        startActivityForResult(Intent(this, AddCommunityPostActivity::class.java).putExtra("bundle", bundle),add_post_in_community_request_code)
    }

    override fun onTabSelect(position: Int) {
        rootView.postPages.currentItem = position
        rootView.rvFeedTab.smoothScrollToPosition(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A post was added: both post lists need reloading
        if(requestCode == add_post_in_community_request_code && resultCode == Activity.RESULT_OK)
        {
            isAllRefresh = true
            isUserRefresh = true
        }
    }


}
