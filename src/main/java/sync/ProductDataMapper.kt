/*
 * Each apply method walks the given products and writes price and compareAtPrice on them in place,
 * as Success or Failed.INSTANCE. The caller picks the method that matches the RemoteData subtype
 * it holds.
 */
package sync

import com.sellelin.model.Product
import com.sellelin.model.RemoteData
import com.sellelin.model.RemoteDataResult

/**
 * Sets the products' prices from a store feed. A product the feed does not hold gets Failed.
 */
object ProductDataMapper {
    /**
     * Matches on the product's handle for the location (0 CA, 1 DE, 3 USA, 5 ME, any other UK) and
     * takes the first variant's prices.
     */
    fun applyShopifyData(data: RemoteData.ShopifyData, location: String, products: List<Product>) {
        // The location code picks one handle field per product; codes not listed, "2" and "4"
        // included, fall to handleUK.
        products.forEach { product ->
            val handle = when (location) {
                "0" -> product.handleCA
                "1" -> product.handleDE
                "3" -> product.handleUSA
                "5" -> product.handleME
                else -> product.handleUK
            }
            // Only the first feed product with that handle, and its first variant, count; a match
            // without variants is treated as missing.
            val variant = data.products.firstOrNull { it.handle == handle }?.variants?.firstOrNull()
            if (variant == null) {
                setFailed(product)
            } else {
                product.price = RemoteDataResult.Success(variant.price)
                // A null compare-at price gives Failed while the price still succeeds.
                product.compareAtPrice = variant.compareAtPrice?.let { RemoteDataResult.Success(it) } ?: RemoteDataResult.Failed.INSTANCE
            }
        }
    }

    /**
     * Matches the store id with handleFR. On sale, the sale price is the price and the regular
     * price the compare-at price.
     */
    fun applyWordpressData(data: RemoteData.WordpressData, location: String, products: List<Product>) {
        products.forEach { product ->
            val storeProduct = data.products.firstOrNull { it.id == product.handleFR }
            // Example: a sale price of 20 and a regular price of 25 give price 20 and compare-at
            // 25. Without a sale price, price is 25 and compare-at is Failed.
            val salePrice = storeProduct?.sale_price
            if (storeProduct == null) {
                setFailed(product)
            } else if (salePrice != null) {
                product.price = RemoteDataResult.Success(salePrice)
                product.compareAtPrice = RemoteDataResult.Success(storeProduct.price)
            } else {
                product.price = RemoteDataResult.Success(storeProduct.price)
                product.compareAtPrice = RemoteDataResult.Failed.INSTANCE
            }
        }
    }

    /**
     * Leaves every product in the same state as one the feed does not hold.
     */
    fun applyFallback(products: List<Product>) {
        products.forEach { setFailed(it) }
    }

    /**
     * Sets both fields together, so a failed product keeps no price from earlier.
     */
    private fun setFailed(product: Product) {
        product.price = RemoteDataResult.Failed.INSTANCE
        product.compareAtPrice = RemoteDataResult.Failed.INSTANCE
    }
}
