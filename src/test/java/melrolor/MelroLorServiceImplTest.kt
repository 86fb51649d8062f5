/*
 * Calls MelroLorServiceImpl against the local server and checks the parsed forms, subtypes,
 * offices, processing times and case statuses. Each call returns a Flow of Result. The tests
 * collect it with single or toList, so a call must emit exactly one result, success or failure.
 * @After stops the server and clears ServiceAddress.PROPERTY so no address carries over to the
 * next test.
 */
package melrolor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus
import com.zenlador.uscisprocessingtime.dto.form.Form
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class MelroLorServiceImplTest {

    /**
     * Field initializers run in order, so the address property is set before the service below is
     * built.
     */
    private val server = StandInServer.start().also { System.setProperty(ServiceAddress.PROPERTY, it.baseUrl) }
    private val service = MelroLorServiceImpl()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServiceAddress.PROPERTY)
    }

    @Test
    fun formsSubtypesAndOfficesAreFetched() = runBlocking {
        // The response nests nullable levels; each !! fails the test if a level is missing.
        val forms = service.getForms().single().getOrThrow().data!!.forms!!.forms!!
        assertEquals(listOf("I-765", "I-130", "N-400"), forms.map { it.name })
        assertEquals("Application for Employment Authorization", forms[0].descriptionEn)

        val types = service.getFormSubtypes(forms[0]).single().getOrThrow().data!!.formTypes!!
        assertEquals("I-765", types.formName)
        // Subtypes pair the full key with the short type, for example I-765-C09 with C09.
        assertEquals(listOf("I-765-C09" to "C09", "I-765-A05" to "A05"), types.subtypes!!.map { it.formKey to it.formType })

        // Offices are asked for by form name and subtype key alone, with the last two fields null.
        val offices = service.getOfficesByForm(FormSubtypeEnriched("I-765", "I-765-C09", "C09", null, null)).single().getOrThrow()
        assertEquals(listOf("NSC" to "Nebraska Service Center", "NBC" to "National Benefits Center"),
            offices.data!!.formOffices!!.offices!!.map { it.code to it.description })

        // A form the service does not know ends, after the retries, in one failure result.
        assertTrue(service.getFormSubtypes(Form(null, null, "X-1")).toList().single().isFailure)
    }

    @Test
    fun processingTimeIsFetchedWithSubtypesAndRanges() = runBlocking {
        // getOrThrow yields a nullable response here, hence the extra !!.
        val time = service.getProcessingTime("I-765", "I-765-C09", "NBC").single().getOrThrow()!!.data!!.processingTime
        assertEquals("I-765" to "NBC", time.formName to time.officeCode)
        assertEquals(listOf("7", "3.5"), time.range!!.map { it.value })
        // single fails unless the response holds exactly one subtype.
        val subtype = time.subtypes.single()
        assertEquals("C09", subtype.formType)
        // Each subtype range joins its English unit and value, for example Months and 7 give
        // Months 7.
        assertEquals(listOf("Months 7", "Months 3.5"), subtype.ranges!!.map { "${it.unitEn} ${it.value}" })
    }

    @Test
    fun caseStatusIsParsedAndFailuresEndInOneResult() = runBlocking {
        assertEquals(CaseCurrentStatus("EAC2190012345", "I-765", "Case Was Received", "May 4, 2021",
            "On May 4, 2021, we received your Form I-765, Application for Employment Authorization, and mailed you a receipt notice. We will tell you if we need more information."),
            service.getCaseCurrentStatus("EAC2190012345").single().getOrThrow())
        // A form line without a title is read by the fallback parser, line breaks collapsed.
        assertEquals(CaseCurrentStatus("SRC2190067890", "N-400", "Interview Was Scheduled", "June 1, 2021",
            "On June 1, 2021, we scheduled an interview for your Form N-400, Application for Naturalization. We mailed you an interview notice."),
            service.getCaseCurrentStatus("SRC2190067890").single().getOrThrow())

        // An unknown case number: the page's validation error ends in one failure, also reported.
        assertEquals("Can't fetch data for case: EAC0000000000", service.getCaseCurrentStatus("EAC0000000000").toList().single().exceptionOrNull()!!.message)
        // The same failure is also recorded in Crashlytics, as the last recorded exception with
        // the same message.
        assertEquals("Can't fetch data for case: EAC0000000000", FirebaseCrashlytics.getInstance().recordedExceptions.last().message)

        // A server set to fail status requests, and then a stopped server, each still end in a
        // single failure result.
        server.failStatus = true
        assertTrue(service.getCaseCurrentStatus("EAC2190012345").toList().single().isFailure)
        server.stop()
        assertTrue(service.getCaseCurrentStatus("EAC2190012345").toList().single().isFailure)
    }
}
