package com.zalnoro.testing;

import androidx.core.content.FileProvider;

import com.zalnoro.standin.StandInServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend, freshly seeded, before each test and stops it after. The app reads
 * its URL once from the {@code zalnoro.server} property, which surefire sets for every test JVM.
 * It also forgets the roots FileProvider keeps per authority for the whole JVM: each Robolectric
 * test has its own files folders, so roots kept from an earlier test would refuse this test's files.
 */
public class BackendRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = StandInServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public StandInServer server() {
        return server;
    }
}
