/*
 * Holds the identifiers, amounts and flags that describe a payment, and is Serializable so
 * instances can be written with Java serialization. Each field is a String or a boolean with a
 * plain getter and setter. There is no validation, conversion or rule across fields, so amounts
 * and dates stay as the text that was set.
 */
package com.zalnoro.payment;

import java.io.Serializable;

public class AlreadyPaymentDonePayload implements Serializable {

    /**
     * Every String field starts as an empty string, so a getter returns null only if a setter was
     * given null; setters accept null without checking.
     */
    private String balanceSheetId = "";
    private String maintenanceId = "";
    private String receivedMaintenanceId = "";
    private String billMasterId = "";
    private String receivedBillId = "";
    private String requestType = "";
    private String transactionAmount = "";
    private String penaltyId = "";
    /**
     * For the two booleans the accessors follow the bean style of isX/setX, so the setters are
     * named setMaintenance and setCustomAmount without the "is".
     */
    private boolean isMaintenance = false;
    private boolean isCustomAmount = false;
    /**
     * Kept as text like transactionAmount; any numeric comparison with it must parse both values
     * first.
     */
    private String minimumAmount = "";
    private String penaltyDate = "";
    private String paidFor = "";

    public String getBalanceSheetId() {
        return balanceSheetId;
    }

    public void setBalanceSheetId(String balanceSheetId) {
        this.balanceSheetId = balanceSheetId;
    }

    public String getBillMasterId() {
        return billMasterId;
    }

    public void setBillMasterId(String billMasterId) {
        this.billMasterId = billMasterId;
    }

    public boolean isCustomAmount() {
        return isCustomAmount;
    }

    public void setCustomAmount(boolean customAmount) {
        isCustomAmount = customAmount;
    }

    public boolean isMaintenance() {
        return isMaintenance;
    }

    public void setMaintenance(boolean maintenance) {
        isMaintenance = maintenance;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(String maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getPaidFor() {
        return paidFor;
    }

    public void setPaidFor(String paidFor) {
        this.paidFor = paidFor;
    }

    public String getPenaltyDate() {
        return penaltyDate;
    }

    public void setPenaltyDate(String penaltyDate) {
        this.penaltyDate = penaltyDate;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getReceivedBillId() {
        return receivedBillId;
    }

    public void setReceivedBillId(String receivedBillId) {
        this.receivedBillId = receivedBillId;
    }

    public String getReceivedMaintenanceId() {
        return receivedMaintenanceId;
    }

    public void setReceivedMaintenanceId(String receivedMaintenanceId) {
        this.receivedMaintenanceId = receivedMaintenanceId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}
