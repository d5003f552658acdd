package com.bribeza.cleaner.util

import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel

/**
 * The hours of battery left that the battery saver screen counts up to: BatViewModel's estimate
 * (remainingMinutes, read as the other battery screens read it) over 60.
 */
fun SetsSubtracting(): Int = BatViewModel(CleanerApplication.DeleteHockey()).remainingMinutes() / 60
