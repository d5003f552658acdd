/*
 * Defines a line-oriented log writer: open a file, write lines, close it, and query its state.
 */
package com.bribeza.log.report.lock

import java.io.File

interface LogWriter {

    fun open(file: File?): Boolean

    fun writeLine(line: String?)

    fun close(): Boolean

    val isOpen: Boolean

    val fileName: String?

    val file: File?
}
