/*
 * Fetches processing times, forms, form subtypes and offices as JSON, and scrapes a case's current
 * status from the HTML page returned after posting a receipt number, exposing each result as a
 * flow of Result. Each method builds a flow that creates a client, sends one request, emits one
 * success and closes the client. retry re-runs that whole block after an Exception, and catch
 * records the exception that ends the retries to Crashlytics and emits it as a failure. The parser
 * field holds the two regex parsers that the case-status path tries one after the other.
 */
package melrolor

import caseparsing.CaseStatusParser
import app.http.features.PlainTextConfig
import app.http.features.RedirectFeature

import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus
import com.zenlador.uscisprocessingtime.dto.form.Form
import com.zenlador.uscisprocessingtime.dto.form.FormResponse
import com.zenlador.uscisprocessingtime.dto.office.OfficesResponse
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeResponse
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypesResponse

import com.google.firebase.crashlytics.FirebaseCrashlytics

import httpclient.caseClientPlainTextConfig
import httpclient.caseClientRedirectConfig
import httpclient.defaultClientConfig

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.client.call.receive
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.isSuccess

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

/**
 * Every method returns a cold flow, so no request is sent until it is collected. Each collection
 * starts over with a fresh client.
 * Each client is closed once its try is done, with its engine's threads and connections.
 */
class MelroLorServiceImpl : MelroLorService {

    /**
     * Shared by every collection of every flow this instance returns, so whatever the parsers hold
     * is reused across requests.
     */
    val parser = CaseStatusParser()

    override fun getProcessingTime(
        form: String,
        formSubType: String,
        office: String
    ): Flow<Result<ProcessingTimeResponse?>> {

        return flow<Result<ProcessingTimeResponse?>> {
            // Created inside the flow block, so each retry attempt gets a fresh client, and use
            // closes it even when the request throws.
            val client = HttpClient(defaultClientConfig)
            client.use {
                val response = client.request<ProcessingTimeResponse?> {
                    method = HttpMethod.Get
                    // The path orders the arguments as form, office, then subtype, which is not
                    // the order of the parameters.
                    url("${ServiceAddress.baseUrl}/processing-times/api/processingtime/$form/$office/$formSubType")
                    headers {
                        set("Accept", "application/json")
                        set("Referer", "https://egov.uscis.gov/processing-times/")
                    }
                }
                // emit suspends until the collector has handled the value, so the client stays
                // open until then.
                emit(Result.success(response))
            }
        }.retry(3) { e ->
            if (e is Exception) {
                // Only Exception subclasses are retried, after a 3 s pause, so one collection
                // makes at most 4 attempts and waits up to 9 s in total; any other Throwable goes
                // straight to catch.
                delay(3000)
                true
            } else {
                false
            }
        }.catch { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            // Only the exception that ends the retries is recorded and emitted; the exceptions
            // that triggered the earlier retries are dropped.
            emit(Result.failure(e))
        }
    }

    override suspend fun getCaseCurrentStatus(caseNumber: String): Flow<Result<CaseCurrentStatus>> {

        return flow<Result<CaseCurrentStatus>> {
            val client = HttpClient {
                install(RedirectFeature, caseClientRedirectConfig)
                install(PlainTextConfig, caseClientPlainTextConfig)
                // A non-2xx reply therefore does not throw, so it is never retried and reaches the
                // status check below instead.
                expectSuccess = false
                // ktor's own redirect and text features would act in place of the two above
                followRedirects = false
                useDefaultTransformers = false
            }

            client.use {
                // The receipt number is sent as the form field appReceiptNum in a form-urlencoded
                // body.
                val response = client.submitForm<HttpResponse>(
                    formParameters = Parameters.build { append("appReceiptNum", caseNumber) }
                ) {
                    method = HttpMethod.Post
                    url("${ServiceAddress.baseUrl}/casestatus/mycasestatus.do")
                    headers {
                        set("Origin", "https://egov.uscis.gov")
                    }
                }

                // expectSuccess is off, so a non-2xx status has to be checked here
                if (!response.status.isSuccess()) {
                    val e = RuntimeException("Can't load case data for case $caseNumber. To debug go to the https://egov.uscis.gov/casestatus/landing.do")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    emit(Result.failure(e))
                    // Ends the flow without throwing, so this failure is recorded and emitted
                    // once, and neither retry nor catch sees it.
                    return@flow
                }

                // Decoded by the project's plain-text feature, by the page's charset else its fallback.
                val text = response.receive<String>()

                val primary = parser.singleMatchParser
                var status: CaseCurrentStatus? = null
                // A page that contains either error marker skips this parser, and the fallback
                // below makes the same check, so such a page always ends as a failure.
                if (!text.contains("Validation Error") && !text.contains("<h4>You have the following errors:</h4>")) {
                    // find returns only the first match; a page with no match leaves status null
                    // and hands over to the fallback.
                    val groups = primary.pattern.find(text)?.groupValues
                    if (groups != null && groups.size > 0) {
                        val modifiedOn = groups[1]
                        val currentStatus = primary.extractCurrentStatus(groups)
                        val formType = primary.extractFormType(groups)
                        // This runs outside any try, so an exception here, such as an index beyond
                        // the pattern's groups, propagates out of the flow and retry sends the
                        // post again.
                        val otherInformation = groups[15]
                        status = CaseCurrentStatus(caseNumber, formType, currentStatus, modifiedOn, otherInformation)
                    }
                }

                // Falls back to accumulating the values of every matching block
                if (status == null) {
                    val fallback = parser.multiMatchParser
                    if (!text.contains("Validation Error") && !text.contains("<h4>You have the following errors:</h4>")) {
                        status = try {
                            var formType = ""
                            var modifiedOn = ""
                            var currentStatus = ""
                            var otherInformation = ""
                            var matched = false
                            // Every matching block contributes, and each field is built up from ""
                            // through the fallback parser's appendValue.
                            for (match in fallback.pattern.findAll(text)) {
                                matched = true
                                // Each run of whitespace collapses to a single space, so "Case\n
                                // Was Received" becomes "Case Was Received".
                                formType = fallback.appendValue(formType, match.groupValues[9].replace(Regex("\\s+"), " "))
                                modifiedOn = fallback.appendValue(modifiedOn, match.groupValues[2].replace(Regex("\\s+"), " "))
                                currentStatus = fallback.appendValue(currentStatus, match.groupValues[6].replace(Regex("\\s+"), " "))
                                otherInformation = fallback.appendValue(otherInformation, match.groupValues[17].replace(Regex("\\s+"), " "))
                            }
                            // If no block matches, there is no status.
                            if (matched) CaseCurrentStatus(caseNumber, formType, currentStatus, modifiedOn, otherInformation) else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                }

                if (status != null) {
                    // A status from the primary parser is emitted even if the fallback would also
                    // have matched, because the fallback runs only when status is null.
                    emit(Result.success(status))
                } else {
                    // When neither parser produced a status (a validation error, or no block matched),
                    // this is recorded and the collector gets a failure, which retry leaves alone.
                    val e = RuntimeException("Can't fetch data for case: $caseNumber")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    emit(Result.failure(e))
                }
            }
        }.retry(3) { e ->
            if (e is Exception) {
                // Network errors and exceptions thrown by the primary parser both send the post
                // again, up to three more times, 3 s apart.
                delay(3000)
                true
            } else {
                false
            }
        }.catch { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            // Because the non-2xx and no-status cases have already been emitted as failures, this
            // only handles exceptions that remain after the retries are used up.
            emit(Result.failure(e))
        }
    }

    override fun getFormSubtypes(form: Form): Flow<Result<FormSubtypesResponse>> {

        return flow {
            // Same single-request pattern as getProcessingTime, with a shorter retry pause.
            val client = HttpClient(defaultClientConfig)
            client.use {
                val response: FormSubtypesResponse = client.get<FormSubtypesResponse> {
                    // The form's name goes straight into the path.
                    url("${ServiceAddress.baseUrl}/processing-times/api/formtypes/${form.name}")
                    headers {
                        set("Accept", "application/json")
                        set("Referer", "https://egov.uscis.gov/processing-times/")
                    }
                }
                emit(Result.success(response))
            }
        }.retry(3) { e ->
            if (e is Exception) {
                // The 1 s pause gives up to three retries and 3 s of waiting before the failure is
                // emitted.
                delay(1000)
                true
            } else {
                false
            }
        }.catch { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result.failure(e))
        }
    }

    override fun getForms(): Flow<Result<FormResponse>> {

        return flow {
            val client = HttpClient(defaultClientConfig)
            client.use {
                // Takes no input and returns the whole form list in one response.
                val response = client.get<FormResponse> {
                    url("${ServiceAddress.baseUrl}/processing-times/api/forms")
                    headers {
                        set("Accept", "application/json")
                        set("Referer", "https://egov.uscis.gov/processing-times/")
                    }
                }
                emit(Result.success(response))
            }
        }.retry(3) { e ->
            if (e is Exception) {
                // The same 1 s retry policy as getFormSubtypes.
                delay(1000)
                true
            } else {
                false
            }
        }.catch { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result.failure(e))
        }
    }

    override fun getOfficesByForm(formSubtypeEnriched: FormSubtypeEnriched): Flow<Result<OfficesResponse>> {

        return flow {
            val client = HttpClient(defaultClientConfig)
            client.use {
                val response = client.request<OfficesResponse> {
                    method = HttpMethod.Get
                    // The office list is keyed by the parent form name followed by the subtype's
                    // formKey, so both must be set on the enriched subtype.
                    url("${ServiceAddress.baseUrl}/processing-times/api/formoffices/${formSubtypeEnriched.parentFormName}/${formSubtypeEnriched.formKey}")
                    headers {
                        set("Accept", "application/json")
                        set("Referer", "https://egov.uscis.gov/processing-times/")
                    }
                }
                emit(Result.success(response))
            }
        }.retry(3) { e ->
            if (e is Exception) {
                // Up to three retries, 1 s apart, before catch records the last exception and
                // emits it as a failure.
                delay(1000)
                true
            } else {
                false
            }
        }.catch { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result.failure(e))
        }
    }
}
