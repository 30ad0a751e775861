/*
 * Gson target for the access card list reply: a status string and a list of cards, each with two
 * ids, the applicant name, a display status and remarks. Each @SerializedName gives the exact JSON
 * key, and a missing key leaves its field null. @Expose has no effect under the Gson built in
 * RestClient, which does not filter on it.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccessCardResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("access_cards")
  @Expose
  private List<AccessCard> accessCards;

  /**
   * Null when the reply has no "access_cards" key.
   */
  public List<AccessCard> getAccessCards()
  {
    return accessCards;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Serializable, so a card can be put into an Intent or Bundle extra.
   */
  public static class AccessCard implements Serializable
  {
    @SerializedName("access_card_id")
    @Expose
    private String access_card_id;

    @SerializedName("access_card_approval_id")
    @Expose
    private String accessCardApprovalId;

    @SerializedName("applicant_name")
    @Expose
    private String applicantName;

    @SerializedName("access_card_status_view")
    @Expose
    private String accessCardStatusView;

    public String getAccessCardStatusView()
    {
      return accessCardStatusView;
    }

    public String getApplicantName()
    {
      return applicantName;
    }

    @SerializedName("access_card_remarks")
    @Expose
    private String accessCardRemarks;

    public String getAccess_card_id()
    {
      return access_card_id;
    }

    public String getAccessCardApprovalId()
    {
      return accessCardApprovalId;
    }

    public String getAccessCardRemarks()
    {
      return accessCardRemarks;
    }
  }
}
