/*
 * Binds one scanned file per row: a display name and icon chosen from its path, a formatted size,
 * and a checkbox for selection. FileScannerViewModel answers whether a path belongs to an
 * installed app, supplies labels and icons, and holds the selection. Tapping the checkbox changes
 * that selection. It then asks the adapter returned by DeleteHockey to redraw every category
 * containing the file, so category rows can reflect the change.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemCleanFileItemBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.scanner.ScanFilter
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel

import java.io.File

class FileItemAdapter(val scannerViewModel: FileScannerViewModel) :
    RequestProcess<FileInfo, FileItemAdapter.ViewHolder>() {

    /** The adapter this binder is registered with. */
    private fun DeleteHockey() = adapter


    override fun onBindViewHolder(holder: ViewHolder, item: FileInfo) {
        val filePath = item.path
        val binding = holder.binding
        val ctx = binding.root.context
        val isPkgInstalled = scannerViewModel.isApp(filePath)
        // dotIndex is the first dot anywhere in the path, and it is also used for the icon's
        // extension below.
        val dotIndex = filePath.indexOf(".")
        val displayName = when {
            isPkgInstalled -> {
                val packageName = scannerViewModel.packageNameOf(filePath)
                scannerViewModel.appLabel(packageName)
            }
            else -> {
                // Only the text up to the first separator is dropped, and only when the path has a
                // dot. "Download/report.pdf" shows "report.pdf", "/storage/a.txt" shows
                // "storage/a.txt", and a path without a dot is shown whole.
                val separatorIndex = filePath.indexOf(File.separator)
                if (separatorIndex != -1 && separatorIndex + 1 < filePath.length && dotIndex != -1) {
                    filePath.substring(separatorIndex + 1)
                } else {
                    filePath
                }
            }
        }
        binding.nameText.text = displayName
        // The branches are tried in order: an installed app's icon or the generic app icon, then
        // the app icon for APK files, then an extension check, and finally the doc icon when the
        // path has no dot.
        val appIcon = when {
            isPkgInstalled -> {
                val packageName = scannerViewModel.packageNameOf(filePath)
                scannerViewModel.appIcon(packageName) ?: androidx.core.content.ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_app)
            }
            scannerViewModel.isApkFile(filePath) -> {
                androidx.core.content.ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_app)
            }
            dotIndex != -1 -> {
                val ext = filePath.substring(dotIndex)
                if (ext in ScanFilter.Extensions.documentExtensions() || ext == ".apk") {
                    androidx.core.content.ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_apk)
                } else {
                    androidx.core.content.ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_doc)
                }
            }
            else -> {
                androidx.core.content.ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_doc)
            }
        }
        binding.iconView.setImageDrawable(appIcon)
        val fileSize = item.size
        val sizeResult = run {
            // Sizes of at least 1,048,576 bytes pass 1 to formatCapacity and smaller ones pass 0.
            // For example, 2,000,000 bytes passes 1 and 500,000 passes 0.
            val scale = if (fileSize >= 1024 * 1024) 1 else 0
            formatCapacity(fileSize, scale)
        }
        binding.sizeText.text = "${sizeResult.size}${sizeResult.unit}"
        // The checkbox is hidden while isSelectMode() returns true and shown otherwise.
        binding.checkView.visibility = if (scannerViewModel.isSelectMode()) View.GONE else View.VISIBLE
        // The checked state comes from the view model on every bind, so a recycled holder never
        // keeps another file's state.
        val isChecked = scannerViewModel.isSelected(item)
        binding.checkView.isSelected = isChecked
        binding.checkView.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                ctx, if (isChecked) R.mipmap.xclean_check_box_selected else R.mipmap.xclean_check_box_default
            )
        )
        binding.checkView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            // The new state is the flip of the view's current state, and the view model is updated
            // before the view.
            val checked = !binding.checkView.isSelected
            if (checked) scannerViewModel.addSelected(item) else scannerViewModel.removeSelected(item)
            binding.checkView.isSelected = checked
            binding.checkView.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    ctx,
                    if (checked) R.mipmap.xclean_check_box_selected else R.mipmap.xclean_check_box_default
                )
            )
            // Refresh every category in the parent list that contains this file
            CleanCache.values().filter {
                scannerViewModel.filesOf(it).contains(item)
            }.forEach { cache ->
                val adapter = DeleteHockey()
                // Each category's position comes from BadStrings(), and notifyItemChanged is
                // called only when that position is below itemCount.
                val index = adapter.BadStrings().indexOf(cache)
                if (index < adapter.itemCount) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemCleanFileItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RvItemCleanFileItemBinding) : RecyclerView.ViewHolder(binding.root)
}
