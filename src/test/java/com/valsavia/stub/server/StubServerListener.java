package com.valsavia.stub.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the server stand-in before any test, so every test JVM's Urls points at its own server. */
public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
    }
}
