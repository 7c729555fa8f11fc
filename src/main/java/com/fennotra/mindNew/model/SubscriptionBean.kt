/*
 * One subscription option: styled title and description, selection flag, trial days, package id,
 * amounts and promo data; only the two texts lack defaults.
 */
package com.fennotra.mindNew.model

import android.text.SpannableString

data class SubscriptionBean(
    var description: SpannableString,
    var title: SpannableString,
    var trialDays: Int = 0,
    var isSelected: Boolean = false,
    var package_id: String = "",
    var totalAmount: Double = 0.0,
    var discountAmount: Double = 0.0,
    var promoCode: String = "",
    var nPromoCodeType: Int? = null
)
