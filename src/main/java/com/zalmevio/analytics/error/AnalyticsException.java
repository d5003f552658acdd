/*
 * Checked exception built from either a message or a wrapped cause.
 */
package com.zalmevio.analytics.error;

public class AnalyticsException extends Exception {
    public AnalyticsException(String s) {
        super(s);
    }

    public AnalyticsException(Throwable e) {
        super(e);
    }
}
