// Stand-in for the app's backend: feedback_mail_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * Feedback to the association. The request carries no action key, so it is known by its first
 * field, name; the feedback is kept with the sender's name, mobile and e-mail.
 */
final class FeedbackMailController extends Controller {

    FeedbackMailController() {
        super("feedback_mail_controller.php");
        on("name", this::feedback);
    }

    private Map<String, Object> feedback(Req req) {
        if (req.get("message").trim().length() < 4) return result("201", "Please write your feedback");
        store.insert("feedback", "feedback_id", map("name", req.get("name"), "mobile", req.get("mobile"),
                "email", req.get("email"), "message", req.get("message")));
        return result("200", "Thank you for your feedback");
    }
}
