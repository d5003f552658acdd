/*
 * String helpers for extension checks, letter filtering, special-character detection and number
 * extraction; every has…Extension function goes through matchesExtension with an array from
 * DiphthongHelper.
 */
@file:JvmName("GenreAdverb")

package com.bribeza.cleaner.util

import com.bribeza.cleaner.util.scanner.DiphthongHelper
import com.bribeza.cleaner.util.scanner.AbbreviationSpouse
import com.bribeza.cleaner.util.scanner.EntersPromise
import com.bribeza.cleaner.util.scanner.ExactProlog
import com.bribeza.cleaner.util.scanner.LowercaseRename

import java.util.regex.Pattern

fun String.matchesExtension(typeList: Array<String>): Boolean {
    // The extension keeps its dot and must match exactly, case included: "clip.MP4" gives ".MP4",
    // which does not match ".mp4"; a name with no dot gives false.
    val index = lastIndexOf(".")
    if (index != -1) {
        val extension = substring(index)
        return typeList.contains(extension)
    }
    return false
}

fun String.lettersOnly(): String {
    if (this.isEmpty()) {
        return ""
    }
    var compare = ""
    // Keeps only characters that Char.isLetter accepts, so "IMG_2024a" becomes "IMGa".
    for (element in this) {
        if (element.isLetter()) {
            compare += element
        }
    }
    return compare
}

fun String.containsSpecialChar(): Boolean {
    // The pattern is compiled on every call, and a single matching character anywhere is enough
    // for true.
    val pattern = Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
    val matcher = pattern.matcher(this)
    return matcher.find()
}

/**
 * 字符串为空或不含数字时返回空字符串 ("")
 * 其他情况都返回第一段数字
 */
fun String.firstNumber(): String {
    if (this.isEmpty()) {
        return ""
    }

    // For example, "abc123def45" gives "123".
    val numberPattern = Pattern.compile("\\d+").matcher(this)
    if (!numberPattern.find()) {
        return ""
    }
    return numberPattern.group()
}

fun String.hasLowercaseExtension(): Boolean {
    return matchesExtension(DiphthongHelper.LowercaseRename)
}

fun String.hasAbbreviationExtension(): Boolean {
    return matchesExtension(DiphthongHelper.AbbreviationSpouse)
}

fun String.hasEntersExtension(): Boolean {
    return matchesExtension(DiphthongHelper.EntersPromise)
}

fun String.hasExactExtension(): Boolean {
    return matchesExtension(DiphthongHelper.ExactProlog)
}
