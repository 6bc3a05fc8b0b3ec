package com.google.firebase.perf.network;

/** Stand-in for Firebase Performance's URL connection wrapper: hands the connection back unwrapped. */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
