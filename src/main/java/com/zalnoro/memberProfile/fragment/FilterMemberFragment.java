/*
 * The constructor flattens the directory answer into two tables: blocks as {id, name} and floors
 * as {id, name, block id}. onCreateView takes its labels from PreferenceManager, fills each
 * spinner with "all" first, and rebuilds the floor spinner whenever the block changes. Each
 * spinner position is therefore one more than its table index, and the readers turn position 0 (or
 * no selection) into "-1" or an empty string. Apply reads the current selections in that form;
 * Remove resets the widgets before telling the listener.
 */
package com.zalnoro.memberProfile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter dialog of the member list: block, floor (of the chosen block), blood group (when
 * showBloodGroup is set, as the directory's answer takes it), profession and, when showRadius is set,
 * a radius in metres around the user. Block and floor id "-1" mean "all". Apply hands the choice to
 * the FilterInterface; Remove asks it to drop the filter.
 */
public class FilterMemberFragment extends DialogFragment {

    /**
     * Public so the caller can hide the radius row before the view is created; it is read only in
     * onCreateView and radius().
     */
    public boolean showRadius = true;
    protected boolean showBloodGroup;
    /**
     * Filled once by the constructor. Block spinner position p shows blocks.get(p - 1).
     */
    protected final List<String[]> blocks = new ArrayList<>();
    /**
     * Every floor of every block, each tagged in slot 2 with its block id so showFloors can match
     * on it.
     */
    protected final List<String[]> floors = new ArrayList<>();
    protected final List<String> professions = new ArrayList<>();
    protected FilterInterface filterInterface;
    protected PreferenceManager preferenceManager;
    protected Spinner sp_block;
    protected Spinner sp_floor;
    protected Spinner sp_blood_group;
    protected Spinner sp_profession;
    protected EditText et_radius;
    /**
     * The floors now offered by sp_floor, in spinner order after "all". showFloors rebuilds it, so
     * floor() must index this list rather than floors.
     */
    protected final List<String[]> blockFloors = new ArrayList<>();

    public interface FilterInterface {
        /**
         * Positional callback: apply fills the first four arguments with block id, floor id,
         * radius text and profession, and passes empty strings for the other seven.
         */
        void filter(String blockId, String floorId, String radius, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11);

        void removeFilter();
    }

    /**
     * Leaves every table empty, so each spinner offers only "all". The framework also uses this
     * constructor when it recreates the dialog.
     */
    public FilterMemberFragment() {
    }

    public FilterMemberFragment(MemberResponse memberResponse) {
        // A null response or block list leaves the tables empty; a block whose floors are null is
        // kept with no floors.
        if (memberResponse != null && memberResponse.getBlock() != null) {
            for (MemberResponse.Block block : memberResponse.getBlock()) {
                blocks.add(new String[]{block.getBlockId(), block.getBlockName()});
                if (block.getFloors() != null) {
                    for (MemberResponse.Floor floor : block.getFloors()) {
                        floors.add(new String[]{floor.getFloorId(), floor.getFloorName(), block.getBlockId()});
                    }
                }
            }
        }
    }

    public void setup(FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_member, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        sp_block = view.findViewById(R.id.sp_block);
        sp_floor = view.findViewById(R.id.sp_floor);
        sp_blood_group = view.findViewById(R.id.sp_blood_group);
        sp_profession = view.findViewById(R.id.sp_profession);
        et_radius = view.findViewById(R.id.et_radius);
        TextView tv_radius = view.findViewById(R.id.tv_radius);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        Button btn_remove = view.findViewById(R.id.btn_remove);
        ((TextView) view.findViewById(R.id.tv_title)).setText(preferenceManager.getJSONKeyStringObject("filter"));
        tv_radius.setText(preferenceManager.getJSONKeyStringObject("radius_in_meter"));
        btn_apply.setText(preferenceManager.getJSONKeyStringObject("apply"));
        btn_remove.setText(preferenceManager.getJSONKeyStringObject("remove_filter"));
        tv_radius.setVisibility(showRadius ? View.VISIBLE : View.GONE);
        et_radius.setVisibility(showRadius ? View.VISIBLE : View.GONE);
        sp_blood_group.setVisibility(showBloodGroup ? View.VISIBLE : View.GONE);

        String all = preferenceManager.getJSONKeyStringObject("all");
        List<String> blockNames = new ArrayList<>();
        blockNames.add(all);
        for (String[] block : blocks) blockNames.add(block[1]);
        sp_block.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, blockNames));
        sp_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Position 0 is "all". For example, position 2 takes blocks.get(1) and lists only
                // floors whose slot 2 equals its id. The new adapter puts the floor spinner back
                // on "all".
                showFloors(position == 0 ? "-1" : blocks.get(position - 1)[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the floor spinner before any selection callback arrives, so it lists every floor
        // from the start.
        showFloors("-1");
        List<String> bloodGroups = new ArrayList<>();
        bloodGroups.add(all);
        // The blood groups come from a resource array, not from the server answer.
        for (String group : getResources().getStringArray(R.array.blood_groups)) bloodGroups.add(group);
        sp_blood_group.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, bloodGroups));
        List<String> professionNames = new ArrayList<>();
        professionNames.add(all);
        professionNames.addAll(professions);
        sp_profession.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, professionNames));

        btn_apply.setOnClickListener(v -> {
            // With no listener the tap does nothing, and no code here dismisses the dialog.
            if (filterInterface != null) apply();
        });
        btn_remove.setOnClickListener(v -> {
            // The widgets are reset first, so the choices on screen match the removed filter.
            newRest();
            if (filterInterface != null) filterInterface.removeFilter();
        });
        return view;
    }

    /** The floors of the block (all floors for "-1") in the floor spinner, "all" first. */
    private void showFloors(String blockId) {
        blockFloors.clear();
        List<String> names = new ArrayList<>();
        names.add(preferenceManager.getJSONKeyStringObject("all"));
        for (String[] floor : floors) {
            // Ids are compared as strings; "-1" matches every floor, so all floors appear in block
            // order.
            if (blockId.equals("-1") || blockId.equals(floor[2])) {
                blockFloors.add(floor);
                names.add(floor[1]);
            }
        }
        sp_floor.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
    }

    protected String blockId() {
        int position = sp_block.getSelectedItemPosition();
        // Position 0 and the no-selection value -1 both mean all blocks.
        return position <= 0 ? "-1" : blocks.get(position - 1)[0];
    }

    protected String[] floor() {
        int position = sp_floor.getSelectedItemPosition();
        // The placeholder row keeps floor()[0] usable as "-1" when all floors are chosen;
        // otherwise the stored {id, name, block id} row is returned.
        return position <= 0 ? new String[]{"-1", "", ""} : blockFloors.get(position - 1);
    }

    protected String choice(Spinner spinner) {
        // Returns the shown label itself rather than an id, and an empty string for "all".
        return spinner.getSelectedItemPosition() <= 0 ? "" : spinner.getSelectedItem().toString();
    }

    protected String radius() {
        // The typed text is passed on after trimming. It is empty when the radius row is hidden,
        // even if text was typed earlier.
        return showRadius ? et_radius.getText().toString().trim() : "";
    }

    /** Block, floor, radius, profession; the other filters of the interface are not offered. */
    protected void apply() {
        filterInterface.filter(blockId(), floor()[0], radius(), choice(sp_profession), "", "", "", "", "", "", "");
    }

    /** Clears every choice. */
    public void newRest() {
        // Returns if onCreateView has not run yet, since the widgets do not exist then.
        if (sp_block == null) return;
        sp_block.setSelection(0);
        sp_floor.setSelection(0);
        sp_blood_group.setSelection(0);
        sp_profession.setSelection(0);
        et_radius.setText("");
    }
}
