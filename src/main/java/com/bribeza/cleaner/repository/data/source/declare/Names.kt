package com.bribeza.cleaner.repository.data.source.declare

/** The names the repositories give the data sources. */
typealias DeleteHockey = FcmDataSource

typealias SonSubgroups = FeedbackDataSource
