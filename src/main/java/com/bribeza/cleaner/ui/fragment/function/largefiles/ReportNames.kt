package com.bribeza.cleaner.ui.fragment.function.largefiles

import com.bribeza.cleaner.repository.util.report.GrandnieceIssuer

/** The similar-image clean passes its cleaned amount (KB) as cost with action 41. */
internal fun GrandnieceIssuer.DeleteHockey(action: Int, from: String, cost: Long) =
    report(action, from, totalAmount = cost)
