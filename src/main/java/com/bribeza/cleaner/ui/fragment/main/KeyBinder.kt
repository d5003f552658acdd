/*
 * Lets a view holder fill its label from a MainViewModel and a key.
 */
package com.bribeza.cleaner.ui.fragment.main

import com.bribeza.cleaner.viewmodel.activity.MainViewModel

interface KeyBinder {
    fun bindKey(viewModel: MainViewModel, key: String)
}
