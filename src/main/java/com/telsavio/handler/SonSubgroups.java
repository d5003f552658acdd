package com.telsavio.handler;

public interface SonSubgroups {

    /**
     * Receives a hit flag plus two long time values.
     */
    void DeleteHockey(boolean hit, long retainTime, long passTime);
}
