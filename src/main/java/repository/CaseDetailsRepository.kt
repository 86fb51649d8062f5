package repository

import app.data.dao.CaseStatusHistoryDao
import entity.CaseStatusHistory
import org.joda.time.DateTime
import java.sql.Timestamp

/**
 * The local history of each case's statuses, kept in the database.
 */
class CaseDetailsRepository(val caseHistoryDao: CaseStatusHistoryDao) {

    /** Records a status of a case at its change date, unless that status is recorded at that date already. */
    suspend fun addStatus(caseNumber: String, form: String?, date: DateTime, status: String?) {
        val statusDate = Timestamp(date.millis)
        val recorded = caseHistoryDao.findHistoryByCaseNumber(caseNumber)
        if (recorded.none { it.statusDate == statusDate && it.status == (status ?: "") }) {
            caseHistoryDao.insertHistory(CaseStatusHistory(0, caseNumber, status ?: "", statusDate, Timestamp(System.currentTimeMillis()), form))
        }
    }
}
