package com.bribeza.cleaner.repository.constants

/**
 * backupFileRegex is built from backupFileSuffix, giving ".[a-zA-Z]*xcleanerbackup".
 */
internal object RequestProcess {
    /** The suffix of the backup file. */
    const val backupFileSuffix = "xcleanerbackup"
    /** Regular expression of backup file. */
    const val backupFileRegex = ".[a-zA-Z]*" + backupFileSuffix
}
