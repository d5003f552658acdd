package com.telsavio.telsavio.task;

/**
 * 结果回调
 */
public interface ResultCallback<TResult> {

    /**
     * Varargs, so an implementation may receive zero, one or several results.
     */
    void onResult(TResult... results);
}
