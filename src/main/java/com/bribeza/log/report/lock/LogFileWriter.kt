/*
 * Appends text lines to a file through a buffered writer. open records the file, creates missing
 * parent directories and the file itself, then opens a FileWriter in append mode. Any failure
 * there closes the writer and returns false. writeLine flushes after every line, and close clears
 * all state, so open can be called again.
 */
package com.bribeza.log.report.lock

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class LogFileWriter : LogWriter {
    private var writer: BufferedWriter? = null
    override var fileName: String? = null
        private set
    override var file: File? = null
        private set

    override fun open(file: File?): Boolean {
        fileName = file!!.name
        this.file = file
        var isNew = false
        // isNew marks a file that did not exist before, so onFileOpened fires only on first
        // creation, not when an existing file is reopened.
        if (this.file == null || !this.file!!.exists()) {
            isNew = true
            try {
                val parent = if (this.file != null) this.file!!.parentFile else null
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                if (this.file != null) {
                    this.file!!.createNewFile()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                close()
                return false
            }
        }
        try {
            // The true argument selects append mode, so existing content is kept.
            writer = BufferedWriter(FileWriter(this.file, true))
            if (isNew) {
                onFileOpened(this.file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            close()
            return false
        }
        return true
    }

    /**
     * 文件第一次 open
     */
    fun onFileOpened(file: File?) {}

    override fun writeLine(line: String?) {
        try {
            if (writer != null) writer!!.write(line)
            if (writer != null) writer!!.newLine()
            // Flushing each line lets written lines reach the file without waiting for close.
            if (writer != null) writer!!.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun close(): Boolean {
        try {
            if (writer != null) writer!!.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fields are cleared even if close threw, so isOpen reads false afterwards.
        writer = null
        fileName = null
        file = null
        return true
    }

    /**
     * This is also false if the file was deleted while the writer stayed open.
     */
    override val isOpen: Boolean
        get() = writer != null && file != null && file!!.exists()
}
