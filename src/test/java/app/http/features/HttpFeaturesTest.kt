/*
 * Runs the app's RedirectFeature and PlainTextConfig, with their case-client configs, on a mock
 * ktor engine. It checks which redirects are followed, whether the Authorization header survives a
 * redirect, and how plain-text bodies are decoded by their charset.
 */
package app.http.features

import httpclient.caseClientPlainTextConfig
import httpclient.caseClientRedirectConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.features.HttpSend
import io.ktor.client.features.feature
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpFeaturesTest {

    /** Only the app's features: ktor's own redirect and plain-text features are left out. */
    private val client = HttpClient(MockEngine { request ->
        val text = "Señal"
        // Each path gets a fixed reply: a 302 on the same host, a 301 to another host, a 302 from
        // https to http, Latin-1 text with its charset named, or UTF-8 text with no charset.
        when (request.url.encodedPath) {
            "/same" -> respond("", HttpStatusCode.Found, headersOf(HttpHeaders.Location, "https://a.test/end"))
            "/other" -> respond("", HttpStatusCode.MovedPermanently, headersOf(HttpHeaders.Location, "https://b.test/end"))
            "/down" -> respond("", HttpStatusCode.Found, headersOf(HttpHeaders.Location, "http://a.test/end"))
            "/latin" -> respond(text.toByteArray(Charsets.ISO_8859_1), headers = headersOf(HttpHeaders.ContentType, "text/plain; charset=ISO-8859-1"))
            else -> respond(text.toByteArray(Charsets.UTF_8), headers = headersOf(HttpHeaders.ContentType, "text/plain"))
        }
    }) {
        // With ktor's own redirects and default transformers off, only the installed features act.
        // With expectSuccess off, a 302 comes back as a response instead of an exception.
        followRedirects = false
        useDefaultTransformers = false
        expectSuccess = false
        install(RedirectFeature, caseClientRedirectConfig)
        install(PlainTextConfig, caseClientPlainTextConfig)
    }

    /**
     * Every GET carries an Authorization header, so the test can see whether a redirect keeps it.
     */
    private suspend fun get(url: String) = client.get<HttpResponse>(url) { header(HttpHeaders.Authorization, "token") }

    @Test
    fun redirectIsFollowedByItsRules() = runBlocking {
        // A same-host redirect is followed with the header kept, and a cross-host redirect is
        // followed with the header dropped. An https-to-http redirect and any POST are not
        // followed, so the status stays Found.
        val same = get("https://a.test/same")
        assertEquals("https://a.test/end" to "token", same.call.request.url.toString() to same.call.request.headers[HttpHeaders.Authorization])
        val other = get("https://a.test/other")
        assertEquals("https://b.test/end" to null, other.call.request.url.toString() to other.call.request.headers[HttpHeaders.Authorization])
        assertEquals(HttpStatusCode.Found, get("https://a.test/down").status)
        assertEquals(HttpStatusCode.Found, client.post<HttpResponse>("https://a.test/same").status)

        // An extra interceptor calls handleRedirects with true, and with that the https-to-http
        // redirect is followed.
        client.feature(HttpSend)!!.intercept { call, request -> RedirectFeature.handleRedirects(this, request, call, true) }
        assertEquals("http://a.test/end", get("https://a.test/down").call.request.url.toString())
    }

    @Test
    fun plainTextIsDecodedByCharsetElseFallback() = runBlocking {
        // The Latin-1 reply is decoded by its named charset and the reply without a charset as
        // UTF-8, so both give "Señal".
        assertEquals("Señal", client.get<String>("https://a.test/latin"))
        assertEquals("Señal", client.get<String>("https://a.test/utf8"))
    }
}
