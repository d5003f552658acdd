package com.bribeza.log.report.data.request

/** The names the data sources and the track worker give the upload's body and its entries. */
typealias DeleteHockey = TraceParams

typealias SonSubgroups = TrackData
