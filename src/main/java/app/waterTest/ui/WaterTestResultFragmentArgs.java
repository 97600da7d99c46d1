/*
 * Reads the navigation arguments for a destination out of a Bundle and keeps them in a map under
 * one key. fromBundle is the only way to build an instance, and it throws instead of returning one
 * without a non-null WaterTestResultArguments, so the getter returns a value for every instance it
 * makes.
 */
package app.waterTest.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.sellelin.model.waterTest.WaterTestResultArguments;

import java.io.Serializable;
import java.util.HashMap;

public class WaterTestResultFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private WaterTestResultFragmentArgs() {
	}

	public static WaterTestResultFragmentArgs fromBundle(Bundle bundle) {
		WaterTestResultFragmentArgs waterTestResultFragmentArgs = new WaterTestResultFragmentArgs();
		// The class loader is set first so the bundle can rebuild the app's own argument class
		// when the value is read.
		bundle.setClassLoader(WaterTestResultFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("waterTestResultArguments")) {
			// Checks that the argument type can be stored in a Bundle; a type that is neither
			// Parcelable nor Serializable gets UnsupportedOperationException.
			if (Parcelable.class.isAssignableFrom(WaterTestResultArguments.class)
					|| Serializable.class.isAssignableFrom(WaterTestResultArguments.class)) {
				WaterTestResultArguments waterTestResultArguments = (WaterTestResultArguments) bundle
						.get("waterTestResultArguments");
				if (waterTestResultArguments != null) {
					waterTestResultFragmentArgs.arguments.put("waterTestResultArguments", waterTestResultArguments);
					return waterTestResultFragmentArgs;
				}
				throw new IllegalArgumentException(
						"Argument \"waterTestResultArguments\" is marked as non-null but was passed a null value.");
			}
			throw new UnsupportedOperationException(WaterTestResultArguments.class.getName()
					+ " must implement Parcelable or Serializable or must be an Enum.");
		}
		throw new IllegalArgumentException(
				"Required argument \"waterTestResultArguments\" is missing and does not have an android:defaultValue");
	}

	public WaterTestResultArguments getWaterTestResultArguments() {
		return (WaterTestResultArguments) this.arguments.get("waterTestResultArguments");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		WaterTestResultFragmentArgs waterTestResultFragmentArgs = (WaterTestResultFragmentArgs) obj;
		if (this.arguments.containsKey("waterTestResultArguments") != waterTestResultFragmentArgs.arguments
				.containsKey("waterTestResultArguments")) {
			return false;
		}
		if (getWaterTestResultArguments() == null ? waterTestResultFragmentArgs.getWaterTestResultArguments() != null
				: !getWaterTestResultArguments().equals(waterTestResultFragmentArgs.getWaterTestResultArguments())) {
			return false;
		}
		return true;
	}

	/**
	 * Starts from 31 and adds the argument's hash, or 0 when absent, so equal objects hash alike.
	 */
	public int hashCode() {
		return 31 + (getWaterTestResultArguments() != null ? getWaterTestResultArguments().hashCode() : 0);
	}

	public String toString() {
		return "WaterTestResultFragmentArgs{waterTestResultArguments=" + getWaterTestResultArguments() + "}";
	}
}
