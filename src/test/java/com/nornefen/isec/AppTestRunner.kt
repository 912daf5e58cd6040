package com.nornefen.isec

import org.robolectric.RobolectricTestRunner
import keystore.AndroidKeyStoreProvider

/**
 * Robolectric with the device's key store stand-in registered before the app starts.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreProvider.install()
    }
}
