/*
 * Carries a status code and an optional message that can be passed between Android components as a
 * Parcelable. writeToParcel writes the Int and then the String. The secondary constructor, which
 * CREATOR calls, reads them back in that same order. Equality and hash cover both fields.
 */
package net.calnero.paytm.nativesdk.dataSource

import android.os.Parcel
import android.os.Parcelable

class OneClickResponse(val statusCode: Int, val message: String?) : Parcelable {
    /**
     * The read order must match writeToParcel, or the fields would be read from the wrong
     * positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun toString(): String {
        return "OneClickResponse(statusCode=$statusCode, message=$message)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusCode)
        parcel.writeString(message)
    }

    /**
     * Zero signals that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneClickResponse) return false

        if (statusCode != other.statusCode) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusCode
        // A null message adds 0, so status 200 with a null message hashes to 31 * 200 = 6200.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<OneClickResponse> {
        override fun createFromParcel(parcel: Parcel): OneClickResponse {
            return OneClickResponse(parcel)
        }

        override fun newArray(size: Int): Array<OneClickResponse?> {
            return arrayOfNulls(size)
        }
    }


}
