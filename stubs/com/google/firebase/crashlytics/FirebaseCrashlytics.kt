// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): no
// backend; recordException keeps what is reported and logs it.
package com.google.firebase.crashlytics

import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

class FirebaseCrashlytics private constructor() {

    /** Every exception reported so far, oldest first. */
    val recordedExceptions: MutableList<Throwable> = CopyOnWriteArrayList()

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Logger.getLogger("FirebaseCrashlytics").log(Level.WARNING, "Recorded exception: {0}", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
