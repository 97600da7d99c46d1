package com.sellelin.model

import annotations.DataModel

/**
 * No check requires at least one variant, so the list may be empty.
 */
@DataModel
data class ShopifyProduct (
    var handle: String,
    var variants: List<ShopifyVariant>
)
