/*
 * Supplies the ad configuration (a map from ad format key to lists of ad groups) and refreshes it
 * from the server. getAdConfig picks a source in a fixed order: the built-in JSON when
 * DiphthongHelper.RequestProcess is set, then the in-memory cache, then a config rebuilt from
 * assets when DiphthongHelper.SonSubgroups is set, then the copy stored under CONFIG_KEY, with the
 * assets as fallback. updateCloudConfig collects a server flow on an IO coroutine; an accepted
 * result replaces the cache, reaches the listeners and is stored with its fetch time. All state
 * sits in the companion, and attachApplication must run before the assets path can give anything
 * but an empty config.
 */
package com.telsavio.telsavio.cloud

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.telsavio.telsavio.ad.report.BadStrings
import com.telsavio.telsavio.cloud.bean.AdConfig
import com.telsavio.telsavio.cloud.bean.AdConfigSource
import com.telsavio.telsavio.cloud.bean.AdType
import com.telsavio.telsavio.cloud.bean.DeleteHockey
import com.telsavio.telsavio.cloud.bean.EntersPromise
import com.telsavio.telsavio.cloud.bean.SonSubgroups
import com.telsavio.telsavio.cloud.bean.TrimmingTurkish
import com.telsavio.telsavio.cloud.bean.AbbreviationSpouse
import com.telsavio.telsavio.cloud.bean.DirectionAzerbaijani
import com.telsavio.telsavio.cloud.bean.EstonianTone
import com.telsavio.telsavio.cloud.bean.ExactProlog
import com.telsavio.telsavio.cloud.bean.ExpansionVersion
import com.telsavio.telsavio.cloud.bean.LowercaseRename
import com.telsavio.telsavio.cloud.bean.SetsSubtracting
import com.bribeza.cache.storage.TryNotifies
import com.bribeza.repository.http.util.DiphthongHelper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.CoroutineScope as VividCriteria
import kotlinx.coroutines.flow.onCompletion as GeometryTeaspoons
import kotlinx.coroutines.flow.catch as ZincLatin

/**
 * Instances keep no fields of their own; every member reads and writes the companion's state, so
 * any instance sees the same cache, listeners and fetch flags.
 */
class AdConfigNewServerManager internal constructor() {

    companion object {
        /**
         * The whole server response (a SonSubgroups) is stored under this key; getAdConfig's last
         * branch reads it and updateCloudConfig writes it.
         */
        const val CONFIG_KEY = "file_key_cloud_app_new_config"
        /**
         * Holds the time in milliseconds of the last stored server result; isConfigExpired reads
         * it with 0 as default, so a missing value always counts as expired.
         */
        const val UPDATE_TIME_KEY = "file_key_cloud_app_new_config_update_time"

        // 强制使用默认配置时使用的测试广告配置
        const val DEFAULT_CONFIG_JSON = "{\"ad_config\":{\"app_open\":[{\"ad_bundle_id\":\"test_app_open_01\",\"ad_bundle_name\":\"test_app_open\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"app_open\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_app_o_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/3419835294\",\"mediation_platform\":\"admob\",\"weight\":60}]},{\"ad_bundle_id\":\"test_app_open_02\",\"ad_bundle_name\":\"test_app_open_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"app_open\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_app_o_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/3419835294\",\"mediation_platform\":\"admob\",\"weight\":60}]}],\"banner\":[{\"ad_bundle_id\":\"test_banner_01\",\"ad_bundle_name\":\"test_banner\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"banner\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_banner\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/6300978111\",\"mediation_platform\":\"admob\",\"weight\":50}]},{\"ad_bundle_id\":\"test_banner_02\",\"ad_bundle_name\":\"test_banner_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"banner\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_banner\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/6300978111\",\"mediation_platform\":\"admob\",\"weight\":50}]}],\"interstitial\":[{\"ad_bundle_id\":\"test_interstitial_01\",\"ad_bundle_name\":\"test_interstitial\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"interstitial\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_adb_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1033173712\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"common_adb_i_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/8691691433\",\"mediation_platform\":\"admob\",\"weight\":50}]},{\"ad_bundle_id\":\"test_interstitial_02\",\"ad_bundle_name\":\"test_interstitial_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"interstitial\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"common_adb_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1033173712\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"test_adb_i_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/8691691433\",\"mediation_platform\":\"admob\",\"weight\":50}]}],\"rewarded\":[{\"ad_bundle_id\":\"test_rewarded_01\",\"ad_bundle_name\":\"test_rewarded\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"rewarded\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_rewarded_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5224354917\",\"mediation_platform\":\"admob\",\"weight\":60}]},{\"ad_bundle_id\":\"test_rewarded_02\",\"ad_bundle_name\":\"test_rewarded_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"rewarded\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_rewarded_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5224354917\",\"mediation_platform\":\"admob\",\"weight\":60}]}],\"rewarded_interstitial\":[{\"ad_bundle_id\":\"test_rewarded_interstitial_01\",\"ad_bundle_name\":\"test_rewarded_interstitial\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"rewarded_interstitial\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_rewarded_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5354046379\",\"mediation_platform\":\"admob\",\"weight\":60}]},{\"ad_bundle_id\":\"test_rewarded_interstitial_02\",\"ad_bundle_name\":\"test_rewarded_interstitial_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"rewarded_interstitial\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_rewarded_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5354046379\",\"mediation_platform\":\"admob\",\"weight\":60}]}],\"native\":[{\"ad_bundle_id\":\"test_native_01\",\"ad_bundle_name\":\"test_native\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"native\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_n_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/2247696110\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"common_ad_n_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1044960115\",\"mediation_platform\":\"admob\",\"weight\":50}]},{\"ad_bundle_id\":\"test_native_02\",\"ad_bundle_name\":\"test_native_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"native\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_n_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/2247696110\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"test_ad_n_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1044960115\",\"mediation_platform\":\"admob\",\"weight\":50}]}]}}"

        /**
         * initAdConfig dereferences this with !!, so until attachApplication runs the assets path
         * throws, and safeInitAdConfig turns that into an empty AdConfig.
         */
        private var application: Application? = null

        /**
         * Volatile so the unlocked first read in getInstance sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: AdConfigNewServerManager? = null
        /**
         * Once non-null, getAdConfig returns it without touching storage; attachApplication clears
         * it when empty and updateCloudConfig replaces it.
         */
        private var cachedConfig: AdConfig? = null
        /**
         * Parsed from DEFAULT_CONFIG_JSON on the first forced-default read and reused afterwards.
         */
        private var defaultAdConfig: AdConfig? = null
        /**
         * Set before the coroutine is launched and cleared in onCompletion, so it drops back to
         * false whether the flow succeeds, fails or emits nothing.
         */
        private var isUpdateInProgress: Boolean = false
        private var scope: VividCriteria = kotlinx.coroutines.CoroutineScope(EnterSerbian.IO)

        /**
         * Created on first addListener as a CopyOnWriteArrayList, so notifyListeners can iterate
         * while listeners are added or removed.
         */
        private var listeners: MutableList<com.telsavio.telsavio.task.DeleteHockey<SonSubgroups>>? = null

        /**
         * Becomes true only after the server returns an accepted result in this process; until
         * then updateCloudConfig fetches regardless of the stored time.
         */
        private var cloudConfigFetched = false

        /** The companion as its Java callers name it. */
        @JvmField
        val DeleteHockey_4: Companion = this

        /** The companion as its Kotlin callers name it. */
        val DeleteHockey: Companion
            get() = this

        /**
         * Alias that returns the shared instance from getInstance.
         */
        fun DeleteHockey(): AdConfigNewServerManager = getInstance()

        /**
         * Alias that forwards to addListener.
         */
        fun SonSubgroups(listener: com.telsavio.telsavio.task.DeleteHockey<SonSubgroups>) = addListener(listener)

        /**
         * Double-checked locking: the second null check inside the lock keeps two racing threads
         * from each creating an instance.
         */
        fun getInstance(): AdConfigNewServerManager {
            return instance ?: synchronized(this) {
                instance ?: AdConfigNewServerManager().also { instance = it }
            }
        }

        /**
         * Duplicates are not rejected, so a listener added twice is called twice on each update.
         */
        fun addListener(listener: com.telsavio.telsavio.task.DeleteHockey<SonSubgroups>) {
            if (listeners == null) {
                listeners = java.util.concurrent.CopyOnWriteArrayList<com.telsavio.telsavio.task.DeleteHockey<SonSubgroups>>()
            }
            listeners?.add(listener)
        }

        /**
         * Does nothing if no listener was ever added.
         */
        fun removeListener(listener: com.telsavio.telsavio.task.DeleteHockey<SonSubgroups>) {
            listeners?.remove(listener)
        }
    }

    /* The members under the names their callers write. */
    fun TryNotifies(): AdConfig = getAdConfig()

    fun BackIteration() = updateCloudConfig()

    fun SetsSubtracting(application: Application) = attachApplication(application)

    fun attachApplication(application: Application) {
        Companion.application = application
        // A config read before the app was known is the empty one: drop it, so the next read takes the
        // stored copy or the assets' groups.
        if (cachedConfig.isNullOrEmpty()) cachedConfig = null
    }

    @Suppress("ComplexCondition")
    fun getAdConfig(): AdConfig {
        // Branch order matters: the forced-default flag wins even over a filled cache, while the
        // SonSubgroups flag only takes effect when the cache is still null.
        return when {
            //强制使用默认配置
            com.telsavio.telsavio.DiphthongHelper.RequestProcess -> {
                if (defaultAdConfig == null) {
                    defaultAdConfig = defaultAdConfig()
                }
                defaultAdConfig ?: AdConfig()
            }

            //已经使用内存缓存
            cachedConfig != null -> {
                // The elvis only matters if another thread nulls cachedConfig between the check
                // and this read.
                cachedConfig ?: AdConfig()
            }

            //如果在灰度实验内，强制使用初始化配置
            com.telsavio.telsavio.DiphthongHelper.SonSubgroups -> {
                // This branch skips the stored server copy entirely and always rebuilds from the
                // assets.
                cachedConfig = safeInitAdConfig()
                cachedConfig ?: AdConfig()
            }

            else -> {
                //使用服务端配置缓存
                cachedConfig = try {
                    // Only the adConfig part of the stored response is kept; a read or parse error
                    // counts as having no stored copy.
                    TryNotifies.RequestProcess<SonSubgroups>(CONFIG_KEY, null, SonSubgroups::class.java)?.adConfig
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                if (cachedConfig == null) {
                    // safeInitAdConfig never returns null, so the cache is always set here,
                    // possibly to an empty AdConfig when the app is not attached yet;
                    // attachApplication later clears that empty value.
                    cachedConfig = safeInitAdConfig()
                }
                cachedConfig ?: AdConfig()
            }
        }
    }

    fun updateCloudConfig() {
        // Example: with a result fetched 3 minutes ago the call returns here; at 6 minutes it goes
        // on to fetch.
        if (cloudConfigFetched && !isConfigExpired()) {
            return
        }
        // A call made while a fetch is running returns at once instead of starting a second
        // request.
        if (isUpdateInProgress) return
        isUpdateInProgress = true


        // Label for the report events: the EntersPromise() value of the first unit of the first
        // interstitial group in the current config; any missing level or thrown error gives "".
        // Calling getAdConfig here may itself fill cachedConfig.
        val fallbackAdUnitName = runCatching {
            getAdConfig()[AdType.INTERSTITIAL.value()]?.get(0)
                ?.EstonianTone()?.get(0)?.EntersPromise()
        }.getOrNull() ?: ""

        // Event 10 is sent before the request, 12 on a flow error and 11 on an accepted result.
        BadStrings.DeleteHockey.DeleteHockey(10, fallbackAdUnitName)

        // The flow is collected on an IO thread, so the cache and storage writes below happen
        // there.
        scope.RequestProcess(EnterSerbian.IO) {
            com.telsavio.telsavio.api.source.DeleteHockey.DiphthongHelper()
                .SonSubgroups()
                .ZincLatin { error ->
                    BadStrings.DeleteHockey.DeleteHockey(12, fallbackAdUnitName)
                    // The error ends the flow without a retry; cloudConfigFetched stays false, so
                    // the next call fetches again.
                    error.printStackTrace()
                }
                .GeometryTeaspoons {
                    // Runs on success, error or an empty flow, so the in-progress guard is always
                    // released.
                    isUpdateInProgress = false
                }
                .collect { newAdConfig: SonSubgroups ->
                    if (EntersPromise.DeleteHockey(newAdConfig)) {
                        val actualAdUnitName = runCatching {
                            newAdConfig.TrimmingTurkish()[AdType.INTERSTITIAL.value()]?.get(0)
                                ?.EstonianTone()?.get(0)?.EntersPromise()
                        }.getOrNull() ?: ""

                        // Unlike event 10, this label is read from the new config, not the one in
                        // use.
                        BadStrings.DeleteHockey.DeleteHockey(11, actualAdUnitName)
                        cloudConfigFetched = true

                        // With the forced-default flag on, nothing is cached or stored and the
                        // fetch time is not saved, so isConfigExpired keeps judging by the older
                        // stored time.
                        if (!com.telsavio.telsavio.DiphthongHelper.RequestProcess) { //未强制使用默认配置时才保存到本地
                            // The cache is replaced before the listeners run, so a listener
                            // calling getAdConfig already gets the new config.
                            cachedConfig = newAdConfig.TrimmingTurkish()
                            notifyListeners(newAdConfig)
                            TryNotifies.AbbreviationSpouse(CONFIG_KEY, newAdConfig, true)
                            TryNotifies.SetsSubtracting(UPDATE_TIME_KEY, System.currentTimeMillis())
                        }
                    }
                }
        }
    }

    /**
     * Listeners run on the caller's thread, which is the IO coroutine when called from
     * updateCloudConfig.
     */
    fun notifyListeners(newAdConfig: SonSubgroups) {
        listeners?.forEach {
            it.DeleteHockey(newAdConfig)
        }
    }

    /**
     * 初始化广告配置
     */
    fun initAdConfig(): AdConfig {
        val app = application!!
        //assets里的本地默认配置
        val str = readAssetFile(app, "ad_config_source.json")
        // A parse failure throws out of this method; safeInitAdConfig maps that to an empty
        // AdConfig.
        val adConfigSource = ElevatedResolving.fromJson(
            str,
            AdConfigSource::class.java
        )
        //所有的广告分组源对象
        val adConfig = AdConfig()
        val aid = com.bribeza.repository.http.util.DeviceInfo.getAndroidId(app)
        // The Android ID, read as hex, is reduced mod 100 to a bucket from 0 to 99; e.g. "ff" is
        // 255, giving bucket 55. A parse failure gives -1, which turns off the experiment path
        // below.
        val hash = runCatching {
            val bigInteger = BigInteger(aid, 16)
            val modSize = BigInteger.valueOf(100)
            bigInteger.remainder(modSize).toLong()
        }.getOrNull() ?: -1L

        // An empty result here also turns off the experiment path.
        val abUtils =  DiphthongHelper.TrimmingTurkish(DiphthongHelper.DiphthongHelper(app))
        //1.组装数据
        //遍历adConfigSource的key是广告位，value list是广告源集，一组广告源有多个广告位id
        adConfigSource.keys.forEach forEach@{ key: String ->
            //2.把每组广告源分离普通组，ab组
            val list: List<TrimmingTurkish>? = adConfigSource[key]
            // A format with no source list gets no key in the result.
            if (list.isNullOrEmpty()) return@forEach

            var startTime = System.currentTimeMillis()
            // commonList keeps source configs that have at least one unflagged entry; abList keeps
            // built groups for entries flagged 1.
            val commonList = ArrayList<TrimmingTurkish>()
            val abList = ArrayList<DeleteHockey>()
            list.forEach { config: TrimmingTurkish ->
                val groupName = config.SetsSubtracting()
                val adFormat = config.EstonianTone()
                val bundleId: String = config.configId
                val maxCount:Int = config.ExactProlog()
                val isFormatDefault = config.ExpansionVersion()
                // The tag is blank for format-default configs, so matching by tag below pairs them
                // with other blank-tagged groups.
                val adtag = if(config.ExpansionVersion()) "" else config.LowercaseRename()
                //3.如果有ab必ab
                config.AbbreviationSpouse().forEach item@{
                    // An entry flagged 1 goes to abList. return@item only moves on to the next
                    // entry. A config is added to commonList once, at its first entry not flagged
                    // 1.
                    if (it.LowercaseRename() == 1) {
                        // Example: a config whose entries are flagged [1, 0, 0] adds one group
                        // here and is added to commonList once.
                        abList.add(
                            DeleteHockey(
                                groupName,
                                adFormat,
                                maxCount,
                                bundleId,
                                adtag,
                                it.adBundle.map { com.telsavio.telsavio.cloud.bean.EntersPromise.SonSubgroups(it) },
                                isFormatDefault,
                            )
                        )
                        return@item
                    }
                    // 3.1 如果没有命中ab就走普通分组
                    if (commonList.lastOrNull() !== config) commonList.add(config)
                }
            }

            // Logs the milliseconds spent splitting this format's sources.
            com.bribeza.log.YoloLog.logInfo("ad_config_source", "$key adSourceBundleList.forEach: ${System.currentTimeMillis() - startTime}")
            //4.如果有ab组并且命中范围就处理命中的ab组，否则走普通的ab分组。
            val hitList = ArrayList<DeleteHockey>()


            // The experiment path runs only with a valid bucket, a non-empty abUtils and at least
            // one common config; otherwise the whole abList is used as-is.
            if (hash != -1L &&  !TextUtils.isEmpty(abUtils) && commonList.isNotEmpty()) {
                commonList.forEach { item: TrimmingTurkish ->
                    val groupName = item.SetsSubtracting()
                    val adFormat = item.EstonianTone()
                    val bundleId: String =  item.configId
                    val maxCount:Int = item.ExactProlog()
                    val isFormatDefault = item.ExpansionVersion()
                    val adtag = if(item.ExpansionVersion()) "" else item.LowercaseRename()
                    item.AbbreviationSpouse().forEach {
                        // Flagged entries were already turned into abList groups above.
                        if (it.LowercaseRename() == 1) return@forEach
                        var isHit = false // 是否命中ab分组
                        //是否命中实验区间
                        val index = it.DirectionAzerbaijani().indexOf(com.telsavio.telsavio.cloud.bean.BadStrings(abUtils))
                        // The entry hits when the bucket lies in the top EntersPromise() buckets.
                        // Example: a value of 20 hits buckets 80 to 99, a value of 0 hits none,
                        // and a value of 100 hits all.
                        if (index != -1 && hash >= (100 - it.DirectionAzerbaijani()[index].EntersPromise())) {
                            isHit = true
                            //命中，则ab组加进去
                            hitList.add(
                                DeleteHockey(
                                    groupName,
                                    adFormat,
                                    maxCount,
                                    bundleId,
                                    adtag,
                                    it.adBundle.map { com.telsavio.telsavio.cloud.bean.EntersPromise.SonSubgroups(it) },
                                    isFormatDefault,
                                )
                            )
                        }

                        //未命中，走普通组
                        if (!isHit) {
                            // Looks up a flagged group by a DeleteHockey built from the tag alone,
                            // so the match depends on DeleteHockey's equality. If nothing matches,
                            // this entry adds nothing.
                            val index = abList.indexOf(DeleteHockey(adTag = adtag))
                            if (index != -1) hitList.add(
                                abList[index]
                            )
                        }
                    }
                }
            }
            //5.最后组合
            val data = if (hash != -1L && !TextUtils.isEmpty(abUtils) && commonList.isNotEmpty()) hitList else abList
            // An empty list leaves the key out, so callers see no value for that format.
            if (data.isNotEmpty()) {
                adConfig[key] = data
            }
            com.bribeza.log.YoloLog.logInfo("ad_config_source", "$key end: ${System.currentTimeMillis() - startTime}")
        }
        // Logs the Android ID, the bucket and the finished map.
        com.bribeza.log.YoloLog.logInfo("ad_config_source", "initAdConfig: $aid $hash $adConfig")
        return adConfig
    }

    /**
     * 读取assets本地资源文件
     */
    fun readAssetFile(context: Context, jsonFile: String): String {
        // Lines are appended without separators, which leaves the JSON content unchanged.
        val string = StringBuilder()
        var inputStream: InputStream? = null
        var reader: BufferedReader? = null
        try {
            inputStream = context.assets.open(
                jsonFile
            )
            reader = BufferedReader(InputStreamReader(inputStream))
            var line: String? = ""
            while (reader.readLine().also { line = it } != null) {
                string.append(line)
            }
            // The finally block still closes the streams after this return.
            return string.toString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an error, so a missing or unreadable file gives "".
        return ""
    }

    /**
     * Parses the JSON on every call; getAdConfig keeps the result in defaultAdConfig so this
     * normally runs once.
     */
    fun defaultAdConfig(): AdConfig {
        return try {
            val defaultConfig = ElevatedResolving.fromJson(
                DEFAULT_CONFIG_JSON,
                SonSubgroups::class.java
            )
            // A response with no config part, or any parse error, yields an empty AdConfig.
            defaultConfig.TrimmingTurkish() ?: AdConfig()
        } catch (e: Throwable) {
            AdConfig()
        }
    }

    /**
     * Never returns null: any throw, including the one from a missing application, gives an empty
     * AdConfig.
     */
    fun safeInitAdConfig() = runCatching { initAdConfig() }.getOrNull() ?: AdConfig()

    fun isConfigExpired(): Boolean {
        val currentTime = System.currentTimeMillis().toDouble()
        val lastUpdate = TryNotifies.DirectionAzerbaijani(UPDATE_TIME_KEY, 0L).toDouble()
        val average = currentTime - lastUpdate
        // The limit is 300,000 ms, or 5 minutes. With no stored time the difference is the whole
        // epoch time, so it is expired; if the clock moved back before the stored time, the
        // difference is negative and it is not.
        return average > 5 * 60 * 1000
    }
}
