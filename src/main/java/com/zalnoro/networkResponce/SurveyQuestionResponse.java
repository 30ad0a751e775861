/*
 * Maps the questions of one survey: a status, a message, and a list of questions, each holding its
 * options. Question and option ids are strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SurveyQuestionResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("question")
  @Expose
  private List<Question> question;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Question> getQuestion()
  {
    return question;
  }

  public static class Question
  {
    @SerializedName("survey_question_id")
    @Expose
    private String surveyQuestionId;

    @SerializedName("survey_question")
    @Expose
    private String surveyQuestion;

    /**
     * The key "option" is singular even though it holds a list. Each entry gives an option id and
     * its name.
     */
    @SerializedName("option")
    @Expose
    private List<Option> option;

    public String getSurveyQuestionId()
    {
      return surveyQuestionId;
    }

    public String getSurveyQuestion()
    {
      return surveyQuestion;
    }

    public List<Option> getOption()
    {
      return option;
    }
  }

  /**
   * This Option carries an id and a name. The Option in SurveyResultResponse is a different class
   * and carries a name and a percentage instead.
   */
  public static class Option
  {
    @SerializedName("survey_option_id")
    @Expose
    private String surveyOptionId;

    @SerializedName("survey_option_name")
    @Expose
    private String surveyOptionName;

    public String getSurveyOptionId()
    {
      return surveyOptionId;
    }

    public String getSurveyOptionName()
    {
      return surveyOptionName;
    }
  }
}
