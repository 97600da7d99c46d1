/*
 * Holds a product id, a price and a nullable sale price, with its names preserved by @Keep.
 */
package com.sellelin.model

import androidx.annotation.Keep

@Keep
data class WordpressProduct(var id: String, var price: Float, var sale_price: Float?)
