package com.bribeza.repository.http.util

/**
 * Supplies the MCC that requests report; registered with DiphthongHelper.FieldTennis(...), it
 * takes precedence over the SIM's MCC while it returns a non-empty value.
 */
interface SonSubgroups {
    fun DeleteHockey(): String?
}
