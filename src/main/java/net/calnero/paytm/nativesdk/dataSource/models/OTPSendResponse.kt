/*
 * Wraps a single sent flag as a ResultInfo subtype, with its string form, equality and hash based
 * only on that flag.
 */
package net.calnero.paytm.nativesdk.dataSource.models

class OTPSendResponse(val isSend: Boolean):ResultInfo(){
    override fun toString(): String {
        return "OTPSendResponse(isSend=$isSend)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPSendResponse) return false

        if (isSend != other.isSend) return false

        return true
    }

    override fun hashCode(): Int {
        // True hashes to 1 and false to 0, which agrees with equals comparing only isSend.
        return if (isSend) 1 else 0
    }

}
