/*
 * Pairs a product handle with its list of ShopifyVariant entries.
 */
package com.sellelin.model

import androidx.annotation.Keep

@Keep
data class ShopifyProduct (
    var handle: String,
    var variants: List<ShopifyVariant>
)
