package com.bribeza.adapter

import com.drakeet.multitype.ItemViewDelegate as MultiTypeItemViewDelegate

/** The name the app's screens write for MultiType's delegate. */
typealias ItemViewDelegate<T, VH> = MultiTypeItemViewDelegate<T, VH>
