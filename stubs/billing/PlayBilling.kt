/*
 * Plain stand-in for Google Play billing, which is not rebuilt here. The store answers that nothing
 * is bought: buy() gives no purchase unless a test's own call has set one with setPurchase().
 */
package billing

import com.fennotra.mindNew.model.InAppPurchaseSkuDetailModel

/**
 * Connects at once; Play Billing reports connection asynchronously.
 */
object PlayBilling {

    private var purchase: InAppPurchaseSkuDetailModel? = null
    var isConnected = false
        private set

    /** Only a test calls this, standing in for a purchase the user completed in the store. */
    fun setPurchase(purchase: InAppPurchaseSkuDetailModel?) {
        this.purchase = purchase
    }

    fun startConnection() {
        isConnected = true
    }

    /** The purchase of the product with this id, or null: unpaid. */
    fun buy(productId: String): InAppPurchaseSkuDetailModel? =
        purchase?.takeIf { isConnected && it.productId == productId }
}
