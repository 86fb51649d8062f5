/*
 * Declares suspend-style operations to append a case status history record and to fetch every
 * record for a case number as a list.
 */
package app.data.dao;

import java.util.List;

import entity.CaseStatusHistory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CaseStatusHistoryDao {

    Object findHistoryByCaseNumber(String caseNumber, Continuation<? super List<CaseStatusHistory>> $completion);

    Object insertHistory(CaseStatusHistory caseStatusHistory, Continuation<? super Unit> $completion);
}
