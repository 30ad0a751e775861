package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PropertyPointsResponse
{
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
  }

  public static class Data
  {
    @SerializedName("inquiry")
    @Expose
    private List<Inquiry> inquiry;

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
  }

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

  public static class Transaction
  {
  }

  public static class Property
  {
  }
}
