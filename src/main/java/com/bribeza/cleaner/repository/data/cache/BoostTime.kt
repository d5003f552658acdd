/*
 * Twelve constants whose names key the counters in NotifyCache.boostTimeList and updateBoostTime.
 */
package com.bribeza.cleaner.repository.data.cache

enum class BoostTime {
    RANGE_715_745,
    RANGE_745_815,
    RANGE_815_845,
    RANGE_845_915,
    RANGE_1215_1245,
    RANGE_1245_115,
    RANGE_115_145,
    RANGE_145_215,
    RANGE_NIG_615_645,
    RANGE_NIG_645_715,
    RANGE_NIG_715_745,
    RANGE_NIG_745_815;
}
