/*
 * Pairs a list of radio option labels with a required spKey.
 */
package com.bribeza.cleaner.model

data class SettingRadioItemBean constructor(
    var radioGroup: List<String> = emptyList(),
    var spKey: String,
)
