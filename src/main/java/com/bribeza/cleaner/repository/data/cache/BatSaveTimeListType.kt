/*
 * Carries the generic list type that Gson needs to parse the stored bat-save counter list.
 */
package com.bribeza.cleaner.repository.data.cache

import com.google.gson.reflect.TypeToken

class BatSaveTimeListType : TypeToken<MutableList<BatSaveTimeBean>>()
