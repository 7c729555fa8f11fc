/*
 * Groups organization name, email and mobile number as three non-null strings.
 */
package com.fennotra.mindNew.model

data class SendCodeRequest(
    val vOrganizationName:String,
    val vEmail:String,
    val vMobileNo:String
    ) {
}
