/*
 * Subscription plan, with ids and amounts kept as strings.
 */
package com.fennotra.mindNew.model

data class SubPlan(
    val id: String,
    val plan_type: String,
    val plan_duration: String,
    val previous_amount: String,
    val current_amount: String,
    val discount_text: String?,
    val package_id: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
