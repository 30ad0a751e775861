/*
 * Checks on a background IO coroutine whether an su binary exists in any of several system and
 * data folders, and records the result in a private flag. The call returns at once. The flag is
 * reset to false before the search and set true on the first match.
 */
package net.calnero.paytm.nativesdk.common.model

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RiskInfoCache {

    @JvmStatic
    fun initializeRiskRelatedInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            val binaryNames = arrayOf(
                "su",
            )
            val foldersToSearch = arrayOf(
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/"
            )
            mIsRooted = false
            // The inner break leaves only the folder loop, so the outer check is needed to stop
            // scanning further binary names once a match is found.
            for (binaryName in binaryNames) {
                for (foldername in foldersToSearch) {
                    if (File(foldername + binaryName).exists()) {
                        mIsRooted = true
                        break
                    }
                }
                if (mIsRooted) break
            }
        }
    }

    private var mIsRooted = false
}
