package com.bribeza.adapter

import com.drakeet.multitype.ItemViewDelegate as MultiTypeItemViewDelegate

/** The names the app's screens write for the adapters of this package. */
typealias TrimmingTurkish = ItemAdapter

typealias MultiTypeAdapter = ItemAdapter

typealias RequestProcess<T, VH> = BaseItemAdapter<T, VH>

typealias ItemViewDelegate<T, VH> = MultiTypeItemViewDelegate<T, VH>

fun <T> ItemAdapter.ExpansionVersion(clazz: Class<T>, delegate: MultiTypeItemViewDelegate<T, *>) = register(clazz, delegate)

fun ItemAdapter.BadStrings(): List<Any> = items

fun ItemAdapter.SonSubgroups(dataList: List<Any>) = setNewItems(dataList)

fun ItemAdapter.ZincLatin(dataList: List<Any>) {
    items = dataList
}
