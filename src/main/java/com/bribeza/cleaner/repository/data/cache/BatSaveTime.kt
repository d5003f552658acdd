/*
 * Twelve constants whose names key the counters in NotifyCache.batSaveTimeList and
 * updateBatSaveTime.
 */
package com.bribeza.cleaner.repository.data.cache

enum class BatSaveTime {
    RANGE_7_730,
    RANGE_730_8,
    RANGE_8_830,
    RANGE_830_9,
    RANGE_12_1230,
    RANGE_1230_1,
    RANGE_1_130,
    RANGE_130_2,
    RANGE_NIG_6_630,
    RANGE_NIG_630_7,
    RANGE_NIG_7_730,
    RANGE_NIG_730_8;
}
