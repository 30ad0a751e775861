/*
 * Parses a status, a message and a list of card entries, each an id plus an image string.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("visit_card")
  @Expose
  private List<VisitCard> visitCard;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public List<VisitCard> getVisitCard()
  {
    return visitCard;
  }

  /**
   * Unlike the outer class, entries have setters, so a caller can build or edit one after parsing;
   * Gson writes the fields directly and does not call them.
   */
  public static class VisitCard
  {
    @SerializedName("visit_card_id")
    @Expose
    private String visitCardId;

    @SerializedName("card_image")
    @Expose
    private String cardImage;

    public String getVisitCardId()
    {
      return visitCardId;
    }

    public void setVisitCardId(String visitCardId)
    {
      this.visitCardId = visitCardId;
    }

    public String getCardImage()
    {
      return cardImage;
    }

    public void setCardImage(String cardImage)
    {
      this.cardImage = cardImage;
    }
  }
}
