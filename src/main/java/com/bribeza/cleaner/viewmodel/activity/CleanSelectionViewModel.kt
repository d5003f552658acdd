/*
 * Picks which CleanCache categories a clean screen shows. update stores the source and isAll, then
 * selects every CleanCache value when isAll is true and otherwise the app, uninstall residual, ad
 * junk and APK categories. load is update with isAll defaulting to false.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.bribeza.cleaner.util.scanner.CleanCache

class CleanSelectionViewModel(application: Application) : AndroidViewModel(application) {

    var from = ""
        private set
    var isAll = false
        private set
    /**
     * Starts as every CleanCache value until update narrows it.
     */
    var caches = CleanCache.values()
        private set

    /**
     * Only these two sources count as opened from a notification.
     */
    // The names the junk and deep clean screens use.
    val deepClean get() = isAll
    fun DirectionAzerbaijani() = isAll
    fun TryNotifies() = from
    fun load(from: String, isAll: Boolean = false) = update(from, isAll)

    fun isNotifyEnabled() = from == "notify_permanent" || from == "notify_popup"

    fun update(from: String, isAll: Boolean = false){
        this.from = from
        this.isAll = isAll
        if (this.isAll){
            caches = CleanCache.values()
        }else {
            caches = arrayOf(
                CleanCache.APP,
                CleanCache.UNINSTALL_RESIDUAL,
                CleanCache.AD_JUNK,
                CleanCache.APK
            )
        }
    }

}
