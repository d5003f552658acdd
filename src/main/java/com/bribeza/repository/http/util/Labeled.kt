/*
 * Declares one method, label, through which implementing types supply a string.
 */
package com.bribeza.repository.http.util

interface Labeled {
  fun label(): String
}
