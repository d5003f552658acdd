/*
 * Pairs title and info text with a count and PerAppBean list.
 */
package com.bribeza.cleaner.model

data class PerInfoBean constructor(
    var perTitle: String = "",
    var perInfo: String = "",
    var appNum: Int = 0,
    var appList: MutableList<PerAppBean> = ArrayList()
)
