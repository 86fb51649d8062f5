package app.http.features

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import java.nio.charset.Charset

/**
 * Settings of the plain-text feature. A response body read as a String is decoded by the
 * response's charset, else by [responseCharsetFallback].
 */
class PlainTextConfig {

    var responseCharsetFallback: Charset = Charsets.ISO_8859_1

    /**
     * Companion object implementing [HttpClientFeature]: runs [PlainTextInstallLambda] on each
     * response.
     */
    companion object Feature : HttpClientFeature<PlainTextConfig, PlainTextConfig> {

        override val key: AttributeKey<PlainTextConfig> = AttributeKey<PlainTextConfig>("PlainText")

        override fun prepare(block: PlainTextConfig.() -> Unit): PlainTextConfig {
            return PlainTextConfig().apply(block)
        }

        override fun install(feature: PlainTextConfig, scope: HttpClient) {
            scope.responsePipeline.intercept(HttpResponsePipeline.Transform) { subject ->
                PlainTextInstallLambda(feature)(this, subject)
            }
        }
    }
}
