package com.sellelin.model

import androidx.annotation.Keep as DataModel

/**
 * No check requires at least one variant, so the list may be empty.
 */
@DataModel
data class ShopifyProduct (
    var handle: String,
    var variants: List<ShopifyVariant>
)
