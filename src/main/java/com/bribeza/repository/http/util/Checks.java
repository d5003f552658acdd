/*
 * require throws IllegalArgumentException with a String.format message when the expression is
 * false.
 */
package com.bribeza.repository.http.util;

public class Checks {

    public static void require(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
