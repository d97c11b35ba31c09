package com.dorrevo.sattamatka.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import javax.imageio.ImageIO

/**
 * A plain in-memory stand-in for the app's server, which cannot be had here. It is used by the
 * start command and by the tests: one small HTTP server on 127.0.0.1 that answers the routes of
 * ApiService with the JSON that the app's models read. Users, OTPs, tokens, wallets, bids,
 * statements, withdrawals, notifications and profiles live in memory, so every answer is computed
 * from what the app sent; a new instance starts again from the seed. It sends no SMS: each OTP it
 * makes is printed and can be read with [otpFor].
 *
 * A refusal answers 4xx with the plain reason phrase of its class ("Client Error") and the body
 * {"status": false, "message": msg}, whose message the app shows; no or an unknown bearer token
 * gives 401 "Unauthenticated". The company, chart-links, game-rates, help-whatsapp and
 * help-telegram routes, the chart pages and the images need no token.
 *
 * Seed:
 * - player [SEED_MOBILE] / [SEED_PASSWORD], "Test Player", UPI "player@upi", wallet 1000 (one
 *   credit statement entry "Initial deposit"), 3 notifications of which 2 unread (every new user
 *   gets the same three);
 * - markets (id, name, open - close, is_market_open, result):
 *   1 SUNRISE DAY 10:00 AM - 11:00 AM, open, no result;
 *   2 CITY NOON 01:00 PM - 03:00 PM, open, open_pass 1, first3 "128", mid1 "1";
 *   3 MOON NIGHT 09:30 PM - 11:30 PM, closed, open_pass 1, close_pass 1, "237-26-349";
 *   4 STAR EVENING 05:00 PM - 07:00 PM, closed, no result;
 * - game rates (id name rate), open: 1 Single Digit 10, 2 Jodi 100, 3 Single Patti 150,
 *   4 Double Patti 300, 5 Triple Patti 1000, 8 SP Motor 150, 9 DP Motor 300, 6 Half Sangam 1500,
 *   7 Full Sangam 10000; close: 100 Single Digit 10, 101 Single Patti 150, 102 Double Patti 300,
 *   103 Triple Patti 1000, 104 SP Motor 150, 105 DP Motor 300, 108 Half Sangam 1500;
 * - company "MILAN-567" with UPI [COMPANY_UPI] and QR <base>images/qr.png, two banners, chart
 *   pages <base>charts/jodi and <base>charts/panel, help links https://wa.me/919800000000 and
 *   https://t.me/milan567help. Every <base>images/NAME.png is one plain placeholder PNG.
 */
class StandInServer {

    private class Entry(
        val id: Int, val amount: Int, val particular: String, val type: String, val createdAt: String, val balance: Int
    )
    private class Withdrawal(val id: Int, val amount: Int, val method: String, val createdAt: String)
    private class Note(
        val id: Int, val title: String, val message: String, val type: String, var read: Boolean, val createdAt: String
    )
    private class Otp(val code: String, var verified: Boolean = false)
    private class Rate(val id: Int, val name: String, val type: String, val rate: Int)
    private class User(val id: Int, val mobile: String, var name: String, var password: String, var upi: String?) {
        var wallet = 0
        val statement = mutableListOf<Entry>()
        val withdrawals = mutableListOf<Withdrawal>()
        val notes = mutableListOf<Note>()
    }
    private class Market(
        val id: Int, val name: String, val openTime: String, val closeTime: String, val isOpen: Int,
        val first3: String? = null, val mid1: String? = null, val mid2: String? = null, val last3: String? = null,
        val openPass: Int = 0, val closePass: Int = 0
    ) {
        val result get() = "${first3 ?: "***"}-${mid1 ?: "*"}${mid2 ?: "*"}-${last3 ?: "***"}"
    }

    /** Thrown inside a route to answer with a refusal. */
    private class Refusal(val code: Int, message: String) : Exception(message)

    private fun refuse(code: Int, message: String): Nothing = throw Refusal(code, message)

    private val gson = Gson()
    private val server = MockWebServer()
    private var base = ""
    private var seq = 0
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val otps = mutableMapOf<String, Otp>() // key "register:<mobile>" or "forget:<mobile>"
    private val lastOtp = mutableMapOf<String, String>()
    private val markets = listOf(
        Market(1, "SUNRISE DAY", "10:00 AM", "11:00 AM", isOpen = 1),
        Market(2, "CITY NOON", "01:00 PM", "03:00 PM", isOpen = 1, first3 = "128", mid1 = "1", openPass = 1),
        Market(3, "MOON NIGHT", "09:30 PM", "11:30 PM", isOpen = 0, first3 = "237", mid1 = "2", mid2 = "6", last3 = "349",
            openPass = 1, closePass = 1),
        Market(4, "STAR EVENING", "05:00 PM", "07:00 PM", isOpen = 0)
    )
    private val openRates = listOf(
        Rate(1, "Single Digit", "open", 10), Rate(2, "Jodi", "open", 100), Rate(3, "Single Patti", "open", 150),
        Rate(4, "Double Patti", "open", 300), Rate(5, "Triple Patti", "open", 1000), Rate(8, "SP Motor", "open", 150),
        Rate(9, "DP Motor", "open", 300), Rate(6, "Half Sangam", "open", 1500), Rate(7, "Full Sangam", "open", 10000)
    )
    private val closeRates = listOf(
        Rate(100, "Single Digit", "close", 10), Rate(101, "Single Patti", "close", 150), Rate(102, "Double Patti", "close", 300),
        Rate(103, "Triple Patti", "close", 1000), Rate(104, "SP Motor", "close", 150), Rate(105, "DP Motor", "close", 300),
        Rate(108, "Half Sangam", "close", 1500)
    )
    private val whatsappHelp = mapOf(
        "whatsapp_url" to "https://wa.me/919800000000", "whatsapp_number" to "919800000000", "display_number" to "+91 98000 00000"
    )
    private val telegramHelp = mapOf("telegram_url" to "https://t.me/milan567help", "display_text" to "@milan567help")

    init {
        val player = addUser(SEED_MOBILE, SEED_NAME, SEED_PASSWORD, SEED_UPI)
        credit(player, 1000, "Initial deposit")
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. "http://127.0.0.1:PORT/". */
    fun start(): String {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}/"
        return base
    }

    fun shutdown() = server.shutdown()

    /** The last OTP made for [mobile], by register or by forgot password. */
    @Synchronized
    fun otpFor(mobile: String): String? = lastOtp[mobile]

    /** The same check as api/login: a new bearer token, or null when the login is wrong. */
    @Synchronized
    fun loginToken(mobile: String, password: String): String? {
        val user = users.find { it.mobile == mobile && it.password == password } ?: return null
        return UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user }
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse = try {
        route(request.method ?: "GET", request.path.orEmpty().substringBefore('?'), request)
    } catch (e: Refusal) {
        json(mapOf("status" to false, "message" to e.message), e.code)
    } catch (e: Exception) {
        json(mapOf("status" to false, "message" to "Bad request"), 400)
    }

    private fun route(method: String, path: String, request: RecordedRequest): MockResponse {
        val body: JsonObject by lazy { JsonParser.parseString(request.body.readUtf8().ifBlank { "{}" }).asJsonObject }
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val caller = tokens[bearer]
        val public = !path.startsWith("/api/") || path in PUBLIC_ROUTES ||
            path.startsWith("/api/new_register/") || path.startsWith("/api/forget/")
        if (caller == null && !public) refuse(401, "Unauthenticated")
        val user: User by lazy { caller!! }
        return when ("$method $path") {
            "POST /api/login" -> login(body)
            "POST /api/new_register/sendOtp" -> sendOtp("register", body.str("mobile_no"))
            "POST /api/new_register/validateOtp" -> validateOtp("register", body)
            "POST /api/new_register/submit" -> register(body)
            "POST /api/forget/sendOtp" -> sendOtp("forget", body.str("mobile_no"))
            "POST /api/forget/validateOtp" -> validateOtp("forget", body)
            "POST /api/forget/reset" -> resetPassword(body)
            "POST /api/logout" -> { tokens.remove(bearer); done("Logged out") }
            "GET /api/dashboard" -> dashboard(user)
            "GET /api/getAllMarkets" -> ok(mapOf("status" to 200, "data" to markets.map(::marketJson)))
            "POST /api/submit/bid" -> submitBid(user, body)
            "GET /api/game-rates" -> ok(mapOf("status" to 200, "data" to mapOf("open" to openRates, "close" to closeRates)))
            "GET /api/account-statement" -> ok(mapOf("status" to 200, "data" to mapOf("user" to statement(user))))
            "GET /api/withdrawList" -> ok(mapOf("status" to 200, "data" to mapOf("withdrawList" to user.withdrawals.reversed().map {
                mapOf("id" to it.id, "amount" to "${it.amount}", "status" to "pending", "created_at" to it.createdAt,
                    "payment_method" to it.method)
            })))
            "POST /api/withdraw/request" -> withdraw(user, body)
            "GET /api/notifications" -> ok(mapOf("status" to true, "data" to mapOf(
                "notifications" to user.notes.reversed().map { noteJson(user, it) }, "unread_count" to user.notes.count { !it.read }
            )))
            "GET /api/notifications/unread-count" ->
                ok(mapOf("status" to true, "data" to mapOf("unread_count" to user.notes.count { !it.read })))
            "POST /api/notifications/read-all" -> {
                user.notes.forEach { it.read = true }
                done("All notifications marked as read")
            }
            "GET /api/profile" -> ok(mapOf("status" to true, "message" to "Profile", "data" to userJson(user)))
            "POST /api/profile" -> updateProfile(user, body)
            "POST /api/change-password" -> changePassword(user, body)
            "GET /api/company" -> ok(mapOf("status" to 200, "data" to company()))
            "GET /api/help-whatsapp" -> ok(mapOf("status" to true, "data" to mapOf("whatsapp_help" to whatsappHelp)))
            "GET /api/help-telegram" -> ok(mapOf("status" to true, "data" to mapOf("telegram_help" to telegramHelp)))
            "GET /api/chart-links" -> ok(mapOf("status" to 200, "data" to mapOf("chart_url" to "${base}charts/jodi",
                "jodi_chart_url" to "${base}charts/jodi", "panel_chart_url" to "${base}charts/panel")))
            "GET /charts/jodi" -> chartPage("Jodi Chart") { "${it.mid1 ?: "*"}${it.mid2 ?: "*"}" }
            "GET /charts/panel" -> chartPage("Panel Chart") { it.result }
            else -> when {
                method == "POST" && path.matches(Regex("/api/notifications/\\d+/read")) -> {
                    val id = path.split('/')[3].toInt()
                    (user.notes.find { it.id == id } ?: refuse(404, "Notification not found")).read = true
                    done("Notification marked as read")
                }
                method == "GET" && path.matches(Regex("/images/[\\w-]+\\.png")) ->
                    MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(placeholderPng))
                else -> refuse(404, "Not found")
            }
        }
    }

    // ── Auth ──

    private fun login(body: JsonObject): MockResponse {
        val mobile = body.str("mobile_no").orEmpty()
        val token = loginToken(mobile, body.str("password").orEmpty()) ?: refuse(401, "Invalid mobile number or password")
        val user = tokens.getValue(token)
        return ok(mapOf("status" to true, "message" to "Login successful", "access_token" to token, "data" to mapOf(
            "id" to user.id, "name" to user.name, "mobile_no" to user.mobile, "wallet_amount" to "${user.wallet}")))
    }

    private fun sendOtp(flow: String, mobile: String?) : MockResponse {
        if (mobile == null || !mobile.matches(Regex("\\d{10}"))) refuse(422, "Enter a valid 10-digit mobile number")
        val known = users.any { it.mobile == mobile }
        if (flow == "register" && known) refuse(422, "Mobile number already registered")
        if (flow == "forget" && !known) refuse(404, "Mobile number not registered")
        val code = (100000..999999).random().toString()
        otps["$flow:$mobile"] = Otp(code)
        lastOtp[mobile] = code
        println("StandInServer: $flow OTP for $mobile is $code")
        return done("OTP sent to $mobile")
    }

    private fun validateOtp(flow: String, body: JsonObject): MockResponse {
        val otp = otps["$flow:${body.str("mobile_no")}"]
        if (otp == null || otp.code != body.str("otp")?.trim()) refuse(422, "Invalid OTP")
        otp.verified = true
        return done("OTP verified")
    }

    /** Takes the verified OTP of [flow] for [mobile], or refuses. */
    private fun useVerifiedOtp(flow: String, mobile: String) {
        if (otps["$flow:$mobile"]?.verified != true) refuse(422, "Please verify the OTP first")
        otps.remove("$flow:$mobile")
    }

    private fun checkNewPassword(password: String?, confirmation: String?): String {
        if (password == null || password.length < 4) refuse(422, "Password must be at least 4 characters")
        if (password != confirmation) refuse(422, "Passwords do not match")
        return password
    }

    private fun register(body: JsonObject): MockResponse {
        val mobile = body.str("mobile_no").orEmpty()
        if (users.any { it.mobile == mobile }) refuse(422, "Mobile number already registered")
        val name = body.str("name")?.trim().orEmpty().ifEmpty { refuse(422, "Name is required") }
        val password = checkNewPassword(body.str("password"), body.str("password_confirmation"))
        useVerifiedOtp("register", mobile)
        addUser(mobile, name, password, body.str("upi_id")?.trim()?.ifEmpty { null })
        return done("Registration successful")
    }

    private fun resetPassword(body: JsonObject): MockResponse {
        val user = users.find { it.mobile == body.str("mobile_no") } ?: refuse(404, "Mobile number not registered")
        val password = checkNewPassword(body.str("password"), body.str("password_confirmation"))
        useVerifiedOtp("forget", user.mobile)
        user.password = password
        return done("Password reset successful")
    }

    // ── Player ──

    private fun dashboard(user: User) = ok(mapOf("status" to true, "data" to mapOf(
        "date" to now("yyyy-MM-dd"),
        "user" to userJson(user),
        "market" to markets.map(::marketJson),
        "banner" to (1..2).map { mapOf("id" to it, "image" to "${base}images/banner$it.png") },
        "company" to mapOf("id" to 1, "name" to "MILAN-567", "company_name" to "MILAN-567", "phone" to "9800000000")
    )))

    private fun submitBid(user: User, body: JsonObject): MockResponse {
        val market = markets.find { it.id == body.int("market_id") }
        if (market == null || market.isOpen != 1) refuse(422, "Market is closed")
        val rate = (openRates + closeRates).find { it.id == body.int("game_id") } ?: refuse(422, "Unknown game")
        val bids = body.getAsJsonArray("bids")?.map { it.asJsonObject }
        val amounts = bids?.map { it.str("amount")?.toIntOrNull() ?: refuse(422, "Invalid amount") }
        if (amounts.isNullOrEmpty()) refuse(422, "No bids")
        if (amounts.any { it <= 0 }) refuse(422, "Invalid amount")
        val total = amounts.sum()
        if (total > user.wallet) refuse(422, "Insufficient wallet balance")
        debit(user, total, "Bid: ${market.name} ${rate.name} ${bids.joinToString(", ") { it.str("number").orEmpty() }}")
        return done("Bid placed successfully")
    }

    private fun withdraw(user: User, body: JsonObject): MockResponse {
        val amount = body.str("amount")?.trim()?.toIntOrNull()
        if (amount == null || amount <= 0) refuse(422, "Invalid amount")
        if (amount > user.wallet) refuse(422, "Insufficient wallet balance")
        user.withdrawals += Withdrawal(++seq, amount, body.str("payment_method") ?: "upi", now())
        debit(user, amount, "Withdraw request")
        return done("Withdraw request submitted")
    }

    private fun updateProfile(user: User, body: JsonObject): MockResponse {
        body.str("name")?.trim()?.takeIf { it.isNotEmpty() }?.let { user.name = it }
        body.str("upi_id")?.trim()?.let { user.upi = it.ifEmpty { null } }
        return done("Profile updated successfully")
    }

    private fun changePassword(user: User, body: JsonObject): MockResponse {
        user.password = checkNewPassword(body.str("new_password"), body.str("new_password_confirmation"))
        return done("Password changed successfully")
    }

    // ── Company, charts ──

    private fun company() = mapOf(
        "company" to mapOf(
            "id" to 1, "name" to "MILAN-567", "mobile_no" to "9800000000", "upi_id" to COMPANY_UPI,
            "qa_image" to "${base}images/qr.png",
            "how_to_play" to "Choose an open market and a game. Enter your number and the points to play, " +
                "add as many bids as you like, then submit them all. Points leave your wallet at once, " +
                "and wins are paid at the game's rate when the result is declared."
        ),
        "whatsapp_help" to whatsappHelp,
        "telegram_help" to telegramHelp
    )

    private fun chartPage(title: String, cell: (Market) -> String): MockResponse {
        val rows = markets.joinToString("") { "<tr><td>${it.name}</td><td>${cell(it)}</td></tr>" }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h3>$title</h3><table>$rows</table></body></html>")
    }

    // ── State helpers ──

    private fun addUser(mobile: String, name: String, password: String, upi: String?): User {
        val user = User(users.size + 1, mobile, name, password, upi)
        users += user
        user.notes += Note(++seq, "Welcome", "Welcome to MILAN-567, $name.", "info", true, now())
        user.notes += Note(++seq, "Market timings", "SUNRISE DAY opens at 10:00 AM every day.", "market", false, now())
        user.notes += Note(++seq, "Results", "MOON NIGHT result: ${markets[2].result}", "result", false, now())
        return user
    }

    private fun credit(user: User, amount: Int, what: String) {
        user.wallet += amount
        user.statement += Entry(++seq, amount, what, "credit", now(), user.wallet)
    }

    private fun debit(user: User, amount: Int, what: String) {
        user.wallet -= amount
        user.statement += Entry(++seq, amount, what, "debit", now(), user.wallet)
    }

    private fun statement(user: User): Map<String, Any> {
        val items = user.statement.reversed().map {
            mapOf("id" to it.id, "amount" to "${it.amount}", "particular" to it.particular, "type" to it.type,
                "created_at" to it.createdAt, "balance" to "${it.balance}")
        }
        return mapOf("data" to items, "current_page" to 1, "last_page" to 1, "per_page" to items.size, "total" to items.size)
    }

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "name" to user.name, "mobile_no" to user.mobile, "wallet_amount" to "${user.wallet}",
        "winning_amount" to "0", "bonus_amount" to "0", "user_detail" to mapOf("upi_id" to user.upi)
    )

    private fun noteJson(user: User, note: Note) = mapOf(
        "id" to note.id, "user_id" to user.id, "title" to note.title, "message" to note.message, "type" to note.type,
        "is_read" to note.read, "created_at" to note.createdAt
    )

    private fun marketJson(m: Market) = mapOf(
        "id" to m.id, "name" to m.name, "open_time" to m.openTime, "close_time" to m.closeTime, "sort_order" to m.id,
        "is_market_open" to m.isOpen, "first3" to m.first3, "mid1" to m.mid1, "mid2" to m.mid2, "last3" to m.last3,
        "open_pass" to m.openPass, "close_pass" to m.closePass
    )

    // ── HTTP helpers ──

    private fun json(value: Any, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun ok(value: Any) = json(value)

    private fun done(message: String) = ok(mapOf("status" to true, "message" to message, "data" to mapOf("message" to message)))

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int? = str(key)?.toIntOrNull()

    private fun now(pattern: String = "yyyy-MM-dd HH:mm:ss") = SimpleDateFormat(pattern, Locale.US).format(Date())

    private val placeholderPng: ByteArray by lazy {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, 0x7B1E1E)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val SEED_MOBILE = "9876543210"
        const val SEED_PASSWORD = "milan123"
        const val SEED_NAME = "Test Player"
        const val SEED_UPI = "player@upi"
        const val COMPANY_UPI = "milan567@upi"
        private val PUBLIC_ROUTES = setOf(
            "/api/login", "/api/company", "/api/chart-links", "/api/game-rates", "/api/help-whatsapp", "/api/help-telegram"
        )
    }
}
