/*
 * Feeds Firebase Cloud Messaging events to the app's CloudMessagingService, with hosts pointed at
 * a StubServer created once for the class. deliver sends a message through the messaging receiver,
 * or hands a token event straight to FcmBroadcastProcessor, then waits until the service has
 * started. The token test checks that a new token is stored and uploaded, then that a token
 * arriving while the stub is stopped leaves the registered flag false. The message test checks the
 * posted notification's title, text and tap intent, and that the tap reaches the junk cleaner with
 * fcm as its origin.
 */
package com.bribeza.cleaner.component.service.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.bribeza.cache.storage.StorageManager
import com.bribeza.cleaner.ui.activity.MainActivity
import com.bribeza.cleaner.ui.activity.clean.JunkCleanActivity
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.video.cleaner.AppRunner
import com.video.cleaner.TestHost
import com.video.cleaner.server.AppApi
import com.video.cleaner.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Firebase Cloud Messaging as Firebase hands its events to the app's messaging service. */
@RunWith(AppRunner::class)
class CloudMessagingServiceTest {

    companion object {
        /**
         * Set once in hosts; the token test stops its HTTP server to make the upload fail.
         */
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = TestHost.hosts()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A (high-priority) event reaches firebase-messaging's processor: a message through its receiver, to which Google Play
     * services broadcasts it, a new token from Firebase itself. The processor starts the app's MESSAGING_EVENT service,
     * which the device runs.
     */
    private fun deliver(event: Intent) {
        event.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        // setPackage limits the broadcast to this app's receivers.
        if (event.action == "com.google.android.c2dm.intent.RECEIVE") app.sendBroadcast(event.setPackage(app.packageName))
        else FcmBroadcastProcessor(app).process(event)
        var started = false
        assertTrue(TestHost.waitFor {
            // Drains the started-service queue until it returns null; any stops at the first
            // match. Because drained entries do not come back, started latches true once the
            // service has been seen.
            started = started || generateSequence { shadowOf(app).nextStartedService }
                .any { it.component?.className == CloudMessagingService::class.java.name }
            started
        })
    }

    /**
     * Pushed notifications are looked up by FCM_TAG and id 0.
     */
    private fun pushed(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(FcmKeys.FCM_TAG, 0)

    /**
     * Builds a message intent with a caller-chosen title and action, a fixed body and a fixed
     * value of 300 MB.
     */
    private fun message(action: String, title: String) = Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("gcm.n.e", "1").putExtra("gcm.notification.title", title)
        .putExtra("gcm.notification.body", "Clean it now").putExtra("data_notify_action", action)
        .putExtra("data_notify_value", "300 MB")

    @Test
    fun newTokenIsStoredAndUploadedAndAFailedUploadLeavesTheFlagUnset() {
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        // The upload succeeded once the registered flag reads true; the token must be stored and
        // the stub must have received it.
        assertTrue(TestHost.waitFor { StorageManager.getBoolean(FCMTokenHelper.REGISTER_SUCCESS_KEY, false) })
        assertEquals("token-1", StorageManager.getString(FCMTokenHelper.TOKEN_KEY, ""))
        assertTrue(AppApi.fcmTokens.containsValue("token-1"))

        // Stopping the stub's HTTP server at once makes the next upload fail.
        server.http().stop(0)
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"))
        // The new token is stored locally even though the upload cannot succeed.
        assertTrue(TestHost.waitFor { StorageManager.getString(FCMTokenHelper.TOKEN_KEY, "") == "token-2" })
        // Waits for the upload attempt to finish, so the flag is read only after the failure.
        assertTrue(TestHost.waitFor { !FCMTokenHelper.isSending })
        // The flag was true after the first upload and now reads false, so the new token cleared
        // it and the failed upload did not set it again.
        assertFalse(StorageManager.getBoolean(FCMTokenHelper.REGISTER_SUCCESS_KEY, false))
    }

    @Test
    fun dataMessagePostsItsNotificationThatOpensTheFunction() {
        // In front, Firebase hands a notification message to the app instead of showing it itself.
        TestHost.launch(Intent(app, MainActivity::class.java))

        // An unknown action: the notification opens the main screen with nothing copied.
        deliver(message("9999", "Hello"))
        assertTrue(TestHost.waitFor { pushed() != null })
        assertEquals("Hello", pushed()!!.extras.getString(Notification.EXTRA_TITLE))
        // No extras on the tap intent means nothing was copied for an unknown action.
        assertNull(shadowOf(pushed()!!.contentIntent).savedIntent.extras)

        deliver(message("2001", "Junk found"))
        // The earlier notification shares the tag and id 0, so this one replaces it; the wait is
        // for the title to change.
        assertTrue(TestHost.waitFor { pushed()?.extras?.getString(Notification.EXTRA_TITLE) == "Junk found" })
        val n = pushed()!!
        assertEquals("Clean it now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals("2001", open.getStringExtra("data_notify_action"))
        // A known action copies both the action and the value into the MainActivity intent.
        assertEquals("300 MB", open.getStringExtra("data_notify_value"))
        TestHost.launch(open)
        // Opening that intent leads on to JunkCleanActivity with fcm as origin_source.
        assertEquals("fcm", TestHost.startedTo(JunkCleanActivity::class.java).getStringExtra("origin_source"))
    }
}
