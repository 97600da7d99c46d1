/*
 * Price record filled by Gson, mapping JSON key compare_at_price to compareAtPrice.
 */
package com.sellelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopifyVariant(var price: Float, @field:SerializedName("compare_at_price") var compareAtPrice: Float?)
