/*
 * Declares access to processing time configurations. It offers a lookup by form, sub-form and
 * office, insert and update, and the latest entry both as a Flow and as a one-time suspend call
 * taking a Continuation.
 */
package app.data.dao;

import entity.ProcessingTimeConfiguration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ProcessingTimeDao {
    Object findByFormSubFormOffice(String form, String subForm, String officeCode, Continuation<? super ProcessingTimeConfiguration> $completion);

    Object insertProcessingTime(ProcessingTimeConfiguration processingTimeConfiguration, Continuation<? super Unit> $completion);

    Object updateProcessingTime(ProcessingTimeConfiguration processingTimeConfiguration, Continuation<? super Unit> $completion);

    Flow<ProcessingTimeConfiguration> observeLatest();

    Object findLatest(Continuation<? super ProcessingTimeConfiguration> $completion);
}
