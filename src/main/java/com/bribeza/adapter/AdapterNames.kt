package com.bribeza.adapter

// The names the screens use for the two adapter classes of this module.

typealias RequestProcess<T, VH> = BaseItemAdapter<T, VH>
typealias BaseAdapter<T, VH> = BaseItemAdapter<T, VH>
typealias TrimmingTurkish = ItemAdapter
typealias TypedAdapter = ItemAdapter
typealias MultiTypeAdapter = ItemAdapter
typealias MediaAdapter = ItemAdapter
