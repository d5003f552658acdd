/*
 * Supplies Gson with the full MutableList<String> type used to read stored function names.
 */
package com.bribeza.cleaner.repository.data.cache

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<MutableList<String>>()
