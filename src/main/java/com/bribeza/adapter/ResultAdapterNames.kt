package com.bribeza.adapter

// The name the result screen uses for the multi-type list adapter.

typealias MultiAdapter = ItemAdapter
