/*
 * Names two sort orders for media, by date or by size.
 */
package com.bribeza.cleaner.repository.util.media

enum class Sorted {
    DATE, SIZE
}
