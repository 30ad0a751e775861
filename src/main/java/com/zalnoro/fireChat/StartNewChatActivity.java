/*
 * Shows the start-new-chat screen. The title is read from stored JSON strings, the back arrow
 * finishes the activity, and StartChatWithResidentFragment is placed in frame_new_chat.
 */
package com.zalnoro.fireChat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.fireChat.fragment.StartChatWithResidentFragment;
import com.zalnoro.utils.PreferenceManager;

/**
 * New Firebase chat: the residents one can write to (StartChatWithResidentFragment); picking one
 * opens the chat with them.
 */
public class StartNewChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_new_chat);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        // The title text comes from the preference store's JSON under the key new_message, not
        // from a string resource.
        tv_title.setText(preferenceManager.getJSONKeyStringObject("new_message"));
        iv_back.setOnClickListener(v -> finish());
        // The fragment is added only on a fresh start. After rotation the fragment manager
        // restores the first fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_new_chat, StartChatWithResidentFragment.newInstance())
                    .commit();
        }
    }
}
