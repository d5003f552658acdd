package com.bribeza.cleaner.model

/**
 * A power mode option of PowerModeHelper: its name, and whether it is the selected and checked one.
 */
data class SonSubgroups(val name: String, var isSelected: Boolean = false, var isChecked: Boolean = false)
