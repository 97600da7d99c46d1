package app.math;

import kotlin.math.MathKt;

/**
 * Rounds a float to the nearest int.
 */
public abstract class FloatRounderBase {

    public static int toRoundedInt(float d) { return MathKt.roundToInt(d); }

}
