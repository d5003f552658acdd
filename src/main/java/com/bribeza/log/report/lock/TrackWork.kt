/*
 * Buffers log records as JSON strings in an in-memory queue and moves them through two files under
 * the app's track directory before uploading them in batches. addLog enqueues a record and calls
 * backIteration, which starts a writer coroutine and an upload coroutine whenever the previous one
 * is not active. The writer drains the queue into the backup file, or into the cache file while
 * cacheMutex is held elsewhere, and later moves the cache lines into the backup file. The uploader
 * reads the whole backup file under cacheMutex, sends it as one request and deletes the file only
 * when the flow ends without error. Because cacheMutex guards the backup file, records that arrive
 * during an upload wait in the cache file.
 */
package com.bribeza.log.report.lock

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.bribeza.log.report.data.request.DeleteHockey
import com.bribeza.log.report.data.request.SonSubgroups
import com.bribeza.log.report.data.source.remote.DeleteHockey as TrackRemoteSource
import java.io.File
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object TrackWork {
    private const val TAG = "TrackWork"
    private const val CACHE_FILE_NAME = "TrackWork.backupcache"
    private const val BACKUP_FILE_NAME = "TrackWork.backup"

    /**
     * The deque is unbounded, so put does not wait for room; any exception is swallowed and the
     * loops are still started.
     */
    fun addLog(log: SonSubgroups) {
        kotlin.runCatching {
            logQueue.put(GsonUtils.toJson(log))
        }
        backIteration()
    }

    private var writeJob: Job? = null
    private var networkJob: Job? = null

    @Synchronized
    fun backIteration() {
        if (writeJob?.isActive != true) {
            writeJob = scope.launch(Dispatchers.IO) {
                val cacheFile = getFile(CACHE_FILE_NAME)
                // Loops while anything is queued or the cache file still holds lines, since each
                // printlnFile pass handles only one of those cases.
                while (logQueue.size > 0 || cacheFile.length() > 0) {
                    printlnFile()
                    delay(1000)
                }
                // An upload job still ending when the logs reached the backup file was not started
                // again then; once the writes are done, one is started if none runs.
                backIteration()
                trace("writeFileJob stop")
            }
        }
        if (networkJob?.isActive != true) {
            networkJob = scope.launch(Dispatchers.IO) {
                val file = getFile(BACKUP_FILE_NAME)
                // A successful upload deletes the backup file, making its length 0 and ending this
                // loop.
                while (file.length() > 0) {
                    uploadFile()
                    delay(1000)
                }
                trace("networkJob stop")
            }
        }
    }

    /**
     * 同步写入的任务正在执行
     */
    private var isStarted = false
    /**
     * addLog is the producer for this queue and takeNext is the consumer.
     */
    private val logQueue: BlockingQueue<String> = LinkedBlockingDeque()
    private val fileMap = Collections.synchronizedMap(mutableMapOf<String, File>())
    /**
     * cacheMutex is taken both for writes to the backup file and by uploadFile, so they never
     * touch that file at once; backupMutex only keeps two drains into the cache file apart.
     */
    private val cacheMutex = Mutex()
    private val backupMutex = Mutex()
    private val backupWriter = LogFileWriter()
    private val cacheWriter = LogFileWriter()
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * 日志写入文件
     *
     *
     */
    suspend fun printlnFile() {
        val cacheFile = getFile(CACHE_FILE_NAME)
        // Locked means an upload or another backup write holds the backup file, so queued lines go
        // to the cache file instead.
        if (cacheMutex.isLocked) {
            if (backupMutex.isLocked) return
            backupMutex.withLock {
                kotlin.runCatching {
                    runBlocking(Dispatchers.IO) {
                        // Size is checked before take() because take() waits while the queue is
                        // empty.
                        while (logQueue.size > 0) {
                            takeNext()?.let {
                                openWriter(cacheWriter, CACHE_FILE_NAME)
                                cacheWriter.writeLine(it)
                                trace("printlnCacheFile: $it")
                            }

                        }
                        backIteration()
                    }
                }
            }
        } else if (cacheFile.length() <= 0) {
            cacheMutex.withLock {
                kotlin.runCatching {
                    while (logQueue.size > 0) {
                        takeNext()?.let {
                            openWriter(backupWriter, BACKUP_FILE_NAME)
                            backupWriter.writeLine(it)
                            trace("printlnFile: $it")
                        }
                    }
                    backIteration()
                }
            }
        } else {
            // The cache file has leftover lines: they are moved into the backup file first and the
            // queue waits for a later pass, so older records stay ahead of newer ones.
            cacheMutex.withLock {
                kotlin.runCatching {
                    openWriter(backupWriter, BACKUP_FILE_NAME)
                    cacheFile.inputStream().reader()
                        .readLines()
                        .forEach {
                            backupWriter.writeLine(it)
                        }
                    // Once the cache file is deleted, the next pass writes the queue straight to
                    // the backup file.
                    FileUtils.delete(cacheFile)
                }
            }
        }
    }

    /**
     * 日志上传出
     *
     *
     */
    suspend fun uploadFile() {
        // The pass is skipped while a backup write or another upload holds the lock; the network
        // loop tries again a second later.
        if (cacheMutex.isLocked) {
            return
        }

        val backupFile = getFile(BACKUP_FILE_NAME)
        if (backupFile.length() <= 0) {
            return
        }
        cacheMutex.withLock {
            val listRequestResult = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    val inputStream = backupFile.inputStream()
                    val lines = inputStream.reader().readLines()
                    inputStream.close()
                    DeleteHockey(
                        lines.mapNotNull {
                            kotlin.runCatching {
                                GsonUtils.fromJson(it, SonSubgroups::class.java)
                            }.getOrNull()
                        }
                    )
                }
            }
            kotlin.runCatching {
                runBlocking(Dispatchers.IO) {
                    listRequestResult.getOrNull()?.let { request ->
                        var failed = false
                        TrackRemoteSource.getInstance()
                            .DeleteHockey(request)
                            .catch {
                                failed = true
                                trace("uploadFile: catch ${it.message}")
                            }.collect {
                                trace("uploadFile: collect $request")
                            }
                        // failed is set only in the catch operator, so on an error the file stays
                        // and is sent whole again on a later pass.
                        if (!failed) {
                            FileUtils.delete(backupFile)
                        }

                    }
                }

            }
            trace("uploadFile: end")
        }


    }

    /**
     * Keeps one File per name in a synchronized map, so repeated calls return the same instance.
     */
    fun getFile(fileName: String): File {
        var file = fileMap[fileName]
        if (null == file) {
            file = File(fullPath(fileName))
            fileMap[fileName] = file
        }
        return file
    }

    /**
     * Builds the path from the track directory under the app's files dir, then the file name; a
     * separator is appended only when the buffer holds none yet.
     */
    fun fullPath(fileName: String): String {
        return StringBuffer().apply {
            append(trackDirPath())
            if (!contains(File.separator)) {
                append(File.separator)
            }
            append(fileName)
        }.toString()
    }

    /**
     * Opens lazily, so an already open writer is reused and only its first write opens the file.
     */
    fun openWriter(fileWriter: LogFileWriter, fileName: String) {
        if (!fileWriter.isOpen) {
            fileWriter.open(getFile(fileName))
        }
    }

    /**
     * 取出第一条数据
     */
    private fun takeNext(): String? {
        // Returns null instead of throwing if take() is interrupted.
        return kotlin.runCatching {
            logQueue.take()
        }.getOrNull()
    }


    private fun trackDirPath(): String {
        return File(Utils.getApp().filesDir, "track").absolutePath

    }

    private fun trace(msg: String) {
    }


}
