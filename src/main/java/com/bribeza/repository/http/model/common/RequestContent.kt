/*
 * Builds request parameter maps by serializing objects to JSON with GsonUtils and merging the
 * resulting key-value pairs into one insertion-ordered map. ContentBuilder gathers the objects and
 * build does the merge. DiphthongHelper fills a CommonRequest with device and app values and
 * places it first, then the caller's objects, then the current ProviderHolder object. On a
 * duplicate key the later object wins.
 */
package com.bribeza.repository.http.model.common

import android.os.Build

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.bribeza.repository.http.util.DeviceInfo
import com.bribeza.repository.http.util.DiphthongHelper

import java.util.TreeMap

class RequestContent(initialCapacity: Int = 16) :
    LinkedHashMap<String, Any>(initialCapacity) {

    private class ContentBuilder {
        private inline val itemList get() = items ?: mutableListOf<Any>().also { items = it }
        private var items: MutableList<Any>? = null

        fun add(item: Any): ContentBuilder {
            itemList.add(item)
            return this
        }

        fun addAll(vararg item: Any): ContentBuilder {
            itemList.addAll(item.toList())
            return this
        }

        fun build(): RequestContent {
            val requestContent = RequestContent(16)
            // Each item is parsed into a TreeMap, so its keys arrive sorted; e.g.
            // {"b":"x","a":"y"} then {"a":"z"} yields keys a, b with a = "z", since putting an
            // existing key again keeps its first position.
            if (itemList.size > 0) {
                itemList.forEach {
                    val result = runCatching {
                        requestContent.putAll(
                            GsonUtils.fromJson<Map<String, Any>>(
                                GsonUtils.toJson(it),
                                typeToken().type
                            )
                        )
                    }

                    // Empty device-info strings are sent as "empty"
                    if (it is CommonRequest) {
                        // Scans every key gathered so far, including those from earlier items, and
                        // runs for a CommonRequest item even if its conversion failed.
                        for (key in requestContent.keys)
                            when (val value = requestContent[key]) {
                                is String ->
                                    if (value.isEmpty()) requestContent[key] = "empty"
                            }
                    }
                    // A failing item is logged and skipped, and the other items still go in.
                    result.exceptionOrNull()?.printStackTrace()
                }
            }
            return requestContent
        }
    }

    companion object {
        private fun typeToken(): TypeToken<TreeMap<String, Any>> = TreeMapTypeToken()

        fun of(vararg obj: Any) = ContentBuilder().addAll(*obj).build()

        fun DiphthongHelper(vararg obj: Any): RequestContent {
            val sure = CommonRequest()
            val app = Utils.getApp()
            val contentBuilder = ContentBuilder()
            sure.did = DeviceInfo.getDeviceId(app)
            sure.gaid = DeviceInfo.getAdvertisingIdOrEmpty(app)
            sure.mcc = DiphthongHelper.DiphthongHelper(app)
            sure.mnc = DeviceInfo.getMccMnc(app)
            sure.lang = DeviceInfo.getLanguage(app)
            sure.pkg = AppUtils.getAppPackageName()
            sure.ts = DeviceInfo.getCurrentTimeSeconds()
            sure.cv = AppUtils.getAppVersionName()
            sure.isRooted = DeviceInfo.isRooted(app)
            sure.isVPNUsed = DeviceInfo.isVpnConnected()
            sure.phoneBrand = Build.BRAND
            sure.phoneModel = Build.MODEL
            sure.osVer = Build.VERSION.RELEASE
            contentBuilder.add(sure).addAll(*obj)
            // Added last, so its fields override same-named ones from the arguments or from
            // CommonRequest.
            ProviderHolder.currentProvider().provide()?.let { contentBuilder.add(it) }
            return contentBuilder.build()
        }
    }
}
