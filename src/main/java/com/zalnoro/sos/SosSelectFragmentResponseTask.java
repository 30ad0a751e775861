/*
 * Applies the outcome of the fragment's block, floor and SOS requests on a Runnable, reaching the
 * fragment through the subscriber's owner field, with the payload carrying either a parsed
 * response or a Throwable. Block success stores the UPI list, then either auto-selects a lone
 * block and requests its floors, or builds a picker list. Floor success does the same for floors,
 * without a further request. SOS success resets every selection field and the form. The error
 * kinds stop the loader, log the throwable and toast the no-connection text.
 */
package com.zalnoro.sos;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.R;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Subscriber;

public final class SosSelectFragmentResponseTask implements Runnable {
    /**
     * Selects both the branch and the cast applied to payload, so kind and payload type must be
     * paired by whoever creates the task.
     */
    public final int kind;
    public final Subscriber subscriber;
    public final Serializable payload;

    public SosSelectFragmentResponseTask(
            Subscriber subscriber,
            Serializable payload,
            int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // block list loaded
                OwnerSubscriber<SOSSelectFragment> owner = (OwnerSubscriber<SOSSelectFragment>) subscriber;
                BlockResponse response = (BlockResponse) payload;
                SOSSelectFragment fragment = owner.owner;
                new Gson().toJson(response);
                fragment.tools.stopLoading();
                // Status is compared case-insensitively with the string 200. For any other status
                // this case ends after the loader stops, with no message shown.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    // The UPI list is stored only when present and non-empty, so an empty list
                    // leaves any list stored earlier in place.
                    if (response.getUpiList() != null && response.getUpiList().size() > 0) {
                        fragment.preferenceManager.setArrayListModelAppPackName("upiList", response.getUpiList());
                    }
                    // A null sanad date field skips block handling entirely and toasts the
                    // response message, even when blocks came back.
                    if (response.getSanad_date_required() != null) {
                        // Only exactly one block is chosen outright. Zero, several or a null list
                        // take the picker path.
                        if (response.getBlock() != null && response.getBlock().size() == 1) {
                            // a single block is selected automatically
                            BlockResponse.Block block = response.getBlock().get(0);
                            fragment.registrationActivityLin_block.setVisibility(View.GONE);
                            fragment.TempBlockId = block.getBlockId();
                            fragment.blockId = block.getBlockId();
                            fragment.tv_block_value.setText(block.getBlockName());
                            fragment.registrationActivityLin_block.setVisibility(View.GONE);
                            // Floors are requested at once because blockId is already fixed.
                            fragment.getFloorUnitData(fragment.blockId);
                        } else {
                            fragment.tools.stopLoading();
                            fragment.registrationActivityLin_block.setVisibility(View.VISIBLE);
                            fragment.blocks = response.getBlock();
                            // The picker list always starts with All, whose id is 0. With blocks A
                            // and B the list is All, A, B and the default selection is All, id 0.
                            // With a null or empty block list only All remains.
                            ArrayList<LocationHelper> blockItems = new ArrayList<>();
                            blockItems.add(new LocationHelper("All", "All", "0"));
                            // The null check in the loop condition lets a null block list produce
                            // no entries instead of failing.
                            for (int i = 0; response.getBlock() != null && i < response.getBlock().size(); i++) {
                                BlockResponse.Block block = response.getBlock().get(i);
                                blockItems.add(new LocationHelper(block.getBlockName(), block.getBlockName(), block.getBlockId()));
                            }
                            fragment.TempBlockId = blockItems.get(0).id;
                            fragment.TempBlockName = blockItems.get(0).name;
                            fragment.blockId = blockItems.get(0).id;
                            fragment.tv_block_value.setText(blockItems.get(0).name);
                            // Kind 2 makes the click listener cast the subscriber and this list
                            // and open the block dialog with them.
                            fragment.tv_block_value.setOnClickListener(new SosSelectFragmentClickListener(2, owner, blockItems));
                        }
                    } else {
                        fragment.tools.stopLoading();
                        // Concatenation shows a null message as the text null instead of failing.
                        Tools.toast(fragment.getActivity(), "" + response.getMessage(), 1);
                    }
                }
                return;
            }
            case 1: {
                // floor request failed
                OwnerSubscriber<SOSSelectFragment> owner = (OwnerSubscriber<SOSSelectFragment>) subscriber;
                Throwable error = (Throwable) payload;
                SOSSelectFragment fragment = owner.owner;
                Tools.toast(fragment.getActivity(), fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable(error, new StringBuilder().append("onError: "), "retrofitCall");
                fragment.tools.stopLoading();
                return;
            }
            case 2: {
                // floor list loaded
                OwnerSubscriber<SOSSelectFragment> owner = (OwnerSubscriber<SOSSelectFragment>) subscriber;
                FloorUnitResponse response = (FloorUnitResponse) payload;
                SOSSelectFragment fragment = owner.owner;
                fragment.tools.stopLoading();
                new Gson().toJson(response);
                // The floor list is used only when the status is 200 and at least one floor
                // exists. Otherwise the message is toasted and the floor fields stay as they were.
                if (response.getStatus().equalsIgnoreCase("200") && response.getFloors() != null
                        && response.getFloors().size() > 0) {
                    if (response.getFloors().size() == 1) {
                        // a single floor is selected automatically
                        FloorUnitResponse.Floor floor = response.getFloors().get(0);
                        fragment.registrationActivityLin_floor.setVisibility(View.GONE);
                        fragment.TempfloorId = floor.getFloorId();
                        fragment.TempfloorName = floor.getFloorName();
                        fragment.floorId = floor.getFloorId();
                        fragment.tv_floor_value.setText(floor.getFloorName());
                    } else {
                        fragment.registrationActivityLin_floor.setVisibility(View.VISIBLE);
                        fragment.floors = response.getFloors();
                        // Same All-first layout as blocks: floors G and 1 give All, G, 1, and
                        // floorId defaults to 0.
                        ArrayList<LocationHelper> floorItems = new ArrayList<>();
                        floorItems.add(new LocationHelper("All", "All", "0"));
                        for (int i = 0; i < response.getFloors().size(); i++) {
                            FloorUnitResponse.Floor floor = response.getFloors().get(i);
                            floorItems.add(new LocationHelper(floor.getFloorName(), floor.getFloorName(), floor.getFloorId()));
                        }
                        fragment.TempfloorId = floorItems.get(0).id;
                        fragment.TempfloorName = floorItems.get(0).name;
                        fragment.floorId = floorItems.get(0).id;
                        fragment.tv_floor_value.setText(floorItems.get(0).name);
                        fragment.tv_floor_value.setOnClickListener(new SosSelectFloorValueClickListener(owner, floorItems));
                    }
                } else {
                    Tools.toast(fragment.getActivity(), "" + response.getMessage(), 1);
                }
                return;
            }
            case 3: {
                // SOS request failed
                OwnerSubscriber<SOSSelectFragment> owner = (OwnerSubscriber<SOSSelectFragment>) subscriber;
                Throwable error = (Throwable) payload;
                SOSSelectFragment fragment = owner.owner;
                GameListAdpterHelpers.logThrowable(error, new StringBuilder().append("onError: "), "retrofitCall");
                fragment.tools.stopLoading();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, whereas the floor error path uses getActivity.
                Tools.toast(fragment.requireActivity(),
                        "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                return;
            }
            default: {
                // SOS sent: reset the selection
                OwnerSubscriber<SOSSelectFragment> owner = (OwnerSubscriber<SOSSelectFragment>) subscriber;
                CommonResponse response = (CommonResponse) payload;
                SOSSelectFragment fragment = owner.owner;
                new Gson().toJson(response);
                // A case-sensitive equals against VariableBag.SUCCESS_CODE, unlike the 200 checks
                // above.
                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                    fragment.tools.stopLoading();
                    // Selection flags go back to -1 and flagOther to 1, and block and floor ids
                    // return to 0, the same id the All entries use.
                    fragment.flag = -1;
                    fragment.flagAdminSelected = -1;
                    fragment.flagGatekeeperSelected = -1;
                    fragment.flagOther = 1;
                    fragment.for_admin = "0";
                    fragment.for_member = "0";
                    fragment.TempBlockId = "0";
                    fragment.TempfloorId = "0";
                    fragment.blockId = "0";
                    fragment.floorId = "0";
                    fragment.sosFragmentEt_gaurd_msg.setText("");
                    fragment.lin_bg.setBackground(ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.square_coner_unselect_sos));
                    fragment.txt_sosName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                    // The send button is restyled, disabled and made non-clickable, and this is
                    // skipped when the view field is null.
                    View sendButton = fragment.sosFragmentBtn_send_gaurd_new;
                    if (sendButton != null) {
                        sendButton.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.square_coner_red));
                        fragment.sosFragmentBtn_send_gaurd_new.setEnabled(false);
                        fragment.sosFragmentBtn_send_gaurd_new.setClickable(false);
                        fragment.sosFragmentBtn_send_gaurd_new.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                                R.color.colorPrimary));
                    }
                    // Pending image paths are emptied and the preview returns to the add-photo
                    // drawable.
                    fragment.filePathstemp.clear();
                    ImageView sosImage = fragment.sosFragmentIvSOSImage;
                    if (sosImage != null) {
                        sosImage.setImageResource(R.drawable.addphotos);
                    }
                    // The field is nulled after dismissal so a later null check sees no open
                    // sheet.
                    AppCompatDialog bottomSheetDialog = fragment.mBottomSheetDialog;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                        fragment.mBottomSheetDialog = null;
                    }
                    Tools.toast(fragment.requireActivity(), response.getMessage(), 2);
                } else {
                    // On a non-success status only the loader stops; all selections and form
                    // contents are kept.
                    fragment.tools.stopLoading();
                    Tools.toast(fragment.requireActivity(), response.getMessage(), 1);
                }
                return;
            }
        }
    }
}
