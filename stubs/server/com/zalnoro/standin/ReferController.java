// Stand-in for the app's backend: refer_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * getReferMemberList: the society's active members whose name holds the searched text, for
 * naming who referred a registration (MemberListResponse).
 */
final class ReferController extends Controller {

    ReferController() {
        super("refer_controller.php");
        on("getReferMemberList", this::members);
    }

    private Map<String, Object> members(Req req) {
        String search = req.get("search_name").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> member : store.where("members", "society_id", req.get("society_id"), "user_status", "1")) {
            Map<String, Object> row = withUnit(member);
            if (!Store.s(row, "user_full_name").toLowerCase(Locale.ROOT).contains(search)) continue;
            Map<String, Object> out = pick(row, "user_id", "user_full_name", "block_name", "unit_name", "company_name");
            out.put("user_profile_pic", Store.s(member, "user_profile_pic"));
            members.add(out);
        }
        Map<String, Object> reply = members.isEmpty() ? result("201", "No member found") : result("200", "Success");
        reply.put("member", members);
        return reply;
    }
}
