/*
 * Integer result-code constants and a membership test over part of them. The constant names only
 * spell out their values, so callers can compare against these fields rather than literals;
 * nothing here says what any code means.
 */
package com.bribeza.repository.http.constants;

public class ResponseCodes {

    public static final int CODE_NEG_1 = -1;

    public static final int CODE_NEG_9999 = -9999;

    public static final int CODE_0 = 0;

    public static final int CODE_NEG_11 = -11;

    public static final int CODE_NEG_12 = -12;

    public static final int CODE_NEG_13 = -13;

    public static final int CODE_NEG_14 = -14;

    public static final int CODE_NEG_15 = -15;

    public static final int CODE_NEG_16 = -16;

    public static final int CODE_NEG_17 = -17;

    public static final int CODE_NEG_18 = -18;

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;

    public static final int CODE_21 = 21;

    public static final int CODE_22 = 22;

    public static final int CODE_27 = 27;

    /**
     * Holds the same value as CODE_27, so the two cannot be told apart at runtime, isValidCode
     * accepts it through the CODE_27 test, and a switch listing both as case labels will not
     * compile.
     */
    public static final int CODE_27_ALT = 27;

    public static final int CODE_23 = 23;

    public static final int CODE_24 = 24;

    public static final int CODE_26 = 26;

    public static final int CODE_29 = 29;

    public static final int CODE_31 = 31;

    public static final int CODE_32 = 32;

    public static final int CODE_33 = 33;

    public static final int CODE_34 = 34;

    public static final int CODE_35 = 35;

    public static final int CODE_42 = 42;

    public static final int CODE_61 = 61;

    public static final int CODE_62 = 62;

    public static final int CODE_71 = 71;

    public static final int CODE_72 = 72;

    public static final int CODE_87 = 87;

    /**
     * Returns true only for the values named in the chain below. CODE_NEG_18, CODE_61, CODE_62,
     * CODE_71 and CODE_87 are declared but not tested, so isValidCode(61) is false while
     * isValidCode(72) is true, and isValidCode(100) is false. A constant added above is accepted
     * only once it is also added to this chain.
     */
    public static boolean isValidCode(int i) {
        return i == CODE_NEG_1
                || i == CODE_NEG_9999
                || i == CODE_0
                || i == CODE_NEG_11
                || i == CODE_NEG_12
                || i == CODE_NEG_13
                || i == CODE_NEG_14
                || i == CODE_NEG_15
                || i == CODE_NEG_16
                || i == CODE_NEG_17
                || i == CODE_1
                || i == CODE_2
                || i == CODE_3
                || i == CODE_4
                || i == CODE_5
                || i == CODE_6
                || i == CODE_7
                || i == CODE_8
                || i == CODE_9
                || i == CODE_21
                || i == CODE_22
                || i == CODE_27
                || i == CODE_23
                || i == CODE_24
                || i == CODE_26
                || i == CODE_29
                || i == CODE_31
                || i == CODE_32
                || i == CODE_33
                || i == CODE_34
                || i == CODE_35
                || i == CODE_42
                || i == CODE_72;
    }
}
