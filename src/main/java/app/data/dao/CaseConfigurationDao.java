/*
 * Declares the data operations on case configurations: a Flow of active entries, plus a lookup,
 * insert, update and existence check. These four take a Continuation and return Object, the shape
 * compiled Kotlin suspend functions have.
 */
package app.data.dao;

import java.util.List;

import entity.CaseConfiguration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CaseConfigurationDao {

    Flow<List<CaseConfiguration>> observeActiveConfigurations();

    Object findByCaseNumber(String caseNumber, Continuation<? super CaseConfiguration> $completion);

    Object insertConfiguration(CaseConfiguration caseConfiguration, Continuation<? super Unit> $completion);

    Object updateConfiguration(CaseConfiguration caseConfiguration, Continuation<? super Unit> $completion);

    Object hasActiveConfiguration(Continuation<? super Boolean> $completion);
}
