package app.http.features

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

/**
 * The request methods [RedirectFeature] follows while it checks methods.
 */
val AllowedForRedirect: Set<HttpMethod> = setOf(HttpMethod.Get, HttpMethod.Head)

/**
 * 301, 302, 303, 307 and 308 are redirects.
 */
fun HttpStatusCode.isRedirect(): Boolean = when (value) {
    HttpStatusCode.MovedPermanently.value,
    HttpStatusCode.Found.value,
    HttpStatusCode.SeeOther.value,
    HttpStatusCode.TemporaryRedirect.value,
    HttpStatusCode.PermanentRedirect.value -> true
    else -> false
}
