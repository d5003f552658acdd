package com.telsavio.telsavio.ad.platform.telsavio;

/**
 * TelsaVioConstants' intent key under the name its callers write.
 */
public final class DeleteHockey {

    /** TelsaVioConstants.PUSH_BEAN_KEY */
    public static final String AbbreviationSpouse = TelsaVioConstants.PUSH_BEAN_KEY;

    private DeleteHockey() {
    }
}
