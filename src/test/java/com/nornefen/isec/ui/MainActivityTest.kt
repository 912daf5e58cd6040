package com.nornefen.isec.ui

import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.nav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MainActivityTest {
    @Test
    fun newUserSeesSignIn() {
        val activity = TestFlows.launchMain().get()
        assertEquals(R.id.AuthFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun signedInUserWithPinEnteredSeesDashboard() {
        val (login, token) = TestFlows.newUser()
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        assertEquals(R.id.DashboardFragment, activity.nav.currentDestination?.id)
    }
}
