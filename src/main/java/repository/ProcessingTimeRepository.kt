package repository

import app.data.dao.ProcessingTimeDao
import com.zenlador.uscisprocessingtime.dto.form.Form
import com.zenlador.uscisprocessingtime.dto.form.FormResponse
import com.zenlador.uscisprocessingtime.dto.office.Office
import com.zenlador.uscisprocessingtime.dto.office.OfficesResponse
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypesResponse
import entity.ProcessingTimeConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import melrolor.MelroLorService
import melrolor.MelroLorServiceImpl
import java.sql.Timestamp

/**
 * The chosen processing-time configuration, kept in the database, and the service calls that fill
 * the configuration screen and the processing-time tab.
 */
class ProcessingTimeRepository(private val processingTimeDao: ProcessingTimeDao) {

    private val service: MelroLorService = MelroLorServiceImpl()

    /**
     * The saved configuration as the drop-downs preselect it.
     */
    class SavedConfiguration(val formName: String, val formSubtypeKey: String, val officeCode: String?)

    fun getForms(): Flow<Result<FormResponse>> = service.getForms()

    fun getFormSubtypes(form: Form): Flow<Result<FormSubtypesResponse>> = service.getFormSubtypes(form)

    fun getOffices(formSubtype: FormSubtypeEnriched): Flow<Result<OfficesResponse>> = service.getOfficesByForm(formSubtype)

    /**
     * The configuration chosen last, or null while none is saved.
     */
    suspend fun load(): SavedConfiguration? =
        processingTimeDao.findLatest()
            ?.let { SavedConfiguration(it.form, it.subForm, it.office) }

    /**
     * Fetches the processing time of a saved configuration, each subtype carrying the form's pilot
     * content.
     */
    fun getProcessingTime(configuration: SavedConfiguration): Flow<Result<List<ProcessingTimeSubtypeEnriched>>> =
        service.getProcessingTime(configuration.formName, configuration.formSubtypeKey, configuration.officeCode ?: "")
            .map { result ->
                result.mapCatching { response ->
                    val processingTime = response?.data?.processingTime
                        ?: throw RuntimeException(response?.message ?: "No processing time")
                    processingTime.subtypes.map {
                        ProcessingTimeSubtypeEnriched(
                            it.formType, it.publicationDate, it.ranges, it.serviceRequestDate,
                            it.serviceRequestDateEn, it.serviceRequestDateEs, it.subtypeInfoEn, it.subtypeInfoEs,
                            it.subtypeNoteEn, it.subtypeNoteEs, processingTime.pilotContentEn,
                            processingTime.pilotContentEs, processingTime.pilotForm
                        )
                    }
                }
            }

    /**
     * Saves the chosen form, subtype and office: a new row the first time, else one more access of
     * the saved row. Either way it becomes the latest configuration.
     */
    fun saveConfiguration(form: Form, formSubtype: FormSubtypeEnriched, office: Office) {
        CoroutineScope(Dispatchers.IO).launch {
            val now = Timestamp(System.currentTimeMillis())
            val saved: ProcessingTimeConfiguration? =
                processingTimeDao.findByFormSubFormOffice(form.name, formSubtype.formKey, office.code)
            if (saved == null) {
                processingTimeDao.insertProcessingTime(
                    ProcessingTimeConfiguration(0, form.name!!, formSubtype.formKey!!, office.code, now, 1))
            } else {
                processingTimeDao.updateProcessingTime(
                    ProcessingTimeConfiguration(saved.uid, saved.form, saved.subForm, saved.office, now, saved.accessCount + 1))
            }
        }
    }
}
