/*
 * Lets one item type's delegate edit the shared item list of the adapter it is registered with,
 * and sends the matching RecyclerView change notice for each edit. Positional edits check the
 * index first and silently do nothing when it is out of range, so a notice fires only for a real
 * change. Holder creation and binding run through a chain of open methods, so a subclass may
 * override any link in it. The chain ends in onCreateHolder, which throws unless overridden, and
 * in onBind, which does nothing.
 */
package com.bribeza.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>(), ItemEditor {

    override fun setNewItems(dataList: List<Any>) {
        // The whole list is swapped, so only a full data-set change notice can describe it.
        adapter.items = dataList
        adapter.notifyDataSetChanged()
    }

    override fun addAll(dataList: List<Any>) {
        // Appending is an insert at the current size, so the range check and notice come from the
        // indexed overload.
        addAll(adapter.items.size, dataList)
    }

    override fun addAll(index: Int, dataList: List<Any>) {
        (adapter.items as MutableList<Any>).let {
            // Insert positions run from 0 up to and including size, so with three items 3 appends
            // and 4 is ignored.
            if (index in 0..it.size) {
                it.addAll(index, dataList)
                adapter.notifyItemRangeInserted(index, dataList.size)
            }
        }
    }

    override fun add(data: Any) {
        add(adapter.items.size, data)
    }

    override fun add(index: Int, data: Any) {
        (adapter.items as MutableList<Any>).let {
            if (index in 0..it.size) {
                it.add(index, data)
                adapter.notifyItemInserted(index)
            }
        }
    }

    override fun remove(data: Any) {
        // indexOf compares with equals, so only the first equal item is removed.
        val index = adapter.items.indexOf(data)
        if (index != -1) remove(index)
    }

    override fun remove(index: Int) {
        (adapter.items as MutableList<Any>).let {
            // Removal needs an existing position, 0 to size-1, unlike insertion, which also
            // accepts size.
            if (index in it.indices) {
                it.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
    }

    // The binders create and bind under several names; each one forwards to the next.

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH = ExactProlog(context, parent)

    open fun ExactProlog(context: Context, parent: ViewGroup): VH = onCreateHolder(context, parent)

    open fun onCreateHolder(context: Context, parent: ViewGroup): VH =
        throw IllegalStateException("${javaClass.name} creates no view holder")

    override fun onBindViewHolder(holder: VH, item: T) = DirectionAzerbaijani(holder, item)

    open fun DirectionAzerbaijani(holder: VH, item: T) = bind(holder, item)

    open fun bind(holder: VH, item: T) = onBind(holder, item)

    open fun onBind(holder: VH, item: T) {
    }
}
