package com.zalnoro.testing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnoro.standin.StandInServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Asha's household for the profile and account tests: her son Rohan (an approved family member),
 * her mother Meera (awaiting approval), her tenant Karan and a second unit of her own.
 * Kept out of the shared seed so the society's member counts stay as the other tests know them.
 */
public final class Household {

    private Household() {
    }

    public static void join(StandInServer server) {
        try (Reader reader = new InputStreamReader(Household.class.getResourceAsStream("household.json"), StandardCharsets.UTF_8)) {
            List<LinkedHashMap<String, Object>> rows = new Gson().fromJson(reader,
                    new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
            synchronized (server.store()) {
                server.store().table("members").addAll(rows);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
