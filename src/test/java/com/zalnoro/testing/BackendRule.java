package com.zalnoro.testing;

import com.zalnoro.standin.StandInServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend, freshly seeded, before each test and stops it after. The app reads
 * its URL once from the {@code zalnoro.server} property, which surefire sets for every test JVM.
 */
public class BackendRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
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
