/*
 * Single-method listener that receives zero or more results through a varargs call.
 */
package com.bribeza.repository.http.util;

public interface Callback<TResult> {
    void onResult(TResult... result);
}
