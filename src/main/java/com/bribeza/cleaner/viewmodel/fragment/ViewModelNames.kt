package com.bribeza.cleaner.viewmodel.fragment

// getApplication under the name the view models call it by.
fun <T : android.app.Application> androidx.lifecycle.AndroidViewModel.FieldTennis(): T = getApplication()
