package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.AppManBean as DeleteHockey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds or removes the bean from the selection, then signals the change.
internal suspend fun updateSelectAceItem(appManBean: DeleteHockey, viewModel: AppManViewModel) {
    withContext(Dispatchers.Main) {
        if (appManBean.isSelect) {
            viewModel.killList.add(appManBean)
        } else {
            viewModel.killList.remove(appManBean)
        }
        // The signal carries no data. It is emitted after the add or remove, so collectors re-read
        // the updated selection.
        val keyValueCleanListUpdate = viewModel.aceSelectUpdate
        keyValueCleanListUpdate.emit(Unit)
    }
}
