// Stand-in for the app's backend: fast_data_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getAllDetails: the society's blocks, floors and units (BlockFloorDataResponse). */
final class FastDataController extends Controller {

    FastDataController() {
        super("fast_data_controller.php");
        on("getAllDetails", this::getAllDetails);
    }

    private Map<String, Object> getAllDetails(Req req) {
        String societyId = req.get("society_id");
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (Map<String, Object> block : store.where("blocks", "society_id", societyId)) {
            Map<String, Object> row = pick(block, "block_id", "block_name");
            row.put("block_status", "0");
            blocks.add(row);
        }
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Map<String, Object> floor : store.where("floors", "society_id", societyId)) {
            Map<String, Object> row = pick(floor, "floor_id", "block_id", "floor_name");
            row.put("floor_status", "0");
            floors.add(row);
        }
        List<Map<String, Object>> units = new ArrayList<>();
        for (Map<String, Object> unit : store.where("units", "society_id", societyId)) {
            units.add(pick(unit, "unit_id", "unit_name", "floor_id", "block_id", "unit_status"));
        }
        Map<String, Object> reply = blocks.isEmpty() ? result("201", "No blocks") : result("200", "Success");
        reply.put("block", blocks);
        reply.put("floor", floors);
        reply.put("units", units);
        return reply;
    }
}
