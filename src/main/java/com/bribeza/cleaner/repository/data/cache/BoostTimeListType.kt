/*
 * Supplies the list-of-BatSaveTimeBean type that Gson uses when parsing the boost counter list.
 */
package com.bribeza.cleaner.repository.data.cache

import com.google.gson.reflect.TypeToken

class BoostTimeListType : TypeToken<MutableList<BatSaveTimeBean>>()
