/*
 * Fills a read-only note screen from Intent extras and labels from PreferenceManager. The title,
 * description and date strings are shown as passed. Two boolean extras pick the sharing label, and
 * without either one the label is hidden. The toolbar's up arrow closes the screen.
 */
package com.zalnoro.mynote;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;

/**
 * Shows one note as MyNotesActivity hands it over (title, description, date). A note that is
 * shared with the admin, or that the admin added, says so.
 */
public class ViewNoteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_note);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // setSupportActionBar must run first, or getSupportActionBar returns null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title text is looked up under the key "view_note" instead of coming from string
        // resources.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("view_note"));

        ((TextView) findViewById(R.id.viewNoteActivityTvTitle)).setText(getIntent().getStringExtra("noteTitle"));
        ((TextView) findViewById(R.id.viewNoteActivityTvDescription)).setText(getIntent().getStringExtra("noteDescription"));
        ((TextView) findViewById(R.id.viewNoteActivityTvDate)).setText(getIntent().getStringExtra("noteDate"));
        TextView tvShared = findViewById(R.id.viewNoteActivityTvShared);
        // The admin-added flag wins: with both flags true the label reads added_by_admin. A
        // missing extra counts as false.
        if (getIntent().getBooleanExtra("isAdminAdded", false)) {
            tvShared.setText(preferenceManager.getJSONKeyStringObject("added_by_admin"));
        } else if (getIntent().getBooleanExtra("noteShareWithAdmin", false)) {
            tvShared.setText(preferenceManager.getJSONKeyStringObject("share_with_admin"));
        } else {
            // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
            tvShared.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this activity and returns to the one below it, instead of starting a new
            // parent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
