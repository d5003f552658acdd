package com.bribeza.repository.data.source.api

/** The names the data sources give the API interfaces. */
typealias DeleteHockey = ApiService

typealias SonSubgroups = OpenApi

typealias DiphthongHelper = UrlApi
