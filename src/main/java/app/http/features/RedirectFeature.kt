package app.http.features

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.features.HttpSend
import io.ktor.client.features.Sender
import io.ktor.client.features.get
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.authority
import io.ktor.http.isSecure
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey

/**
 * A feature that handles http redirects.
 * By default only requests whose method is in [AllowedForRedirect] are redirected.
 * If the source is a HTTPS server and the target is a HTTP server, the request is not redirected
 * unless [allowHttpsDowngrade] is set.
 * Authorization headers are not forwarded to a different host.
 * @property checkHttpMethod keeps flag if [RedirectFeature] must check the HTTP request method.
 * true by default.
 */
public class RedirectFeature {
    /**
     * Flags are stored as Int, nonzero meaning true; downgrade is off and method checking is on by
     * default.
     */
    @Volatile
    private var _allowHttpsDowngrade: Int = 0

    @Volatile
    private var _checkHttpMethod: Int = 1

    /**
     * Defines if a [RedirectFeature] should follow HTTPS redirects to HTTP locations.
     */
    public val allowHttpsDowngrade: Boolean
        get() = _allowHttpsDowngrade != 0

    /**
     * Defines whether to check the HTTP request methods or not.
     */
    public val checkHttpMethod: Boolean
        get() = _checkHttpMethod != 0

    /**
     * Companion object implementing [HttpClientFeature].
     */
    public companion object : HttpClientFeature<RedirectFeature, RedirectFeature> {
        /**
         * A key used to get [RedirectFeature] instance.
         */
        override val key: AttributeKey<RedirectFeature> = AttributeKey<RedirectFeature>("HttpRedirect")

        override fun prepare(block: RedirectFeature.() -> Unit): RedirectFeature {
            return RedirectFeature().apply(block)
        }

        override fun install(feature: RedirectFeature, scope: HttpClient) {
            scope[HttpSend].intercept { origin, context ->
                RedirectInstallLambda(feature)(this, origin, context)
            }
        }

        suspend fun handleRedirects(
            pipeline: Sender,
            requestData: HttpRequestBuilder,
            call: HttpClientCall,
            allowHttpsDowngrade: Boolean,
        ): HttpClientCall {
            // A non-redirect response is returned without building a new request.
            if (!call.response.status.isRedirect()) return call

            // The protocol and authority of the original request are used for every hop
            val sourceHttpsProtocolUsed = call.request.url.protocol.isSecure()
            val sourceUrl = call.request.url.authority

            var currentCall = call
            var currentRequest = requestData
            do {
                val location = currentCall.response.headers[HttpHeaders.Location]
                val newRequest = HttpRequestBuilder()
                // Each hop copies the previous hop's request, not the first one, and clears its
                // query parameters before Location is applied.
                newRequest.takeFrom(currentRequest)
                newRequest.url.parameters.clear()
                // Without a Location header the copied URL is kept, so the same target is
                // requested again.
                if (location != null) {
                    newRequest.url.takeFrom(location)
                }

                val isDowngradePreventedForTargetServer = !allowHttpsDowngrade && sourceHttpsProtocolUsed && !newRequest.url.protocol.isSecure()
                // A blocked downgrade returns the last redirect response itself rather than
                // failing.
                if (isDowngradePreventedForTargetServer) return currentCall

                // Once removed, Authorization stays absent on later hops, because each hop copies
                // the previous request.
                if (sourceUrl != newRequest.url.authority) {
                    val headers = newRequest.headers
                    headers.remove(HttpHeaders.Authorization)
                }
                currentRequest = newRequest
                currentCall = pipeline.execute(newRequest)
            } while (currentCall.response.status.isRedirect())
            return currentCall
        }
    }
}
