package com.bribeza.cleaner.util.diff

/** ListDiffCallback under the name the battery rank list uses. */
typealias DeleteHockey<T> = ListDiffCallback<T>
