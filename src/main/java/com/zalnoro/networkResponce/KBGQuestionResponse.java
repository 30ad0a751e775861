/*
 * Parses a question set. Each Question carries an id, text, four options, the correct option, a
 * time value and two point values, all as strings. Nothing here checks that correct_option names
 * one of the four options; the value is stored as sent. Both levels are Serializable, so a
 * question list can travel through Java serialization.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import java.util.List;

public class KBGQuestionResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Null when the question key is absent, so callers must check before indexing into it.
   */
  @SerializedName("question")
  @Expose
  private List<Question> question;

  public List<Question> getQuestion()
  {
    return question;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Question implements Serializable
  {
    @SerializedName("win_point")
    @Expose
    private String winPoint;

    /**
     * win_point and win_point_view are parsed independently, and nothing in this class ties one to
     * the other.
     */
    @SerializedName("win_point_view")
    @Expose
    private String winPointView;

    public String getWinPoint()
    {
      return winPoint;
    }

    public String getWinPointView()
    {
      return winPointView;
    }

    @SerializedName("kbg_question_id")
    @Expose
    private String kbgQuestionId;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("option_one")
    @Expose
    private String optionOne;

    @SerializedName("option_two")
    @Expose
    private String optionTwo;

    @SerializedName("option_three")
    @Expose
    private String optionThree;

    @SerializedName("option_four")
    @Expose
    private String optionFour;

    /**
     * Stored as a raw String. Comparing it with the option a player picked is left to the caller.
     */
    @SerializedName("correct_option")
    @Expose
    private String correctOption;

    /**
     * A String here, unlike the long question_time in HousieJoinRoomResponse. Callers must parse
     * it before using it as a duration.
     */
    @SerializedName("question_time")
    @Expose
    private String questionTime;

    public String getKbgQuestionId()
    {
      return kbgQuestionId;
    }

    public String getQuestion()
    {
      return question;
    }

    public String getOptionOne()
    {
      return optionOne;
    }

    public String getOptionTwo()
    {
      return optionTwo;
    }

    public String getOptionThree()
    {
      return optionThree;
    }

    public String getOptionFour()
    {
      return optionFour;
    }

    public String getCorrectOption()
    {
      return correctOption;
    }

    public String getQuestionTime()
    {
      return questionTime;
    }
  }

  @SerializedName("message")
  @Expose
  private String message;

  public String getMessage()
  {
    return message;
  }
}
