/*
 * Mirrors one purchase record whose JSON keys match the field names.
 */
package com.fennotra.mindNew.model

import com.google.gson.annotations.SerializedName

/**
 * Explicit SerializedName keys keep Gson mapping tied to these JSON names even if the Kotlin
 * properties are renamed or minified.
 */
data class InAppPurchaseSkuDetailModel(
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("autoRenewing")
    val autoRenewing: Boolean,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("purchaseState")
    val purchaseState: Int,
    @SerializedName("purchaseTime")
    val purchaseTime: Long,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("quantity")
    val quantity: Int
){
}
