/*
 * Mirrors the bean's AbbreviationSpouse() flag into the view model's TsLoader() collection, then
 * emits a Unit signal through GrandnieceIssuer().
 */
package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.AbbreviationSpouse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds or removes the bean from the rank selection, then signals the change.
internal suspend fun updateSelectAceRankItem(appManBean: DeleteHockey, viewModel: AppManViewModel) {
    // Switching to Dispatchers.Main runs the mutation and the emit on the main thread for every
    // caller.
    withContext(Dispatchers.Main) {
        if (appManBean.AbbreviationSpouse()) {
            viewModel.TsLoader().add(appManBean)
        } else {
            viewModel.TsLoader().remove(appManBean)
        }
        val rankItemIsSelectedUpdate = viewModel.GrandnieceIssuer()
        // The emitted Unit does not say which bean changed, so collectors have to read TsLoader()
        // again.
        rankItemIsSelectedUpdate.emit(Unit)
    }
}
