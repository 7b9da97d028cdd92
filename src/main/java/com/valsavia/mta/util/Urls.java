package com.valsavia.mta.util;

/**
 * Address of the app's server: the system property "xmb.url", by default a server on this machine.
 */
public class Urls {

    public static final String URL_TEST = System.getProperty("xmb.url", "http://127.0.0.1:8080");
}
