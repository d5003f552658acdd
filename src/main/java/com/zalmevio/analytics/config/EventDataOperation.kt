/*
 * Stores analytics events and named config values in a Room database, running each DAO call in a
 * coroutine launched on the inherited scope. Suspend methods hand results back through
 * suspendCoroutine, so callers wait for that coroutine to resume them. addJSON first calls
 * deleteDataWhenOverMaxRows, which uses queryDataCount and deleteTheOldestData, and then stores
 * the JSON with a tab-separated hash of its text. generateDataString reads rows back, and
 * stripChecksum checks each one against its hash. Failures go to per-operation
 * CoroutineExceptionHandlers that log and report a numeric code to QualityReporter, while callers
 * get fallback values instead of exceptions.
 */
package com.zalmevio.analytics.config

import android.content.Context
import android.text.TextUtils
import com.zalmevio.analytics.BaseCoroutineScope
import com.zalmevio.analytics.data.db.entity.Config as ConfigEntity
import com.zalmevio.analytics.data.db.entity.Event as EventEntity
import com.zalmevio.analytics.data.room.ZalmeVioAnalyticsDB
import com.zalmevio.analytics.utils.LogUtils
import com.zalmevio.quality.QualityReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EventDataOperation(mContext: Context) : BaseCoroutineScope() {
    var tag = "EventDataOperation"

    /**
     * Nullable, so each DAO call below is skipped through safe calls when no instance is returned.
     */
    private var database: ZalmeVioAnalyticsDB? =
        ZalmeVioAnalyticsDB.getInstance(
            mContext
        )

    /**
     * Installed on the launches in addJSON and setConfig, reporting code 2003.
     */
    private val insertExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogUtils.e(
            throwable.message
        )
        QualityReporter.getInstance().reportQualityMessage(
            2003,
            throwable.message,
            "insert data failed ",
        )
    }

    /**
     * Used by deleteDataWhenOverMaxRows; its message text names the same 500-row threshold.
     */
    private val overMaxRowsExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogUtils.e(
            throwable.message
        )
        QualityReporter.getInstance().reportQualityMessage(
            2004,
            throwable.message,
            "data counts over 500 ",
        )
    }

    /**
     * Never installed on a launch; only addJSON's catch invokes it directly.
     */
    private val insertDataExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogUtils.e(
            throwable.message
        )
        QualityReporter.getInstance().reportQualityMessage(
            2005,
            throwable.message,
            "throw exception when insert data ",
        )
    }

    /**
     * Unlike the insert handlers, this one reports without logging.
     */
    private val deleteExceptionHandler = CoroutineExceptionHandler { _, throwable ->

        QualityReporter.getInstance().reportQualityMessage(
            2013,
            throwable.message,
            "throw exception when delete data ",
        )
    }

    private val queryExceptionHandler = CoroutineExceptionHandler { _, throwable ->

        QualityReporter.getInstance().reportQualityMessage(
            2010,
            throwable.message,
        )
    }

    /**
     * Resumes with whatever getValue returns, or null when the database is missing or the query
     * throws.
     */
    suspend fun getConfig(name: String): String? = suspendCoroutine { continuation ->
        scope.launch(queryExceptionHandler) {
            withContext(Dispatchers.IO) {
                try {
                    continuation.resume(database?.configDao()?.getValue(name))
                } catch (e: Exception) {
                    queryExceptionHandler.handleException(coroutineContext, e)
                    // The continuation must be resumed exactly once, so the catch resumes with
                    // null rather than leaving the caller suspended.
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Returns false only when deleting throws. Example: with 620 rows it asks the DAO to drop the
     * 250 oldest and returns true, while 499 rows returns true with no deletion.
     */
    private suspend fun deleteDataWhenOverMaxRows(): Boolean = suspendCoroutine { continuation ->
        scope.launch(overMaxRowsExceptionHandler) {
            withContext(Dispatchers.IO) {
                // queryDataCount yields 0 on failure, so a failed count skips trimming.
                if (queryDataCount() < 500) {
                    continuation.resume(true)
                    return@withContext
                }
                val msg =
                    "There is not enough space left on the device to store events, so will delete 250 oldest events"
                LogUtils.d(tag, msg)
                try {
                    deleteTheOldestData(250)
                } catch (e: Exception) {
                    overMaxRowsExceptionHandler.handleException(coroutineContext, e)
                    continuation.resume(false)
                    return@withContext
                }
                continuation.resume(true)
            }
        }
    }

    private suspend fun deleteTheOldestData(number: Int) {
        withContext(Dispatchers.IO) {
            val eventDao = database?.eventDao()
            eventDao?.deleteOldest(number)
        }
    }


    /**
     * Result codes are 0 for inserted, -1 when the DAO reports row id -1, -2 when trimming failed,
     * and -3 when the insert throws.
     */
    suspend fun addJSON(jsonObject: JSONObject?, uuid: String): Int = suspendCoroutine { continuation ->
        scope.launch(insertExceptionHandler) {
            if (!deleteDataWhenOverMaxRows()) {
                continuation.resume(-2)
                return@launch
            }
            withContext(Dispatchers.IO) {
                try {
                    // The stored data is the JSON text, a tab, then String.hashCode of that text.
                    // For example, "{}" becomes "{}\t3938", because 123*31+125 = 3938. A null
                    // object is stored as the text "null".
                    val rowNum =
                        database?.eventDao()?.insertAndReturnId(
                            EventEntity(
                                event_name = uuid,
                                data = jsonObject.toString() + "\t" + jsonObject.toString().hashCode(),
                                create_at = System.currentTimeMillis()
                            )
                        )
                    continuation.resume(if (rowNum == -1L) -1 else 0)
                } catch (e: Exception) {
                    insertDataExceptionHandler.handleException(coroutineContext, e)
                    continuation.resume(-3)
                }
            }
        }
    }

    /**
     * Falls back to 0 when the database is missing or the count throws.
     */
    private suspend fun queryDataCount(): Int = suspendCoroutine { continuation ->
        scope.launch(queryExceptionHandler) {
            withContext(Dispatchers.IO) {
                try {
                    continuation.resume(database?.eventDao()?.getEventCount() ?: 0)
                } catch (e: Exception) {
                    queryExceptionHandler.handleException(coroutineContext, e)
                    continuation.resume(0)
                }
            }
        }
    }

    /**
     * Returns as soon as the deletion is launched, not when it finishes, and does not switch to
     * Dispatchers.IO.
     */
    suspend fun cleanupEvents(event_syn: String) {
        scope.launch(deleteExceptionHandler) {
            database?.eventDao()?.deleteByEventSyn(event_syn)
        }
    }

    /**
     * Joins the rows from getEventData(eventCount) into array text, with commas only between
     * items, e.g. "[a,b]".
     */
    suspend fun generateDataString(eventCount: Int): String = suspendCoroutine { continuation ->
        val stringBuilder = StringBuilder().append("[")
        scope.launch(queryExceptionHandler) {
            withContext(Dispatchers.IO) {
                try {
                    val dataArray = database?.eventDao()?.getEventData(eventCount)
                    dataArray?.let {
                        val length = it.size
                        for (i in 0 until length) {
                            stringBuilder.append(stripChecksum(it[i])).append(
                                if (i != length - 1) ","
                                else ""
                            )
                        }
                    }
                } catch (e: Exception) {
                    queryExceptionHandler.handleException(coroutineContext, e)
                } finally {
                    // Appending in finally keeps the text bracket-closed even after an exception,
                    // giving "[]" when nothing was read.
                    stringBuilder.append("]")
                }
                continuation.resume(stringBuilder.toString())
            }
        }
    }

        // Stored rows are "<data>\t<hash of data>"; returns the data when the hash matches, else an empty string.
        private fun stripChecksum(data: String): String {
            if (TextUtils.isEmpty(data)) {
                return ""
            }
            val checksumIndex = data.indexOf("\t")

            // A row with no tab is treated as having no checksum and is returned unchanged.
            if (checksumIndex <= -1) {
                return data
            }

            return try {
                // Cutting at the tab and removing it leaves only the digits after it.
                val checksum = data.substring(checksumIndex)
                    .replaceFirst("\t".toRegex(), "")

                val cancelSignal = data.substring(0, checksumIndex)

                // Example: "{}\t3938" splits into "{}" and "3938". "{}".hashCode() is 3938, so
                // "{}" is returned, while "{}\t1" returns an empty string.
                if (TextUtils.isEmpty(cancelSignal) || TextUtils.isEmpty(checksum) || checksum != cancelSignal.hashCode().toString()) {
                    ""
                } else {
                    cancelSignal
                }
            } catch (e: Exception) {
                // If parsing throws, the raw stored row is returned as is.
                data
            }
        }

    /**
     * Runs in the background without waiting and wipes every event row. Errors are caught here and
     * reported as code 2013.
     */
    fun clearAll() {
        scope.launch(deleteExceptionHandler) {
            withContext(Dispatchers.IO) {
                try {
                    database?.eventDao()?.deleteAll()
                } catch (e: Exception) {
                    deleteExceptionHandler.handleException(
                        coroutineContext,
                        e
                    )
                }
            }
        }
    }

    /**
     * A null value is ignored. Otherwise it updates the value when a config with this name already
     * exists and inserts a new row when none does.
     */
    fun setConfig(name: String, value: String?) {
        scope.launch(insertExceptionHandler) {
            value ?: return@launch
            database?.configDao()?.let { database ->
                val configExists = database.countByName(name) > 0
                withContext(Dispatchers.IO) {
                    if (configExists) {
                        database.updateValue(name, value)
                    } else {
                        database.insert(
                            ConfigEntity(
                                name = name,
                                data = value
                            )
                        )
                    }
                }
            }
        }
    }

}
