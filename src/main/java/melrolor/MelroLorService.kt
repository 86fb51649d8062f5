/*
 * Every call returns a Flow of Result, so failures reach the caller as values rather than
 * exceptions. ProcessingTimeRepository relies on this: it maps each Result and turns a null
 * response into a failure.
 */
package melrolor

import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus
import com.zenlador.uscisprocessingtime.dto.form.Form
import com.zenlador.uscisprocessingtime.dto.form.FormResponse
import com.zenlador.uscisprocessingtime.dto.office.OfficesResponse
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeResponse
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypesResponse

import kotlinx.coroutines.flow.Flow

/**
 * The remote processing-times and case-status service, as the repositories call it.
 */
interface MelroLorService {

    /**
     * The response may be null inside a successful Result; the repository passes an empty string
     * for a missing office.
     */
    fun getProcessingTime(form: String, formSubType: String, office: String): Flow<Result<ProcessingTimeResponse?>>

    /**
     * Declared suspend even though it returns a Flow, so it can only be called from a coroutine.
     */
    suspend fun getCaseCurrentStatus(caseNumber: String): Flow<Result<CaseCurrentStatus>>

    fun getFormSubtypes(form: Form): Flow<Result<FormSubtypesResponse>>

    fun getForms(): Flow<Result<FormResponse>>

    /**
     * Takes the enriched subtype the configuration screen selects, not a bare form.
     */
    fun getOfficesByForm(formSubtypeEnriched: FormSubtypeEnriched): Flow<Result<OfficesResponse>>
}
