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

    /**
     * Lets replies still on their way reach the screens of this test (the main looper runs what
     * they post for a tenth of a second) before the backend stops, so none lands in the next test.
     */
    @Override
    protected void after() {
        long end = System.currentTimeMillis() + 100;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        server.stop();
    }

    public StandInServer server() {
        return server;
    }
}
