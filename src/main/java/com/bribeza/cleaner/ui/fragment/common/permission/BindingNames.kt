package com.bribeza.cleaner.ui.fragment.common.permission

import com.bribeza.cleaner.databinding.DialogFragmentFileAccessPermissionBinding
import com.bribeza.cleaner.databinding.DialogFragmentUsagePermissionBinding

// The views under the names this package's screens write for them.

internal val DialogFragmentFileAccessPermissionBinding.SonSubgroups get() = grantButton
internal val DialogFragmentUsagePermissionBinding.SonSubgroups get() = btnGrant
internal val DialogFragmentUsagePermissionBinding.TrimmingTurkish_3 get() = tipsContent
