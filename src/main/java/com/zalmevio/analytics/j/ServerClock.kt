/*
 * Keeps one process-wide estimate of server time, built from a single sample: a server timestamp
 * (offset) paired with the device's elapsed-realtime reading taken at that moment. The estimate is
 * moved forward by the local time that has passed since the sample. sync() posts an empty JSON
 * array to the upload URL, and a successful reply reaches syncTo, which records the sample and
 * persists it through ConfigStore. Reads hold the read lock and writes to the sample hold the
 * write lock. An offset of zero means no sample exists, and until one does, time queries return
 * zero.
 */
package com.zalmevio.analytics.j

import android.os.SystemClock
import com.zalmevio.analytics.Analytics
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.core.EventUploader
import com.zalmevio.analytics.network.HttpCallback
import com.zalmevio.analytics.i.HttpMethod
import com.zalmevio.analytics.network.HttpRequest
import com.zalmevio.analytics.settings.ConfigOptions
import com.zalmevio.analytics.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 *  Desc : 提供一个稳定的服务器时间
 */
internal class ServerClock {
    // 同步时的服务器时间
    @Volatile var offset = ZERO
    // 上次同步的本地时间
    @Volatile var sampleElapsed = ZERO
    val lock = ReentrantReadWriteLock()
    /**
     * Guards sync() so only one request runs at a time; it is set by compareAndSet and cleared on
     * skip, success and failure.
     */
    var syncing = AtomicBoolean(false)
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServerClock() }
        val instance: ServerClock get() = lazyInstance.value

        const val ZERO = 0L
    }

    // 读取上次同步数据
    fun loadFromConfig() {
        lock.writeLock().withLock {
            offset = ConfigStore.getInstance()?.getMocha()?:ZERO
            sampleElapsed = ConfigStore.getInstance()?.getJuice()?:ZERO
        }
    }

    // 当前时间预估
    fun serverTime(): Long {
        // Example: offset 1000000, sampleElapsed 50000, and elapsedRealtime now 53000 gives
        // 1003000. A zero sampleElapsed returns offset with no adjustment.
        return lock.readLock().withLock {
            if (offset == ZERO)
                ZERO
            else
                if (sampleElapsed == ZERO)
                    offset
                else
                    offset + ( SystemClock.elapsedRealtime() - sampleElapsed )
        }
    }

    /**
     * 获取对应当地时间的服务器时间
     */
    fun toServerTime( elapsedRealtime : Long): Long {
        return lock.readLock().withLock {
            if(offset == ZERO) return@withLock ZERO
            // An argument of zero means "now".
            val time = if( elapsedRealtime == ZERO ) SystemClock.elapsedRealtime() else elapsedRealtime
            // A sample taken after the given moment shifts offset back by the gap. Example: offset
            // 1000000, sampleElapsed 50000, time 20000 gives 970000. A sample taken before it shifts
            // offset forward by the gap. Without a sample it falls back to serverTime().
            if( sampleElapsed != ZERO ) offset - ( sampleElapsed - time ) else serverTime()
        }
    }

    /**
     * 记录同步的服务器时间
     */
    fun syncTo(serverTime : Long) {
        lock.writeLock().withLock {
            // 首次同步处理参数
            if( offset == ZERO ) {
                // A new sample is kept only if it is more than 5000 ms past the stored one.
                // Example: stored 1000000 and serverTime 1003000 differ by 3000, so the stored
                // pair is loaded instead.
                if( serverTime - (ConfigStore.getInstance()?.getMocha()?:ZERO) > 5 * 1000 ) {
                    offset = serverTime
                    sampleElapsed = SystemClock.elapsedRealtime()
                    ConfigStore.getInstance()?.storeMocha(offset)
                    ConfigStore.getInstance()?.storeJuice(sampleElapsed)
                } else {
                    offset = ConfigStore.getInstance()?.getMocha()?:ZERO
                    sampleElapsed = ConfigStore.getInstance()?.getJuice()?:ZERO
                }
            }
        }
    }

    /**
     * 发起同步请求
     *
     */
    fun sync() {
        // This is an unlocked volatile read, so once a sample exists sync() returns at once.
        if( offset == ZERO ) {
            if( !syncing.compareAndSet(false, true) )
                return
            if(!SyncPolicy.shouldSync(ConfigOptions.getInstance().getSyncSetting())) {
                // 跳过同步时，读取上次同步数据
                loadFromConfig()
                syncing.set(false)
                return
            }

            val url = EventUploader.getInstance()?.getUploadUrl()
            val manager = HttpRequest.Builder(HttpMethod.POST_ASYNC, url)
            manager.jsonData("[]")
                .retryCount(3)
                .callback(object : HttpCallback.ResultListener<Long> {
                    override fun onSuccess(serverTime: Long) {
                        LogUtils.debug("MetricsKit", "server time : $serverTime")
                        // The sample is recorded before the uploader is flushed.
                        syncTo(serverTime)
                        if( Analytics.isInitialized() ) {
                            EventUploader.getInstance()?.let {
                                it.flush()
                            }
                        }
                        syncing.set(false)
                    }

                    override fun onFailure(errCode: Int, errMsg: String?) {
                        // Clearing the flag with offset still zero lets a later sync() try again.
                        syncing.set(false)
                        LogUtils.error("MetricsKit", errMsg)
                    }
                })
                .execute();
        }
    }

    // 等价于 SystemClock.elapsedRealtime()
    fun elapsedRealtime() : Long {
        return SystemClock.elapsedRealtime()
    }

}
