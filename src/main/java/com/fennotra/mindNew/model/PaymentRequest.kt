/*
 * Mutable purchase details with defaults, so it can be built empty and filled field by field.
 */
package com.fennotra.mindNew.model

data class PaymentRequest(
        var vSubscriptionId: String = "",
        var transaction_id: String = "",
        var amount: Double= 0.0,
        var dDiscountrate: Double=0.0,
        var vPromoCode: String ="",
        var expired_at: String="",
        var trial_expired_at: String="",
        var purchase_token: String="",
        var purchase_time: Long= 0,
        var nPromoCodeType: Int?= null,
        var nDeviceType: String="1"
)
