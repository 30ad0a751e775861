/*
 * Reports whether a VPA is valid, together with the VPA string, as a ResultInfo subtype whose
 * equality and hash cover both fields.
 */
package net.calnero.paytm.nativesdk.dataSource.models

class VPAValidateResponse(val isValid: Boolean, var vpa: String?): ResultInfo() {
    override fun toString(): String {
        return "VPAValidateResponse(isValid=$isValid, vpa=$vpa)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VPAValidateResponse) return false

        if (isValid != other.isValid) return false
        if (vpa != other.vpa) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isValid) 1 else 0
        // For example, valid with a null vpa gives 31 * 1 + 0 = 31, and invalid with a null vpa
        // gives 0.
        result = 31 * result + (vpa?.hashCode() ?: 0)
        return result
    }

}
