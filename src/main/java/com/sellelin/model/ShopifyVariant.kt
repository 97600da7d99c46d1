package com.sellelin.model

import androidx.annotation.Keep as DataModel
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * JSON key compare_at_price fills compareAtPrice, which may be null.
 */
@DataModel
data class ShopifyVariant(var price: Float, @field:SerializedKey("compare_at_price") var compareAtPrice: Float?)
