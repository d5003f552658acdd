/*
 * Enumerates four named result codes with no fields or behavior.
 */
package com.zalmevio.analytics.i;

public enum ResultCode {
    SUCCESS, PARSE_ERROR, NO_QUERY, GET_PARAMS_FAILED
}
