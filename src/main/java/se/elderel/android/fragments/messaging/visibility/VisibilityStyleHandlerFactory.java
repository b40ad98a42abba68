/*
 * Maps integer keys to shared handler instances, 1 to the image handler and 2 to the video
 * handler. The handlers keep no fields, so one instance serves every call.
 */
package se.elderel.android.fragments.messaging.visibility;

import java.util.HashMap;
import java.util.Map;

public class VisibilityStyleHandlerFactory {

    private static final Map<Integer, VisibilityStyleHandler> handlers;

    static {
        handlers = new HashMap<>();
        handlers.put(1, new ImageVisibilityStyleHandler());
        handlers.put(2, new VideoVisibilityStyleHandler());
    }

    public static VisibilityStyleHandler getHandler(int key) {
        // Returns null for any other key.
        return handlers.get(key);
    }
}
