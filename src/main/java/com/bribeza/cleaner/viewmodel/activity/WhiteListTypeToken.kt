/*
 * Gives Gson a TypeToken for List<String>, so the generic element type is still known at runtime.
 */
package com.bribeza.cleaner.viewmodel.activity

import com.google.gson.reflect.TypeToken

class WhiteListTypeToken : TypeToken<List<String>>()
