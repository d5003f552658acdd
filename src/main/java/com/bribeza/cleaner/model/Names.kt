package com.bribeza.cleaner.model

// The names callers give the app bean and the size formatter.
typealias CleanItem = AppManBean

fun RequestProcess.formatSize(size: Long, scale: Int = 0) = formatCapacity(size, scale)

val CapacitySize.number get() = size

// The app bean under the name and field names the battery ranking and its helpers use.
typealias DeleteHockey = AppManBean

fun DeleteHockey(
    name: String = "",
    icon: android.graphics.drawable.Drawable? = null,
    size: Float = 0f,
    isSystemApp: Boolean = false,
    packageName: String = "",
    duration: Long = 0L
) = AppManBean(name, icon, size, isSystemApp, packageName, duration)

var AppManBean.name: String
    get() = appName
    set(value) { appName = value }
var AppManBean.size: Float
    get() = appSize
    set(value) { appSize = value }
var AppManBean.duration: Long
    get() = useTime
    set(value) { useTime = value }
fun AppManBean.AbbreviationSpouse() = isSelect
fun AppManBean.EstonianTone() = useTime

// The menu entries as the menu builders name them.
typealias FeatureItem = IconText

fun FeatureItem(name: CharSequence, icon: android.graphics.drawable.Drawable? = null) = IconText(name.toString(), icon)

// The permission item's grant flag as the main report reads it.
fun PerManBean.EntersPromise() = allow

// The permission screen's beans under the names SensitivePerViewModel and AppManViewModel use.
typealias AppItemBean = PerAppBean
typealias AppPerBean = ByAppBean
typealias PerGroupBean = PerInfoBean
typealias AppManTitleBean = AppTitleBean

var ByAppBean.hasBasePer: Boolean
    get() = hasSensitive
    set(value) { hasSensitive = value }
var ByAppBean.hasAccessPer: Boolean
    get() = hasNormal
    set(value) { hasNormal = value }
var ByAppBean.basePerList: List<String>
    get() = sensitivePerNameList ?: emptyList()
    set(value) { sensitivePerNameList = value.toMutableList() }
var ByAppBean.accessPerList: List<String>
    get() = normalPerNameList ?: emptyList()
    set(value) { normalPerNameList = value.toMutableList() }
var ByAppBean.perCount: Int
    get() = perNum
    set(value) { perNum = value }

// The tool list's section header and the battery-mode rows under the names the screens use.
typealias SectionItem = SettingTitleItemBean
typealias BatModeItem = ExactProlog

