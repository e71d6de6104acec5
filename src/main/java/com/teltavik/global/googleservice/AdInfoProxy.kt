/*
 * Reads the advertising id and the limit-ad-tracking flag from a bound service using hand-built
 * binder transactions. Both calls follow one sequence. They obtain request and reply parcels,
 * write the interface token and transact. Then readException rethrows any error the service
 * reported, and the single result is read. Both parcels are recycled in finally, so they return to
 * the pool even when a call throws.
 */
package com.teltavik.global.googleservice

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

/**
 * Client side of the advertising id service bound in fetchGAId: each call is one binder
 * transaction on the service's interface.
 */
class AdInfoProxy(private val binder: IBinder) : IInterface {
    companion object {
        private const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
        private const val TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION
        /**
         * Codes count up from FIRST_CALL_TRANSACTION: the id query uses the first code and the
         * tracking query the next.
         */
        private const val TRANSACTION_IS_LIMIT_AD_TRACKING_ENABLED = IBinder.FIRST_CALL_TRANSACTION + 1
    }

    override fun asBinder(): IBinder = binder

    @Throws(RemoteException::class)
    fun getId(): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            binder.transact(TRANSACTION_GET_ID, data, reply, 0)
            reply.readException()
            return reply.readString()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    @Throws(RemoteException::class)
    fun isLimitAdTrackingEnabled(): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            // The argument asks the service for its value when none is stored yet.
            data.writeInt(1)
            binder.transact(TRANSACTION_IS_LIMIT_AD_TRACKING_ENABLED, data, reply, 0)
            reply.readException()
            // Any nonzero int means enabled.
            return reply.readInt() != 0
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
