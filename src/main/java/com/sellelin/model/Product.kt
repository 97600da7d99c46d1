/*
 * Describes a catalog product with a URL and handle per regional store, localized descriptions and
 * recommendation flags. The price fields default to RemoteDataResult.Loading and can be replaced
 * later. @Keep keeps the fields from being renamed during shrinking.
 */
package com.sellelin.model

import androidx.annotation.Keep
import catalog.RecommendFlag

@Keep
data class Product (
    var id: Long,
    var name: String,
    var urlUK: String,
    var imagePath: String,
    var description: String,
    var handleUK: String,
    var urlCA: String,
    var handleCA: String,
    var urlUSA: String,
    var handleUSA: String,
    var urlDE: String,
    var handleDE: String,
    var descriptionDE: String,
    var urlFR: String?,
    var handleFR: String,
    var descriptionFR: String,
    var urlME: String,
    var handleME: String,
    var recommendFlag: List<RecommendFlag>,
    var price: RemoteDataResult = RemoteDataResult.Loading.INSTANCE,
    var compareAtPrice: RemoteDataResult = RemoteDataResult.Loading.INSTANCE
)
