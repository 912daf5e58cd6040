package com.nornefen.isec

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import backend.BackendStub
import crypto.DeviceCipherProvider
import com.nornefen.isec.ui.LastClickTimestampImpl
import keystore.AndroidKeyStoreProvider
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric with the stand-ins in place before the app starts: the device's key store, and the
 * backend on loopback, where the app's base URI and ACRA's report URI point. [Device] does the rest
 * of the device for each test.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        /**
         * Lazy, so there is one test backend per JVM; port 0 takes any free port.
         */
        val backend: BackendStub by lazy {
            BackendStub.start(0).also {
                // These properties are set before any test's application starts, because the app
                // reads its base URI and ACRA's report URI from them.
                System.setProperty("isec.base.uri", it.baseUri())
                System.setProperty("isec.acra.uri", it.baseUri() + "report")
            }
        }
    }

    init {
        // The key store provider is installed before the backend starts and before any app code
        // asks for a key store.
        AndroidKeyStoreProvider.install()
        // Reading the lazy property starts the backend now instead of at its first use.
        backend
    }

    /** The sandbox uses the runner's own classes for the stand-in, so the app and the tests share this one. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass(AppTestRunner::class.java).doNotAcquireClass(Companion::class.java)
            .doNotAcquirePackage("backend.").build()

    /**
     * Device runs before and after every test that this runner runs.
     */
    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Device::class.java

    /**
     * The device around each test. Its cipher streams act as Android's (see DeviceCipherProvider).
     * Its network is validated: Robolectric's default network lacks that capability, so WorkManager's
     * CONNECTED constraint would never hold. Statics outlive Robolectric's per-test application, where
     * a device would start a new process: WorkManager's instance, FileProvider's paths (they hold the
     * test's data folder) and the app's shared click timestamp (the next test's clock starts over) are
     * cleared after each test, so the next app makes its own.
     */
    class Device : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            // This is installed after Robolectric's own setup in super.beforeTest.
            DeviceCipherProvider.install()
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            // Only the active network's capabilities are replaced.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        override fun afterTest(method: Method) {
            WorkManagerImpl.setDelegate(null)
            // Both the delegate and the default instance are cleared, otherwise the next test's
            // getInstance would return this test's WorkManager.
            ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
            // The cache holds this test's data folder, so it is emptied.
            ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
            ReflectionHelpers.getStaticField<LastClickTimestampImpl>(Extensions::class.java, "lastClickTimestampHolder").timestamp = null
            // The statics are cleared before Robolectric's own teardown runs.
            super.afterTest(method)
        }
    }
}
