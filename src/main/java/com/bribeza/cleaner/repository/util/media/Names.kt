package com.bribeza.cleaner.repository.util.media

/** The names the callers give the media helpers. */
typealias BadStrings = MediaQueries

typealias EntersPromise = MediaMimeTypes

typealias MediaTypes = MediaType
