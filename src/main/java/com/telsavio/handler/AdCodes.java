/*
 * Named integer constants, each one's name repeating its own value, so callers can refer to these
 * codes by symbol instead of by literal.
 */
package com.telsavio.handler;

public class AdCodes {
    public static final int CODE_900000 = 900000;
    public static final int CODE_110001 = 110001;
    public static final int CODE_900002 = 900002;
    public static final int CODE_900003 = 900003;
    public static final int CODE_900005 = 900005;
    public static final int CODE_110000 = 110000;
    public static final int CODE_300006 = 300006;
    public static final int CODE_110006 = 110006;
    public static final int CODE_900001 = 900001;

}
