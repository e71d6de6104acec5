/*
 * Collects valid error report files from the instrument report directory once a feature check
 * completes enabled, sorts them and uploads up to 1000 of them in one call, whose callback
 * receives the full list of valid reports. The same class serves as a component factory that
 * delegates creation to the sessions registrar. Its companion holds small stateless helpers that
 * compute values or forward to other code. The class itself keeps no state, so calls need no
 * order.
 */
package app.crash2

import app.kvcache.CacheStore
import cachecheck.CacheCheck

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.internal.FeatureManager
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.internal.ads.ProtoSize
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.pay.OrderPurchaseEntity
import com.teltavik.book.base.pay.PayHelper

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import app.report.ReportUploadCallback as ErrorReportUploadCallback
import app.report.SortComparator as ErrorReportComparator

import java.io.File
import java.util.ArrayList
import java.util.Collections

import org.json.JSONArray

import sink.DataSink

class CacheHelper : FeatureManager.Callback, ComponentFactory<Any>, ExoPlayer.AudioOffloadListener {
    /**
     * Nothing happens unless enabled is true, automatic event logging is on and data processing is
     * not restricted; all three must hold before the report directory is read.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted) {
                val reportDir = InstrumentUtility.getInstrumentReportDir()
                val reports: MutableList<ErrorReportData> = ArrayList()
                // A missing report directory yields an empty array, so the loop runs zero times
                // and an empty array is still sent below.
                val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(ErrorReportFileFilter())

                val count = files.size
                var index = 0

                while (index < count) {
                    val file = files[index]
                    // The report reads the file's timestamp and error_message; a missing timestamp
                    // becomes 0. A file whose JSON reads as null, or one without error_message,
                    // gives an invalid report, which is dropped.
                    val report = ErrorReportData(file)
                    if (report.isValid) {
                        reports.add(report)
                    }
                    ++index
                }

                val comparator = ErrorReportComparator(0)
                // Sorting is skipped for zero or one report, since there is nothing to order.
                if (reports.size > 1) {
                    Collections.sort(reports, comparator)
                }

                val array = JSONArray()
                var i = 0

                // at most 1000 reports are sent
                while (i < reports.size && i < 1000) {
                    // Reports past the first 1000 after sorting stay out of the array, yet the
                    // callback below still receives the whole reports list, including those left
                    // out.
                    array.put(reports[i])
                    ++i
                }

                // The array is sent under the key error_reports, and the callback is built from
                // the same reports list.
                InstrumentUtility.sendReports("error_reports", array, ErrorReportUploadCallback(reports))
            }

        }
    }

    /**
     * The container goes straight to the sessions registrar; nothing is cached here.
     */
    override fun create(container: ComponentContainer): Any {
        return FirebaseSessionsRegistrar.createComponent(container)
    }

    companion object {
        @JvmStatic
        fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // For example value 5, origin 3, scale 2 and offset 1 give (5 - 3) * 2 + 1 = 5.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun addVarintSize(value: Int, first: Int, second: Int): Int {
            // If varintSize returns 1, first 2 and second 3 give 6; the sum is plain Int addition,
            // so it wraps on overflow.
            return ProtoSize.varintSize(value) + first + second
        }

        @JvmStatic
        fun wrapInt(value: Int, prefix: String, suffix: String): String {
            // For example wrapInt(7, "[", "]") gives "[7]".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): String {
            // For example "a", "b" and "c" give "abc"; empty strings add nothing.
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun writeInts(sink: DataSink, first: Int, second: Int, third: Int, fourth: Int) {
            // The four ints are written in argument order, so a reader must read them back in the
            // same order.
            sink.writeInt(first)
            sink.writeInt(second)
            sink.writeInt(third)
            sink.writeInt(fourth)
        }

        @JvmStatic
        fun invalidateZone(zone: CacheZone, store: CacheStore, key: String, check: CacheCheck): Boolean {
            val zoneName = zone.zone
            // only touches the store, which fails on a missing one
            store.javaClass
            // Removal goes through CacheStore's static remove with the zone's name, not through
            // the passed store instance.
            CacheStore.remove(zoneName, key)
            // The result is whatever the check reports after removal, not whether an entry was
            // actually removed.
            return check.check()
        }

        @JvmStatic
        fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
            // The purchase list may be null and is passed on with the billing result as one
            // entity.
            val entity = OrderPurchaseEntity(billingResult, list)
            PayHelper.onPurchaseResult(entity)
        }
    }

}
