package app.cases

import com.google.firebase.firestore.FirebaseFirestore
import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus

/**
 * Looks the case up in the cloud store's "cases" collection and hands what it finds to
 * CaseStatusUpdater, which appends the status to the stored history or stores the case.
 */
class CaseStatusRunnable(val caseCurrentStatus: CaseCurrentStatus) : () -> Unit {

    override fun invoke() {
        FirebaseFirestore.getInstance().collection("cases")
            .whereEqualTo("caseNumber", caseCurrentStatus.caseNumber)
            .get()
            .addOnSuccessListener(CaseStatusUpdater(caseCurrentStatus))
    }
}
