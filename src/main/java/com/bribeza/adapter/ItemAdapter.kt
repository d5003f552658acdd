/*
 * Acts as a multi-type adapter that owns its item list and type registry and performs the same
 * list edits and notices as the delegates, on itself. Positional edits cast items to MutableList
 * and change it in place, skipping any out-of-range index. Extra methods at the end give screens
 * further names for registering delegates, reading, replacing and appending the list; each
 * forwards to an existing method.
 */
package com.bribeza.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.MutableTypes
import com.drakeet.multitype.Types

/**
 * The default type registry is sized by initialCapacity, so a capacity passed alone also sizes the
 * registry.
 */
class ItemAdapter @JvmOverloads constructor(
    override var items: List<Any> = mutableListOf<Any>(),
    override val initialCapacity: Int = 0,
    override var types: Types = MutableTypes(initialCapacity)
) : MultiTypeAdapter(), ItemEditor {

    override fun setNewItems(dataList: List<Any>) {
        items = dataList
        notifyDataSetChanged()
    }

    override fun addAll(dataList: List<Any>) {
        addAll(items.size, dataList)
    }

    override fun addAll(index: Int, dataList: List<Any>) {
        (items as MutableList<Any>).let {
            // With a list of two, indexes 0, 1 and 2 insert, and 2 appends at the end.
            if (index in 0..it.size) {
                it.addAll(index, dataList)
                notifyItemRangeInserted(index, dataList.size)
            }
        }
    }

    override fun add(data: Any) {
        add(items.size, data)
    }

    override fun add(index: Int, data: Any) {
        (items as MutableList<Any>).let {
            if (index in 0..it.size) {
                it.add(index, data)
                notifyItemInserted(index)
            }
        }
    }

    override fun remove(data: Any) {
        val index = items.indexOf(data)
        if (index != -1) remove(index)
    }

    override fun remove(index: Int) {
        (items as MutableList<Any>).let {
            if (index in it.indices) {
                it.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    // The names the screens use for the list and the registration.

    fun <T> ExpansionVersion(clazz: Class<T>, delegate: ItemViewDelegate<T, *>) = register(clazz, delegate)

    /**
     * Returns the held list itself, so edits made through it bypass the change notices.
     */
    fun BadStrings(): List<Any> = items

    /**
     * Unlike SonSubgroups, this only replaces the list and sends no notice, so the view keeps
     * showing old rows until something notifies it.
     */
    fun ZincLatin(dataList: List<Any>) {
        items = dataList
    }

    fun SonSubgroups(dataList: List<Any>) = setNewItems(dataList)

    fun RequestProcess(dataList: List<Any>) = addAll(dataList)
}
