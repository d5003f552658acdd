/*
 * Holds a title string plus mutable loading and temp flags.
 */
package com.bribeza.cleaner.model

data class AppTitleBean constructor(val title: String="",var loading:Boolean=true,var temp:Boolean=false)
