/*
 * Declares the list edits shared by the adapter and its delegates: inserting, removing, replacing
 * and appending.
 */
package com.bribeza.adapter

interface ItemEditor {
    fun add(data: Any)
    fun add(index: Int, data: Any)
    fun remove(data: Any)
    fun remove(index: Int)
    fun setNewItems(dataList: List<Any>)
    fun addAll(dataList: List<Any>)
    fun addAll(index: Int, dataList: List<Any>)
}
