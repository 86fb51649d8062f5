package repository

import app.data.dao.CaseConfigurationDao
import entity.CaseConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * The case numbers configured for tracking, kept in the database.
 */
class CasesRepository(val casesConfigurationDao: CaseConfigurationDao) {

    /** The active (not deleted) case configurations; emits again after every change. */
    val activeCases: Flow<List<CaseConfiguration>>
        get() = casesConfigurationDao.observeActiveConfigurations()
}
