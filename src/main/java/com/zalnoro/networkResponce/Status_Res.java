/*
 * Maps a reply nested along two paths: body.result_info holds a result code and message, and
 * data.details holds rem_code and rem_text, alongside a top-level message. Reaching a code takes a
 * chain such as getBody().getResultInfo().getResultCode(). Any link in that chain is null when its
 * key is absent, so each step needs a null check.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status_Res
{
  @SerializedName("body")
  @Expose
  private Body body;

  @SerializedName("data")
  @Expose
  private Data data;

  @SerializedName("message")
  @Expose
  private String message;

  public Body getBody()
  {
    return body;
  }

  public Data getData()
  {
    return data;
  }

  public String getMessage()
  {
    return message;
  }

  public static class Body
  {
    @SerializedName("result_info")
    @Expose
    private ResultInfo resultInfo;

    public ResultInfo getResultInfo()
    {
      return resultInfo;
    }
  }

  public static class ResultInfo
  {
    /**
     * Codes are strings, so comparisons must be made by text, not by number.
     */
    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_msg")
    @Expose
    private String resultMsg;

    public String getResultCode()
    {
      return resultCode;
    }

    public String getResultMsg()
    {
      return resultMsg;
    }
  }

  public static class Data
  {
    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails()
    {
      return details;
    }
  }

  public static class Details
  {
    /**
     * Follows the same pattern as ResultInfo, keeping a code and its text apart, but under the
     * data branch.
     */
    @SerializedName("rem_code")
    @Expose
    private String rem_code;

    @SerializedName("rem_text")
    @Expose
    private String rem_text;

    public String getRem_code()
    {
      return rem_code;
    }

    public String getRem_text()
    {
      return rem_text;
    }
  }
}
