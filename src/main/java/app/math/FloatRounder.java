package app.math;

/**
 * Float-to-int helper that forwards to {@link FloatRounderBase}.
 */
public abstract class FloatRounder extends FloatRounderBase {

    /**
     * Converts a float to an int using the base implementation.
     */
    public static int toRoundedInt(float d)  { return FloatRounderBase.toRoundedInt(d); }

}
