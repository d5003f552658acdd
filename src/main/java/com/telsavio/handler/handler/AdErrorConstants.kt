/*
 * Pairs numeric codes with messages for each reason an ad can be refused: no cache, show or click
 * limits reached, interval not elapsed, a fullscreen ad already showing, special pages, or expiry.
 */
package com.telsavio.handler.handler

object AdErrorConstants {
    const val NO_CACHE_CODE = 10001
    const val NO_CACHE_MESSAGE = "No cache"

    const val SHOW_OVER_LIMIT_CODE = 10002
    const val SHOW_OVER_LIMIT_MESSAGE = "Show over limit"

    const val CLICK_OVER_LIMIT_CODE = 10003
    const val CLICK_OVER_LIMIT_MESSAGE = "Click over limit"

    const val INTERVAL_NOT_EXPIRED_CODE = 10004
    const val INTERVAL_NOT_EXPIRED_MESSAGE = "The interval has not expired"

    const val FULLSCREEN_SHOWING_CODE = 10005
    const val FULLSCREEN_SHOWING_MESSAGE = "A fullscreen ad is already showing"

    const val SPECIAL_PAGES_CODE = 10011
    const val SPECIAL_PAGES_MESSAGE = "Special pages"

    const val AD_EXPIRED_CODE = 10012
    const val AD_EXPIRED_MESSAGE = "ad expired"

    /**
     * This is kept apart from NO_CACHE_CODE so that a cache miss on the app's first launch can be
     * told apart from an ordinary miss.
     */
    const val FIRST_OPEN_NO_CACHE_CODE = 10013
    const val FIRST_OPEN_NO_CACHE_MESSAGE = "No cache when opening the app for the first time"


}
