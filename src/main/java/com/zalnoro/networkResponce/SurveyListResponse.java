/*
 * Maps a survey list reply made of a status, a message, and a list of surveys. Each survey has an
 * id, title, description, date and a submitted flag.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SurveyListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("survey")
  @Expose
  private List<Survey> survey;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Survey> getSurvey()
  {
    return survey;
  }

  public static class Survey
  {
    @SerializedName("survey_id")
    @Expose
    private String surveyId;

    @SerializedName("survey_title")
    @Expose
    private String surveyTitle;

    @SerializedName("survey_description")
    @Expose
    private String surveyDescription;

    /**
     * The date is kept as the text received; no parsing happens here.
     */
    @SerializedName("survey_date")
    @Expose
    private String surveyDate;

    /**
     * A missing key reads false, so a survey counts as not submitted unless the server says
     * otherwise. The getter is isSubmitted, not getIsSubmitted.
     */
    @SerializedName("is_submitted")
    @Expose
    private boolean isSubmitted;

    public String getSurveyId()
    {
      return surveyId;
    }

    public String getSurveyTitle()
    {
      return surveyTitle;
    }

    public String getSurveyDescription()
    {
      return surveyDescription;
    }

    public String getSurveyDate()
    {
      return surveyDate;
    }

    public boolean isSubmitted()
    {
      return isSubmitted;
    }
  }
}
