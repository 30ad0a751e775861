/*
 * Pins behaviour of the shared utilities. Session values written through one PreferenceManager are
 * read back through another, and logout clears them but not the separate language store. Language
 * texts are looked up in the table of whichever society id is current. The Tools validators and
 * the password derivation are checked directly. A connectivity broadcast is fed straight to its
 * receiver. RestClient headers are captured by an in-process HttpServer, and Tools.getFilePath is
 * run against a small fake content provider registered under "docs".
 */
package com.zalnoro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.zalnoro.network.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Credentials;
import retrofit2.http.POST;
import rx.Observable;

/** Rules of the shared utils that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsCoreTest {

    /**
     * Every PreferenceManager and LanguagePreferenceManager in these tests is built from this one
     * application context, which is how separate instances see the same stored values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionIsSharedByEveryInstanceAndClearedOnLogout() {
        PreferenceManager first = new PreferenceManager(context);
        first.setSocietyId("7");
        first.setRegisteredUserId("42");
        first.setLoginSession();
        first.setKeyValueBoolean(VariableBag.CHAT_ACCESS, true);

        // A fresh instance is used to show the values live in shared storage rather than in the
        // first object's fields.
        PreferenceManager second = new PreferenceManager(context);
        assertTrue(second.getLoginSession());
        assertEquals("7", second.getSocietyId());
        assertEquals("42", second.getRegisteredUserId());
        assertTrue(second.getKeyValueBoolean(VariableBag.CHAT_ACCESS));

        new LanguagePreferenceManager(context).setJSONPref(VariableBag.LANGUAGE + "7", "{\"ok\":\"OK\"}");
        // Clearing through the second instance removes what the first one wrote.
        second.clearPreferences();
        assertFalse(new PreferenceManager(context).getLoginSession());
        // After clearing, a missing society id reads back as an empty string, not null.
        assertEquals("", new PreferenceManager(context).getSocietyId());
        // the language store is kept apart from the session
        assertEquals("{\"ok\":\"OK\"}", new LanguagePreferenceManager(context).getJSONPref(VariableBag.LANGUAGE + "7"));
    }

    @Test
    public void languageTextsComeFromTheCurrentSocietysTable() {
        PreferenceManager pm = new PreferenceManager(context);
        // Each society's texts are stored under LANGUAGE plus its id, so tables "1" and "2"
        // coexist in one store.
        pm.setJSONPref(VariableBag.LANGUAGE + "1", "{\"all\":\"Alle\",\"month_arry\":[\"Jan\",\"Feb\"]}");
        pm.setJSONPref(VariableBag.LANGUAGE + "2", "{\"all\":\"Tous\"}");

        pm.setSocietyId("1");
        assertEquals("Alle", pm.getJSONKeyStringObject("all"));
        // A key absent from the current table yields an empty string rather than null or an
        // exception.
        assertEquals("", pm.getJSONKeyStringObject("no_such_key"));
        // The JSON array under month_arry comes back as an array object that Tools.getStringArray
        // turns into a String[].
        assertArrayEquals(new String[]{"Jan", "Feb"}, Tools.getStringArray(pm.getJSONKeyArrayObject("month_arry")));
        assertTrue(pm.getLanguageKey().containsKey("all"));

        // Switching the society id alone changes which table is read: "all" goes from "Alle" to
        // "Tous" without rewriting any text.
        pm.setSocietyId("2");
        assertEquals("Tous", pm.getJSONKeyStringObject("all"));
    }

    @Test
    public void validationsAndCredential() {
        assertTrue(Tools.isValidEmail("ann@example.com"));
        assertFalse(Tools.isValidEmail("ann@"));
        assertTrue(Tools.isValidUrl("http://127.0.0.1:8585/society/"));
        assertFalse(Tools.isValidUrl("not a url"));
        assertTrue(Tools.checkUPI("ann@ybl"));
        assertFalse(Tools.checkUPI("ann"));
        assertTrue(Tools.isValidGstNumber("27AAPFU0939F1ZV"));
        assertFalse(Tools.isValidGstNumber("27AAPFU0939F1Z"));
        // Round trip: the string is parsed into a date, then formatted back in year-month-day
        // form, and must come out unchanged.
        assertEquals("2024-03-05", Tools.getFormattedDateYMD(Tools.getFormattedDate("2024-03-05")));

        String password = Tools.getCurrentPassword("1", "42", "5550100000");
        // The result is deterministic in its three inputs: repeating them gives the same
        // 64-character string, and changing only the second from "42" to "43" changes it.
        assertEquals(64, password.length());
        assertEquals(password, Tools.getCurrentPassword("1", "42", "5550100000"));
        assertNotEquals(password, Tools.getCurrentPassword("1", "43", "5550100000"));
    }

    @Test
    public void connectivityBroadcastUpdatesStateAndTellsTheListener() {
        // A one-element array is used because the lambda may only capture effectively final
        // variables; the array lets it count calls.
        int[] calls = {0};
        ConnectivityListner.getInstance().setListener(() -> calls[0]++);
        // The broadcast is delivered straight to onReceive, with no registration, so exactly one
        // listener call is expected.
        new InternetConnection().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, calls[0]);
        assertTrue(ConnectivityListner.getInstance().getState());
    }

    /**
     * Retrofit resolves the relative path against the base URL ending in "/main/". The request
     * therefore goes to /main/echo_controller.php, which the server's "/" context catches.
     */
    interface Echo {
        @POST("echo_controller.php")
        Observable<Map<String, String>> echo();
    }

    @Test
    public void restClientSendsKeyHeaderAndBasicAuth() throws Exception {
        Map<String, String> seen = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", because
            // ConcurrentHashMap rejects null values and put would throw.
            seen.put("key", String.valueOf(exchange.getRequestHeaders().getFirst("key")));
            seen.put("auth", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = "{\"status\":\"200\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/main/";
            // toBlocking().single() holds the test thread until the one reply arrives, so the
            // captured headers are in place before the asserts.
            Map<String, String> reply = RestClient.createService(Echo.class, url, "k1").echo().toBlocking().single();
            assertEquals("200", reply.get("status"));
            assertEquals("k1", seen.get("key"));
            // The three-argument form sends the key header but no Authorization header.
            assertEquals("null", seen.get("auth"));

            // The five-argument form adds HTTP basic auth from the last two arguments, compared
            // below with OkHttp's own encoding.
            RestClient.createService(Echo.class, url, "k2", "42", "secret").echo().toBlocking().single();
            assertEquals("k2", seen.get("key"));
            assertEquals(Credentials.basic("42", "secret"), seen.get("auth"));
        } finally {
            // Stopped in finally so the server thread and port are released even when an assertion
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void aPickedFileIsCopiedIntoTheCacheUnderTheLastPartOfItsName() throws Exception {
        // This file is what the fake provider's openFile serves, so its bytes must reappear in the
        // copy.
        Files.write(new File(context.getFilesDir(), "picked").toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildContentProvider(Docs.class).create("docs");
        String path = Tools.getFilePath(context, Uri.parse("content://docs/1"));
        // The display name "Camera/IMG_1.jpg" becomes the cache file IMG_1.jpg: only the part
        // after the last slash is kept.
        assertEquals(new File(context.getCacheDir(), "IMG_1.jpg").getAbsolutePath(), path);
        assertEquals("photo", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    /** A picker's provider that gives its file's name with the folder it is in. */
    public static class Docs extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Camera/IMG_1.jpg"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "picked"), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
