/*
 * ObserverAdapter implements three callback interfaces in one class, and each entry point casts
 * target to the type it needs. handle() registers a listener with the value taken from the
 * provider. On success it copies the entries already held by the proxy into a new receiver under
 * the proxy lock and swaps the proxy's fields. then() turns a finished Task into true or false and
 * deletes report files only on success. onChanged() is the only method that reads type: 1 fills
 * the form drop-down and starts a subtype load, and any other value shows or hides floating
 * buttons.
 */
package app.cases

import android.util.Log
import android.widget.AutoCompleteTextView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.zenlador.uscisprocessingtime.dto.DropDownData
import com.zenlador.uscisprocessingtime.dto.DropDownRenderData
import com.zenlador.uscisprocessingtime.dto.form.Form
import configuration.loading.loadFormSubtypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * One adapter serves several callback interfaces; target is cast to whatever the called method,
 * and for onChanged() the type value, expects.
 */
class ObserverAdapter(@JvmField val target: Any, @JvmField val type: Int):
    androidx.lifecycle.Observer<Any?>, inject.DeferredValue.Handler, Continuation<Any?, Any?> {
    /**
     * The provider's value is registered under the "clx" origin first and under "crash" only if
     * that returns null. The same listener object is used for both attempts, and its a and b
     * fields are filled only after a registration succeeds.
     */
    override fun handle(provider: inject.ValueProvider) {
        val proxy: i7.a_2 = target as i7.a_2
        Objects.requireNonNull(proxy)
        val analyticsConnector =
            provider.get() as d7.a_2
        val directLogger =
            g4.c_2(
                analyticsConnector
            )
        val listener = i7.b_2()
        var registration: d7.a_2.a_3? =
            analyticsConnector.a(
                "clx",
                listener
            )
        // A null registration from "clx" is the only case that triggers the second attempt, so a
        // non-null first result skips the fallback and its warning.
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            registration =
                analyticsConnector.a(
                    "crash",
                    listener
                )
            // This warning is logged only when the fallback origin succeeds, so it never appears
            // when both attempts fail.
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    (null as Throwable?)
                )
            }
        }
        if (registration != null) {
            if (Log.isLoggable(
                    "FirebaseCrashlytics",
                    Log.DEBUG
                )
            ) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Registered Firebase Analytics listener.",
                    null
                )
            }
            // Both new handlers are built before the lock is taken, which keeps the synchronized
            // block limited to the replay and the field swaps.
            val breadcrumbReceiver = androidx.lifecycle.a0_2(
                2
            )
            // This one instance is assigned to both listener.a and proxy.b, so the listener and
            // the proxy share it.
            val blockingLogger =
                k7.c_2(
                    directLogger,
                    500,
                    TimeUnit.MILLISECONDS
                )
            // Under the proxy lock, entries already held in proxy.d are fed to the new
            // receiver before the listener and proxy fields point to the new handlers.
            synchronized(proxy) {
                val iterator: Iterator<*> =
                    proxy.d.iterator()
                while (iterator.hasNext()) {
                    val breadcrumb = iterator.next() as l7.a_2
                    breadcrumbReceiver.a(
                        breadcrumb
                    )
                }
                listener.b = breadcrumbReceiver
                // The listener fields are set after the replay, so the receiver already holds the
                // earlier entries when the listener starts pointing at it.
                listener.a =
                    blockingLogger
                proxy.c =
                    breadcrumbReceiver
                proxy.b =
                    blockingLogger
                // Returning here releases the lock and skips the warning below, which only the
                // path where both registrations returned null reaches.
                return
            }
        }
        Log.w(
            "FirebaseCrashlytics",
            "Could not register Firebase Analytics listener; a listener is already registered.",
            null
        )
    }

    /**
     * The continuation result is a Boolean. It is true after a successful enqueue and the file
     * cleanup, and false after a failed Task, in which case no files are touched.
     */
    override fun then(result: Task<Any?>): Any {
        val reporter: m7.k0_2 = target as m7.k0_2
        Objects.requireNonNull(reporter)
        return if (result.isSuccessful()) {
            val report: m7.z_2 = result.getResult() as m7.z_2
            val message = "Crashlytics report successfully enqueued to DataTransport: " + report.b()
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val reportsDir = reporter.b
            val reportId = report.b()
            Objects.requireNonNull(reportsDir)
            // One filter built from the report's id is applied to three directory fields of
            // reporter.b, and every file in the list that r7.g_2.a returns is deleted.
            val reportFilesFilter = r7.b_2(reportId)
            for (file in r7.g_2.a(
                r7.g_2.e(reportsDir.c, reportFilesFilter),
                r7.g_2.e(reportsDir.e_4, reportFilesFilter),
                r7.g_2.e(reportsDir.d, reportFilesFilter)
            ) as ArrayList<File>) {
                file.delete()
            }
            true
        } else {
            // The Task's exception is passed to the warning so the failure cause is logged.
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                result.getException()
            )
            false
        }
    }

    /**
     * With type 1, value must be a DropDownData. Any other type expects a Boolean, and a mismatch
     * throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                val fragment: ConfigurationFragment = target as ConfigurationFragment
                val dropDownData: DropDownData<*> = value as DropDownData<*>
                // binding!! throws if the fragment's binding is null, so this observer must only
                // fire while the fragment's view exists.
                val binding = fragment.binding!!
                val dropDown: AutoCompleteTextView =
                    binding.formMenu.editText as AutoCompleteTextView
                fragment.populateDropDown(
                    DropDownRenderData(
                        dropDown,
                        dropDownData.collection,
                        dropDownData.selected)
                )

                // With an empty collection no subtypes load is started.
                if (dropDownData.collection.isEmpty())
                    return
                val viewModel = fragment.viewModel
                // No selection loads the first form's subtypes, the form the drop-down shows.
                val newForm = dropDownData.collection[ConfigurationFragment.shownIndex(dropDownData.selected)] as Form
                // Each emission launches its own coroutine on Dispatchers.Main, so onChanged
                // returns before the subtypes finish loading.
                CoroutineScope(Dispatchers.Main).launch { viewModel.loadFormSubtypes(newForm) }
            }
            else -> {
                val fragment: ContentMainFragment = target as ContentMainFragment
                val scrollingDown: Boolean = value as Boolean
                // Scrolling down hides the main button here and then falls through to hide the
                // other two.
                if (scrollingDown) {
                    val binding = fragment.binding!!
                    binding.showConfigurationOptionsActionButton.hide()
                } else {
                    val binding = fragment.binding!!
                    // Scrolling up always shows the main button. Example: with false and options
                    // true, all three buttons show. With false and options null, only the main
                    // button shows.
                    binding.showConfigurationOptionsActionButton.show()
                    // A null options value counts as false, so the action buttons are hidden
                    // below.
                    if (fragment.viewModel.showConfigurationOptions.value == true) {
                        val firstBinding = fragment.binding!!
                        firstBinding.goToConfigurationActionButton.show()
                        val secondBinding = fragment.binding!!
                        secondBinding.filterActionButton.show()
                        // This return skips the hide calls below, which would otherwise undo the
                        // two show calls.
                        return
                    }
                }
                // Reached when scrollingDown is true, or when it is false and the options are not expanded.
                val firstBinding = fragment.binding!!
                firstBinding.goToConfigurationActionButton.hide()
                val secondBinding = fragment.binding!!
                secondBinding.filterActionButton.hide()
            }
        }
    }
}
