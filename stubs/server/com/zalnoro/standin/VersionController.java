// Stand-in for the app's backend: version_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/** getVersion: the app versions the backend knows (VersionResponse). */
final class VersionController extends Controller {

    VersionController() {
        super("version_controller.php");
        on("getVersion", this::getVersion);
    }

    private Map<String, Object> getVersion(Req req) {
        Map<String, Object> version = store.table("version").get(0);
        Map<String, Object> reply = result("200", "Version details");
        reply.put("version", pick(version, "android_version", "android_title"));
        reply.putAll(pick(version, "version_code", "version_name", "language_version", "share_image_url",
                "share_app_text", "back_banner", "registration_hide"));
        return reply;
    }
}
