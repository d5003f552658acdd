/*
 * Keeps process-wide app settings in a singleton: init sets channel and version at once, then
 * decrypts the Base64 Adjust token and starts install tracking on a background IO coroutine.
 */
package com.bribeza.base.app

import android.util.Base64
import com.bribeza.base.R
import com.bribeza.base.installl.InstallReferrerHelper
import com.bribeza.base.installl.CipherUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BaseConfig {
    // channel
    var channel: String = "gp"
        private set

    // app信息配置
    var token: String? = ""
        private set

    var version: Int = R.raw.zz123

    var debugMode: Boolean? = false

    fun init(
        channel: String, encryptAdJustToken: String, version: Int, isDebugMode: Boolean = false
    ) {
        this.channel = channel
        this.version = version
        // init returns before this coroutine runs, so token may still hold its empty default just
        // after the call.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // the Adjust token arrives Base64-encoded and encrypted
                token = CipherUtil.decrypt(
                    BaseApplication.DirectoriesCoder.DeleteHockey(),
                    CipherUtil.getIv(BaseApplication.DirectoriesCoder.DeleteHockey()),
                    Base64.decode(encryptAdJustToken.toByteArray(), Base64.DEFAULT)
                )
                // Runs only after decrypt returns; an exception from decrypt skips tracking.
                InstallReferrerHelper.initInstallTracking(
                    BaseApplication.DirectoriesCoder.DeleteHockey(), isDebugMode
                )
            }
        }
    }
}
