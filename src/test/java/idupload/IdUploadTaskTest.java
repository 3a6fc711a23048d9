package idupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.ContextHolder;

@RunWith(RobolectricTestRunner.class)
public class IdUploadTaskTest {

    /** Takes the place of the device's identifier provider and keeps the last bulk insert. */
    public static class RecordingProvider extends ContentProvider {
        static Uri uri;
        static ContentValues[] values;

        @Override public boolean onCreate() { return true; }
        @Override public int bulkInsert(Uri uri, ContentValues[] values) {
            RecordingProvider.uri = uri;
            RecordingProvider.values = values;
            return values.length;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(RecordingProvider.class, "com.vivo.vms.IdProvider");
        RecordingProvider.uri = null;
        RecordingProvider.values = null;
        IdentifierCache.contextHolder = new ContextHolder(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countersGoOutInOneBulkInsertAndAreZeroed() {
        IdentifierCache.oaidCount = 3; IdentifierCache.oaidErrors = 1;
        IdentifierCache.oaidStart = 2; IdentifierCache.oaidEnd = 2;
        IdentifierCache.vaidStart = 1; IdentifierCache.vaidEnd = 1;
        new IdUploadTask(new IdentifierCache()).run();

        assertEquals("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo",
                RecordingProvider.uri.toString());
        assertEquals(1, RecordingProvider.values.length);
        ContentValues sent = RecordingProvider.values[0];
        assertEquals("3,1,2,2", sent.getAsString("oaid"));
        assertEquals("0,0,1,1", sent.getAsString("vaid"));
        assertEquals("0,0,0,0", sent.getAsString("aaid"));
        assertEquals(0, IdentifierCache.oaidCount + IdentifierCache.oaidEnd + IdentifierCache.vaidEnd);
    }

    @Test
    public void onlyOaidEndCountingIsSentAndNothingCountingSendsNothing() {
        IdentifierCache.oaidEnd = 4;
        new IdUploadTask(new IdentifierCache()).run();
        assertEquals("0,0,0,4", RecordingProvider.values[0].getAsString("oaid"));
        assertEquals(0, IdentifierCache.oaidEnd);

        RecordingProvider.values = null;
        new IdUploadTask(new IdentifierCache()).run();
        assertNull(RecordingProvider.values);
    }
}
