package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KBGQuestionResponse
{
  @SerializedName("status")
  @Expose
  private String status;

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

  public static class Question
  {
    @SerializedName("win_point")
    @Expose
    private String winPoint;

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
  }
}
