package com.nornefen.isec.ui

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MainActivityTest {
    @Test
    fun newUserSeesSignIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        assertEquals(R.id.AuthFragment, nav.currentDestination?.id)
    }
}
