package httpclient

import app.http.features.PlainTextConfig
import app.http.features.RedirectFeature

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature

/**
 * The processing-time client: JSON bodies are read into the Gson-annotated dto classes.
 */
val defaultClientConfig: HttpClientConfig<*>.() -> Unit = {
    install(JsonFeature) {
        serializer = GsonSerializer()
    }
}

/**
 * The case-status client's redirect feature keeps its defaults.
 */
val caseClientRedirectConfig: RedirectFeature.() -> Unit = {}

/**
 * The case-status page is read as UTF-8 when its response names no charset.
 */
val caseClientPlainTextConfig: PlainTextConfig.() -> Unit = {
    responseCharsetFallback = Charsets.UTF_8
}
