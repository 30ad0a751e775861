/*
 * Gson model of a points reply that can carry its payload in two places: a Data object at the top
 * level, and another inside result next to result's own success flag and message. The top-level
 * success is a string, while Result.success is a boolean, so the two are read differently. Data
 * keeps inquiries, transactions and properties each under two keys (inquiry and
 * credit_point_inquiries, transaction and credit_point_transaction, property and properties), and
 * a caller must read whichever key the reply filled. None of these types is Serializable.
 */
package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PropertyPointsResponse
{
  /**
   * The string under csv_link; it is null when the reply has no such key.
   */
  @SerializedName("csv_link")
  @Expose
  private String csvLink;

  @SerializedName("data")
  @Expose
  private Data data;

  @SerializedName("result")
  @Expose
  private Result result;

  @SerializedName("success")
  @Expose
  private String success;

  public String getCsvLink()
  {
    return csvLink;
  }

  public Data getData()
  {
    return data;
  }

  public Result getResult()
  {
    return result;
  }

  public String getSuccess()
  {
    return success;
  }

  /**
   * One inquiry row holding property name, user name, mobile and date, all as strings.
   */
  public static class Inquiry
  {
    @SerializedName("property_name")
    @Expose
    private String propertyName;

    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getPropertyName()
    {
      return propertyName;
    }

    public String getUserName()
    {
      return userName;
    }

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    @SerializedName("inquiry_date")
    @Expose
    private String inquiryDate;

    public String getUserMobile()
    {
      return userMobile;
    }

    public String getInquiryDate()
    {
      return inquiryDate;
    }
  }

  public static class Data
  {
    @SerializedName("inquiry")
    @Expose
    private List<Inquiry> inquiry;

    /**
     * The total arrives as a string, so it must be parsed before any arithmetic.
     */
    @SerializedName("total_points")
    @Expose
    private String totalPoints;

    @SerializedName("credit_point_transaction")
    @Expose
    private List<Transaction> creditPointTransaction;

    @SerializedName("credit_point_inquiries")
    @Expose
    private List<Inquiry> creditPointInquiries;

    @SerializedName("properties")
    @Expose
    private List<Property> properties;

    public List<Inquiry> getInquiry()
    {
      return inquiry;
    }

    public String getTotalPoints()
    {
      return totalPoints;
    }

    public List<Transaction> getCreditPointTransaction()
    {
      return creditPointTransaction;
    }

    public List<Inquiry> getCreditPointInquiries()
    {
      return creditPointInquiries;
    }

    public List<Property> getProperties()
    {
      return properties;
    }

    @SerializedName("transaction")
    @Expose
    private List<Transaction> transaction;

    @SerializedName("property")
    @Expose
    private List<Property> property;

    public List<Transaction> getTransaction()
    {
      return transaction;
    }

    public List<Property> getProperty()
    {
      return property;
    }
  }

  /**
   * A nested wrapper whose data uses the same Data type as the top level, so both paths are read
   * with the same getters.
   */
  public static class Result
  {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isSuccess()
    {
      return success;
    }

    public Data getData()
    {
      return data;
    }

    public String getMessage()
    {
      return message;
    }
  }

  /**
   * A points movement with title, points, type and date, all strings. The type is not an enum, so
   * callers must compare its text.
   */
  public static class Transaction
  {
    @SerializedName("transaction_title")
    @Expose
    private String transactionTitle;

    @SerializedName("transaction_points")
    @Expose
    private String transactionPoints;

    @SerializedName("transaction_type")
    @Expose
    private String transactionType;

    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;

    public String getTransactionTitle()
    {
      return transactionTitle;
    }

    public String getTransactionPoints()
    {
      return transactionPoints;
    }

    public String getTransactionType()
    {
      return transactionType;
    }

    public String getTransactionDate()
    {
      return transactionDate;
    }
  }

  /**
   * Unlike the home reply's Property, this one has total_inquiries and no price. The two are
   * separate types and cannot be swapped for each other.
   */
  public static class Property
  {
    @SerializedName("property_id")
    @Expose
    private String propertyId;

    @SerializedName("property_name")
    @Expose
    private String propertyName;

    @SerializedName("property_main_image")
    @Expose
    private String propertyMainImage;

    @SerializedName("property_address")
    @Expose
    private String propertyAddress;

    @SerializedName("number_of_bhk")
    @Expose
    private String numberOfBhk;

    /**
     * The inquiry total stays a string until whoever needs a number parses it.
     */
    @SerializedName("total_inquiries")
    @Expose
    private String totalInquiries;

    public String getPropertyId()
    {
      return propertyId;
    }

    public String getPropertyName()
    {
      return propertyName;
    }

    public String getPropertyMainImage()
    {
      return propertyMainImage;
    }

    public String getPropertyAddress()
    {
      return propertyAddress;
    }

    public String getNumberOfBhk()
    {
      return numberOfBhk;
    }

    public String getTotalInquiries()
    {
      return totalInquiries;
    }
  }
}
