// Stand-in for the app's backend: its in-memory data, seeded from seed.json beside this file.
package com.zalnoro.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named tables of rows (field name to value, values as the seed file gives them: strings,
 * booleans, nested objects). Callers lock the store while they read or change it.
 */
public final class Store {

    private static final String SEED = "stubs/server/com/zalnoro/standin/seed.json";

    final Map<String, List<Map<String, Object>>> tables;
    /** The last OTP sent to each mobile number (or e-mail address). */
    final Map<String, String> otps = new HashMap<>();
    final String baseUrl;

    private Store(Map<String, List<Map<String, Object>>> tables, String baseUrl) {
        this.tables = tables;
        this.baseUrl = baseUrl;
        for (Map<String, Object> society : table("societies")) {
            society.put("sub_domain", baseUrl + "society/");
        }
        // a seeded paid booking carries the link of its receipt, as one paid in the app does
        for (Map<String, Object> attend : table("guest_event_attends")) {
            if (!s(attend, "received_amount").isEmpty()) attend.put("invoice_url", baseUrl + "invoice/guest_event/" + s(attend, "event_attend_id"));
        }
        for (Map<String, Object> booking : table("facility_bookings")) {
            if ("0".equals(s(booking, "payment_status"))) booking.put("invoice_url", baseUrl + "invoice/facility/" + s(booking, "facility_booking_id"));
        }
    }

    static Store seeded(String baseUrl) {
        try (Reader reader = Files.newBufferedReader(seedFile(), StandardCharsets.UTF_8)) {
            return new Store(StandInServer.GSON.fromJson(reader,
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType()), baseUrl);
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("stand-in backend: can't read " + SEED, e);
        }
    }

    /** seed.json from the working directory, else from the project that holds target/test-classes. */
    private static Path seedFile() throws URISyntaxException {
        Path path = Paths.get(SEED);
        if (Files.exists(path)) return path;
        Path classes = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return classes.getParent().getParent().resolve(SEED);
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose fields equal the given values, as pairs: field, value, field, value, ... */
    public synchronized List<Map<String, Object>> where(String table, String... fieldValues) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= fieldValues[i + 1].equals(s(row, fieldValues[i]));
            }
            if (match) rows.add(row);
        }
        return rows;
    }

    /** The first row that {@link #where} finds, or null. */
    public Map<String, Object> one(String table, String... fieldValues) {
        List<Map<String, Object>> rows = where(table, fieldValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row under the next free number of its id field and returns it. */
    public Map<String, Object> insert(String table, String idField, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> other : table(table)) {
            max = Math.max(max, Long.parseLong(s(other, idField)));
        }
        row.put(idField, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** A text of the language pack, by key; else the default (first) pack's; else the key itself. */
    public String text(String languageId, String key) {
        Map<String, Object> pack = one("language_packs", "language_id", languageId);
        if (pack == null) pack = table("language_packs").get(0);
        Object text = ((Map<?, ?>) pack.get("values")).get(key);
        if (text == null) text = ((Map<?, ?>) table("language_packs").get(0).get("values")).get(key);
        return text == null ? key : text.toString();
    }

    /** A field as text: "" when missing. */
    public static String s(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        return value == null ? "" : value.toString();
    }

    public static boolean b(Map<String, Object> row, String field) {
        return Boolean.TRUE.equals(row.get(field));
    }
}
