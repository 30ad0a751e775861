// Stand-in for the PayUmoney plug-n-play SDK's com.payumoney.core.PayUmoneyConfig (screen texts).
package com.payumoney.core;

public class PayUmoneyConfig {

    private static final PayUmoneyConfig INSTANCE = new PayUmoneyConfig();

    /**
     * Kept but never shown; the SDK puts these texts on its screens.
     */
    private String doneButtonText;
    private String payUmoneyActivityTitle;

    public static PayUmoneyConfig getInstance() {
        return INSTANCE;
    }

    public void setDoneButtonText(String text) {
        doneButtonText = text;
    }

    public void setPayUmoneyActivityTitle(String title) {
        payUmoneyActivityTitle = title;
    }
}
