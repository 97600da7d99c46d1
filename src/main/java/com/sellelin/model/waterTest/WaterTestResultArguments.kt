/*
 * Carries a spa's capacity, its two equipment flags and three water-test readings with their
 * levels between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence, and ParcelCreator rebuilds the object by reading them back in that same sequence, so
 * the two must change together.
 */
package com.sellelin.model.waterTest

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WaterTestResultArguments(val spaCapacity: Float, val ozonator: Boolean, val uvUpgrade: Boolean,
    val alkalinityReading: Float, val alkalinityLevel: Int,
    val phReading: Float, val phLevel: Int, val chlorineReading: Float, val chlorineLevel: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(spaCapacity)
        // Flags are stored as 1 for true and 0 for false; createFromParcel reads any nonzero int
        // as true.
        out.writeInt((if (ozonator) {
            1
        } else {
            0
        }))
        out.writeInt((if (uvUpgrade) {
            1
        } else {
            0
        }))
        out.writeFloat(alkalinityReading)
        out.writeInt(alkalinityLevel)
        out.writeFloat(phReading)
        out.writeInt(phLevel)
        out.writeFloat(chlorineReading)
        out.writeInt(chlorineLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterTestResultArguments> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WaterTestResultArguments> {
        override fun createFromParcel(parcel: Parcel): WaterTestResultArguments {
            // Values are read in write order: a float, two flag ints, then float-int pairs for
            // alkalinity, pH and chlorine.
            return WaterTestResultArguments(
                parcel.readFloat(), parcel.readInt() !=
                        0, parcel.readInt() != 0, parcel.readFloat(), parcel.readInt(),
                parcel.readFloat(), parcel.readInt(), parcel.readFloat(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WaterTestResultArguments?> {
            return arrayOfNulls(size)
        }
    }
}
