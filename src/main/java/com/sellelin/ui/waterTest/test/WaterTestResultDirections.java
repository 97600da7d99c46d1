/*
 * Builds the navigation request that opens the water test result screen and carries one required
 * WaterTestResultArguments value to it. The factory method wraps the value in an
 * ActionToWaterTestResult. The navigation component reads that object's action id and its argument
 * Bundle, which packs the value as Parcelable or Serializable depending on the argument class.
 */
package com.sellelin.ui.waterTest.test;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sellelin.R;

import com.sellelin.model.waterTest.WaterTestResultArguments;

import java.io.Serializable;
import java.util.HashMap;

public abstract class WaterTestResultDirections {
    /**
     * Fails immediately on null, through the private constructor, rather than when navigation
     * later builds the Bundle.
     */
    public static ActionToWaterTestResult actionToWaterTestResult(WaterTestResultArguments waterTestResultArguments) {
        return new ActionToWaterTestResult(waterTestResultArguments);
    }

    public static class ActionToWaterTestResult implements NavDirections {
        /**
         * The only put is the constructor's, so this map holds exactly one entry, under
         * "waterTestResultArguments", and its value is never null.
         */
        private final HashMap arguments;

        private ActionToWaterTestResult(WaterTestResultArguments waterTestResultArguments) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The map is assigned before this check, but a null argument throws, so no instance
            // exists without the entry.
            if (waterTestResultArguments == null) {
                throw new IllegalArgumentException("Argument \"waterTestResultArguments\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("waterTestResultArguments", waterTestResultArguments);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_water_test_to_navigation_water_test_result;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("waterTestResultArguments")) {
                WaterTestResultArguments waterTestResultArguments = (WaterTestResultArguments) this.arguments.get("waterTestResultArguments");
                // The type check is on the class, not the instance, so the branch is the same for
                // every instance. Parcelable wins when the class supports both interfaces.
                if (Parcelable.class.isAssignableFrom(WaterTestResultArguments.class) || waterTestResultArguments == null) {
                    bundle.putParcelable("waterTestResultArguments", (Parcelable) Parcelable.class.cast(waterTestResultArguments));
                } else {
                    if (Serializable.class.isAssignableFrom(WaterTestResultArguments.class)) {
                        bundle.putSerializable("waterTestResultArguments", (Serializable) Serializable.class.cast(waterTestResultArguments));
                    } else {
                        // This is reached only if the argument class implements neither interface,
                        // and then on every call.
                        throw new UnsupportedOperationException(WaterTestResultArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return bundle;
        }

        public WaterTestResultArguments getWaterTestResultArguments() {
            return (WaterTestResultArguments) this.arguments.get("waterTestResultArguments");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ActionToWaterTestResult actionToWaterTestResult = (ActionToWaterTestResult) object;
                // Both sides always hold the key, so in practice the result depends on the
                // argument's equals and the action id.
                if (this.arguments.containsKey("waterTestResultArguments") != actionToWaterTestResult.arguments.containsKey("waterTestResultArguments")) {
                    return false;
                }
                if (getWaterTestResultArguments() == null ? actionToWaterTestResult.getWaterTestResultArguments() == null : getWaterTestResultArguments().equals(actionToWaterTestResult.getWaterTestResultArguments())) {
                    return getActionId() == actionToWaterTestResult.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the argument hash h and action id a as (h + 31) * 31 + a; for example, h =
            // 2 gives 1023 + a.
            return (((getWaterTestResultArguments() != null ? getWaterTestResultArguments().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionNavigationWaterTestToNavigationWaterTestResult(actionId=" + getActionId() + "){waterTestResultArguments=" + getWaterTestResultArguments() + "}";
        }
    }
}
