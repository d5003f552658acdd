/*
 * Feeds DiffUtil two possibly null lists and compares their items only by equals, so an adapter
 * can work out the update steps from the old contents to the new.
 */
package com.bribeza.cleaner.util.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * 自定义 DiffUtil.Callback
 * 处理集合的 difference 变化
 */
@Suppress("UNCHECKED_CAST")
class ListDiffCallback<T> : DiffUtil.Callback {

    private var oldList:List<T>? = null
    private var newList:List<T>? = null

    /**
     * The casts are unchecked, so null elements pass through unchanged, and a null list is
     * reported as size zero.
     */
    constructor(oldList: List<T?>?, newList: List<T?>?) {
        this.oldList = oldList as List<T>?
        this.newList = newList as List<T>?
    }

    /**
     * Sameness and content use the same equals test, and a null new item never matches, even when
     * the old item is null too.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        return newItem != null && newItem == oldItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        return newItem != null && newItem == oldItem
    }

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0;
    }
}
