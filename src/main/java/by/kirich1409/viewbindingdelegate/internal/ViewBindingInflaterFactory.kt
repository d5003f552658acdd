/*
 * Picks an inflater by reflection: the three-argument inflate is looked up first, and only when
 * getMethod throws NoSuchMethodException does the code fall back to the two-argument one, wrapped
 * as MergeViewBindingInflater.
 */
package by.kirich1409.viewbindingdelegate.internal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding

// Prefers inflate(LayoutInflater, ViewGroup, Boolean); bindings of <merge> layouts only have inflate(LayoutInflater, ViewGroup)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal fun <VB : ViewBinding> createViewBindingInflater(viewBindingClass: Class<VB>): ViewBindingInflater<VB> = try {
    val inflateMethodWithNormalBoolean = viewBindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    FullViewBindingInflater<VB>(inflateMethodWithNormalBoolean)
} catch (ex: NoSuchMethodException) {
    // If this lookup also fails, its NoSuchMethodException reaches the caller, so ViewBindingCache
    // stores nothing for that class.
    val inflateMethodWithoutAttach = viewBindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java
    )
    MergeViewBindingInflater<VB>(inflateMethodWithoutAttach)
}
