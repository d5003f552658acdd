/*
 * Mirrors the bean's AbbreviationSpouse() flag into the view model's MailPrivacy() collection,
 * then emits a Unit signal through EnclosingSeparators().
 */
package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.AbbreviationSpouse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds or removes the bean from the selection, then signals the change.
internal suspend fun updateSelectItem(appManBean: DeleteHockey, viewModel: AppManViewModel) {
    // The add or remove and the emit both happen on Dispatchers.Main, whichever dispatcher the
    // caller runs on.
    withContext(Dispatchers.Main) {
        if (appManBean.AbbreviationSpouse()) {
            viewModel.MailPrivacy().add(appManBean)
        } else {
            viewModel.MailPrivacy().remove(appManBean)
        }
        val keyValueCleanListUpdate = viewModel.EnclosingSeparators()
        // The signal carries only Unit, so collectors see that a change happened but not which
        // bean changed.
        keyValueCleanListUpdate.emit(Unit)
    }
}
