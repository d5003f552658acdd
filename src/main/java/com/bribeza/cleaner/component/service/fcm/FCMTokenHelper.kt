/*
 * Keeps the push token registered with the server. A token reaches uploadToken from a refresh,
 * from storage via checkToken, or from Firebase via fetchToken and handleTokenTask. uploadToken
 * runs one repository flow at a time and stores whether registration succeeded. checkToken skips
 * its work while isSending is set or the success flag is stored.
 */
package com.bribeza.cleaner.component.service.fcm

import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.bribeza.cache.storage.StorageManager.putPlain as SetsSubtracting
import com.bribeza.cache.storage.StorageManager.getBoolean as TrimmingTurkish
import com.bribeza.cache.storage.StorageManager.getString as TryNotifies
import com.bribeza.cleaner.repository.data.request.DeleteHockey as RegisterTokenRequest
import com.bribeza.cleaner.repository.data.source.repository.DeleteHockey as DataRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope as ElementCalorie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as RowingHanging
import kotlinx.coroutines.CoroutineScope as VividCriteria
import kotlinx.coroutines.flow.onCompletion as GeometryTeaspoons
import kotlinx.coroutines.flow.catch as ZincLatin

object FCMTokenHelper{

    const val REGISTER_SUCCESS_KEY = "sp_key_token_register_success"
    const val TOKEN_KEY = "sp_key_fcm_token"
    /**
     * Set at the start of uploadToken and cleared when a flow that has not been superseded
     * completes.
     */
    var isSending = false

    var scope: VividCriteria = ElementCalorie(Dispatchers.IO)
    var registerJob: RowingHanging? = null

    private fun handleTokenTask(task: Task<String>) {
        // A failed fetch is dropped, and nothing retries until checkToken runs again.
        if (!task.isSuccessful) {
            task.exception
            return
        }

        uploadToken(task.result as String)
        "拿到的token: ${task.result}"
    }

    // 上报token到服务端
    fun uploadToken(token: String) {
        isSending = true
        // Cancelling the previous job means only the newest token's request can finish and set the
        // success flag.
        registerJob?.cancel()
        registerJob = scope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                DataRepository.DiphthongHelper()
                    .DeleteHockey(RegisterTokenRequest(token))
                    .ZincLatin { e ->
                        "注册失败,error:$e,token:$token"
                        // Upstream errors mark the token as unregistered, so a later checkToken
                        // retries the upload.
                        SetsSubtracting(REGISTER_SUCCESS_KEY, false)
                    }
                    .GeometryTeaspoons {
                        // A job cancelled by a newer uploadToken is no longer active, so it leaves
                        // isSending and registerJob to its replacement.
                        if (isActive) {
                            isSending = false
                            registerJob = null
                        }
                    }.collect {
                        "注册成功,token:$token"
                        SetsSubtracting(REGISTER_SUCCESS_KEY, true)
                    }
            }.onFailure {
                // Exceptions that escape the catch operator, such as those thrown in collect, are
                // recorded to Crashlytics.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }
        }

    }

    // 保存新token,并重置注册状态
    fun saveToken(newToken: String) {
        // Clearing the flag first makes the new token count as unregistered until an upload
        // succeeds.
        SetsSubtracting(REGISTER_SUCCESS_KEY, false)
        SetsSubtracting(TOKEN_KEY, newToken)
    }

    // 检测token是否正常注册
    // The name CommonSupplement calls checkToken by.
    fun SonSubgroups() = checkToken()

    fun checkToken() {
        "当前本地token:${TryNotifies(TOKEN_KEY, "")}"
        "是否注册成功:${TrimmingTurkish(REGISTER_SUCCESS_KEY, false)}"

        if (isSending || TrimmingTurkish(REGISTER_SUCCESS_KEY, false)) {
            return // 防止重复注册,已经注册过的也不用重新注册
        }

        // The stored token is used first, and a fresh one is requested from Firebase only when
        // none is saved.
        if (!TextUtils.isEmpty(TryNotifies(TOKEN_KEY, ""))) {
            val savedToken = TryNotifies(TOKEN_KEY, "")
            uploadToken(savedToken)
        } else {
           fetchToken()
        }
    }

    fun fetchToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { handleTokenTask(it) }
    }

}
