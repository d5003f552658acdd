package com.bribeza.cleaner.repository.data.source.remote

/** The names the repositories give the remote data sources. */
typealias DeleteHockey = FcmRemoteDataSource

typealias SonSubgroups = FeedbackRemoteDataSource
