package com.bribeza.repository.http.core

/** The names the data sources give the clients: the business client and the plain client. */
typealias RequestProcess = CipherClient

typealias DiphthongHelper = DefaultClient
