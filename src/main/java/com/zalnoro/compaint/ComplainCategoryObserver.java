/*
 * Handles the category response for AddComplain. onNext rebuilds the screen's parallel name and id
 * lists, gives the spinner a new ArrayAdapter and selection listener, and then preselects the
 * caller's category. onError only shows the no-connection toast and does not touch the spinner.
 */
package com.zalnoro.compaint;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalnoro.networkResponce.ComplainCategoryResponce;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Fills the category spinner of the add-complaint screen. The first entry is the "select category"
 * prompt (the spinner's @Select rejects it); choosing a category sets the screen's selectCatId.
 * A category id given by the caller (CCatId) is preselected. The server's voice-note limit becomes
 * the recorder's maximum duration.
 */
public class ComplainCategoryObserver extends Subscriber<ComplainCategoryResponce> {

    private final AddComplain activity;
    private final String cCatId;

    public ComplainCategoryObserver(AddComplain activity, String cCatId) {
        this.activity = activity;
        this.cCatId = cCatId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        PreferenceManager preferenceManager = activity.getPreferenceManager();
        Tools.toast(activity, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void onNext(ComplainCategoryResponce response) {
        PreferenceManager preferenceManager = activity.getPreferenceManager();
        // Both lists are cleared and refilled in step, so names index i pairs with ids index i.
        // The spinner position is then used directly as an index into the ids.
        activity.getComplainCatName().clear();
        activity.getComplainCatId().clear();
        activity.getComplainCatName().add(preferenceManager.getJSONKeyStringObject("select_category"));
        // The placeholder id "0" at index 0 pairs with the prompt text.
        activity.getComplainCatId().add("0");
        // On a non-success status or a null category list, the spinner gets only the prompt and
        // the audio duration is left unchanged.
        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getComplaintCategory() != null) {
            for (ComplainCategoryResponce.ComplaintCategory category : response.getComplaintCategory()) {
                activity.getComplainCatName().add(category.getCategoryName());
                activity.getComplainCatId().add(category.getComplaintCategoryId());
            }
            if (response.getAudioDuration() != null && !response.getAudioDuration().isEmpty()) {
                // A non-numeric duration makes Integer.parseInt throw NumberFormatException here.
                activity.setAudioDuration(Integer.parseInt(response.getAudioDuration()));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.getComplainCatName());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.addComplainLinaSpinnerComplaintCategory.setAdapter(adapter);
        activity.addComplainLinaSpinnerComplaintCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the prompt, maps to null, so no category counts as chosen.
                activity.setSelectCatId(position == 0 ? null : activity.getComplainCatId().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                activity.setSelectCatId(null);
            }
        });
        // indexOf gives -1 for an unknown id and 0 for "0", and both leave the default selection.
        // Example: ids ["0","7","9"] with cCatId "9" select position 2.
        int selected = cCatId == null ? -1 : activity.getComplainCatId().indexOf(cCatId);
        if (selected > 0) {
            activity.addComplainLinaSpinnerComplaintCategory.setSelection(selected);
        }
    }
}
