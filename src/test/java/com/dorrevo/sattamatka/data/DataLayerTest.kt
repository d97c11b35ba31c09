/*
 * Drives AuthRepository and DashboardRepository against scripted MockWebServer replies, and
 * against the earlier base URL for the rest. It checks where a refused login's message comes from,
 * which status values count as success for the statement, and that a bid fails on a refused status
 * or a short wallet.
 */
package com.dorrevo.sattamatka.data

import androidx.test.core.app.ApplicationProvider
import com.dorrevo.sattamatka.AppRule
import com.dorrevo.sattamatka.data.api.ApiClient
import com.dorrevo.sattamatka.data.api.models.BidItem
import com.dorrevo.sattamatka.data.preferences.UserPreferences
import com.dorrevo.sattamatka.data.repository.AuthRepository
import com.dorrevo.sattamatka.data.repository.DashboardRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val app = AppRule(loggedIn = true)

    /**
     * These preferences are passed to every repository here, so a token the repositories store or
     * clear is what this test reads.
     */
    private val preferences = UserPreferences(ApplicationProvider.getApplicationContext())

    /** Repositories on a server that gives the answers here, in order, for the rules that the stand-in never breaks. */
    private fun <T> withAnswers(vararg bodies: String, block: suspend (AuthRepository, DashboardRepository) -> T): T {
        // Bodies are queued in order, so the n-th request made inside block gets the n-th body.
        val server = MockWebServer()
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
        server.start()
        // setProperty returns the previous value. finally puts it back, so repositories()
        // afterwards reaches the earlier base URL again.
        val standIn = System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString())
        try {
            val api = ApiClient.create(preferences)
            return runBlocking { block(AuthRepository(api, preferences), DashboardRepository(api, preferences)) }
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, standIn)
            server.shutdown()
        }
    }

    private fun repositories(): Pair<AuthRepository, DashboardRepository> {
        val api = ApiClient.create(preferences)
        return AuthRepository(api, preferences) to DashboardRepository(api, preferences)
    }

    @Test
    fun loginErrorMessageComesFromTheBodyThenTheErrorList() {
        // With the stored data cleared first, a token found later could only have come from these
        // failed logins.
        runBlocking { preferences.clearAll() }
        val failures = withAnswers(
            """{"status": false, "message": "Account blocked", "data": {"id": 1, "name": "A", "mobile_no": "1"}}""",
            """{"status": false, "error": {"mobile_no": ["Mobile number is required"]}}"""
        ) { auth, _ -> listOf(auth.login("1", "x"), auth.login("1", "x")).map { it.exceptionOrNull()?.message } }
        assertEquals(listOf("Account blocked", "Mobile number is required"), failures)
        // A reply without a token stores nothing.
        assertNull(runBlocking { preferences.token.first() })
    }

    @Test
    fun statementStatusIsReadAsNumberDecimalStringOrBoolean() {
        val data = """"data": {"user": {"data": [{"id": 1, "amount": "10", "type": "credit"}]}}"""
        // The same one-entry list comes with four statuses. 200, "1.0" and true are read as
        // success and yield the entry. false yields an empty list, yet is not a failure.
        val counts = withAnswers(
            """{"status": 200, $data}""",
            """{"status": "1.0", $data}""",
            """{"status": true, $data}""",
            """{"status": false, $data}"""
        ) { _, dashboard -> List(4) { dashboard.getAccountStatement().getOrThrow().size } }
        assertEquals(listOf(1, 1, 1, 0), counts)
        // Only a failed call, not a refused status, is a failure.
        app.server.shutdown()
        // With app.server shut down, the request itself fails.
        val (_, dashboard) = repositories()
        assertTrue(runBlocking { dashboard.getAccountStatement() }.isFailure)
    }

    @Test
    fun bidNeedsASuccessStatusAndAWalletThatCoversIt() {
        // Status 0 with a message makes submitBid fail with that message.
        val refused = withAnswers("""{"status": 0, "message": "Betting time is over"}""") { _, dashboard ->
            dashboard.submitBid(1, 1, "17-12-2026", "10", listOf(BidItem("5", "10")))
        }
        assertEquals("Betting time is over", refused.exceptionOrNull()?.message)
        // The same bid for 5000 points now goes to the earlier base URL, where it exceeds the
        // seeded wallet of 1000.
        val (_, dashboard) = repositories()
        runBlocking {
            assertEquals("Insufficient wallet balance",
                dashboard.submitBid(1, 1, "17-12-2026", "5000", listOf(BidItem("5", "5000"))).exceptionOrNull()?.message)
        }
    }
}
