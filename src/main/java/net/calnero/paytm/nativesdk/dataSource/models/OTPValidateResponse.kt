/*
 * Wraps a single validity flag as a ResultInfo subtype, with its string form, equality and hash
 * based only on that flag.
 */
package net.calnero.paytm.nativesdk.dataSource.models

class OTPValidateResponse(val isValid: Boolean): ResultInfo() {
    override fun toString(): String {
        return "OTPValidateResponse(isValid=$isValid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPValidateResponse) return false

        if (isValid != other.isValid) return false

        return true
    }

    override fun hashCode(): Int {
        // True hashes to 1 and false to 0, which matches equals comparing only isValid.
        return if (isValid) 1 else 0
    }

}
