/*
 * Lets a list adapter work from a binding inflater. onCreateViewHolder passes attachToParent
 * false, since RecyclerView attaches item views itself, and wraps the result in BindingHolder.
 * That holder types binding only as ViewBinding (imported as DiphthongHelper), so subclasses cast
 * it.
 */
package com.bribeza.cleaner.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as DiphthongHelper
import com.bribeza.adapter.BaseItemAdapter as RequestProcess

abstract class BaseBindingAdapter<T>(private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> DiphthongHelper) :
        RequestProcess<T, BaseBindingAdapter.BindingHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingHolder {
        val binding = bindingInflater.invoke(LayoutInflater.from(context), parent, false)
        return BindingHolder(binding)
    }

    class BindingHolder(val binding: DiphthongHelper) : RecyclerView.ViewHolder(binding.root)
}
