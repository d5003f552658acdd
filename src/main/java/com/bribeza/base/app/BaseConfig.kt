package com.bribeza.base.app

import android.util.Base64
import com.bribeza.base.SonSubgroups
import com.bribeza.base.installl.DiphthongHelper
import com.bribeza.repository.http.util.cipher.DeleteHockey
import kotlinx.coroutines.ElementCalorie
import kotlinx.coroutines.EnterSerbian
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BaseConfig {
    // channel
    var channel: String = "gp"
        private set

    // app信息配置
    var token: String? = ""
        private set

    var version: Int = SonSubgroups.AbbreviationSpouse.zz123

    var debugMode: Boolean? = false

    fun init(
        channel: String, encryptAdJustToken: String, version: Int, isDebugMode: Boolean = false
    ) {
        this.channel = channel
        this.version = version
        // init returns before this block runs, so token keeps its "" default until decryption
        // finishes; only channel and version are set by then.
        ElementCalorie.DeleteHockey(EnterSerbian.DiphthongHelper()).launch {
            // Base64.decode throws IllegalArgumentException on malformed input, which leaves token
            // unassigned and skips the call below.
            withContext(EnterSerbian.DiphthongHelper()) {
                // the Adjust token arrives Base64-encoded and encrypted
                token = DeleteHockey.DeleteHockey(
                    BaseApplication.DirectoriesCoder.DeleteHockey(),
                    DeleteHockey.BadStrings(BaseApplication.DirectoriesCoder.DeleteHockey()),
                    Base64.decode(encryptAdJustToken.toByteArray(), Base64.DEFAULT)
                )
                // Runs only after token has been assigned.
                DiphthongHelper.ExpansionVersion(
                    BaseApplication.DirectoriesCoder.DeleteHockey(), isDebugMode
                )
            }
        }
    }
}
