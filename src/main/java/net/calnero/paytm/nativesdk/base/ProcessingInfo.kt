/*
 * Pairs display text with a drawable resource id, kept from shrinking.
 */
package net.calnero.paytm.nativesdk.base

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class ProcessingInfo(val text: String, @DrawableRes val rightImageUrl: Int)
