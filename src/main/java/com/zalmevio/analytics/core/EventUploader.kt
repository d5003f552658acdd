package com.zalmevio.analytics.core

import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.i.HttpMethod
import com.zalmevio.analytics.i.HttpTask
import com.zalmevio.analytics.settings.ConfigOptions
import com.zalmevio.analytics.utils.LogUtils
import org.json.JSONArray

/**
 * Sends the stored events to `<server url>report` as a JSON array (POST, application/json). After
 * a 200 or 204 the sent rows are deleted by their #event_syn; on failure they stay for the next
 * flush. Rows that EventProcessor holds back (no ids or no server time yet) stay stored too.
 */
class EventUploader private constructor() {

    fun getUploadUrl(): String = (ConfigOptions.getInstance().baseUrl ?: "") + UPLOAD_PATH

    /** Uploads on the calling thread; one upload at a time. */
    fun flush() {
        synchronized(this) { upload() }
    }

    private fun upload() {
        val store = ConfigStore.getInstance() ?: return
        if (!store.isUploadEnabled) return
        val data = store.generateDataString(BATCH_SIZE) ?: return
        EventProcessor.instance.correctEvents(data) { corrected ->
            if (corrected.isEmpty() || corrected == "[]") return@correctEvents
            val result = HttpTask.Builder(HttpMethod.POST_SYNC, getUploadUrl())
                .body(corrected)
                .retries(ConfigOptions.getInstance().retryCount)
                .sync()
            if (result == null) {
                LogUtils.e("upload failed, events kept")
                return@correctEvents
            }
            val sent = JSONArray(corrected)
            for (i in 0 until sent.length()) {
                store.cleanupEvents(sent.getJSONObject(i).optString("#event_syn").ifEmpty { null })
            }
        }
    }

    companion object {
        const val UPLOAD_PATH = "report"
        const val BATCH_SIZE = 50

        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventUploader() }

        fun getInstance(): EventUploader? = holder.value
    }
}
