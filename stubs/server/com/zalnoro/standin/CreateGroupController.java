// Stand-in for the app's backend: create_group_controller.php.
package com.zalnoro.standin;

/**
 * bookFacility: a facility booked without a charge (GetFacilityController.bookFree). The chat
 * group actions of the same file (branch area-d2) join this class.
 */
final class CreateGroupController extends Controller {

    CreateGroupController() {
        super("create_group_controller.php");
        on("bookFacility", req -> GetFacilityController.bookFree(store, req));
    }
}
