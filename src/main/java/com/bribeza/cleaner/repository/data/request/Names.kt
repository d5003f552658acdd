package com.bribeza.cleaner.repository.data.request

/** The names the callers give the request bodies. */
typealias DeleteHockey = FcmParams

typealias SonSubgroups = FeedbackParams
