// Stand-in for Firebase's FirebaseApp (not served): the default app, created on first use.
package com.google.firebase;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public String getName() {
        return "[DEFAULT]";
    }
}
