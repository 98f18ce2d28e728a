// Stand-in for the event backend: an in-memory HTTP server (JDK HttpServer + Moshi) serving /backend/seed.json on every host of one port.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

private typealias Obj = Map<String, Any?>
private typealias MObj = MutableMap<String, Any?>

private class HttpError(val status: Int, message: String) : Exception(message)

private fun fail(status: Int, message: String): Nothing = throw HttpError(status, message)

@Suppress("UNCHECKED_CAST")
class EventBackend private constructor(requestedPort: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
    val port: Int = server.address.port
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val seed = normalize(json.fromJson(javaClass.getResource("/backend/seed.json")!!.readText())) as Obj
    private val template = seed["config"] as Obj
    private val events = (seed["events"] as List<Obj>).associateBy { it["id"] as String }
    private val people = seed["people"] as List<Obj>
    private val seedSessions = seed["sessions"] as List<Obj>
    private val zone = ZoneId.of(template["timezone"] as String)
    private val dayOne = LocalDate.now(zone).minusDays(1).atStartOfDay(zone).toEpochSecond()
    private val modified = System.currentTimeMillis()

    private val accounts = (seed["accounts"] as List<Obj>).map { it.toMutableMap() }.toMutableList()
    private val tokens = HashMap<String, MObj>()                            // account token -> account
    private val passwallTokens = HashMap<String, String>()                  // passwall token -> event id
    private val schedules = HashMap<String, LinkedHashMap<String, String>>() // "event/user" -> session id -> status
    private val registrations = HashMap<String, MutableMap<String, String>>() // "event/user" -> field -> value
    private val surveys = HashMap<String, Pair<String, String>>()           // "event/user/session" -> rating, feedback

    init {
        for (ev in events.keys) for (p in people) (p["sessions"] as List<String>?)?.forEach { schedule(ev, p.s("id"))[it] = "attending" }
        server.createContext("/") { handle(it) }
    }

    /** Marks the event deleted, or back, as its organisers would; its requests then answer 410. */
    @Suppress("UNCHECKED_CAST")
    fun setDeleted(id: String, deleted: Boolean) { (events.getValue(id) as MutableMap<String, Any?>)["deleted"] = deleted }

    fun stop() = synchronized(running) {
        server.stop(0)
        running.values.remove(this)
    }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            200 to route(ex)
        } catch (e: HttpError) {
            e.status to mapOf("message" to e.message)
        } catch (e: Exception) {
            500 to mapOf("message" to e.toString())
        }
        val bytes = body as? ByteArray ?: json.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", if (body is ByteArray) "image/png" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Any {
        val path = ex.requestURI.path.trim('/')
        val p = form(ex.requestURI.rawQuery) + (if (ex.requestMethod == "POST") form(ex.requestBody.readBytes().decodeToString()) else emptyMap())
        when (path) {
            "api/auth/token/get" -> {
                val acc = account(p["username"]) ?: fail(401, "invalid username or password")
                if (acc["password"] != p["password"]) fail(401, "invalid username or password")
                return ok(mapOf("token" to newToken(acc)))
            }
            "api/auth/token/get-sso" -> {
                if (p["provider"] != "google") fail(400, "unsupported provider ${p["provider"]}")
                val claims = runCatching {
                    json.fromJson(Base64.getUrlDecoder().decode(p.s("code").split(".")[1]).decodeToString()) as Obj
                }.getOrNull()
                val email = claims?.get("email") as? String ?: fail(401, "invalid Google ID token")
                val acc = account(email) ?: newAccount(claims["name"] as? String ?: email, email, UUID.randomUUID().toString())
                return ok(mapOf("token" to newToken(acc)))
            }
            "api/auth/token/extend" -> return ok(mapOf("token" to p.s("token").takeIf { it in tokens } ?: fail(401, "invalid token")))
            "api/auth/token/revoke" -> {
                tokens.remove(p["token"])
                return ok(mapOf("result" to "OK"))
            }
            "api/v2.0/event/list" -> return ok(listed().filter { it["app_id"] == p["app_id"] }.map { eventItem(it, null) })
            "api/v2.0/event/search" ->
                return ok(listed().filter { it.s("title").contains(p.s("query").trim(), true) }.map { eventItem(it, null) })
            "api/v2.0/event/discovery" ->
                return ok(mapOf("events" to listed().map { eventItem(it, it.s("discovery_group")) }, "sections" to seed["sections"]))
            "api/v2.0/user/add" -> {
                if (p.s("email").isBlank() || p.s("password").isBlank()) fail(400, "e-mail and password are required")
                if (account(p["email"]) != null) fail(409, "409: an account with this e-mail already exists")
                val acc = newAccount(p.s("full_name"), p.s("email"), p.s("password"))
                return ok(mapOf("status" to "OK", "username" to acc["username"], "password" to acc["password"], "id" to acc["id"], "modified" to modified))
            }
            "api/v2.0/user/forgot" -> {
                val acc = account(p["email"] ?: p["username"]) ?: fail(404, "no account for ${p["email"] ?: p["username"]}")
                return ok(mapOf("message" to "A password reset link has been sent to ${acc["email"]}."))
            }
        }

        val id = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(".")
        val event = events[id] ?: fail(404, "unknown event $id")
        if (event["deleted"] == true) fail(410, "event deleted")
        val user = tokens[p["token"]]
        val privacy = event["privacy"] as Obj
        if (path != "api/v2.0/event/config" && path != "api/v2.0/auth/passwall/get" && !path.startsWith("files/")) {
            if ((privacy["login"] == true || privacy["conf"] == true) && user == null) fail(401, "sign in required")
            if (privacy["passwall"] == true && passwallTokens[p["passwall_token"]] != id) fail(401, "passwall code required")
        }
        val key = "$id/${user?.get("id")}"
        return when (path) {
            "api/v2.0/event/config" -> ok(config(id, p["last_update"]?.toLongOrNull() ?: 0))
            "api/v2.0/auth/passwall/get" -> {
                if (event["passwall_code"] == null || event["passwall_code"] != p["password"]) fail(401, "wrong passwall code")
                ok(mapOf("token" to UUID.randomUUID().toString().also { passwallTokens[it] = id }))
            }
            "api/v2.0/user/get" -> {
                if (p["by"] != "user_token") fail(400, "unsupported lookup ${p["by"]}")
                ok(userJson(id, tokens[p["term"]] ?: fail(401, "invalid token")))
            }
            "api/v2.0/user/mod" -> ok(userJson(id, modifyUser(user ?: fail(401, "sign in required"), p)))
            "api/v2.0/role/export" -> {
                val role = p.s("role")
                val found = people.filter { it["role"] == role } +
                    if (role == "goer") accounts.filter { schedule(id, it.s("id")).isNotEmpty() }.map { accountPerson(it) } else emptyList()
                val fields = p.s("fields").split(",").filter { it.isNotBlank() }.toSet()
                ok(found.map { pr ->
                    val full = pr + ("sessions" to schedule(id, pr.s("id")).keys.toList())
                    if (fields.isEmpty()) full else full.filterKeys { it in fields }
                })
            }
            "api/v2.0/session/export" -> ok(seedSessions.map { sessionJson(id, it, user) })
            "api/v2.0/going/schedule" -> {
                val u = registered(id, user)
                ok(schedule(id, u.s("id")).map { (sid, status) ->
                    mapOf("id" to sid, "userid" to u["id"], "username" to u["username"], "status" to status,
                        "title" to session(sid).s("name"), "plusones" to 0, "privacy_mode" to u["privacy_mode"], "pinned" to session(sid)["pinned"])
                })
            }
            "api/v2.0/going/add", "api/v2.0/going/del" -> {
                val u = registered(id, user)
                val s = session(p.s("sessions"))
                val mine = schedule(id, u.s("id"))
                val status = if (path.endsWith("del")) {
                    mine.remove(s.s("id"))
                    "not attending"
                } else mine[s.s("id")] ?: when {
                    s.long("seats") == 0L || going(id, s) < s.long("seats") -> "attending"
                    template["waitlist_enabled"] == true -> "waitlisted"
                    else -> fail(409, "session is full")
                }.also { mine[s.s("id")] = it }
                ok(mapOf("session" to s["id"], "title" to s["name"], "status" to status, "plusones" to 0))
            }
            "api/v2.0/registration/get" -> ok(registrationJson(key, user))
            "api/v2.0/registration/put" -> {
                val values = json.fromJson(p["registration"] ?: fail(400, "registration is required")) as Obj
                registrations.getOrPut(key) { LinkedHashMap() }.putAll(values.mapValues { it.value?.toString().orEmpty() })
                ok(registrationJson(key, user))
            }
            "api/v2.0/survey/render" -> {
                val s = session(p.s("sessionid"))
                val state = when {
                    template["surveyenabled"] != true -> "d"
                    dayOne + s.long("start") > Instant.now().epochSecond -> "s"
                    user == null -> "n"
                    else -> "t"
                }
                val saved = surveys["$key/${s["id"]}"]
                val items = listOf(
                    mapOf("key" to "intro", "type" to "header", "value" to (seed["survey"] as Obj)["intro"]),
                    mapOf("name" to "rating", "type" to "rating", "value" to saved?.first.orEmpty(), "required" to true),
                    mapOf("name" to "feedback", "type" to "textarea", "value" to saved?.second.orEmpty(),
                        "placeholder" to (seed["survey"] as Obj)["placeholder"], "required" to false))
                ok(mapOf("renderstate" to state, "survey" to if (state == "t") items else emptyList()))
            }
            "api/v2.0/survey/save" -> {
                val s = session(p.s("sessionid"))
                if (user == null) fail(401, "sign in required")
                if (dayOne + s.long("start") > Instant.now().epochSecond) fail(400, "the session has not started")
                if (p.s("rating") !in setOf("y", "m", "n", "")) fail(400, "bad rating ${p["rating"]}")
                surveys["$key/${s["id"]}"] = p.s("rating") to p.s("feedback")
                ok(mapOf("status" to "OK", "result" to emptyList<Any>()))
            }
            "api/v2.0/message/push/get" -> ok((seed["notifications"] as List<Obj>)
                .filter { dayOne + it.long("date_sent") <= Instant.now().epochSecond }
                .map { it + ("date_sent" to (dayOne + it.long("date_sent")).toString()) })
            "api/v2.0/page/custom" -> {
                val page = seed["custom_page"] as Obj
                val status = if ((p["modified"]?.toLongOrNull() ?: 0) >= modified) "unchanged" else "changed"
                ok(mapOf("status" to status, "caption" to page["caption"], "content" to page["content"]))
            }
            "api/v2.0/map/geo" -> geoMap(id, p["type"], user)
            else -> if (path.startsWith("files/") && path.endsWith(".png")) png(path) else fail(404, "no such endpoint $path")
        }
    }

    private fun ok(result: Any?) = mapOf("result" to result)

    private fun base(id: String) = "http://$id.localhost:$port"

    private fun listed() = events.values.filter { it["deleted"] != true }

    private fun schedule(event: String, user: String) = schedules.getOrPut("$event/$user") { LinkedHashMap() }

    private fun going(event: String, s: Obj) =
        schedules.filterKeys { it.startsWith("$event/") }.values.count { it[s.s("id")] == "attending" }

    private fun session(id: String) = seedSessions.firstOrNull { it["id"] == id } ?: fail(404, "unknown session $id")

    private fun account(name: String?) = accounts.firstOrNull { name != null && (it.s("email").equals(name, true) || it["username"] == name) }

    private fun newToken(acc: MObj) = UUID.randomUUID().toString().also { tokens[it] = acc }

    private fun newAccount(name: String, email: String, password: String): MObj {
        var username = email.substringBefore("@")
        while (account(username) != null) username += "1"
        return mutableMapOf<String, Any?>("id" to "u${accounts.size + 1}", "username" to username, "name" to name,
            "first_name" to name.substringBefore(" "), "last_name" to name.substringAfter(" ", ""), "email" to email, "password" to password,
            "avatar" to "", "privacy_mode" to false, "optins" to mapOf("opt-email-notifications" to true, "opt-email-individual" to true),
            "socialurls" to emptyList<Obj>()).also { accounts += it }
    }

    private fun needsRegistration(id: String, acc: Obj) =
        events[id]!!["registration_required"] == true && registrations["$id/${acc["id"]}"].isNullOrEmpty()

    private fun registered(id: String, user: MObj?): MObj {
        val u = user ?: fail(401, "sign in required")
        if (needsRegistration(id, u)) fail(403, "registration required")
        return u
    }

    private fun userJson(id: String, acc: Obj) = acc.filterKeys { it != "password" } + ("registration_required" to needsRegistration(id, acc))

    private fun accountPerson(acc: Obj) = acc.filterKeys { it != "password" && it != "company_position" } +
        mapOf("role" to "goer", "position" to acc["company_position"])

    private fun registrationJson(key: String, user: Obj?): List<Obj> {
        if (user == null) fail(401, "sign in required")
        return (mapOf("email" to user.s("email")) + registrations[key].orEmpty()).map { (name, value) -> mapOf("id" to name, "name" to name, "data" to value) }
    }

    private fun modifyUser(u: MObj, p: Map<String, String>): MObj {
        val fields = mapOf("email" to "email", "username" to "username", "full_name" to "name", "phone" to "phone", "password" to "password",
            "about" to "about", "company" to "company", "position" to "company_position", "location" to "location", "url" to "url",
            "video_stream" to "video_stream")
        for ((field, k) in fields) p[field]?.let { u[k] = it }
        p["full_name"]?.let { u["first_name"] = it.substringBefore(" "); u["last_name"] = it.substringAfter(" ", "") }
        p["privacy_mode"]?.let { u["privacy_mode"] = it == "1" }
        p["optins"]?.let { u["optins"] = (u["optins"] as Obj? ?: emptyMap()) + json.fromJson(it) as Obj }
        p["avatar"]?.let { u["avatar"] = if (it.startsWith("data:image/")) it else "" }
        for (service in listOf("Facebook", "Twitter", "LinkedIn", "Instagram", "Snapchat")) p[service.lowercase()]?.let { url ->
            val others = (u["socialurls"] as List<Obj>?).orEmpty().filter { !it.s("service").equals(service, true) }
            u["socialurls"] = if (url.isBlank()) others else others + mapOf("service" to service, "url" to url)
        }
        return u
    }

    private fun people(ids: Any?) = (ids as List<String>?).orEmpty().map { pid -> people.first { it["id"] == pid } - "sessions" }

    private fun venue(name: Any?) = (template["venues"] as List<Obj>).first { it["name"] == name }

    private fun count(filter: (Obj) -> Boolean) = seedSessions.count(filter)

    private fun Obj.has(key: String, value: Any?) = (this[key] as List<*>?).orEmpty().contains(value)

    private fun span() = (dayOne + seedSessions.minOf { it.long("start") }) to (dayOne + seedSessions.maxOf { it.long("end") })

    private fun eventItem(ev: Obj, group: String?): Obj {
        val (start, end) = span()
        val day = DateTimeFormatter.ofPattern("MMM d, yyyy").withZone(zone)
        return mapOf("id" to ev["id"], "base" to base(ev.s("id")), "title" to ev["title"], "start" to start, "end" to end,
            "date_range" to "${day.format(Instant.ofEpochSecond(start))} - ${day.format(Instant.ofEpochSecond(end))}",
            "locale" to template["locale"], "timezone" to template["timezone"], "privacy" to ev["privacy"],
            "group" to (group ?: if (end >= Instant.now().epochSecond) "Current" else "Past Event"),
            "thumbnails" to listOf(mapOf("size" to "small", "url" to "${base(ev.s("id"))}/files/thumb.png", "height" to 144, "width" to 144)))
    }

    private fun config(id: String, lastUpdate: Long): Obj {
        val ev = events[id]!!
        val (start, end) = span()
        val cfg = LinkedHashMap(template)
        for (k in listOf("title", "privacy", "registration_required", "show_registration_flow")) ev[k]?.let { cfg[k] = it }
        cfg += mapOf("base" to base(id), "banner" to "${base(id)}/files/banner.png", "file_map" to "${base(id)}/files/venue-map.png", "start" to start, "end" to end, "modified" to modified,
            "status" to if (lastUpdate > modified) "unchanged" else "updated")
        cfg["type"] = (template["type"] as List<Obj>).map { t ->
            t + mapOf("confid" to id, "nums" to count { it.has("event_type", t["name"]) }, "subtypes" to (t["subtypes"] as List<Obj>)
                .map { st -> st + ("nums" to count { it.has("event_type", t["name"]) && it.has("event_subtype", st["name"]) }) })
        }
        cfg["venues"] = (template["venues"] as List<Obj>).map { v -> v + ("nums" to count { it["venue"] == v["name"] }) }
        cfg["filters"] = (template["filters"] as List<Obj>).map { f ->
            f + ("options" to (f["options"] as List<Obj>).map { o -> o + ("nums" to count { it.has(f.s("id"), o["name"]) }.toString()) })
        }
        return cfg
    }

    private fun sessionJson(id: String, s: Obj, user: Obj?): Obj {
        val type = (template["type"] as List<Obj>).firstOrNull { s.has("event_type", it["name"]) }
        val venue = venue(s["venue"])
        val start = dayOne + s.long("start")
        val seats = s.long("seats")
        val taken = going(id, s)
        val seatsStatus = when {
            seats == 0L -> ""
            taken >= seats -> if (template["waitlist_enabled"] == true) "waitlist" else "full"
            taken * 4 >= seats * 3 -> "filling"
            taken * 2 >= seats -> "limited"
            else -> "free"
        }
        return s + mapOf("start" to start, "end" to dayOne + s.long("end"),
            "start_date_group" to DateTimeFormatter.ISO_LOCAL_DATE.withZone(zone).format(Instant.ofEpochSecond(start)),
            "event_type_sort" to type?.get("sortorder"), "colorString" to type?.get("color"), "address" to venue["address"],
            "lat" to venue["lat"].toString(), "lon" to venue["lon"].toString(), "seats_status" to seatsStatus,
            "speakers" to people(s["speakers"]), "moderators" to people(s["moderators"]), "sponsors" to people(s["sponsors"]),
            "exhibitors" to people(s["exhibitors"]), "artists" to people(s["artists"]),
            "files" to (s["files"] as List<Obj>?).orEmpty().map { it + ("path" to "${base(id)}/${it["path"]}") },
            "isAttending" to (user != null && schedule(id, user.s("id"))[s["id"]] == "attending"))
    }

    private fun geoMap(id: String, type: String?, user: Obj?): Obj {
        val venues = template["venues"] as List<Obj>
        val hours = DateTimeFormatter.ofPattern("HH:mm").withZone(zone)
        val features = when (type) {
            "sessions" -> seedSessions.map { s ->
                val v = venue(s["venue"])
                val json = sessionJson(id, s, user)
                feature(s.s("id"), v, mapOf("id" to s["id"], "type" to "session", "name" to v["name"], "title" to s["name"],
                    "address" to v["address"], "venue" to v["name"], "startss" to json["start"].toString(), "endss" to json["end"].toString(),
                    "time" to "${hours.format(Instant.ofEpochSecond(json["start"] as Long))} - ${hours.format(Instant.ofEpochSecond(json["end"] as Long))}",
                    "is-attending" to json["isAttending"], "seats-status" to json["seats_status"],
                    "marker-color" to json["colorString"].toString().removePrefix("#")))
            }
            "venues" -> venues.map { v -> feature(v.s("name"), v, mapOf("id" to v["name"], "type" to "venue", "name" to v["name"],
                "title" to v["name"], "address" to v["address"], "venue" to v["name"])) }
            else -> fail(400, "unknown map type $type")
        }
        val (start, end) = span()
        return mapOf("features" to features, "metadata" to mapOf("location" to template["location"],
            "center" to listOf(venues[0]["lon"], venues[0]["lat"]), "tz" to zone.id,
            "tz_offset" to zone.rules.getOffset(Instant.now()).totalSeconds / 3600.0, "status" to "updated", "starts" to start, "ends" to end))
    }

    private fun feature(id: String, venue: Obj, properties: Obj) =
        mapOf("type" to "Feature", "id" to id, "properties" to properties,
            "geometry" to mapOf("type" to "Point", "coordinates" to listOf(venue["lon"], venue["lat"])))

    private fun png(path: String): ByteArray {
        val image = BufferedImage(144, 144, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(path.hashCode() and 0x7F7F7F); fillRect(0, 0, 144, 144); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0) v.toLong() else v
        is Map<*, *> -> v.mapValues { normalize(it.value) }
        is List<*> -> v.map { normalize(it) }
        else -> v
    }

    private fun Map<String, *>.s(key: String) = this[key] as? String ?: ""

    private fun Obj.long(key: String) = (this[key] as Number?)?.toLong() ?: 0L

    companion object {
        private val running = HashMap<Int, EventBackend>()

        /** Starts the stand-in on the loopback [port], or returns the one this JVM already runs there. */
        @JvmStatic
        fun start(port: Int): EventBackend = synchronized(running) {
            running.getOrPut(port) { EventBackend(port).also { it.server.start() } }
        }
    }
}
