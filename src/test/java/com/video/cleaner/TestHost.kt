package com.video.cleaner

import com.blankj.utilcode.util.Utils
import com.bribeza.cache.storage.StorageManager
import com.bribeza.http.SonSubgroups as HelperRegistry
import com.bribeza.repository.http.core.AuthConfig
import com.bribeza.repository.http.initializer.YoloRepositoryHttpInitializer
import com.video.cleaner.server.AppApi
import com.video.cleaner.server.StubServer
import org.robolectric.RuntimeEnvironment

/**
 * What the app's start sets up for the HTTP jobs (storage, the HTTP module, the hosts), with the
 * hosts on a fresh server replacement on 127.0.0.1.
 */
object TestHost {

    fun start(): StubServer {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        StorageManager.init(app)
        YoloRepositoryHttpInitializer().create(app)
        HelperRegistry.reset()
        AppApi.clear()
        val server = StubServer.start(0)
        AuthConfig.configure(AppApi.hmacKey, server.baseUrl(), "", R.raw.xcleaner,
            server.baseUrl(), "common-token", R.raw.xcleaner_common)
        return server
    }
}
