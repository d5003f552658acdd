/*
 * Two integer code constants, valued five and six, with no other behavior.
 */
package com.bribeza.base.auth;

public class AuthConstants {

    public final static int CODE_FIRST = 5;

    public final static int CODE_SECOND = 6;

}
