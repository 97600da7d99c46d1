/*
 * Plain constants with no fields; their declaration order fixes the ordinal values.
 */
package catalog

/**
 * What a water test found off, and so which products a result recommends.
 */
enum class RecommendFlag {
    LOW_ALKALINITY, HIGH_ALKALINITY, LOW_PH, HIGH_PH, LOW_CHLORINE, SANITIZE
}
