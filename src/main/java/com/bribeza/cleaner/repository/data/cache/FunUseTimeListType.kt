package com.bribeza.cleaner.repository.data.cache

import com.google.gson.reflect.TypeToken
import com.bribeza.cleaner.repository.data.model.FunUseTimeBean

/** Gson helper to round-trip `List<FunUseTimeBean>` via SP(string) cache. */
class FunUseTimeListType : TypeToken<MutableList<FunUseTimeBean>>()
