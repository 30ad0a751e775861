/*
 * Maps a response wrapped in a "body" object that carries a transaction token and a nested
 * result_info with status, code and message strings. Reaching a result field takes two hops, e.g.
 * getBody().getResultInfo().getResultCode(). Either hop returns null when its key is missing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FULL_Res
{
  @SerializedName("body")
  @Expose
  private Body body;

  public Body getBody()
  {
    return body;
  }

  public static class Body
  {
    @SerializedName("txn_token")
    @Expose
    private String txnToken;

    @SerializedName("result_info")
    @Expose
    private ResultInfo resultInfo;

    public ResultInfo getResultInfo()
    {
      return resultInfo;
    }

    public String getTxnToken()
    {
      return txnToken;
    }
  }

  public static class ResultInfo
  {
    @SerializedName("result_status")
    @Expose
    private String resultStatus;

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

    public String getResultStatus()
    {
      return resultStatus;
    }
  }
}
