/*
 * Keeps the view model's CheckInterleaving() collection in step with the bean's
 * AbbreviationSpouse() flag, then emits a Unit signal through CharRating().
 */
package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.AbbreviationSpouse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds or removes the bean from the selection, then signals the change.
internal suspend fun updateSelectAceItem(appManBean: DeleteHockey, viewModel: AppManViewModel) {
    // The collection change and the emit both run on Dispatchers.Main, whatever dispatcher the
    // caller uses.
    withContext(Dispatchers.Main) {
        if (appManBean.AbbreviationSpouse()) {
            viewModel.CheckInterleaving().add(appManBean)
        } else {
            viewModel.CheckInterleaving().remove(appManBean)
        }
        val keyValueCleanListUpdate = viewModel.CharRating()
        // Unit carries no payload, so collectors learn only that the collection changed, not which
        // bean changed.
        keyValueCleanListUpdate.emit(Unit)
    }
}
