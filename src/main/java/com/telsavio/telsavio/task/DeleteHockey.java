/*
 * Callback that receives zero or more results of type TResult at once.
 */
package com.telsavio.telsavio.task;

/**
 * 结果回调
 */
public interface DeleteHockey<TResult> {

    void DeleteHockey(TResult... results);
}
