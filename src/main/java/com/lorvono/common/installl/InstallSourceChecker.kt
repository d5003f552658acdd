package com.lorvono.common.installl

import com.bribeza.base.installl.InstallReferrerHelper

/** The install source as the result screen asks for it. */
object InstallSourceChecker {
    /** True when the install has no campaign source (a missing referrer counts as organic). */
    fun isOrganicInstall(): Boolean = InstallReferrerHelper.isOrganicBean(InstallReferrerHelper.getInstallInfo())
}
