package crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The crash reporter under the name some callers use: reports go to [FirebaseCrashlytics].
 */
object CrashReporter {

    @JvmStatic
    fun getInstance(): CrashReporter = this

    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
