/*
 * Supplies the TreeMap<String, Any> type that RequestContent asks Gson to parse each item into.
 */
package com.bribeza.repository.http.model.common

import com.google.gson.reflect.TypeToken

import java.util.TreeMap

class TreeMapTypeToken : TypeToken<TreeMap<String, Any>>()
