package com.zalnoro.activity;

/**
 * Holds the home for the share-app job (case 5 of the shared runnable), which loads the share
 * image on a worker thread and hands it to DashBoardActivity.onClickApp.
 */
public class ShareAppHandler {
    public final DashBoardActivity activity;

    public ShareAppHandler(DashBoardActivity activity) {
        this.activity = activity;
    }
}
