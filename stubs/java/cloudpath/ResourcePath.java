/*
 * Stand-in for Firebase (not served by any registry here); see README.md. Only what the app
 * calls: analytics events are logged, documents are kept in memory at their path.
 */
package cloudpath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A slash-separated document or collection path. */
public final class ResourcePath {
    public final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePath(segments);
    }

    public ResourcePath append(ResourcePath other) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(other.segments);
        return new ResourcePath(joined);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
