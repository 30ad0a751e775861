/*
 * Parses a customer list. Gson fills the outer status and message and a customer array whose
 * elements become Customer objects. Customer is Serializable and has setters for name, mobile,
 * address and due date, so a parsed entry can be edited in place and passed on. Its id has no
 * setter and stays as parsed.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KhataCustomerListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Null when the customer key is missing. An empty array gives an empty list instead.
   */
  @SerializedName("customer")
  @Expose
  private List<Customer> customer;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Customer> getCustomer()
  {
    return customer;
  }

  public static class Customer implements Serializable
  {
    @SerializedName("finbook_customer_id")
    @Expose
    private String finbookCustomerId;

    @SerializedName("customer_name")
    @Expose
    private String customerName;

    @SerializedName("customer_mobile")
    @Expose
    private String customerMobile;

    @SerializedName("customer_address")
    @Expose
    private String customerAddress;

    /**
     * Held as a plain String. No date parsing or format check happens in this class.
     */
    @SerializedName("due_date")
    @Expose
    private String due_date;

    public String getCustomerAddress()
    {
      return customerAddress;
    }

    public String getCustomerMobile()
    {
      return customerMobile;
    }

    public String getCustomerName()
    {
      return customerName;
    }

    public String getDue_date()
    {
      return due_date;
    }

    public String getFinbookCustomerId()
    {
      return finbookCustomerId;
    }

    /**
     * These setters change the object the list itself holds, because getCustomer returns the live
     * list. Every holder of this response sees the edit.
     */
    public void setCustomerAddress(String customerAddress)
    {
      this.customerAddress = customerAddress;
    }

    public void setCustomerMobile(String customerMobile)
    {
      this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName)
    {
      this.customerName = customerName;
    }

    public void setDue_date(String due_date)
    {
      this.due_date = due_date;
    }
  }
}
