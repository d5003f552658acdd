/*
 * Stand-in for the Kotlin entry point com.google.firebase.ktx.Firebase (firebase-common-ktx),
 * which the registry here does not serve: the receiver of the -ktx extension properties.
 */
package com.google.firebase.ktx

object Firebase
