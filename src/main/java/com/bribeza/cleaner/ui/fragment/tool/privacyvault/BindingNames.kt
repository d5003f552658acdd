/*
 * Extension getters that give the vault and vault select bindings extra names for their views.
 */
package com.bribeza.cleaner.ui.fragment.tool.privacyvault

import com.bribeza.cleaner.databinding.FragmentPrivacyVaultBinding
import com.bribeza.cleaner.databinding.FragmentPrivacyVaultSelectBinding

// The views under the names this package's screens write for them.

internal val FragmentPrivacyVaultBinding.DiphthongHelper get() = recyclerView
internal val FragmentPrivacyVaultBinding.SonSubgroups get() = plus
/**
 * The list is RequestProcess here but DiphthongHelper on the vault binding.
 */
internal val FragmentPrivacyVaultSelectBinding.RequestProcess get() = recyclerView
internal val FragmentPrivacyVaultSelectBinding.SonSubgroups get() = all
internal val FragmentPrivacyVaultSelectBinding.TrimmingTurkish_3 get() = lock
