/*
 * Maps the numeric action codes in push data to the tabs and features a notification can open,
 * matching each code by its decimal string.
 */
package com.bribeza.cleaner.component.service.fcm

enum class FcmNotice(private val action: Int) {
    // Tab 页
    BOOSTER_TAB(1000),
    REPORT_TAB(1001),

    // 应用功能
    PHONE_BOOSTER(2000),
    JUNK_CLEAN(2001),
    CPU_COOLER(2002),
    BATTER_SAVER(2003);

    fun actionString(): String {
        return action.toString()
    }

    companion object {
        /**
         * Matching is exact: "2001" gives JUNK_CLEAN, while "999" or " 2001" gives null.
         */
        fun fromAction(action: String): FcmNotice? {
            return when (action) {
                BOOSTER_TAB.actionString() -> BOOSTER_TAB
                REPORT_TAB.actionString() -> REPORT_TAB

                PHONE_BOOSTER.actionString() -> PHONE_BOOSTER
                JUNK_CLEAN.actionString() -> JUNK_CLEAN
                CPU_COOLER.actionString() -> CPU_COOLER
                BATTER_SAVER.actionString() -> BATTER_SAVER
                else -> null
            }
        }

        fun fromAction(action: Int): FcmNotice? {
            return fromAction("$action")
        }
    }
}
