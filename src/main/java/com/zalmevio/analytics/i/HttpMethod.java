/*
 * Pairs each HTTP verb, POST or GET, with an async or sync mode.
 */
package com.zalmevio.analytics.i;

public enum HttpMethod {
        POST_ASYNC, GET_ASYNC,
        POST_SYNC , GET_SYNC;
}
