/*
 * Holds four string constants: cooler, game boost, boost and bat.
 */
package com.bribeza.cleaner.model

object FieldTennis {
    const val COOLER = "cooler"
    const val GAME_BOOST = "game_boost"
    const val BOOST = "boost"
    const val BAT = "bat"
}
