package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.AppManBean as DeleteHockey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds or removes the bean from the selection, then signals the change.
internal suspend fun updateSelectItem(appManBean: DeleteHockey, viewModel: AppManViewModel) {
    withContext(Dispatchers.Main) {
        if (appManBean.isSelect) {
            viewModel.selectList.add(appManBean)
        } else {
            viewModel.selectList.remove(appManBean)
        }
        // It is emitted only after the change, so collectors re-reading MailPrivacy() see the
        // current selection. The Unit carries nothing.
        val keyValueCleanListUpdate = viewModel.selectUpdate
        keyValueCleanListUpdate.emit(Unit)
    }
}
