/*
 * Stand-in for Firebase (not served by any registry here); see README.md. Only what the app
 * calls: analytics events are logged, documents are kept in memory at their path.
 */
package com.google.firebase.firestore;

import cloudpath.ResourcePath;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** A document: its key (holding the path) and its database. */
public final class a_2 {
    public final Key a;
    public final FirebaseFirestore b;

    public a_2(ResourcePath path, FirebaseFirestore firestore) {
        this.a = new Key(path);
        this.b = firestore;
    }

    /** Writes the document's fields, replacing what was there. */
    public Task<Void> set(Map<String, Object> data) {
        b.documents.put(a.path.toString(), new HashMap<>(data));
        // Already complete; Firestore completes it once the write is committed.
        return Tasks.forResult(null);
    }

    public static final class Key {
        public final ResourcePath path;

        Key(ResourcePath path) {
            this.path = path;
        }
    }
}
