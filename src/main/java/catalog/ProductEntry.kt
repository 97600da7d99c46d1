package catalog

import com.sellelin.model.Product

/**
 * A recommended product with the amount to add, in grams. Equal when both parts are.
 */
data class ProductEntry(val product: Product, val weight: Float)
