package com.bribeza.base.network

/** The base of the app's request bodies, which Gson writes field by field. */
open class BaseRequest
