package com.zalnoro.fireChat;

import android.view.View;

/**
 * Click listener for FireChatViewActivity. Ids 0, 1 and 2 each select a handler and any other id
 * selects the fourth; the clicked view is passed on.
 */
public final /* synthetic */ class FireChatViewActivityClickListener implements View.OnClickListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FireChatViewActivity activity;

    public /* synthetic */ FireChatViewActivityClickListener(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$Gg1Oexks_8SvXzTdp4eIKkk5G_I(activity, view);
                return;
            case 1:
                FireChatViewActivity.$r8$lambda$yhOAPl0yPOcZ_ttCmxv0AjjM4w8(activity, view);
                return;
            case 2:
                FireChatViewActivity.$r8$lambda$f0oV0KD_xAO72gbE_aHK_o1OlVM(activity, view);
                return;
            default:
                FireChatViewActivity.$r8$lambda$fnw33lC04TEwDimbTTk0svNI9tU(activity, view);
                return;
        }
    }
}
