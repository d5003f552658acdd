package com.bribeza.cleaner.model

/**
 * Section header of the permission list: isRisk marks the sensitive-permission section.
 */
data class PerTitleBean(val title: String = "", val isRisk: Boolean = false)
