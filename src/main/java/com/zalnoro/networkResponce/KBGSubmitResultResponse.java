/*
 * Parses the reply to a result submission: status and message plus three score strings,
 * wining_point, currect_answer and total_question. No arithmetic is done on them here.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KBGSubmitResultResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  @SerializedName("wining_point")
  @Expose
  private String winingPoint;

  @SerializedName("currect_answer")
  @Expose
  private String currectAnswer;

  /**
   * All three score fields are Strings. A ratio such as correct answers over total questions needs
   * both values parsed by the caller first.
   */
  @SerializedName("total_question")
  @Expose
  private String totalQuestion;

  public String getWiningPoint()
  {
    return winingPoint;
  }

  public String getCurrectAnswer()
  {
    return currectAnswer;
  }

  public String getTotalQuestion()
  {
    return totalQuestion;
  }
}
