/*
 * Scans the installed apps on a background coroutine, sorts them by permission category and
 * publishes the results through shared flows that the screen collects. Callers start a scan
 * through updateProlog or loadFrom, which call loadData. loadData emits loading true, then the
 * grouped permission list, then the per-app list, then loading false. Selection indexes travel
 * separately through perSelection and appSelection. No flow is created with replay, so a collector
 * that subscribes after an emission never sees it.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.Manifest
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.video.cleaner.R
import com.bribeza.cleaner.model.AppItemBean
import com.bribeza.cleaner.model.AppPerBean
import com.bribeza.cleaner.model.PerGroupBean
import com.bribeza.cleaner.model.PerTitleBean
import com.bribeza.cleaner.model.accessPerList
import com.bribeza.cleaner.model.basePerList
import com.bribeza.cleaner.model.hasAccessPer
import com.bribeza.cleaner.model.hasBasePer
import com.bribeza.cleaner.model.perCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Scans installed non-system apps and sorts them by the permissions they request or guard their
 * services with. It produces two views: permission groups with the apps under each, and one
 * AppPerBean per app with its own permission labels. sensitiveGroups and selectedApp are only
 * plain holders set by callers; loadData never fills them.
 */
class SensitivePerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Carries true when a scan starts and false when it ends; showLoading exposes this same flow
     * object.
     */
    val loading = MutableSharedFlow<Boolean>()
    /**
     * Holds a mixed list of PerTitleBean headers and PerGroupBean groups; the setter is public,
     * and loadData emits into whatever flow the field holds at the moment of emitting, so
     * reassigning it cuts off earlier collectors from later scans.
     */
    var permissionItems = MutableSharedFlow<List<Any>>()
    /**
     * Gets one AppPerBean per scanned app, including apps whose permissions could not be read,
     * because each bean is added before that check.
     */
    var appList = MutableSharedFlow<List<AppPerBean>>()
        private set
    private var sensitiveGroups: List<AppItemBean>? = null
    private var selectedApp: AppPerBean? = null
    /**
     * Carries indexes from selectOnePer; the index is passed through without any range check
     * against the emitted lists.
     */
    val perSelection = MutableSharedFlow<Int>()
    val appSelection = MutableSharedFlow<Int>()
    /**
     * Written only by updateProlog; loadData itself never reads it.
     */
    var prolog = ""
        private set

    /**
     * Returns null until setPerApps has been called at least once on this instance.
     */
    fun getPerApps(): List<AppItemBean>? = sensitiveGroups

    fun setPerApps(bean: List<AppItemBean>) {
        sensitiveGroups = bean
    }

    fun getCurrentApp(): AppPerBean? = selectedApp

    fun setCurrentApp(bean: AppPerBean) {
        selectedApp = bean
    }

    /**
     * Every call stores the new prolog and starts a full rescan, even when the value has not
     * changed.
     */
    // The names the sensitive-permission screen calls these by.
    fun loadFrom(from: String) = updateProlog(from)
    val showLoading get() = loading

    /**
     * The prolog is stored before the scan is launched, so anything reading it once results arrive
     * already sees the new value.
     */
    fun updateProlog(from: String) {
        this.prolog = from
        loadData()
    }

    /**
     * Launches on viewModelScope's default dispatcher; with no replay or buffer, the emit waits
     * for current collectors, and the index is dropped if nobody is collecting.
     */
    fun selectOnePer(index: Int) {
        viewModelScope.launch {
            perSelection.emit(index)
        }
    }

    /**
     * Works like selectOnePer, but for indexes into the app list, and it goes to appSelection
     * instead.
     */
    fun selectOneApp(index: Int) {
        viewModelScope.launch {
            appSelection.emit(index)
        }
    }

    /**
     * Each call launches an independent coroutine, so overlapping calls run side by side and emit
     * their results in the order they finish. It runs on Dispatchers.IO because the PackageManager
     * queries and icon loads below are blocking calls. The coroutine is cancelled with
     * viewModelScope when the ViewModel is cleared.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.emit(true)
            val application = getApplication<Application>()
            // items is the final list that gets emitted. mutableList collects the sensitive groups
            // and normalList the normal ones. Each per-category list below gathers one AppItemBean
            // per app that falls into that category.
            val items = arrayListOf<Any>()
            val mutableList = arrayListOf<Any>()
            val normalList = arrayListOf<Any>()
            val autoLaunchList = arrayListOf<AppItemBean>()
            val locationPerList = arrayListOf<AppItemBean>()
            val notificationList = arrayListOf<AppItemBean>()
            val accessibilityList = arrayListOf<AppItemBean>()
            val contactPerList = arrayListOf<AppItemBean>()
            val smsPerList = arrayListOf<AppItemBean>()
            val cameraPerList = arrayListOf<AppItemBean>()
            val storagePerList = arrayListOf<AppItemBean>()
            val calendarPerList = arrayListOf<AppItemBean>()
            val devicePerList = arrayListOf<AppItemBean>()
            val usageStatesPerList = arrayListOf<AppItemBean>()
            val packageManager = application.packageManager
            // Returns every installed application; the filter below keeps a subset in the same
            // order, and that order carries through to every group list.
            val applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val packages = arrayListOf<ApplicationInfo>()
            // Only user apps, excluding this app itself
            applicationInfos.forEach {
                // The bitwise AND tests the FLAG_SYSTEM bit, so updated system apps, which keep
                // that bit, are also dropped; the app's own entry is matched by processName, which
                // defaults to the package name.
                if (!(it.flags and ApplicationInfo.FLAG_SYSTEM).equals(ApplicationInfo.FLAG_SYSTEM) && it.processName != "com.video.cleaner") {
                    packages.add(it)
                }
            }
            // With no user apps the else branch emits empty lists, but in a different order:
            // loading false comes first, then the apps, then the permission items.
            if (packages.isNotEmpty()) {
                items.clear()
                mutableList.clear()
                normalList.clear()
                autoLaunchList.clear()
                locationPerList.clear()
                accessibilityList.clear()
                cameraPerList.clear()
                calendarPerList.clear()
                contactPerList.clear()
                smsPerList.clear()
                notificationList.clear()
                usageStatesPerList.clear()
                storagePerList.clear()
                devicePerList.clear()
                val pkgAppList = arrayListOf<AppPerBean>()
                pkgAppList.clear()
                for (pk in packages) {
                    // Labels are trimmed, so a label padded with spaces still displays and matches
                    // as the bare name.
                    val appName = pk.loadLabel(packageManager).toString().trim()
                    val appIcon = pk.loadIcon(packageManager)
                    val appPkg = pk.packageName
                    // The bean goes into pkgAppList before its permissions are known; the flags,
                    // labels and count set after the loop mutate this same object, which is
                    // already in the list.
                    val pkgApp = AppPerBean(appName, appIcon, appPkg)
                    pkgAppList.add(pkgApp)
                    val basePerList = arrayListOf<String>()
                    basePerList.clear()
                    val accessPerList = arrayListOf<String>()
                    accessPerList.clear()
                    // An app offering an accessibility or notification-listener service guards
                    // that service with the bind permission instead of requesting it, so the
                    // permissions guarding the app's services are read too, each once, from the
                    // same package info. An app gone meanwhile gives none.
                    val perArray = runCatching {
                        // Both flags are combined with a bitwise OR, so a single query returns the
                        // requested permissions together with the service declarations.
                        packageManager.getPackageInfo(pk.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_SERVICES)
                    }.getOrNull()?.let { info ->
                        (info.requestedPermissions.orEmpty().asList() + info.services.orEmpty().mapNotNull { it.permission }).distinct()
                    }
                    // An app skipped here keeps whatever default flags, lists and count AppPerBean
                    // gives it.
                    if (perArray.isNullOrEmpty()) {
                        continue
                    }
                    // These turn true only when a label is actually added, so an app whose
                    // permissions match no branch stays false on both.
                    var hasBasePer = false
                    var hasAccessPer = false
                    // Sensitive permissions go to basePerList, normal ones to accessPerList
                    for (per in perArray) {
                        // The when has no else branch, so any permission not listed is ignored and
                        // adds neither a label nor a group entry.
                        when (per) {

                            // Three permissions share one label, and the contains check lets only
                            // the first add it; an app with both FINE and COARSE gets a single
                            // location label and appears once in locationPerList.
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                                if (basePerList.isNullOrEmpty() || basePerList.size <= 0 || !basePerList.contains(application.getString(R.string.per_location))) {
                                    basePerList.add(application.getString(R.string.per_location))
                                    locationPerList.add(
                                        AppItemBean(
                                            pk.loadLabel(packageManager).toString().trim(),
                                            pk.loadIcon(packageManager),
                                            pk.packageName
                                        )
                                    )
                                    hasBasePer = true
                                }
                            }

                            // Storage counts as a normal permission: its label goes into
                            // accessPerList and its group into normalList. As with location, the
                            // contains check keeps one entry per app even when an app requests
                            // both READ and WRITE.
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                if (accessPerList.isNullOrEmpty() || accessPerList.size <= 0 || !accessPerList.contains(
                                        application.getString(R.string.per_storage)
                                    )
                                ) {
                                    accessPerList.add(application.getString(R.string.per_storage))
                                    storagePerList.add(
                                        AppItemBean(
                                            pk.loadLabel(packageManager).toString().trim(),
                                            pk.loadIcon(packageManager),
                                            pk.packageName
                                        )
                                    )
                                    hasAccessPer = true
                                }
                            }

                            // One permission maps to this label, and perArray is already distinct,
                            // so no contains check is needed to stop the label or the list entry
                            // from repeating.
                            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                                basePerList.add(application.getString(R.string.per_notification))
                                notificationList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasBasePer = true
                            }

                            "android.permission.RECEIVE_BOOT_COMPLETED" -> {
                                // Apps that ask to receive the boot broadcast are counted as
                                // auto-launching; the permission is matched by its literal string.
                                basePerList.add(application.getString(R.string.per_auto_launch))
                                autoLaunchList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasBasePer = true
                            }


                            // Because service permissions are merged into perArray, this branch
                            // matches apps that declare an accessibility service guarded by this
                            // permission.
                            Manifest.permission.BIND_ACCESSIBILITY_SERVICE -> {
                                basePerList.add(application.getString(R.string.per_accessibility))
                                accessibilityList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasBasePer = true
                            }

                            // Only READ_CONTACTS lands here; other contact permissions fall
                            // through to the ignored case.
                            Manifest.permission.READ_CONTACTS -> {
                                basePerList.add(application.getString(R.string.per_read_contacts))
                                contactPerList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasBasePer = true
                            }

                            // The empty then-branch means the label and list entry are added only
                            // when the device label is still absent, so an app with both
                            // READ_PHONE_STATE and CALL_PHONE is counted once.
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE -> {
                                if (basePerList.isNotEmpty() && basePerList.size > 0 && basePerList.contains(
                                        application.getString(R.string.per_read_device)
                                    )
                                ) {
                                } else {
                                    basePerList.add(application.getString(R.string.per_read_device))
                                    devicePerList.add(
                                        AppItemBean(
                                            pk.loadLabel(packageManager).toString().trim(),
                                            pk.loadIcon(packageManager),
                                            pk.packageName
                                        )
                                    )
                                    hasBasePer = true
                                }
                            }

                            Manifest.permission.SEND_SMS -> {
                                // SEND_SMS is filed under the per_read_sms label and its group.
                                basePerList.add(application.getString(R.string.per_read_sms))
                                smsPerList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasBasePer = true
                            }

                            Manifest.permission.PACKAGE_USAGE_STATS -> {
                                // Usage-stats access goes under the per_read_data label; the app
                                // is added to usageStatesPerList.
                                basePerList.add(application.getString(R.string.per_read_data))
                                usageStatesPerList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasBasePer = true
                            }

                            Manifest.permission.CAMERA -> {
                                // Camera is a normal permission, so its label goes into
                                // accessPerList and its group into normalList.
                                accessPerList.add(application.getString(R.string.per_camera))
                                cameraPerList.add(
                                    AppItemBean(
                                        pk.loadLabel(packageManager).toString().trim(),
                                        pk.loadIcon(packageManager),
                                        pk.packageName
                                    )
                                )
                                hasAccessPer = true
                            }

                            // Same one-entry rule as the device case: READ and WRITE calendar
                            // together give a single calendar label for the app.
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR -> {
                                if (accessPerList.isNotEmpty() && accessPerList.size > 0 && accessPerList.contains(
                                        application.getString(R.string.per_calendar)
                                    )
                                ) {
                                } else {
                                    accessPerList.add(application.getString(R.string.per_calendar))
                                    calendarPerList.add(
                                        AppItemBean(
                                            pk.loadLabel(packageManager).toString().trim(),
                                            pk.loadIcon(packageManager),
                                            pk.packageName
                                        )
                                    )
                                    hasAccessPer = true
                                }
                            }

                        }
                    }
                    // Both flags are written even when they are false, so the values on the bean
                    // always reflect this scan.
                    pkgApp.hasBasePer = hasBasePer
                    pkgApp.hasAccessPer = hasAccessPer
                    // perCount counts labels, not raw permissions. Example: FINE_LOCATION,
                    // COARSE_LOCATION, READ_CONTACTS and CAMERA give the labels location and
                    // contacts in basePerList (2) plus camera in accessPerList (1), so perCount is
                    // 3.
                    var itemCount = 0
                    if (!basePerList.isNullOrEmpty() && basePerList.size > 0) {
                        // toList gives the bean its own copy, separate from the working list built
                        // for this app.
                        pkgApp.basePerList = basePerList.toList()
                        itemCount += basePerList.size
                    }
                    if (!accessPerList.isNullOrEmpty() && accessPerList.size > 0) {
                        pkgApp.accessPerList = accessPerList.toList()
                        itemCount += accessPerList.size
                    }
                    pkgApp.perCount = itemCount
                }
                // The sensitive groups are added in a fixed order: auto launch, contacts,
                // location, device, SMS, usage data, notification, accessibility. A category with
                // no apps adds no group, and each group's count is the size of its app list.
                if (autoLaunchList.isNotEmpty() && autoLaunchList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_auto_launch),
                            application.getString(R.string.per_auto_launch_info),
                            autoLaunchList.size, autoLaunchList
                        )
                    )
                }
                if (contactPerList.isNotEmpty() && contactPerList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_read_contacts),
                            application.getString(R.string.per_read_contacts_info),
                            contactPerList.size, contactPerList
                        )
                    )
                }
                if (locationPerList.isNotEmpty() && locationPerList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_location),
                            application.getString(R.string.per_location_info),
                            locationPerList.size, locationPerList
                        )
                    )
                }
                if (devicePerList.isNotEmpty() && devicePerList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_read_device),
                            application.getString(R.string.per_read_device_info),
                            devicePerList.size, devicePerList
                        )
                    )
                }
                if (smsPerList.isNotEmpty() && smsPerList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_read_sms),
                            application.getString(R.string.per_read_sms_info),
                            smsPerList.size, smsPerList
                        )
                    )
                }
                if (usageStatesPerList.isNotEmpty() && usageStatesPerList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_read_data),
                            application.getString(R.string.per_read_data_info),
                            usageStatesPerList.size, usageStatesPerList
                        )
                    )
                }
                if (notificationList.isNotEmpty() && notificationList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_notification),
                            application.getString(R.string.per_notification_info),
                            notificationList.size, notificationList
                        )
                    )
                }
                if (accessibilityList.isNotEmpty() && accessibilityList.size > 0) {
                    mutableList.add(
                        PerGroupBean(
                            application.getString(R.string.per_accessibility),
                            application.getString(R.string.per_accessibility_info),
                            accessibilityList.size, accessibilityList
                        )
                    )
                }
                // The normal groups follow the same rule, in the order storage, camera, calendar.
                if (storagePerList.isNotEmpty() && storagePerList.size > 0) {
                    normalList.add(
                        PerGroupBean(
                            application.getString(R.string.per_storage),
                            application.getString(R.string.per_storage_info),
                            storagePerList.size, storagePerList
                        )
                    )
                }
                if (cameraPerList.isNotEmpty() && cameraPerList.size > 0) {
                    normalList.add(
                        PerGroupBean(
                            application.getString(R.string.per_camera),
                            application.getString(R.string.per_camera_info),
                            cameraPerList.size, cameraPerList
                        )
                    )
                }

                if (calendarPerList.isNotEmpty() && calendarPerList.size > 0) {
                    normalList.add(
                        PerGroupBean(
                            application.getString(R.string.per_calendar),
                            application.getString(R.string.per_calendar_info),
                            calendarPerList.size, calendarPerList
                        )
                    )
                }
                // A section header is added only when its section has groups. Example: if only
                // camera apps exist, items is the normal-permissions title with isRisk false, then
                // the camera group.
                if (mutableList.isNotEmpty() && mutableList.size > 0) {
                    items.add(
                        PerTitleBean(
                            application.getString(R.string.tool_sensitive_permissions),
                            isRisk = true
                        )
                    )
                    items.addAll(mutableList)
                }
                if (normalList.isNotEmpty() && normalList.size > 0) {
                    items.add(
                        PerTitleBean(
                            application.getString(R.string.normal_permissions),
                            isRisk = false
                        )
                    )
                    items.addAll(normalList)
                }
                // Each emit suspends until every current collector has taken the value, so loading
                // false goes out only after both lists have been delivered.
                permissionItems.emit(items)
                appList.emit(pkgAppList)
                loading.emit(false)
            } else {
                // Empty lists are still emitted, so collectors clear any results left over from an
                // earlier scan instead of keeping them.
                loading.emit(false)
                appList.emit(arrayListOf())
                permissionItems.emit(arrayListOf())
            }
        }
    }
}
