/*
 * Sealed base for inflaters that hold a binding class's reflected inflate Method; each subclass
 * decides how inflate maps its three arguments onto that method.
 */
package by.kirich1409.viewbindingdelegate.internal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method

@RestrictTo(RestrictTo.Scope.LIBRARY)
@PublishedApi
internal sealed class ViewBindingInflater<out VB : ViewBinding>(val inflateViewBinding: Method) {

    abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB
}
