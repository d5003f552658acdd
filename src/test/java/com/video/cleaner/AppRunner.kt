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
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val host = sandbox.bootstrappedClass<Any>(TestHost::class.java)
        host.getMethod("hosts").invoke(host.getField("INSTANCE").get(null))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
