/*
 * Groups backend message keys as string constants so screens can compare a reply's key without
 * typing the text. Each value is only the lowercase text after the number in the constant's name,
 * so the number never takes part in a comparison.
 */
package com.zalnoro.utils;

/** Message keys the backend returns (msg_key) that screens match against the language table. */
public class LanguageKeyMasterData {
    public static final String MSG_205_access_card_added = "access_card_added";
    public static final String MSG_206_access_card_already_added = "access_card_already_added";
    public static final String MSG_207_access_card_approval_pending = "access_card_approval_pending";
    public static final String MSG_212_access_card_already_approved = "access_card_already_approved";
    public static final String MSG_214_access_card_request_is_reject_successfully = "access_card_request_is_reject_successfully";
    public static final String MSG_215_access_card_request_is_accepted_successfully = "access_card_request_is_accepted_successfully";
    public static final String MSG_329_SOCIETY_INVALID_REG_USER = "society_invalid_reg_user";
}
