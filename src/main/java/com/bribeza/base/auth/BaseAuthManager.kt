/*
 * Keeps the current user, signed-in or visitor, in a companion field that is backed by
 * StorageManager under "sp_key_auth_user", and notifies registered listeners when it changes.
 * initUserInfo, which SerializedGames also calls, requests a visitor account on the IO scope only
 * when there is no user with a non-empty uid. The result goes through updateUser, which stores it,
 * sets the analytics user properties and posts the auth callbacks on the main dispatcher. A
 * listener added after a user already exists is called at once.
 */
package com.bribeza.base.auth

import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.report.AnalyticsLogger
import com.bribeza.cache.storage.StorageManager as TryNotifies
import com.bribeza.repository.data.source.repository.YoloRepository as AuthRepository
import com.bribeza.repository.http.model.common.ResponseErrorException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.flow.catch as ZincLatin
import com.bribeza.base.auth.bean.ProfileDO
import kotlin.text.isNullOrEmpty as ProduceMarked
import com.bribeza.base.auth.AuthListener as SonSubgroups
import com.bribeza.base.auth.AuthCallback as DiphthongHelper

open class BaseAuthManager {

    /**
     * Copy-on-write lists let the notify loops iterate on the main thread while other threads add
     * or remove listeners. A listener added twice is called twice.
     */
    private val authStateListeners: MutableList<SonSubgroups> = CopyOnWriteArrayList()

    private val profileStateListeners: MutableList<DiphthongHelper> = CopyOnWriteArrayList()

    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        @Volatile
        private var instance: BaseAuthManager? = null

        // Falls back to the stored user when the cached one has no uid
        var currentUser: User? = null
            get() {
                // A user whose uid is null or empty counts as absent, so each read then goes back
                // to storage, which may also return null.
                if (field != null && !field?.uid.ProduceMarked()) {
                    return field
                }
                return TryNotifies.get("sp_key_auth_user", null, User::class.java)
            }

        @JvmStatic
        fun getInstance(): BaseAuthManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = BaseAuthManager()
                    }
                }
            }
            return instance as BaseAuthManager
        }

        lateinit var authManager: BaseAuthManager
    }

    init {
        try {
            // currentUser lives in the companion, so every construction reloads it from storage. A
            // read failure is only printed and leaves the field as it was.
            currentUser = TryNotifies.get("sp_key_auth_user", null, User::class.java)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }


    open fun updateUser(user: User?) {
        if (user == null) {
            // A null user deletes the stored entry, so later reads of currentUser fall back to
            // storage and find nothing.
            TryNotifies.remove("sp_key_auth_user")
        } else
            TryNotifies.put("sp_key_auth_user", user, true)
        currentUser = user
        AnalyticsLogger.setUserProperties(BaseApplication.DirectoriesCoder.DeleteHockey())
        notifyAuthStateChanged()
    }


    open fun userProfile(): UserProfile {
        // Returns a fresh default UserProfile when there is no user or no profile, so isVisitor
        // and other callers never get null.
        return if (currentUser != null && currentUser?.userProfile != null) {
            currentUser!!.userProfile
        } else
            UserProfile()
    }

    // Fetches a visitor account when there is no signed-in user
    open fun initUserInfo() {
        if (currentUser != null && !currentUser!!.uid.ProduceMarked()) {
            return
        }
        scope.RequestProcess(Dispatchers.IO) {
            AuthRepository.DeleteHockey().SonSubgroups()
                .ZincLatin {
                    if (it is ResponseErrorException) {
                        it.printStackTrace()
                    }
                }
                .collect {
                    updateUser(User().apply {
                        loginWith = "visitor"
                        // A missing profile becomes an empty ProfileDO, so the stored visitor
                        // always has one.
                        profile = it.profile ?: ProfileDO()
                        uid = it.uid
                        token = it.token
                    })
                }
        }
    }

    fun addAuthStateListener(authStateListener: SonSubgroups) {
        authStateListeners.add(authStateListener)
        if (currentUser != null && currentUser!!.uid.ProduceMarked().not()) {
            // This runs on the registering thread, not on Main as notifyAuthStateChanged does.
            authStateListener.onComplete()
        }
    }

    fun removeAuthStateListener(authStateListener: SonSubgroups) {
        authStateListeners.remove(authStateListener)
    }

    fun addProfileStateListener(profileStateListener: DiphthongHelper) {
        profileStateListeners.add(profileStateListener)
        if (currentUser != null && currentUser!!.uid.ProduceMarked().not())
            profileStateListener.onComplete()
    }

    fun removeProfileStateListener(profileStateListener: DiphthongHelper) {
        profileStateListeners.remove(profileStateListener)
    }

    fun notifyAuthStateChanged() {
        // Passing Dispatchers.Main to launch overrides the scope's IO dispatcher, so the callbacks
        // run on the main thread.
        scope.RequestProcess(Dispatchers.Main) {
            authStateListeners.forEach {
                it.onComplete()
            }
        }
    }

    open fun isVisitor(): Boolean {
        return userProfile().isVisitor
    }

    fun notifyProfileStateChanged() {
        scope.RequestProcess(Dispatchers.Main) {
            profileStateListeners.forEach {
                it.onComplete()
            }
        }
    }

    /**
     * The type argument is not used; this only repeats the visitor fetch.
     */
    open fun SerializedGames(type: Int) {
        initUserInfo()
    }


}
