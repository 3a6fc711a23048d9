/*
 * Flushes the static per-identifier counters held in IdentifierCache to a content provider. run
 * adds up twelve oaid, vaid and aaid counters and does nothing unless the total is positive. It
 * then builds one ContentValues row with an oaid, vaid and aaid column, each made by
 * IdentifierCache.buildValue from that identifier's four counters. The row is bulk-inserted
 * through the context held in IdentifierCache.contextHolder, and all counters are zeroed.
 */
package idupload;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Objects;

import appcontext.ContextHolder;

public class IdUploadTask implements Runnable{
    public final IdentifierCache cache;
    public IdUploadTask(IdentifierCache cache){
        this.cache = cache;
    }
    @Override
    public void run() {
        // The total only decides whether to upload; for example, oaidCount 3 with all others 0
        // gives 3, so a row is sent.
        int sum = IdentifierCache.oaidCount + IdentifierCache.oaidErrors + IdentifierCache.oaidStart + IdentifierCache.oaidEnd +
                IdentifierCache.vaidCount + IdentifierCache.vaidErrors + IdentifierCache.vaidStart + IdentifierCache.vaidEnd  +
                IdentifierCache.aaidCount + IdentifierCache.aaidErrors + IdentifierCache.aaidStart + IdentifierCache.aaidEnd ;
        if (sum > 0) {
            ContentValues[] contentValues = new ContentValues[1];
            ContentValues insertValues = new ContentValues();
            insertValues.put("oaid", IdentifierCache.buildValue(cache,IdentifierCache.oaidCount, IdentifierCache.oaidErrors, IdentifierCache.oaidStart,
                    IdentifierCache.oaidEnd));
            insertValues.put("vaid", IdentifierCache.buildValue(cache,IdentifierCache.vaidCount, IdentifierCache.vaidErrors, IdentifierCache.vaidStart,
                    IdentifierCache.vaidEnd));
            insertValues.put("aaid", IdentifierCache.buildValue(cache, IdentifierCache.aaidCount, IdentifierCache.aaidErrors, IdentifierCache.aaidStart,
                    IdentifierCache.aaidEnd));
            contentValues[0] = insertValues;
            ContextHolder holder = IdentifierCache.contextHolder;
            // Throws NullPointerException when no context holder is set, before any insert; the
            // counters are then not reset.
            Objects.requireNonNull(holder);
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
            if (uri != null) {
                try {
                    // The logged value is the count returned by bulkInsert. Any exception from the
                    // resolver is caught and only logged.
                    Log.d("VMS_SDK_DB", "insert:" + ((Context) holder.context).getContentResolver().bulkInsert(uri, contentValues));
                } catch (Exception e) {
                    Log.e("VMS_SDK_DB", "return insert is error");
                }
            }
            // Counters are zeroed after the insert attempt whether it succeeded or failed, so
            // counts from a failed insert are dropped.
            IdentifierCache.aaidCount = 0;
            IdentifierCache.aaidErrors = 0;
            IdentifierCache.aaidStart = 0;
            IdentifierCache.aaidEnd = 0;
            IdentifierCache.vaidCount = 0;
            IdentifierCache.vaidErrors = 0;
            IdentifierCache.vaidStart = 0;
            IdentifierCache.vaidEnd = 0;
            IdentifierCache.oaidCount = 0;
            IdentifierCache.oaidErrors = 0;
            IdentifierCache.oaidStart = 0;
            IdentifierCache.oaidEnd = 0;
        }
    }
}
