/*
 * Stand-in for Firebase (not served by any registry here); see README.md. Only what the app
 * calls: analytics events are logged, documents are kept in memory at their path.
 */
package com.google.firebase.firestore;

import cloud.CollectionRef;

import cloudpath.ResourcePath;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The database, in memory: each document's fields by its path. */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** The "apps" collection. */
    public CollectionRef a() {
        return new CollectionRef(ResourcePath.fromString("apps"), this);
    }
}
