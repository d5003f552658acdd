/*
 * Gathers the scanner's shared rules: extension and name lists that classify files, helpers that
 * build regexes matched against a lower-cased absolute path, chunked debug logging, and a white
 * list of apps loaded from a raw JSON resource. All state lives in one object, so the lists, the
 * cached white list and the shared regex buffer are common to every caller. whiteAppList stays
 * null until loadWhiteAppList runs, either directly or through whiteAppListFor.
 */
package com.bribeza.cleaner.util.scanner

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.google.gson.reflect.TypeToken
import com.video.cleaner.R
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

object ScanRules {
    var loggingEnabled = false

    /**
     * Per-message size budget, and the tag's length is subtracted from it for each chunk.
     */
    private const val CHAR_COUNT = 2001

    val tempFileExtensions = arrayOf(".log", ".tmp")
    val tempFolderNames = arrayOf("logs", "temp", "temporary")
    val junkPatterns = arrayOf(
        ".exo",
        "thumbs?.db",
        ".thumb[0-9]",
        "splashad"
    )
    val junkNames = arrayOf(
        "supersonicads",
        "cache", ".cache",
        "Analytics",
        "thumbnails?",
        "mobvista",
        "UnityAdsVideoCache",
        "albumthumbs?",
        "LOST.DIR",
        ".Trash",
        "desktop.ini",
        "leakcanary",
        ".DS_Store",
        ".spotlight-V100",
        "fseventsd",
        "Bugreport",
        "bugreports",
        ".Trash",
        "splashad",
    )
    val imageExtensions = arrayOf(
        ".jpeg",
        ".jpg",
        ".png",
        ".heic",
        ".webp",
        ".gif",
        ".bmp",
    )
    val audioExtensions = arrayOf(
        ".mp3",
        ".aac",
        ".wav",
        ".amr",
        ".wma",
        ".cda",
        ".flac",
        ".m4a",
        ".mid",
        ".mka",
        ".mp2",
        ".mpa",
        ".mpc",
        ".ape",
        ".ofr",
        ".ogg",
        ".ra",
        ".wv",
        ".tta",
        ".ac3",
        ".dts",
    )
    val videoExtensions = arrayOf(
        ".avi",
        ".wmv",
        ".mp4",
        ".mpeg",
        ".m4v",
        ".mov",
        ".asf",
        ".flv",
        ".f4v",
        ".rmvb",
        ".rm",
        ".3gp",
        ".vob",
    )
    /**
     * Built when the object initialises from the three arrays above, which must be declared first
     * so that they are already set here.
     */
    val mediaExtensions = imageExtensions + audioExtensions + videoExtensions

    val logExtensions = arrayOf(".log")
    val archiveExtensions = arrayOf(
        ".zip",
        ".rar",
        ".tar",
        ".7z",
        ".gz",
        ".bz2",
        ".z",
    )
    val documentExtensions = arrayOf(
        ".txt",
        ".csv",
        ".pdf",
        ".rtf",
        ".hlp",
        ".xls",
        ".xlsx",
        ".ppt",
        ".pptx",
        ".doc",
        ".docm",
        ".docx",
        ".wps",
        ".dot",
        ".dotm",
        ".dotx",
    )

    val backupFolderNames = arrayOf(
        "backup",
        "copy",
        "copies",
        "important",
        "do_not_edit"
    )
    var whiteAppList: List<String>? = null

    /**
     * The message lambda runs only when logging is on, so building the message costs nothing
     * otherwise. With a 4-character tag each chunk holds 1997 characters, so a 5000-character
     * message logs as 1997, 1997 and 1006.
     */
    fun logInChunks(tag: String, log: () -> String) {
        if (loggingEnabled) {
            var message = log()
            val chunkSize = CHAR_COUNT - tag.length
            // Walks the message in chunks that fit next to the tag
            while (message.length > chunkSize) {
                Log.d(tag, message.substring(0, chunkSize))
                message = message.substring(chunkSize)
            }
            Log.d(tag, message)
        }
    }

    val buffer = StringBuffer()

    /**
     * Only dots are escaped, so other regex syntax in the name stays live. For example,
     * "thumbs?.db" becomes .+thumbs?\.db$, which matches paths ending in thumb.db or thumbs.db.
     * The leading .+ needs at least one character before the name.
     */
    fun fileRegex(file: String): String {
        buffer.setLength(0)
        return buffer
            .append(".+")
            .append(file.replace(".", "\\."))
            .append('$')
            .toString()
    }

    /**
     * Matches the folder as a whole path segment after a slash or backslash. For example, "cache"
     * matches /sdcard/cache and /sdcard/cache/x but not /sdcard/mycache.
     */
    fun folderRegex(folder: String): String {
        buffer.setLength(0)
        return buffer
            .append(".*(\\\\|/)")
            .append(folder)
            .append("(\\\\|/|$).*")
            .toString()
    }

    /**
     * Loads only while whiteAppList is null. A failed read or parse is printed and leaves the list
     * null, so the next call tries again. Lines are joined without separators before Gson parses
     * them as a list of strings.
     */
    fun loadWhiteAppList(context: Context) {
        val appContext = context.applicationContext
        if (whiteAppList == null) {
            var inputStream: InputStream? = null
            var streamReader: BufferedReader? = null
            try {
                inputStream = appContext.resources.openRawResource(R.raw.whitelist_app)
                streamReader = BufferedReader(InputStreamReader(inputStream))
                val jsonBuilder = StringBuilder()
                var line = streamReader.readLine()
                while (line != null) {
                    jsonBuilder.append(line)
                    line = streamReader.readLine()
                }

                whiteAppList = ElevatedResolving.fromJson(
                    jsonBuilder.toString(), ListStringType().type
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                streamReader?.close()
                inputStream?.close()
            }
        }
    }

    fun whiteAppListFor(initContext: Context): List<String>? {
        loadWhiteAppList(initContext)
        return whiteAppList
    }

    fun File.matches(filter: Regex): Boolean {
        // The filter is matched against the lower-cased absolute path
        return filter.matches(absolutePath.lowercase(Locale.getDefault()))
    }

    /**
     * Subclassing TypeToken keeps the List<String> element type available to Gson at runtime.
     */
    class ListStringType : TypeToken<List<String>>()
}
