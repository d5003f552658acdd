/*
 * Holds the file entries decoded from JSON for one clean category and tracks which ones the user
 * has selected. Each selection call runs in viewModelScope, changes the shared selectedData list,
 * then emits a new copy of it through dataFlow. loadFromJson should run first, because
 * selectAllData compares against allData.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    desc   :二级页面单项清理
 */
class AppSpecialCleanItemViewModel(application: Application): AndroidViewModel(application) {
    // 数据来自
    var from: String = ""
        private set
    var cache: AppSpecialCleanCache = AppSpecialCleanCache.JUNK_FILES
    var allData: List<FileInfo> = arrayListOf()
        private set
    var selectedData: MutableList<FileInfo> = arrayListOf()
        private set

    val dataFlow: MutableSharedFlow<List<FileInfo>> = MutableSharedFlow()

    fun loadFromJson(cache: AppSpecialCleanCache, json: String, from: String){
        this.cache = cache
        val type = object : TypeToken<List<FileInfo>>() {}.type
        // Malformed JSON, or a null parse result, gives an empty list instead of an exception.
        allData = runCatching { GsonUtils.fromJson<List<FileInfo>>(json, type) }.getOrNull()?: arrayListOf()
        this.from = from
    }

    fun addSelectData(data: FileInfo){
        viewModelScope.launch {
            // Skipping duplicates keeps selectedData no larger than allData, which the size check
            // in selectAllData depends on.
            if (!selectedData.contains(data)){
                selectedData.add(data)
            }
            val emitList = CollectionUtils.newArrayList(*selectedData.toTypedArray())
            withContext(Dispatchers.Main){
                // With no replay or buffer, emit waits until every current collector has the list;
                // with no collectors the value is dropped.
                dataFlow.emit(emitList)
            }
        }
    }

    fun removeSelectData(data: FileInfo){
        viewModelScope.launch {
            // Removing an item that is not selected leaves the list unchanged, but the current
            // selection is still emitted.
            selectedData.remove(data)
            val emitList = CollectionUtils.newArrayList(*selectedData.toTypedArray())
            withContext(Dispatchers.Main){
                dataFlow.emit(emitList)
            }
        }
    }

    fun selectAllData(){
        viewModelScope.launch {
            // Toggle: select everything unless all items are already selected
            val selectAll = selectedData.size == 0 || selectedData.size < allData.size
            selectedData.clear()
            if (selectAll){
                selectedData.addAll(CollectionUtils.newArrayList(*allData.toTypedArray()))
            }
            val emitList = CollectionUtils.newArrayList(*selectedData.toTypedArray())
            withContext(Dispatchers.Main){
                dataFlow.emit(emitList)
            }
        }
    }
}
