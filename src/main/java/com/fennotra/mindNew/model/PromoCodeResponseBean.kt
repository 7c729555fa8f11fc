/*
 * Serializable promo data; promoCode is declared in the body, so equals, hashCode and copy ignore
 * it.
 */
package com.fennotra.mindNew.model

import java.io.Serializable

data class PromoCodeResponseBean(
    var annual_subscriptionid: Int,
    var monthly_subscriptionid: Int,
    var coupon_type: Int,
    var dDiscountRate: Double
) : Serializable {
    var promoCode: String = ""
}
