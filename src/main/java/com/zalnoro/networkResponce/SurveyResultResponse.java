package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SurveyResultResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("survey")
  @Expose
  private List<Survey> survey;

  @SerializedName("total_participant")
  @Expose
  private String total_participant;

  public String getStatus()
  {
    return status;
  }

  public List<Survey> getSurvey()
  {
    return survey;
  }

  public String getTotal_participant()
  {
    return total_participant;
  }

  public static class Survey
  {
  }
}
