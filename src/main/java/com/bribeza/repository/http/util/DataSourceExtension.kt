/*
 * Turns ApiResponse values into flows of their payload or of Unit, treating codes 0, 7 and 8 as
 * success and throwing ResponseErrorException for any other code. Some helpers map an existing
 * response flow; others build a one-shot flow from a suspend call.
 */
package com.bribeza.repository.http.util

import com.bribeza.repository.http.model.common.ApiResponse
import com.bribeza.repository.http.model.common.ResponseErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * 处理通用异常
 */
fun <T> Flow<T>.DeleteHockey(): Flow<T> {
    // The error is printed and swallowed, so the flow completes without emitting and collectors
    // see no failure.
    return catch {
        it.printStackTrace()
    }
}

/**
 * 执行请求
 */
fun <T> Flow<ApiResponse<T>>.DiphthongHelper(): Flow<T> {
    return map {
        // 0、7、8 视为成功
        if (it.code != 0 && it.code != 7 && it.code != 8) {
            throw ResponseErrorException(it.code, it.message)
        }
        // A success code with null data, such as code 7 with no body, throws NullPointerException
        // here.
        it.data!!
    }
}

/**
 * Applies the same code check as DiphthongHelper but emits Unit, so null data on success passes.
 */
fun <T> Flow<ApiResponse<T>>.RequestProcess(): Flow<Unit> {
    return map {
        if (it.code != 0 && it.code != 7 && it.code != 8) {
            throw ResponseErrorException(it.code, it.message)
        }
    }
}

/**
 * The block runs only when the flow is collected, once for each collection.
 */
fun <T> execute(block: suspend () -> ApiResponse<T>): Flow<T> {
    return flow {
        val response = block()
        if (response.code != 0 && response.code != 7 && response.code != 8) {
            throw ResponseErrorException(response.code, response.message)
        }
        emit(response.data!!)
    }
}

fun <T> executeUnit(block: suspend () -> ApiResponse<T>): Flow<Unit> {
    return flow {
        val response = block()
        if (response.code != 0 && response.code != 7 && response.code != 8) {
            throw ResponseErrorException(response.code, response.message)
        }
        emit(Unit)
    }
}

/**
 * The same as [RequestProcess] on the flow, written as a call: `RequestProcess(api.post(...))`.
 */
@JvmName("executeUnitOf")
fun <T> RequestProcess(flow: Flow<ApiResponse<T>>): Flow<Unit> = flow.RequestProcess()
