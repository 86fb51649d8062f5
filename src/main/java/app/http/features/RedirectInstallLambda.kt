/*
 * A send interceptor that returns the call unchanged when method checking is on and the method is
 * not allowed. Otherwise it follows redirects using the feature's downgrade setting.
 */
package app.http.features

import io.ktor.client.call.HttpClientCall
import io.ktor.client.features.Sender
import io.ktor.client.request.HttpRequestBuilder

class RedirectInstallLambda(
    private val feature: RedirectFeature,
) {
    suspend operator fun invoke(pipeline: Sender, call: HttpClientCall, requestData: HttpRequestBuilder): HttpClientCall {
        if (feature.checkHttpMethod && call.request.method !in AllowedForRedirect) return call
        return RedirectFeature.handleRedirects(pipeline, requestData, call, feature.allowHttpsDowngrade)
    }
}
