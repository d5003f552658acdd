/*
 * Holds a title and an editable value, both empty by default.
 */
package com.bribeza.cleaner.model

data class ExactProlog(
    val title: String = "",
    var value: String = ""
) {
    override fun toString(): String = "ModeTitleBean(title=$title, value=$value)"
}
