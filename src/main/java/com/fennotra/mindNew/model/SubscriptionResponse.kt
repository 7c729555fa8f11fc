/*
 * Carries a subscription's id, integer status code and expiry time as text.
 */
package com.fennotra.mindNew.model

data class SubscriptionResponse(
    val id: String,
    val subscription_status: Int,
    val expired_at: String
)
