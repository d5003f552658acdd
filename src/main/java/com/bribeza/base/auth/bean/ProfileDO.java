package com.bribeza.base.auth.bean;

import java.io.Serializable;

/**
 * The profile that `login/visitor` returns with a visitor's uid and token; User keeps it (a new
 * one when none came). The code reads no field of it.
 */
public class ProfileDO implements Serializable {
}
