/*
 * Runs a block and either wraps its outcome in a Result or times it, each in a receiver form and a
 * plain form. A Throwable is reported to Crashlytics, its stack trace is printed, and it comes
 * back as Result.failure.
 */
package com.bribeza.cleaner.repository.util

import com.google.firebase.crashlytics.FirebaseCrashlytics as DirectionAzerbaijani

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * This form is not inline and declares no contract, so the block cannot initialise outer vals. It
 * catches every Throwable, Errors included.
 */
fun <T, R> T.tryLogging(block: T.() -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        DirectionAzerbaijani.getInstance().recordException(e)
        e.printStackTrace()
        Result.failure(e)
    }
}

@OptIn(ExperimentalContracts::class)
inline fun <T, R> T.timed(tag: String? = null, block: T.() -> R): R {
    // Promises the block runs exactly once, so callers may assign vals inside it.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val start = System.currentTimeMillis()
    // If block throws, the exception propagates and no end time is read.
    val r = block()
    val end = System.currentTimeMillis()
    // The timing texts are built but not output
    "$tag@yolo_runtime"
    "${end - start}ms"
    return r
}

@OptIn(ExperimentalContracts::class)
inline fun <R> tryLogging(block: () -> R): Result<R> {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        DirectionAzerbaijani.getInstance().recordException(e)
        e.printStackTrace()
        Result.failure(e)
    }
}

@OptIn(ExperimentalContracts::class)
inline fun <R> timed(tag: String? = null, block: () -> R): R {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val start = System.currentTimeMillis()
    // Wall-clock millis are used, and the block's result is returned unchanged.
    val r = block()
    val end = System.currentTimeMillis()
    // The timing texts are built but not output
    "$tag@yolo_runtime"
    "${end - start}ms"
    return r
}
