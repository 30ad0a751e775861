/*
 * Holds the details of one payment as mutable properties. Each property is a plain field with a
 * getter, a setter or both. Nothing is checked, converted or derived here, so amounts, ids and
 * dates stay text exactly as set. Unset properties stay null, except useWalletBalance, which stays
 * false. The receipt reads getPaymentFor and getPaymentForName, and the CCAvenue cancel listeners
 * read getPaymentTypeFor to pick their follow-up steps. No serialVersionUID is declared, so Java
 * derives the stream id from the class's members. Adding, removing or retyping a member changes
 * that id, and an object written by the earlier shape then fails to read back.
 */
package com.zalnoro.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a payment is for, filled by the screen that starts a payment and handed (as the
 * "paymentPayload" extra) to PaymentFetchDataActivity and on to the chosen gateway screen, which
 * posts these values with its payPending/payUpdate (or type-specific) records.
 */
public class PaymentPayload implements Serializable {

    /**
     * This list is public and starts empty, so callers can add paths to it directly without
     * calling the setter. setFileDocAgreePath replaces it with the caller's own list, and passing
     * null leaves the field null.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    /**
     * This is a second, separate path list with its own setter and the same rules as
     * fileDocAgreePath. The two lists are never merged, compared or cleared by this class.
     */
    public ArrayList<String> fileDocumentAgreePath = new ArrayList<>();
    /**
     * The cancel listeners compare this case-insensitively with
     * VariableBag.PAYMENTFORTYPE_FACILITY and VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN. When it is
     * null or matches neither, both follow-up steps are skipped and only the result and finish
     * remain.
     */
    private String paymentTypeFor;
    /**
     * This is the only primitive field, so an untouched payload reads as false here rather than
     * null.
     */
    private boolean useWalletBalance;
    /**
     * This amount is kept as a String, like paymentAmount, customAmount, walletAmount and
     * walletAmountUsed. No parsing, rounding or sign check happens, so "10.5", "", "-3" or "abc"
     * are all stored and returned unchanged.
     */
    private String paymentTransactionsAmount;
    private String eventId;
    private String merchant_id;
    private String merchant_key;
    private String payment_getway_master_id;
    private String salt_key;
    private String upi_id;
    /**
     * This is stored apart from transectionId, and setting one never touches the other. A screen
     * that needs both must set both.
     */
    private String orderId;
    private String paymentBalanceSheetId;
    /**
     * The receipt adds this after paymentFor and " - " only when it is not null. An empty name
     * still gets the separator: paymentFor "Gym" with name "" shows "Gym - ".
     */
    private String paymentForName;
    private String pacakgeId;
    private String paymentDesc;
    private String paymentDiscount;
    /**
     * This is the first part of the receipt's "for" line; see paymentForName for how the two texts
     * are joined.
     */
    private String paymentFor;
    private String transaction_charges;
    /**
     * This field and the two booking time fields after it are filled by the one-line setters at
     * the end of the class. Each stays null until its own setter runs, and nothing ties them to
     * one another.
     */
    private String bookedDate;
    private String bookingEndTimeDays;
    private String bookingStartTimeDays;
    private String customAmount;
    private String eventDayId;
    private String facilityId;
    private String facilityType;
    private String month;
    private String paymentBillId;
    private String paymentDiscountAmount;
    private String paymentLateFee;
    private String paymentMaintenanceId;
    private String paymentReceivedBillId;
    private String paymentReceivedMaintenanceId;
    private String penaltyId;
    private String person;
    private String walletAmountUsed;
    private String paymentAmount;
    private String advocate_code;
    /**
     * This field is typed as the List interface, so serializing the payload depends on the list
     * held here. Null or an ArrayList writes fine, but a list class that is not Serializable makes
     * writing fail with NotSerializableException.
     */
    private List<String> bookingSelectedIds;
    private String joiingDate;
    private String maintenanceAmount;
    private String old_member;
    private String old_membership_number;
    private String pincode;
    private String refer_type;
    private String refer_type_id;
    private String refer_type_other;
    private String refer_user_id;
    private String sanad_date;
    private String walletAmount;
    private String transectionId;
    private String enc_request;
    private String pacakgeAmount;
    private String facilityName;
    private String professional_type;
    private String professional_type_other;
    private String userName;
    private String paymentReceivedId;
    private String totalAdult;
    private String totalChild;
    private String totalGuest;

    /**
     * This returns the stored text as is, null when unset. Callers must test for null before
     * calling equalsIgnoreCase on it, as the cancel listeners do.
     */
    public String getPaymentTypeFor() {
        return paymentTypeFor;
    }

    /**
     * The value is stored exactly as given. A value that differs from a VariableBag type constant
     * only in letter case still triggers that type's follow-up, because the listeners compare with
     * equalsIgnoreCase.
     */
    public void setPaymentTypeFor(String paymentTypeFor) {
        this.paymentTypeFor = paymentTypeFor;
    }

    /**
     * This follows the "is" prefix convention for a boolean getter. It returns the primitive, so
     * it never returns null.
     */
    public boolean isUseWalletBalance() {
        return useWalletBalance;
    }

    /**
     * The flag is only stored here. Nothing in this class adjusts walletAmount or walletAmountUsed
     * when it changes.
     */
    public void setUseWalletBalance(boolean useWalletBalance) {
        this.useWalletBalance = useWalletBalance;
    }

    public String getPaymentTransactionsAmount() {
        return paymentTransactionsAmount;
    }

    public void setPaymentTransactionsAmount(String paymentTransactionsAmount) {
        this.paymentTransactionsAmount = paymentTransactionsAmount;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_key() {
        return merchant_key;
    }

    public void setMerchant_key(String merchant_key) {
        this.merchant_key = merchant_key;
    }

    public String getPayment_getway_master_id() {
        return payment_getway_master_id;
    }

    public void setPayment_getway_master_id(String payment_getway_master_id) {
        this.payment_getway_master_id = payment_getway_master_id;
    }

    public String getSalt_key() {
        return salt_key;
    }

    public void setSalt_key(String salt_key) {
        this.salt_key = salt_key;
    }

    public String getUpi_id() {
        return upi_id;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentBalanceSheetId() {
        return paymentBalanceSheetId;
    }

    public void setPaymentBalanceSheetId(String paymentBalanceSheetId) {
        this.paymentBalanceSheetId = paymentBalanceSheetId;
    }

    /**
     * The receipt calls this twice, once for the null test and once to append the name. Both calls
     * see the same value unless another thread sets it in between.
     */
    public String getPaymentForName() {
        return paymentForName;
    }

    public void setPaymentForName(String paymentForName) {
        this.paymentForName = paymentForName;
    }

    public String getPacakgeId() {
        return pacakgeId;
    }

    public void setPacakgeId(String pacakgeId) {
        this.pacakgeId = pacakgeId;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public String getPaymentDiscount() {
        return paymentDiscount;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public String getTransaction_charges() {
        return transaction_charges;
    }

    public void setTransaction_charges(String transaction_charges) {
        this.transaction_charges = transaction_charges;
    }

    public String getBookedDate() {
        return bookedDate;
    }

    public String getBookingEndTimeDays() {
        return bookingEndTimeDays;
    }

    public String getBookingStartTimeDays() {
        return bookingStartTimeDays;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public String getEventDayId() {
        return eventDayId;
    }

    public void setEventDayId(String eventDayId) {
        this.eventDayId = eventDayId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public String getMonth() {
        return month;
    }

    public String getPaymentBillId() {
        return paymentBillId;
    }

    public void setPaymentBillId(String paymentBillId) {
        this.paymentBillId = paymentBillId;
    }

    public String getPaymentDiscountAmount() {
        return paymentDiscountAmount;
    }

    public void setPaymentDiscountAmount(String paymentDiscountAmount) {
        this.paymentDiscountAmount = paymentDiscountAmount;
    }

    public String getPaymentLateFee() {
        return paymentLateFee;
    }

    public void setPaymentLateFee(String paymentLateFee) {
        this.paymentLateFee = paymentLateFee;
    }

    public String getPaymentMaintenanceId() {
        return paymentMaintenanceId;
    }

    public void setPaymentMaintenanceId(String paymentMaintenanceId) {
        this.paymentMaintenanceId = paymentMaintenanceId;
    }

    public String getPaymentReceivedBillId() {
        return paymentReceivedBillId;
    }

    public void setPaymentReceivedBillId(String paymentReceivedBillId) {
        this.paymentReceivedBillId = paymentReceivedBillId;
    }

    public String getPaymentReceivedMaintenanceId() {
        return paymentReceivedMaintenanceId;
    }

    public void setPaymentReceivedMaintenanceId(String paymentReceivedMaintenanceId) {
        this.paymentReceivedMaintenanceId = paymentReceivedMaintenanceId;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getWalletAmountUsed() {
        return walletAmountUsed;
    }

    public void setWalletAmountUsed(String walletAmountUsed) {
        this.walletAmountUsed = walletAmountUsed;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getAdvocate_code() {
        return advocate_code;
    }

    public void setAdvocate_code(String advocate_code) {
        this.advocate_code = advocate_code;
    }

    /**
     * This returns the stored list itself, not a copy. A caller that adds to or removes from it
     * changes what this payload holds.
     */
    public List<String> getBookingSelectedIds() {
        return bookingSelectedIds;
    }

    public String getJoiingDate() {
        return joiingDate;
    }

    public void setJoiingDate(String joiingDate) {
        this.joiingDate = joiingDate;
    }

    public String getMaintenanceAmount() {
        return maintenanceAmount;
    }

    public String getOld_member() {
        return old_member;
    }

    public void setOld_member(String old_member) {
        this.old_member = old_member;
    }

    public String getOld_membership_number() {
        return old_membership_number;
    }

    public void setOld_membership_number(String old_membership_number) {
        this.old_membership_number = old_membership_number;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getRefer_type() {
        return refer_type;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    public String getRefer_type_id() {
        return refer_type_id;
    }

    public void setRefer_type_id(String refer_type_id) {
        this.refer_type_id = refer_type_id;
    }

    public String getRefer_type_other() {
        return refer_type_other;
    }

    public void setRefer_type_other(String refer_type_other) {
        this.refer_type_other = refer_type_other;
    }

    public String getRefer_user_id() {
        return refer_user_id;
    }

    public void setRefer_user_id(String refer_user_id) {
        this.refer_user_id = refer_user_id;
    }

    public String getSanad_date() {
        return sanad_date;
    }

    public void setSanad_date(String sanad_date) {
        this.sanad_date = sanad_date;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getTransectionId() {
        return transectionId;
    }

    public void setTransectionId(String transectionId) {
        this.transectionId = transectionId;
    }

    public String getEnc_request() {
        return enc_request;
    }

    public void setEnc_request(String enc_request) {
        this.enc_request = enc_request;
    }

    public String getPacakgeAmount() {
        return pacakgeAmount;
    }

    public void setPacakgeAmount(String pacakgeAmount) {
        this.pacakgeAmount = pacakgeAmount;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getProfessional_type() {
        return professional_type;
    }

    public void setProfessional_type(String professional_type) {
        this.professional_type = professional_type;
    }

    public String getProfessional_type_other() {
        return professional_type_other;
    }

    public void setProfessional_type_other(String professional_type_other) {
        this.professional_type_other = professional_type_other;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * This stores the given list reference without copying it. Later edits the caller makes to
     * that list show up here, and null replaces the empty starting list with null.
     */
    public void setFileDocAgreePath(ArrayList<String> fileDocAgreePath) {
        this.fileDocAgreePath = fileDocAgreePath;
    }

    /**
     * This works like setFileDocAgreePath but on the other path list; the two setters never affect
     * each other.
     */
    public void setFileDocumentAgreePath(ArrayList<String> fileDocumentAgreePath) {
        this.fileDocumentAgreePath = fileDocumentAgreePath;
    }

    /**
     * This is a plain assignment. Calling it again overwrites the earlier id, and null clears it.
     */
    public void setPaymentReceivedId(String paymentReceivedId) {
        this.paymentReceivedId = paymentReceivedId;
    }

    /**
     * Guest counts like this one and the next two are text. "2", "02" and "" are all stored as
     * given, and no total is computed from them.
     */
    public void setTotalAdult(String totalAdult) {
        this.totalAdult = totalAdult;
    }

    public void setTotalChild(String totalChild) {
        this.totalChild = totalChild;
    }

    public void setTotalGuest(String totalGuest) {
        this.totalGuest = totalGuest;
    }

    // the facility booking screens (area G) fill these for a paid booking
    public void setFacilityId(String facilityId) { this.facilityId = facilityId; }
    /**
     * Each booking setter overwrites one field only. Nothing checks that the start time comes
     * before the end time or that either matches bookedDate.
     */
    public void setFacilityType(String facilityType) { this.facilityType = facilityType; }
    public void setBookedDate(String bookedDate) { this.bookedDate = bookedDate; }
    public void setBookingStartTimeDays(String bookingStartTimeDays) { this.bookingStartTimeDays = bookingStartTimeDays; }
    public void setBookingEndTimeDays(String bookingEndTimeDays) { this.bookingEndTimeDays = bookingEndTimeDays; }
    /**
     * The month is kept in whatever text format the caller uses; nothing here parses or checks it.
     */
    public void setMonth(String month) { this.month = month; }
}
