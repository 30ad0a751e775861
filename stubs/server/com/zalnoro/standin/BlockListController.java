// Stand-in for the app's backend: block_list_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getBlocks: the society's blocks (BlockResponse). getFloorandUnit: the floors of a block, each
 * with its units (FloorUnitResponse).
 */
final class BlockListController extends Controller {

    BlockListController() {
        super("block_list_controller.php");
        on("getBlocks", req -> blocks(store, req.get("society_id")));
        on("getFloorandUnit", this::floors);
    }

    /** A BlockResponse with the society's blocks under "block" ("201" when it has none). */
    static Map<String, Object> blocks(Store store, String societyId) {
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (Map<String, Object> block : store.where("blocks", "society_id", societyId)) {
            blocks.add(pick(block, "block_id", "block_name"));
        }
        Map<String, Object> reply = blocks.isEmpty() ? result("201", "No block found") : result("200", "Success");
        reply.put("block", blocks);
        return reply;
    }

    private Map<String, Object> floors(Req req) {
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Map<String, Object> floor : store.where("floors", "society_id", req.get("society_id"), "block_id", req.get("block_id"))) {
            Map<String, Object> row = pick(floor, "floor_id", "floor_name");
            List<Map<String, Object>> units = new ArrayList<>();
            for (Map<String, Object> unit : store.where("units", "floor_id", Store.s(floor, "floor_id"))) {
                units.add(pick(unit, "unit_id", "unit_name"));
            }
            row.put("units", units);
            floors.add(row);
        }
        Map<String, Object> reply = floors.isEmpty() ? result("201", "No floor found") : result("200", "Success");
        reply.put("floors", floors);
        return reply;
    }
}
