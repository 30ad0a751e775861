// Stand-in for LightCompressor's listener com.abedelazizshe.lightcompressorlibrary.CompressionListener.
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {

    void onStart();

    void onSuccess();

    void onFailure(String failureMessage);
}
