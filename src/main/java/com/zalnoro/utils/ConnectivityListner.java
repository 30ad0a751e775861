package com.zalnoro.utils;

/** Holds the last known network state that InternetConnection reports, and tells one listener. */
public class ConnectivityListner {

    public interface OnCustomStateListener {
        void stateChanged();
    }

    private static ConnectivityListner instance;

    private OnCustomStateListener listener;
    private boolean state;

    private ConnectivityListner() {
    }

    public static synchronized ConnectivityListner getInstance() {
        if (instance == null) {
            instance = new ConnectivityListner();
        }
        return instance;
    }

    public void setListener(OnCustomStateListener listener) {
        this.listener = listener;
    }

    /** Stores the new state and calls the listener. */
    public void changeState(boolean state) {
        this.state = state;
        if (listener != null) {
            listener.stateChanged();
        }
    }

    public boolean getState() {
        return state;
    }
}
