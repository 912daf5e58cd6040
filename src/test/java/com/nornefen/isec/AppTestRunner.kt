package com.nornefen.isec

import backend.BackendStub
import keystore.AndroidKeyStoreProvider
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric with the stand-ins in place before the app starts: the device's key store, and the
 * backend on loopback, where the app's base URI and ACRA's report URI point.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        val backend: BackendStub by lazy {
            BackendStub.start(0).also {
                System.setProperty("isec.base.uri", it.baseUri())
                System.setProperty("isec.acra.uri", it.baseUri() + "report")
            }
        }
    }

    init {
        AndroidKeyStoreProvider.install()
        backend
    }
}
