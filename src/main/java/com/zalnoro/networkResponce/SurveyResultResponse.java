/*
 * Maps survey results made of a status, the total participant count as a string, and, per
 * question, a list of options with their percentages. Its Survey and Option classes are separate
 * from the ones in SurveyListResponse and SurveyQuestionResponse despite sharing names, so they
 * cannot be swapped.
 */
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

  /**
   * The count is text, so it must be parsed before arithmetic, and it is null when the key is
   * absent.
   */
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
    @SerializedName("survey_question")
    @Expose
    private String surveyQuestion;

    @SerializedName("option")
    @Expose
    private List<Option> option;

    public String getSurveyQuestion()
    {
      return surveyQuestion;
    }

    public List<Option> getOption()
    {
      return option;
    }

  }

  /** One answer of a question with the share of participants who chose it. */
  public static class Option
  {
    @SerializedName("survey_option_name")
    @Expose
    private String surveyOptionName;

    /**
     * Kept as text, so any numeric use must parse it and handle null.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public String getSurveyOptionName()
    {
      return surveyOptionName;
    }

    public String getPercentage()
    {
      return percentage;
    }
  }
}
