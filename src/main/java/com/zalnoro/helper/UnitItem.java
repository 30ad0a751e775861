/*
 * Holds one unit of the user: its name, status, unit id, user id, and whether the account is
 * deactivated. All values are set once in the constructor and only read afterwards.
 */
package com.zalnoro.helper;

/**
 * One of the user's units in the home screen's unit switcher.
 */
public class UnitItem {
    private final String unitName;
    private final String unitStatus;
    private final String unitId;
    private final String userId;
    /**
     * Stored as passed in; it is not worked out from unitStatus.
     */
    private final boolean accountDeActive;

    public UnitItem(String unitName, String unitStatus, String unitId, String userId, boolean accountDeActive) {
        this.unitName = unitName;
        this.unitStatus = unitStatus;
        this.unitId = unitId;
        this.userId = userId;
        this.accountDeActive = accountDeActive;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitStatus() {
        return unitStatus;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAccountDeActive() {
        return accountDeActive;
    }
}
