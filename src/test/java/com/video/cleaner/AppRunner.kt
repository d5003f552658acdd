package com.video.cleaner

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric starting the program as Android does: the manifest's content providers (androidx.startup's
 * InitializationProvider, which runs the app's initializers) are created before Application.onCreate;
 * Robolectric leaves them out unless asked. The program's hosts ([TestHost.hosts]) are set before that too.
 * The device is a phone's ([Device]): set up round the application's start, with the shadows that run the app's
 * services and jobs, list its processes, give its disk's figures and report media scans done ([ShadowMediaScanner]).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + arrayOf(
        ShadowMediaScanner::class.java, DeviceContext::class.java, DeviceService::class.java, DeviceJobScheduler::class.java,
        DeviceJobService::class.java, DeviceActivityManager::class.java, DeviceStatFs::class.java)

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val host = sandbox.bootstrappedClass<Any>(TestHost::class.java)
        host.getMethod("hosts").invoke(host.getField("INSTANCE").get(null))
        val device = sandbox.bootstrappedClass<Any>(Device::class.java)
        val instance = device.getField("INSTANCE").get(null)
        device.getMethod("beforeStart").invoke(instance)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        device.getMethod("afterStart").invoke(instance)
    }
}
