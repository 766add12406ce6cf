/*
 * Stand-in for Firebase (not served by any registry here); see README.md. Only what the app
 * calls: analytics events are logged, documents are kept in memory at their path.
 */
package cloud;

import cloudpath.ResourcePath;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.a_2;

/** A collection: its documents are named under its path. */
public final class CollectionRef {
    public final ResourcePath path;
    public final FirebaseFirestore firestore;

    public CollectionRef(ResourcePath path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public a_2 document(String id) {
        // Takes any id; Firestore rejects empty ones.
        return new a_2(path.append(ResourcePath.fromString(id)), firestore);
    }
}
