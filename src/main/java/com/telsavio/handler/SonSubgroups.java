package com.telsavio.handler;

/**
 * ResultCallback under the name the reward handlers write; DeleteHockey is its onResult.
 */
public interface SonSubgroups extends ResultCallback {

    void DeleteHockey(boolean hit, long retainTime, long passTime);

    @Override
    default void onResult(boolean hit, long retainTime, long passTime) {
        DeleteHockey(hit, retainTime, passTime);
    }
}
