package com.bribeza.cleaner.repository.data.model.abTest

/** The name the application gives the A/B test registry. */
typealias DeleteHockey = AbTestRegistry
