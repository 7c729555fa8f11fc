/*
 * Wraps one mutable ArrayList of SubPlan values in a data class.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class PaymentResponse(
    val list: ArrayList<SubPlan>
)
