/*
 * Shows the subscription plans as swipeable cards and starts a purchase for the card the user has
 * selected. Plans live in listOfSubscriptionPlan, which the pager adapter shares; it is filled
 * either with two default plans (annual and monthly) or with one discounted annual plan built from
 * a promo code result. Selecting a page marks that plan as selected, updates the trial-end label,
 * and rebinds the buy button to that plan. A promo code can come in the launch intent or back from
 * SubscriptionGetCodeActivity through request code 531. Cancel, back and a finished purchase
 * either open IntroducationHome (during onboarding) or return a result to the caller.
 */
package com.fennotra.mindNew.views.activities

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View

import androidx.annotation.DimenRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySubscription2Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.PaymentRequest
import com.fennotra.mindNew.model.PromoCodeResponseBean
import com.fennotra.mindNew.model.SubscriptionBean
import com.fennotra.mindNew.utils.animations.Animations
import com.fennotra.mindNew.views.adapters.SubscriptionPlanAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionActivity :
    BaseActivity<ActivitySubscription2Binding>(ActivitySubscription2Binding::inflate),
    View.OnClickListener {

    /**
     * Set from the nested "bundle" extra in onCreate; when true, cancel and successful purchase go
     * on to IntroducationHome instead of only finishing with a result.
     */
    var isOpenBording: Boolean = false
    private var subscriptionPlanAdapter: SubscriptionPlanAdapter? = null
    /**
     * Full prices in rupees, sent as the PaymentRequest amount for the default plans; yearlyAmount
     * is also the base that promo discounts are taken from.
     */
    val monthlyAmount = 158.0
    val yearlyAmount = 1899.0

    val sub_annual_dis_10 = "annual_dis_10"
    val sub_annual_dis_20 = "annual_dis_20"
    val sub_annual_dis_30 = "annual_dis_30"
    val sub_annual_dis_40 = "annual_dis_40"
    val sub_annual_dis_50 = "annual_dis_50"
    val sub_annual_dis_60 = "annual_dis_60"
    val sub_annual_dis_70 = "annual_dis_70"
    val sub_annual_dis_80 = "annual_dis_80"
    val sub_annual_dis_90 = "annual_dis_90"
    val sub_annual_sub = "annual_sub"
    val sub_monthly_sub = "monthly_sub"

    /**
     * Indexed by the promo response's annual_subscriptionid, so index 0 is the undiscounted annual
     * plan and indexes 1 to 9 map to the ten-percent discount steps.
     */
    val listOfAnnualDiscountedSubscriptions = arrayListOf(
        sub_annual_sub,
        sub_annual_dis_10,
        sub_annual_dis_20,
        sub_annual_dis_30,
        sub_annual_dis_40,
        sub_annual_dis_50,
        sub_annual_dis_60,
        sub_annual_dis_70,
        sub_annual_dis_80,
        sub_annual_dis_90
    )

    /**
     * Shared by reference with SubscriptionPlanAdapter, so it is cleared and refilled in place and
     * then the adapter is notified, rather than replaced.
     */
    private val listOfSubscriptionPlan: ArrayList<SubscriptionBean> = ArrayList()
    private val TAG = "SubscriptionActivity"

    override fun subscriptionUpdated() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole plan screen is built only when the session has no subscription type or one
        // other than 4; otherwise the user gets a toast and the activity closes.
        if (Session.subscriptionType == null || Session.subscriptionType != 4) {

            if (intent != null && intent.hasExtra("PromoCode")) {
                // The adapter is still null here, so the notify inside updateUIFromPromoCode does
                // nothing; the adapter created below wraps the same list and shows the promo plan.
                updateUIFromPromoCode(intent)
            } else {
                setDefaultSubscriptionPlanList()
            }

            initPlayBilling()

            removeFullScreen()

            rootView.tvGetCode.setOnClickListener(this)
            rootView.imgCancelSub.setOnClickListener(this)

            if (intent.extras != null) {
                val bundle = intent.extras
                // The onboarding flag arrives wrapped in an inner Bundle under the key "bundle",
                // the same shape onClick uses when starting SubscriptionGetCodeActivity.
                if (bundle!!.containsKey("bundle")) {
                    val bundle = intent.getBundleExtra("bundle")

                    this.isOpenBording = bundle!!.getBoolean("isOpenBording")
                }
            }

            subscriptionPlanAdapter = SubscriptionPlanAdapter(listOfSubscriptionPlan)

            setViewPagerScale()

            rootView.tutorialPager.adapter = subscriptionPlanAdapter

            // The empty tab callback leaves the tabs without text, so the TabLayout acts only as
            // page dots.
            TabLayoutMediator(
                rootView.viewPagerCountDots,
                rootView.tutorialPager
            ) { tab, position ->

            }.attach()

            rootView.tutorialPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                    Log.d(TAG, "onPageSelected: $position")

                    // Keeps exactly one plan flagged as selected, matching the page now shown.
                    listOfSubscriptionPlan.forEachIndexed { index, subscriptionBean ->
                        subscriptionBean.isSelected = (index == position)
                    }

                    // Posting defers the full rebind until after the current layout pass of the
                    // pager.
                    rootView.tutorialPager.post {
                        subscriptionPlanAdapter?.notifyDataSetChanged()
                    }

                    val calendar = Calendar.getInstance()
                    rootView.txtSubscriptionLabel.text =
                        if (listOfSubscriptionPlan[position].package_id.contains(
                                "month",
                                true
                            )
                        ) {
                            // Trial-end date is today plus the plan's trial days, 3 for monthly
                            // and 14 otherwise, matching the trial lengths set in the plan beans;
                            // a monthly plan picked on 10 March reads "March 13,".
                            calendar.add(Calendar.DAY_OF_YEAR, 3)
                            rootView.tvCancelSubscription.text =
                                String.format(
                                    getString(R.string.msg_cancel_subscription),
                                    SimpleDateFormat("MMMM dd,", Locale.ENGLISH).format(
                                        calendar.time
                                    )
                                )
                            getString(R.string.monthly_subscription)
                        } else {
                            calendar.add(Calendar.DAY_OF_YEAR, 14)
                            rootView.tvCancelSubscription.text =
                                String.format(
                                    getString(R.string.msg_cancel_subscription),
                                    SimpleDateFormat("MMMM dd,", Locale.ENGLISH).format(
                                        calendar.time
                                    )
                                )
                            getString(R.string.annual_subscription)
                        }

                    rootView.tvCancelSubscription.text

                    // The listener is replaced on each page change so the buy button always sends
                    // the plan at the latest selected position.
                    rootView.rlSubscription.setOnClickListener {

                        querySkuDetails(
                            PaymentRequest(
                                vSubscriptionId = listOfSubscriptionPlan[position].package_id,
                                amount = listOfSubscriptionPlan[position].totalAmount,
                                dDiscountrate = listOfSubscriptionPlan[position].discountAmount,
                                vPromoCode = listOfSubscriptionPlan[position].promoCode,
                                nPromoCodeType = listOfSubscriptionPlan[position].nPromoCodeType
                            )
                        ) {
                            // The callback's Boolean is treated as purchase success; on false the
                            // screen stays open.
                            if (it) {
                                if (isOpenBording) {

                                    startActivity(
                                        Intent(
                                            this@SubscriptionActivity,
                                            IntroducationHome::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    setResult(RESULT_OK)
                                    finish()
                                }

                            }
                        }

                    }
                }
            })

            rootView.tutorialPager.setCurrentItem(0, false)

            // Runs in lifecycleScope, so the three-second delay is cancelled if the activity is
            // destroyed before it ends.
            lifecycleScope.launch {
                delay(3000)
                rootView.txtFreeTrial.visibility = View.VISIBLE

                Animations.getAnimateExpandCollapse(rootView.txtFreeTrial)
            }
        } else {
            showLongToast("Subscription is already active for other user on this device!")
            finish()
        }
    }

    private fun setDefaultSubscriptionPlanList() {
        listOfSubscriptionPlan.clear()
        // Strikethrough covers indexes 7 up to 14, which is exactly "Rs.1899" after "Billed ",
        // leaving the Rs.949 price readable.
        val annualAmount = SpannableString("Billed Rs.1899 Rs.949/annum.")
        val monthlyAmountString =SpannableString("Rs. 79 / Month")
        annualAmount.setSpan(StrikethroughSpan(), 7, 7 + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Annual plan with a 14-day trial, not selected, zero discount and the base annual product
        // id.
        listOfSubscriptionPlan.add(
            SubscriptionBean(
                annualAmount, monthlyAmountString,
                14, false,
                sub_annual_sub, yearlyAmount, 0.0
            )
        )

        // Monthly plan with a 3-day trial; its id contains "month", which is what onPageSelected
        // checks to choose the 3-day label.
        listOfSubscriptionPlan.add(
            SubscriptionBean(
                SpannableString("Billed Rs.158/Month"), SpannableString("Rs. 158 / Month"),
                3, false,
                sub_monthly_sub, monthlyAmount, 0.0
            )
        )
    }

    private fun setViewPagerScale() {
        // Keeping two pages offscreen lets the neighbours on both sides stay laid out so they can
        // peek in beside the current card.
        rootView.tutorialPager.offscreenPageLimit = 2

        val nextItemVisibleOffset = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMarginOffset =
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        // Shift neighbouring pages inwards so they peek in, and shrink them vertically
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            val myOffset: Float =
                position * -(nextItemVisibleOffset + currentItemHorizontalMarginOffset)
            page.translationX = myOffset
            // A page one position away shrinks to 0.75 of its height, while the centred page
            // (position 0) keeps full size.
            page.scaleY = 1 - (0.25f * abs(position))
        }


        rootView.tutorialPager.setPageTransformer(pageTransformer)

        val itemDecoration = HorizontalMarginItemDecoration(
            this,
            R.dimen.viewpager_current_item_horizontal_margin
        )
        rootView.tutorialPager.addItemDecoration(itemDecoration)
    }

    /**
     * Adds the same horizontal margin on both sides of every page; the transformer above shifts
     * neighbours by this margin plus the peek width so they overlap into view.
     */
    inner class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {

        private val horizontalMarginInPx: Int =
            context.resources.getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }

    }

    override fun onClick(v: View) {
        // Cancel during onboarding logs the Start_Free_trial event for the user and still
        // continues to IntroducationHome, so onboarding is not blocked by skipping the purchase.
        if (v == rootView.imgCancelSub) {
            if (isOpenBording) {
                tracker.logEvent(
                    AnalyticTrackers.EventName.Start_Free_trial,
                    Session.getUser()
                )
                setResult(RESULT_CANCELED)
                startActivity(Intent(this@SubscriptionActivity, IntroducationHome::class.java))
                finish()
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        } else if (v == rootView.tvGetCode) {
            // Request code 531 must match the check in onActivityResult; the onboarding flag is
            // passed on in the same nested-bundle form this activity reads.
            if (isOpenBording) {
                val bundle = Bundle()
                bundle.putBoolean("isOpenBording", true)
                startActivityForResult(
                    Intent(
                        this@SubscriptionActivity,
                        SubscriptionGetCodeActivity::class.java
                    ).putExtra("bundle", bundle), 531
                )
            } else {
                startActivityForResult(
                    Intent(
                        this@SubscriptionActivity,
                        SubscriptionGetCodeActivity::class.java
                    ), 531
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the promo link follows the current session setting, including
        // after returning from another screen.
        if (Session.isPromoCodeEnable) {
            rootView.tvGetCode.visibility = View.VISIBLE
        } else {
            rootView.tvGetCode.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 531 && resultCode == RESULT_OK) {
            // An OK result without a PromoCode extra closes this screen with OK as well, passing
            // success on to the caller.
            if (data != null && data.hasExtra("PromoCode")) {
                updateUIFromPromoCode(data)
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun updateUIFromPromoCode(promoCodeData: Intent) {
        rootView.sectionBottomText.visibility = View.INVISIBLE
        rootView.viewPagerCountDots.visibility = View.GONE
        rootView.sectionAppliedPromoCode.visibility = View.VISIBLE
        // Removing the code restores the two default plans, shows the dots again and jumps back to
        // the first page.
        rootView.btnRemovePromoCode.setOnClickListener {
            rootView.viewPagerCountDots.visibility = View.VISIBLE
            rootView.sectionAppliedPromoCode.visibility = View.INVISIBLE
            rootView.sectionBottomText.visibility = View.VISIBLE
            setDefaultSubscriptionPlanList()
            subscriptionPlanAdapter?.notifyDataSetChanged()
            rootView.tutorialPager.setCurrentItem(0, false)
        }
        val promoCodeResponseBean =
            promoCodeData.getSerializableExtra("PromoCode") as PromoCodeResponseBean
        rootView.txtAppliedPromoCode.text = "Code: " + promoCodeResponseBean.promoCode.uppercase()

        // Throws if annual_subscriptionid is outside 0 to 9, because it indexes the ten-entry id
        // list directly.
        val annualSubScriptionById = listOfAnnualDiscountedSubscriptions[promoCodeResponseBean.annual_subscriptionid]
        val yearlyPlanDiscountedAmount = String.format(Locale.ENGLISH, "%.2f", yearlyAmount - (((promoCodeResponseBean.dDiscountRate * yearlyAmount) / 100)) )
        val monthlyDiscountedAmount = String.format(Locale.ENGLISH, "%.2f",yearlyPlanDiscountedAmount.toDouble() / 12.0)
        listOfSubscriptionPlan.clear()

        val monthlyAmountString =
            SpannableString("Rs.$monthlyAmount Rs.$monthlyDiscountedAmount")
        // monthlyAmount.toString() is "158.0", so the span covers 5 + 3 = 8 chars, exactly the
        // struck "Rs.158.0" before the discounted monthly price.
        monthlyAmountString.setSpan(
            StrikethroughSpan(), 0, (monthlyAmount.toString().length + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val annualAmount =
            SpannableString("Rs.$monthlyDiscountedAmount/month. Billed yearly Rs.1899 Rs.$yearlyPlanDiscountedAmount/annum.")

        // The strikethrough is found by searching for "Rs.1899", so it lands on the full annual
        // price wherever the discounted monthly text ends.
        annualAmount.setSpan(
            StrikethroughSpan(), annualAmount.indexOf("Rs.1899"), annualAmount.indexOf("Rs.1899") + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The single promo plan is created already selected and carries the promo code and coupon
        // type through to the PaymentRequest built on purchase.
        listOfSubscriptionPlan.add(
            SubscriptionBean(
                annualAmount, monthlyAmountString,
                14, true,
                annualSubScriptionById, yearlyPlanDiscountedAmount.toDouble(),
                promoCodeResponseBean.dDiscountRate.toDouble(), promoCodeResponseBean.promoCode, promoCodeResponseBean.coupon_type
            )
        )
        subscriptionPlanAdapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Back is routed through the cancel button so it gives the same result, analytics and
        // navigation as tapping cancel.
        rootView.imgCancelSub.performClick()
    }

}
