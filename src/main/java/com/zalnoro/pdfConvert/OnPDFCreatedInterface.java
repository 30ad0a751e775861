package com.zalnoro.pdfConvert;

/**
 * Told when a PDF made from picked images starts and when it is written (success and its path).
 */
public interface OnPDFCreatedInterface {
    void onPDFCreationStarted();

    void onPDFCreated(boolean success, String path);
}
