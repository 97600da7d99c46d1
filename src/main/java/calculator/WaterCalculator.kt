/*
 * Each method scales a reading's distance from its target linearly by capacity in litres. max(0,
 * …) and the else branch turn readings at or past the target into 0 instead of a negative amount.
 */
package calculator

import kotlin.math.max

/**
 * Grams of product for a spa of the given capacity in litres, towards the ranges the water test
 * checks.
 */
object WaterCalculator {
    /**
     * Alkalinity Booster: 18 g per 1000 L raise total alkalinity by 10 ppm, up to 120 ppm.
     */
    fun alkalinityResult(reading: Float, capacity: Float): Float =
        max(0f, 120f - reading) / 10f * 18f * capacity / 1000f

    /**
     * pH Up: 2.5 g per 1000 L per 0.1 below 7.2; pH Down: 5 g per 1000 L per 0.1 above 7.6.
     */
    fun phResult(reading: Float, capacity: Float): Float = when {
        // Example: pH 7.0 in 1000 L is two steps of 0.1, so 2 × 2.5 = 5 g; anything from 7.2 to
        // 7.6 inclusive gives 0.
        reading < 7.2f -> (7.2f - reading) / 0.1f * 2.5f * capacity / 1000f
        reading > 7.6f -> (reading - 7.6f) / 0.1f * 5f * capacity / 1000f
        else -> 0f
    }

    /**
     * Chlorine Granules: 2 g per 1000 L per ppm, up to 0.5 ppm with ozonator and UV, 1 ppm with
     * ozonator alone and 3 ppm without.
     */
    fun chlorineResult(reading: Float, capacity: Float, ozonator: Boolean, uvUpgrade: Boolean): Float {
        val target = if (ozonator) (if (uvUpgrade) 0.5f else 1.0f) else 3.0f
        // Example: an ozonator without UV targets 1 ppm, so a reading of 0.2 in 1500 L gives 0.8 ×
        // 2 × 1.5 = 2.4 g.
        return max(0f, target - reading) * 2f * capacity / 1000f
    }
}
