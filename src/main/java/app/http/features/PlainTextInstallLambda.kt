/*
 * Converts a raw byte-channel response body to a String when a String is expected. It decodes with
 * the response's charset, or with the configured fallback if there is none. The text is then
 * passed down the pipeline in place of the bytes.
 */
package app.http.features

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining

class PlainTextInstallLambda(
    private val config: PlainTextConfig,
) {
    suspend operator fun invoke(pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>, subject: HttpResponseContainer) {
        val expectedType = subject.expectedType
        // Any other body type or expected type is left untouched, because returning skips
        // proceedWith.
        val payloadBytes = subject.response as? ByteReadChannel ?: return
        if (expectedType.type != String::class) return
        // The whole body is read into memory before decoding.
        val bodyPacket = payloadBytes.readRemaining()
        val call = pipeline.context
        val contentType = call.response.contentType()
        val text = bodyPacket.readText(charset = (contentType?.charset() ?: config.responseCharsetFallback))
        pipeline.proceedWith(HttpResponseContainer(expectedType, text))
    }
}
