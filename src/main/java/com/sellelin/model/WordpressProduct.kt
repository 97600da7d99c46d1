package com.sellelin.model

import androidx.annotation.Keep as DataModel

/**
 * Unlike ShopifyVariant, sale_price has no key annotation and may be null.
 */
@DataModel
data class WordpressProduct(var id: String, var price: Float, var sale_price: Float?)
