/*
 * Checks the sign-in parcelables and the service proxy. Each value is written to a Parcel and read
 * back through its CREATOR, including hand-written parcels with field ids the reader does not
 * know. A local Binder then reads the transaction SignInServiceProxy sends and either replies
 * normally or replies with an exception.
 */
package app.signin

import account.AccountRequest
import account.AccountResponse
import android.content.Intent
import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import binder.BaseBinderStub
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The write lambda fills the parcel, which must be rewound to position 0 before the CREATOR
     * reads it. The parcel is recycled after reading.
     */
    private fun <T> read(creator: Parcelable.Creator<T>, write: (Parcel) -> Unit): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>) = read(creator) { value.writeToParcel(it, 0) }

    @Test
    fun parcelsReadBackEveryFieldAndStatusFollowsItsRule() {
        val credentials = roundTrip(SignInCredentials(listOf("email", "profile"), "me"), SignInCredentials.CREATOR)
        assertEquals(listOf("email", "profile"), credentials.grantedScopes)
        assertEquals("me", credentials.accountName)
        assertSame(Status.RESULT_SUCCESS, credentials.status)
        // An empty scope list with no account name gives a status that is not success.
        assertEquals(false, SignInCredentials(listOf(), null).status.isSuccess)

        val response = roundTrip(SignInResponse(3, 7, Intent("resolve")), SignInResponse.CREATOR)
        assertEquals(listOf(3, 7, "resolve"), listOf(response.versionCode, response.statusCode, response.data?.action))
        // Status code 7 makes the status not successful, while a default SignInResponse reports
        // success.
        assertEquals(false, response.status.isSuccess)
        assertSame(Status.RESULT_SUCCESS, roundTrip(SignInResponse(), SignInResponse.CREATOR).status)

        val resolution = roundTrip(ResolutionResponse(1, ConnectionResult(4), AccountResponse(2)), ResolutionResponse.CREATOR)
        assertEquals(1, resolution.versionCode)
        assertEquals(ConnectionResult(4), resolution.connectionResult)
        assertEquals(2, resolution.accountResponse.versionCode)

        val request = roundTrip(SignInRequest(1, AccountRequest(2)), SignInRequest.CREATOR)
        assertEquals(1, request.versionCode)
        assertEquals(2, request.options.versionCode)
    }

    @Test
    fun unknownFieldsAreSkipped() {
        // Fields 9 and 10 are unknown and skipped by their header size. Field 2 sets the account
        // name, and grantedScopes stays null because it was never written.
        val credentials = read(SignInCredentials.CREATOR) {
            val start = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeInt(it, 9, 5)
            SafeParcelWriter.writeString(it, 2, "me", false)
            SafeParcelWriter.writeLong(it, 10, 6L)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        assertEquals("me", credentials.accountName)
        assertNull(credentials.grantedScopes)
        val request = read(SignInRequest.CREATOR) {
            val start = SafeParcelWriter.beginObjectHeader(it)
            // Unknown field 5 comes before the known field, so skipping must not lose the version
            // written after it.
            SafeParcelWriter.writeString(it, 5, "extra", false)
            SafeParcelWriter.writeInt(it, 1, 2)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        assertEquals(2, request.versionCode)
        assertNull(request.options)
    }

    /**
     * A binder stub with the descriptor "callbacks", passed to the proxy so the service can
     * receive it.
     */
    private class Callbacks : BaseBinderStub("callbacks"), SignInCallbacks

    private class Service(val error: Exception?) : Binder() {
        val received = mutableListOf<Any?>()

        /**
         * Reads in the order the proxy writes: interface token, an int, the request, then the
         * callbacks binder.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.google.android.gms.signin.internal.ISignInService")
            received.addAll(listOf(code, data.readInt(), SignInRequest.CREATOR.createFromParcel(data).versionCode, data.readStrongBinder()))
            // Writing an exception into the reply makes the proxy's reply reading rethrow it on
            // the caller's side.
            if (error == null) reply!!.writeNoException() else reply!!.writeException(error)
            return true
        }
    }

    @Test
    fun signInSendsTransaction12AndRethrowsTheRemoteException() {
        val callbacks = Callbacks()
        val service = Service(null)
        SignInServiceProxy(service).signIn(SignInRequest(1, AccountRequest(2)), callbacks)
        // Transaction code 12, the int 1, a request of version 1, and the same callbacks binder.
        assertEquals(listOf(12, 1, 1, callbacks), service.received)

        val failing = SignInServiceProxy(Service(SecurityException("denied")))
        val thrown = assertThrows(SecurityException::class.java) { failing.signIn(SignInRequest(1, AccountRequest(2)), callbacks) }
        assertEquals("denied", thrown.message)
    }
}
