/*
 * Reads the device media store into album folders and deletes media store rows by file path.
 * loadMediaAlbum builds a SQL selection from durationFilter, sizeFilter and mimeTypeSelection
 * through selection, passes typeCodes as its arguments, then turns each cursor row into a
 * LocalMedia. Each LocalMedia is grouped by findOrCreateFolder and also collected into a leading
 * "All" folder. loadPrivacyMedia walks the cursor the same way with no selection and keeps only
 * files whose names match a backup suffix pattern. Both then sort and prune each folder, set
 * counts, order folders by count and emit the list once from a cold Flow, so the query reruns on
 * every collection.
 */
package com.bribeza.cleaner.repository.util.media

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils as PureInvite
import java.io.File
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object LocalMediaLoader {

    /**
     * Builds a range clause on the _size column, where a max of 0 means no upper bound. With the
     * defaults it gives "0 < _size and _size <= 9223372036854775807". With min 0 and max 5000 it
     * gives "0 <= _size and _size <= 5000", because the "=" is only added to the lower bound when
     * a max is set.
     */
    private fun sizeFilter(filterMinFileSize: Long = 0, filterMaxFileSize: Long = 0): String {
        val maxS = if (filterMaxFileSize == 0L) Long.MAX_VALUE else filterMaxFileSize
        return String.format(
            Locale.CHINA,
            "%d <%s _size and _size <= %d",
            max(0L, filterMinFileSize),
            (if (max(0L, filterMaxFileSize) == 0L) "" else "="),
            maxS
        )
    }

    private fun findOrCreateFolder(
        folderName: String,
        absolutePath: String,
        imageFolders: MutableList<LocalMediaFolder>
    ): LocalMediaFolder {
        // Linear search by exact bucket name; the first folder with that name wins, so each name
        // maps to one folder.
        val iterator = imageFolders.iterator()
        while (iterator.hasNext()) {
            val folder = iterator.next()
            val name = folder.name
            // Folders with an empty name are never matched, so a blank bucket name always creates
            // another folder.
            if (TextUtils.isEmpty(name)) continue
            if (TextUtils.equals(name, folderName)) return folder
        }
        // A new folder starts with id 0 and the parent directory of the media path, e.g.
        // "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM"; a path without a parent gives "".
        val newFolder =
            LocalMediaFolder(0L, folderName, File(absolutePath).parentFile?.path ?: "")
        imageFolders.add(newFolder)
        return newFolder
    }

    /**
     * 按选择参数拼装基础查询条件，同时叠加视频时长/文件大小等补充过滤。
     */
    private fun selection(mediaTypeArr: Array<Int>, queryOnlyList: List<String>, gif: Boolean): String {
        // Called with defaults, so both filters only require values above zero and apply no upper
        // bound.
        val duration = durationFilter()
        val fileSize = sizeFilter()
        val mimeType = mimeTypeSelection(mediaTypeArr, queryOnlyList, gif)
        return when {
            // Mixed media types get all three clauses, so images also pass through the duration
            // clause.
            mediaTypeArr.size > 1 -> BadStrings.combine(duration, fileSize, mimeType)

            else -> {
                // 0: 图片, 1: 视频, 2: 音频
                when (mediaTypeArr[0]) {
                    // Images are checked for size but not duration.
                    0 -> BadStrings.combine(fileSize, mimeType)
                    // Video and audio get the duration clause but no size clause.
                    1 -> BadStrings.combine(duration, mimeType)
                    2 -> BadStrings.combine(duration, mimeType)
                    else -> ""
                }
            }
        }
    }

    /**
     * 将业务侧 mediaType 映射为媒体库 media_type 参数，供 ContentResolver 查询使用。
     */
    private fun typeCodes(mediaTypes: Array<Int>): Array<String> {
        // Maps the caller's 0/1/2 codes to MediaStore media_type values and drops unknown codes,
        // e.g. [0, 1, 7] gives [MEDIA_TYPE_IMAGE, MEDIA_TYPE_VIDEO].
        val codes = mediaTypes.mapNotNull { type ->
            when (type) {
                0 -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                1 -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                2 -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                else -> null
            }
        }

        // ContentResolver selection arguments are strings, so each constant is converted with
        // toString.
        return codes.toList().map { it.toString() }.toTypedArray()
    }

    /**
     * Same shape as sizeFilter but on the duration column: defaults give "0 < duration and
     * duration <= 9223372036854775807", and a nonzero max turns the lower bound into "<=".
     */
    private fun durationFilter(filterVideoMinSecond: Long = 0, filterVideoMaxSecond: Long = 0): String {
        val maxD = if (filterVideoMaxSecond == 0L) Long.MAX_VALUE else filterVideoMaxSecond
        return String.format(
            Locale.CHINA,
            "%d <%s duration and duration <= %d",
            max(0L, filterVideoMinSecond),
            (if (max(0L, filterVideoMaxSecond) == 0L) "" else "="),
            maxD
        )
    }

    /**
     * 清除内存卡中已删除的图片数据。
     */
    fun deleteByPath(context: Context, localPath: String): Boolean {
        // An empty path deletes nothing and returns false.
        if (!TextUtils.isEmpty(localPath)) {
            // Targets the shared "external" Files table, so rows of every media type with this
            // exact _data path are removed.
            val uri = MediaStore.Files.getContentUri("external")
            val where = MediaStore.Files.FileColumns.DATA + "=?"

            // delete returns the number of rows removed, and the fallback runs only when none
            // matched. A nonzero count returns true.
            val result = context.contentResolver.delete(uri, where, arrayOf(localPath))
            if (result == 0) {
                // 媒体库中没有记录时直接删除文件
                return PureInvite.delete(localPath)
            }
            return true
        }
        return false
    }

    /**
     * 按限定的类型格式化 mimeType，并根据过滤列表排除不需要的类型。
     */
    fun mimeTypeSelection(
        mediaTypes: Array<Int>,
        queryOnlyList: List<String>,
        gif: Boolean
    ): String {
        // 过滤重复的 mimeType 类型
        val filterCollection = HashSet(queryOnlyList)
        val stringBuilder = StringBuilder()
        // Counts kept entries, starting at -1 so the first kept entry is recognisable as index 0.
        var index = -1
        val iterator = filterCollection.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (TextUtils.isEmpty(item)) continue
            var shouldRemove = false
            // Other-kind entries are only pruned when a single media type is requested. With
            // mediaTypes [0] and list {"image/png", "video/mp4"}, the video entry is skipped and
            // the result is " AND (mime_type='image/png')".
            if (mediaTypes.size == 1) {
                if (mediaTypes.contains(0)) {
                    shouldRemove = item.startsWith("video") || item.startsWith(
                        "audio"
                    )
                } else if (mediaTypes.contains(1)) {
                    shouldRemove = item.startsWith("image") || item.startsWith(
                        "audio"
                    )
                } else if (mediaTypes.contains(2)) {
                    shouldRemove = item.startsWith("video") || item.startsWith(
                        "image"
                    )
                }
            }
            // Skipped entries do not advance index, so the opening " AND (" still goes to the
            // first entry that is kept.
            if (shouldRemove) continue

            // The first kept entry is prefixed with " AND (", later ones with " OR ", and the group
            // is closed after the last. {image/jpeg, image/png} gives
            // " AND (mime_type='image/jpeg' OR mime_type='image/png')", in HashSet order.
            val opt = if (++index == 0) " AND (" else " OR "
            stringBuilder.append(opt).append("mime_type").append("='").append(item)
                .append("'")
        }
        // The group is only closed when one was opened, so an empty or fully pruned list adds no
        // parentheses.
        if (index >= 0) stringBuilder.append(")")
        // When images are requested, GIF is not wanted and the list does not name the GIF type
        // itself, GIF and wildcard image rows are excluded.
        if (mediaTypes.contains(0) && !gif && !filterCollection.contains(
                EntersPromise.gifMimeType()
            )
        ) {
            stringBuilder.append(" AND (mime_type!='image/gif' AND mime_type!='image/*')")
        }
        return stringBuilder.toString()
    }

    /**
     * 私密相册 加载本地符合条件的文件夹和媒体资源
     */
    fun loadPrivacyMedia(
        context: Context,
        ase: Boolean = false,
        sorted: Sorted = Sorted.DATE
    ): Flow<List<LocalMediaFolder>> = flow {
        // Stays empty when the query returns a null cursor, so the flow then emits an empty list.
        var folders = mutableListOf<LocalMediaFolder>()
        // No selection or arguments, so every row of the table is read and filtering happens per
        // row below.
        var cursor = context.contentResolver.query(BadStrings.uri, BadStrings.projection, null, null, BadStrings.queryOrder(ase))
        cursor?.let { c ->
            try {
                val allFolder = LocalMediaFolder()
                val latestMedias = mutableListOf<LocalMedia>()
                // moveToFirst plus do/while needs at least one row; an empty cursor skips the loop
                // and leaves only the "All" folder.
                if (c.count > 0) {
                    val idColumn = c.getColumnIndexOrThrow(BadStrings.projection[0])
                    val pathColumn = c.getColumnIndexOrThrow(BadStrings.projection[1])
                    val mimeTypeColumn = c.getColumnIndexOrThrow(BadStrings.projection[2])
                    val widthColumn = c.getColumnIndexOrThrow(BadStrings.projection[3])
                    val heightColumn = c.getColumnIndexOrThrow(BadStrings.projection[4])
                    val durationColumn = c.getColumnIndexOrThrow(BadStrings.projection[5])
                    val sizeColumn = c.getColumnIndexOrThrow(BadStrings.projection[6])
                    val bucketDisplayNameColumn =
                        c.getColumnIndexOrThrow(BadStrings.projection[7])
                    val displayNameColumn = c.getColumnIndexOrThrow(BadStrings.projection[8])
                    val dateModifiedColumn = c.getColumnIndexOrThrow(BadStrings.projection[9])
                    val dateAddedColumn = c.getColumnIndexOrThrow(BadStrings.projection[10])
                    val orientationColumn =
                        c.getColumnIndexOrThrow(BadStrings.projection[11])
                    c.moveToFirst()
                    do {
                        val id = c.getLong(idColumn)
                        val mimeType = c.getString(mimeTypeColumn) ?: ""
                        val path = c.getString(pathColumn)
                        // Under scoped storage the exposed path is built from the row id and MIME
                        // type, while path keeps the raw column value.
                        val realPath = if (BadStrings.isScopedStorage) {
                            BadStrings.buildUrl(id, mimeType)
                        } else path
                        var width = c.getInt(widthColumn)
                        var height = c.getInt(heightColumn)
                        val rotation = c.getInt(orientationColumn)
                        // Width and height are stored unrotated, so a 1920x1080 row with
                        // orientation 90 becomes width 1080, height 1920.
                        if (rotation == 90 || rotation == 270) {
                            width = c.getInt(heightColumn)
                            height = c.getInt(widthColumn)
                        }
                        val duration = c.getLong(durationColumn)
                        val size = c.getLong(sizeColumn)
                        // Rows with no bucket name are grouped under "Unknown".
                        val folderName = c.getString(bucketDisplayNameColumn) ?: "Unknown"
                        var fileName = c.getString(displayNameColumn)
                        // Without a display name, the file name is the part of the path after
                        // "folder/". For "/sdcard/DCIM/a.jpg" in "DCIM", index 8 plus 5 gives
                        // "a.jpg"; if nothing follows, the name stays "".
                        if (fileName == null) {
                            fileName = ""
                            val folderString = "$folderName/"
                            val folderIndex = path.indexOf(folderString)
                            val lastIndexOf = folderIndex + folderString.length
                            if (lastIndexOf < path.length) {
                                fileName = path.substring(folderIndex + folderString.length, path.length)
                            }
                        }
                        val dateModified = c.getLong(dateModifiedColumn)
                        // Only names containing any character, then letters, then "xcleanerbackup"
                        // are kept, e.g. "photo.jpgxcleanerbackup"; all other rows are skipped.
                        val regex = Regex(".[a-zA-Z]*xcleanerbackup")
                        val result = regex.containsMatchIn(fileName)
                        if (result) {
                            val realMimeType = if (TextUtils.isEmpty(mimeType)) EntersPromise.defaultMimeType() else mimeType
                            val dateAdded = c.getLong(dateAddedColumn)
                            val media = LocalMedia(
                                id,
                                realPath,
                                path,
                                fileName,
                                folderName,
                                duration,
                                width,
                                height,
                                realMimeType,
                                size,
                                dateModified,
                                dateAdded
                            )
                            val folder = findOrCreateFolder(folderName, path, folders)
                            // The folder id is overwritten by every added media, so it ends up as
                            // the bucketId of the last row added to that folder.
                            folder.id = media.bucketId
                            folder.medias.add(media)
                            latestMedias.add(media)
                        }
                    } while (c.moveToNext())
                }
                // "All" is inserted first and holds every kept media, with the fixed id -1.
                folders.add(0, allFolder)
                allFolder.name = "All"
                allFolder.id = -1L
                allFolder.medias = latestMedias
                // Sorting, pruning and counting run only when something was collected; otherwise
                // "All" keeps its default count.
                if (latestMedias.size > 0) {
                    for (folder in folders) {
                        // Each folder, "All" included, is sorted by the chosen order, entries with
                        // size 0 are dropped, and count is set from what remains.
                        folder.medias = when (sorted) {
                            Sorted.SIZE -> folder.medias.sortedWith { o1, o2 -> compareBySize(ase, o1, o2) }
                            Sorted.DATE -> folder.medias.sortedWith { o1, o2 -> compareByDate(ase, o1, o2) }
                            else -> folder.medias
                        }.filter { it.size > 0 }.toMutableList()
                        folder.count = folder.medias.size
                    }
                    // Folders end up in descending count order. "All" holds a superset of every
                    // folder under the same filter and sortedWith is stable, so it stays first.
                    folders = folders.sortedWith { o1, o2 -> compareByCount(o1, o2) }.toMutableList()
                }
            } catch (e: Throwable) {
                // Any failure is only logged; the folders collected so far are still emitted.
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including after an exception.
                if (!c.isClosed) {
                    c.close()
                }
            }
        }
        // Emits exactly once per collection.
        emit(folders)
    }

    /**
     * 加载本地符合条件的文件夹（相册）和媒体资源
     */
    fun loadMediaAlbum(context: Context, config: AlbumConfig): Flow<List<LocalMediaFolder>> = flow {
        var folders = mutableListOf<LocalMediaFolder>()
        val mediaTypes = config.mediaTypes.toTypedArray()
        val ase = config.ase
        val gif = config.gif
        // An empty selection is passed to the query as null, and an empty typeCodes array as null
        // arguments.
        val selection: String = selection(mediaTypes, config.queryOnlyList, gif)
        val typeCodes = typeCodes(mediaTypes)
        var cursor: Cursor? = context.contentResolver.query(
            BadStrings.uri,
            BadStrings.projection,
            if (selection.isEmpty()) null else selection,
            if (typeCodes.isNotEmpty()) typeCodes else null,
            BadStrings.queryOrder(ase)
        )
        cursor?.let { c ->
            try {
                val allFolder = LocalMediaFolder()
                val latestMedias = mutableListOf<LocalMedia>()
                if (c.count > 0) {
                    val idColumn = c.getColumnIndexOrThrow(BadStrings.projection[0])
                    val pathColumn = c.getColumnIndexOrThrow(BadStrings.projection[1])
                    val mimeTypeColumn = c.getColumnIndexOrThrow(BadStrings.projection[2])
                    val widthColumn = c.getColumnIndexOrThrow(BadStrings.projection[3])
                    val heightColumn = c.getColumnIndexOrThrow(BadStrings.projection[4])
                    val durationColumn = c.getColumnIndexOrThrow(BadStrings.projection[5])
                    val sizeColumn = c.getColumnIndexOrThrow(BadStrings.projection[6])
                    val bucketDisplayNameColumn =
                        c.getColumnIndexOrThrow(BadStrings.projection[7])
                    val displayNameColumn = c.getColumnIndexOrThrow(BadStrings.projection[8])
                    val dateModifiedColumn = c.getColumnIndexOrThrow(BadStrings.projection[9])
                    val dateAddedColumn = c.getColumnIndexOrThrow(BadStrings.projection[10])
                    val orientationColumn =
                        c.getColumnIndexOrThrow(BadStrings.projection[11])
                    c.moveToFirst()
                    do {
                        val id = c.getLong(idColumn)
                        // A null or empty MIME type is replaced by the default from EntersPromise
                        // before it is used in the scoped storage path or the media.
                        val mimeType = c.getString(mimeTypeColumn)
                        val realMimeType =
                            if (TextUtils.isEmpty(mimeType)) EntersPromise.defaultMimeType() else mimeType
                        val path = c.getString(pathColumn)
                        val realPath:String = if (BadStrings.isScopedStorage) {
                            BadStrings.buildUrl(id, realMimeType)
                        } else path
                        var width = c.getInt(widthColumn)
                        var height = c.getInt(heightColumn)
                        val rotation = c.getInt(orientationColumn)
                        if (rotation == 90 || rotation == 270) {
                            width = c.getInt(heightColumn)
                            height = c.getInt(widthColumn)
                        }
                        val duration = c.getLong(durationColumn)
                        val size = c.getLong(sizeColumn)
                        val folderName = c.getString(bucketDisplayNameColumn) ?: "Unknown"
                        var fileName = c.getString(displayNameColumn)
                        if (fileName == null) {
                            val folderString = "$folderName/"
                            val folderIndex = path.indexOf(folderString)
                            val lastIndexOf = folderIndex + folderString.length
                            fileName = if (lastIndexOf < path.length) {
                                path.substring(
                                    folderIndex + folderString.length,
                                    path.length
                                )
                            } else ""
                        }
                        val dateModified = c.getLong(dateModifiedColumn)
                        val dateAdded = c.getLong(dateAddedColumn)
                        val media = LocalMedia(
                            id,
                            realPath,
                            path,
                            fileName,
                            folderName,
                            duration,
                            width,
                            height,
                            realMimeType,
                            size,
                            dateModified,
                            dateAdded
                        )
                        // Unlike the privacy loader, every returned row is kept and grouped here.
                        val folder = findOrCreateFolder(folderName, path, folders)
                        folder.id = media.bucketId
                        folder.medias.add(media)
                        latestMedias.add(media)
                    } while (c.moveToNext())
                }

                folders.add(0, allFolder)
                allFolder.name = "All"
                allFolder.id = -1L
                allFolder.medias = latestMedias
                // Same sorting and counting as loadPrivacyMedia, except that media are pruned when
                // the file is missing or empty on disk instead of by the size column.
                if (latestMedias.size > 0) {
                    for (folder in folders) {
                        // Under scoped storage path is a content URI, so the file checks use the
                        // column path (originPath).
                        folder.medias = when (config.sorted) {
                            Sorted.SIZE -> folder.medias.sortedWith { o1, o2 -> compareBySize(ase, o1, o2) }
                            Sorted.DATE -> folder.medias.sortedWith { o1, o2 -> compareByDate(ase, o1, o2) }
                            else -> folder.medias
                        }.filter { File(it.originPath).exists() && File(it.originPath).length() > 0 }.toMutableList()
                        folder.count = folder.medias.size
                    }
                    // Descending by count, so "All" stays first as in loadPrivacyMedia.
                    folders = folders.sortedWith { o1, o2 -> compareByCount(o1, o2) }.toMutableList()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                if (!c.isClosed) {
                    c.close()
                }
            }
        }
        // Emits partial folders if the walk failed, and an empty list if the cursor was null.
        emit(folders)
    }

    /**
     * ase true sorts smaller files first and false sorts larger first; a null media counts as size
     * 0.
     */
    private fun compareBySize(ase: Boolean, o1: LocalMedia?, o2: LocalMedia?): Int {
        return if (ase) {
            (o1?.size ?: 0L).compareTo(o2?.size ?: 0L)
        } else {
            (o2?.size ?: 0L).compareTo(o1?.size ?: 0L)
        }
    }

    /**
     * ase true orders by ascending dateAddedTime and false puts the newest first, using the
     * difference of the two values as the result.
     */
    private fun compareByDate(ase: Boolean, o1: LocalMedia?, o2: LocalMedia?): Int {
        return if (ase) {
            ((o1?.dateAddedTime ?: 0L) - (o2?.dateAddedTime ?: 0L)).toInt()
        } else {
            ((o2?.dateAddedTime ?: 0L) - (o1?.dateAddedTime ?: 0L)).toInt()
        }
    }

    /**
     * Larger counts come first; a null folder counts as 0.
     */
    private fun compareByCount(o1: LocalMediaFolder?, o2: LocalMediaFolder?): Int {
        return (o2?.count ?: 0) - (o1?.count ?: 0)
    }

    // The names the callers use
    fun SetsSubtracting(context: Context, config: AlbumConfig) = loadMediaAlbum(context, config)

    /**
     * Same Flow as SetsSubtracting; each call returns a new cold Flow.
     */
    fun loadMedia(context: Context, config: AlbumConfig) = loadMediaAlbum(context, config)

    /**
     * Uses the defaults, so backup files are sorted newest added first.
     */
    fun EstonianTone(context: Context) = loadPrivacyMedia(context)

    /**
     * Returns deleteByPath's result: true when rows were removed or the fallback file delete
     * succeeded.
     */
    fun TrimmingTurkish(context: Context, localPath: String) = deleteByPath(context, localPath)
}
