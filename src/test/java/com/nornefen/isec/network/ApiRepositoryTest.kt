/*
 * Exercises ApiRepository against the backend at the app's base URI, and against a local HTTP
 * server that fails on purpose. Retrofit, OkHttp and the auth interceptor are wired through
 * HttpModule the way the app builds them. Successful results are cast to ApiResponse.Success and
 * failures to ApiResponse.Error, so a wrong kind fails with a ClassCastException. The tests then
 * check that the backend's reason, the HTTP code and a non-JSON body land in the error's fields.
 * The token reaches calls only through the PrefManager that was handed to the interceptor.
 */
package com.nornefen.isec.network

import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.TestFlows
import com.nornefen.isec.data.PrefManager
import com.nornefen.isec.di.HttpModule
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.AuthBody
import com.nornefen.isec.network.model.SignUpBody
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ApiRepositoryTest {
    /** The network layer as the app builds it: HttpModule's client with AuthInterceptor, Retrofit with Gson. */
    private fun repository(baseUri: String = HttpModule().provideBaseUri()): Pair<ApiRepository, PrefManager> {
        val module = HttpModule()
        val prefs = PrefManager(TestFlows.app)
        // The PrefManager returned is the same instance given to the interceptor, so writing login
        // and token to it changes what later calls send.
        return ApiRepository(module.provideRetrofit(baseUri, module.provideOkHttpClient(module.provideAuthInterceptor(prefs)))) to prefs
    }

    @Test
    fun signUpThenLogInAndAnAuthorisedCall() = runBlocking {
        val (api, prefs) = repository()
        // The nanoTime suffix keeps the login new on a backend shared across runs, so sign-up does
        // not meet a taken name.
        val login = "net${System.nanoTime()}"
        val signUp = api.signUp(SignUpBody(login, "password-123", "password-123"))
        assertEquals(login, (signUp as ApiResponse.Success).data.username)

        val auth = api.auth(AuthBody(login, "password-123")) as ApiResponse.Success
        prefs.login = login
        prefs.accessToken = auth.data.accessToken
        // A freshly registered account must report a balance of 0f; with ?. a missing wallet
        // yields null and fails the equality.
        assertEquals(0f, (api.getAccountData() as ApiResponse.Success).data.wallet?.balance)
    }

    @Test
    fun errorsCarryTheBackendReason() = runBlocking {
        val (api, _) = repository()
        val login = "taken${System.nanoTime()}"
        api.signUp(SignUpBody(login, "password-123", "password-123"))
        // Registering the same login a second time must fail, carrying the backend's reason text.
        val taken = api.signUp(SignUpBody(login, "password-123", "password-123")) as ApiResponse.Error
        assertEquals("username already taken", taken.error?.reason)

        // no login stored, so no token goes with the call
        val anonymous = api.getAccountData() as ApiResponse.Error
        assertEquals(401, anonymous.code)
        assertTrue(anonymous.errorCode.startsWith("authorization required"))
    }

    @Test
    fun nonJsonErrorBodyBecomesTheMessage() = runBlocking {
        // Port 0 lets the OS pick a free port, which is read back from server.address to build the
        // base URI.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "Bad gateway".toByteArray()
            exchange.sendResponseHeaders(502, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val (api, _) = repository("http://127.0.0.1:${server.address.port}/")
            // The server answers every path with 502 and plain text, so any endpoint serves; the
            // body must reach error.message unchanged.
            val error = api.fetchSubscriptionList() as ApiResponse.Error
            assertEquals(502, error.code)
            assertEquals("Bad gateway", error.message)
        } finally {
            server.stop(0)
        }
    }
}
