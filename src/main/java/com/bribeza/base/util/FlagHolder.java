/*
 * Holds one process-wide volatile boolean, so a write on any thread is seen by readers on other
 * threads.
 */
package com.bribeza.base.util;

public class FlagHolder {
    public static volatile boolean flag;

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean isFlag) {
        flag = isFlag;
    }
}
