// Stand-in for the app's backend: view_member_list_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getMembersNew: the society's members block by block, floor by floor (MemberResponse), optionally
 * of one block and floor and of one business category (get_new_member); getBlocks: the blocks
 * (BlockResponse).
 */
final class ViewMemberListController extends Controller {

    ViewMemberListController() {
        super("view_member_list_controller.php");
        on("getMembersNew", this::getMembers);
        on("getBlocks", this::getBlocks);
    }

    private Map<String, Object> getMembers(Req req) {
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (Map<String, Object> block : store.where("blocks", "society_id", req.get("society_id"))) {
            String blockId = Store.s(block, "block_id");
            if (!req.get("block_id").isEmpty() && !req.get("block_id").equals(blockId)) continue;
            List<Map<String, Object>> floors = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> floor : store.where("floors", "block_id", blockId)) {
                String floorId = Store.s(floor, "floor_id");
                if (!req.get("floor_id").isEmpty() && !req.get("floor_id").equals(floorId)) continue;
                List<Map<String, Object>> units = FastMemberListController.units(store, blockId, floorId, "", req.get("get_new_member"),
                        req.get("user_latitude"), req.get("user_longitude"));
                units.removeIf(unit -> Store.s(unit, "user_id").isEmpty());
                total += units.size();
                Map<String, Object> row = pick(floor, "block_id", "floor_id", "floor_name", "society_id");
                row.put("floor_status", "0");
                row.put("units", units);
                floors.add(row);
            }
            Map<String, Object> row = pick(block, "block_id", "block_name", "society_id");
            row.put("block_status", "0");
            row.put("total_members", String.valueOf(total));
            row.put("floors", floors);
            blocks.add(row);
        }
        Map<String, Object> reply = blocks.isEmpty() ? result("201", "No members") : result("200", "Success");
        reply.put("block", blocks);
        return reply;
    }

    private Map<String, Object> getBlocks(Req req) {
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (Map<String, Object> block : store.where("blocks", "society_id", req.get("society_id"))) blocks.add(pick(block, "block_id", "block_name"));
        Map<String, Object> reply = result("200", "Success");
        reply.put("block", blocks);
        return reply;
    }
}
