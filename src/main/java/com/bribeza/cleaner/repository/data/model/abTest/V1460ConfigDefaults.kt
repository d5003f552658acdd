/*
 * True only when cardHorizontal still holds its default false.
 */
package com.bribeza.cleaner.repository.data.model.abTest

val V1460RemoteConfig.isDefault: Boolean
    get() = this == V1460RemoteConfig()
