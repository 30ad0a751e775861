package com.zalnoro.facility;

/**
 * Lets a payment screen tell the open facility screen that a booking was paid: changeState(true)
 * calls the registered listener (FacilityFragment), which then switches to "my bookings".
 */
public class FacilityConnector {

    public interface OnCustomStateListener {
        void stateChanged();
    }

    private static FacilityConnector instance;

    private OnCustomStateListener listener;
    private boolean state;

    public static FacilityConnector getInstance() {
        if (instance == null) {
            instance = new FacilityConnector();
        }
        return instance;
    }

    public void setListener(OnCustomStateListener listener) {
        this.listener = listener;
    }

    public void removeListener(OnCustomStateListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void changeState(boolean state) {
        this.state = state;
        if (listener != null) {
            listener.stateChanged();
        }
    }
}
