// Stands in for the remote processing-times and case-status web service, which no run or test may
// reach: a JDK HTTP server on 127.0.0.1, on a port chosen at start, answering the paths and the
// form post that MelroLorServiceImpl sends from the data file stubs/standin/service-data.json.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves canned answers from one parsed JSON data object through a JDK HTTP server bound to
 * loopback on a port picked at start, and it is already serving once start() returns. Each request
 * goes to answer, which splits the path into non-empty segments. A POST to
 * casestatus/mycasestatus.do reads the appReceiptNum form field and returns an HTML block for the
 * case whose receipt number matches, ignoring case, or a validation error.
 * processing-times/api/name/args builds a "data" object from forms, subtypes, offices or
 * processing_times, or answers 404 with null data. Members are stripped from deep copies, so the
 * data is never changed. While failStatus is set, the case page answers 500.
 */
class StandInServer private constructor(private val data: JsonObject) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** While set, the case-status page answers 500. */
    @Volatile
    var failStatus = false

    /** The address to set as the service's base address (melrolor.ServiceAddress). */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        when {
            path == listOf("casestatus", "mycasestatus.do") && exchange.requestMethod == "POST" -> caseStatus(exchange)
            path.size > 2 && path[0] == "processing-times" && path[1] == "api" -> {
                val body = api(path[2], path.drop(3))
                if (body == null) send(exchange, 404, "application/json", "{\"data\":null,\"message\":\"Not found\"}")
                else send(exchange, 200, "application/json", JsonObject().apply { add("data", body); addProperty("message", "OK") }.toString())
            }
            else -> send(exchange, 404, "text/plain", "Not found")
        }
    }

    /** The "data" member answered to api/[name]/[args], or null when the data file holds none. */
    private fun api(name: String, args: List<String>): JsonObject? {
        val forms = data.getAsJsonArray("forms").map { it.asJsonObject }
        val form = forms.firstOrNull { it.get("form_name").asString == args.getOrNull(0) }
        val subtype = form?.getAsJsonArray("subtypes")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("form_key").asString == args.getOrNull(if (name == "processingtime") 2 else 1) }
        return when {
            name == "forms" && args.isEmpty() ->
                JsonObject().apply { add("forms", JsonObject().apply { add("forms", JsonArray().apply { forms.forEach { add(it.without("subtypes")) } }) }) }
            name == "formtypes" && args.size == 1 && form != null -> JsonObject().apply {
                add("form_types", JsonObject().apply {
                    add("form_name", form.get("form_name"))
                    add("subtypes", JsonArray().apply { form.getAsJsonArray("subtypes").forEach { add(it.asJsonObject.without("offices")) } })
                })
            }
            name == "formoffices" && args.size == 2 && subtype != null -> JsonObject().apply {
                add("form_offices", JsonObject().apply {
                    add("form_name", form.get("form_name"))
                    val codes = subtype.getAsJsonArray("offices").map { it.asString }
                    add("offices", JsonArray().apply { data.getAsJsonArray("offices").filter { it.asJsonObject.get("office_code").asString in codes }.forEach { add(it) } })
                })
            }
            name == "processingtime" && args.size == 3 && subtype != null -> data.getAsJsonArray("processing_times").map { it.asJsonObject }
                .firstOrNull { it.get("form_name").asString == args[0] && it.get("office_code").asString == args[1] && it.get("form_key").asString == args[2] }
                ?.let { JsonObject().apply { add("processing_time", it.without("form_key")) } }
            else -> null
        }
    }

    private fun caseStatus(exchange: HttpExchange) {
        if (failStatus) return send(exchange, 500, "text/html; charset=UTF-8", "<html><body><h1>Service unavailable</h1></body></html>")
        val receipt = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&')
            .map { it.split('=', limit = 2) }.firstOrNull { it[0] == "appReceiptNum" }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8").trim() }
        val case = data.getAsJsonArray("cases").map { it.asJsonObject }.firstOrNull { it.get("receipt_number").asString.equals(receipt, ignoreCase = true) }
        val block = if (case == null) {
            "<h4>Validation Error(s)</h4>\n<ul><li>The receipt number $receipt is not known. Check it and try again.</li></ul>"
        } else {
            val title = case.get("form_title")?.asString?.let { ", $it" } ?: ""
            listOf(
                "<div class=\"case-status\">",
                "<p class=\"changed\">Last changed: <span>${case.get("date").asString}</span></p>",
                "<h1 class=\"${case.get("status_class").asString}\">${case.get("status").asString}</h1>",
                "<p class=\"form\">Form <strong>${case.get("form").asString}</strong>$title</p>",
                "<p class=\"receipt\">Receipt Number <strong>${case.get("receipt_number").asString}</strong></p>",
                "<p class=\"details\">${case.get("details").asString}</p>",
                "</div>"
            ).joinToString("\n")
        }
        send(exchange, 200, "text/html; charset=UTF-8", "<!DOCTYPE html>\n<html><head><title>Case Status</title></head><body>\n" +
            "<form action=\"mycasestatus.do\" method=\"post\"><input name=\"appReceiptNum\" value=\"${receipt ?: ""}\"></form>\n$block\n</body></html>")
    }

    private fun send(exchange: HttpExchange, code: Int, contentType: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun JsonObject.without(member: String) = deepCopy().apply { remove(member) }

    companion object {

        /** Starts a server answering from [dataFile] (a path from the project's folder by default). */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: File = File("stubs/standin/service-data.json")): StandInServer =
            StandInServer(JsonParser.parseString(dataFile.readText()).asJsonObject)

        /** Starts the server and prints its address; it runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.let { File(it) } ?: File("stubs/standin/service-data.json"))
            println("Stand-in service at ${server.baseUrl} (run the app with -Dmelrolor.baseUrl=${server.baseUrl})")
        }
    }
}
