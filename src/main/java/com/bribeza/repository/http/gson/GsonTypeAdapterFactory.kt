/*
 * Reflection helpers: one maps a Kotlin type to a zero-like default for String and the primitives,
 * or null otherwise; the other turns a Gson TypeToken into its raw KClass.
 */
package com.bribeza.repository.http.gson

import com.google.gson.reflect.TypeToken
import kotlin.reflect.KClass
import kotlin.reflect.KType

fun KType.defaultValue(): Any? = when (classifier as? KClass<*>) {
    String::class -> ""
    Boolean::class -> false
    Byte::class -> 0.toByte()
    Char::class -> 0.toChar()
    Double::class -> 0.0
    Float::class -> 0F
    Integer::class -> 0
    Int::class -> 0
    Long::class -> 0L
    Short::class -> 0.toShort()
    else -> null
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> TypeToken<T>.toKClass(): KClass<T> = (this.rawType as Class<T>).kotlin
