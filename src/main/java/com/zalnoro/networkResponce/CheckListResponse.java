/*
 * Maps a JSON payload holding a "check_list" array into typed objects through Gson. Each Check
 * carries an id, a title and its own list of Question items, and each Question holds its text plus
 * an answer that callers may overwrite after parsing. Keys absent from the JSON leave the matching
 * fields null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckListResponse
{
  @SerializedName("check_list")
  @Expose
  private List<Check> checkList;

  public List<Check> getCheckList()
  {
    return checkList;
  }

  /**
   * Serializable, like Question, so a parsed Check and its questions can go through Java
   * serialization together.
   */
  public static class Check implements Serializable
  {
    @SerializedName("check_list_id")
    @Expose
    private String checkListId;

    @SerializedName("check_list_title")
    @Expose
    private String checkListTitle;

    @SerializedName("check_list_question")
    @Expose
    private List<Question> checkListQuestion;

    public String getCheckListId()
    {
      return checkListId;
    }

    public List<Question> getCheckListQuestion()
    {
      return checkListQuestion;
    }

    public String getCheckListTitle()
    {
      return checkListTitle;
    }
  }

  public static class Question implements Serializable
  {
    @SerializedName("check_list_question_id")
    @Expose
    private String checkListQuestionId;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getCheckListQuestionId()
    {
      return checkListQuestionId;
    }

    public String getQuestion()
    {
      return question;
    }

    public String getAnswer()
    {
      return answer;
    }

    /**
     * Overwrites the answer in place, so every holder of this same Question object sees the new
     * value.
     */
    public void setAnswer(String answer)
    {
      this.answer = answer;
    }
  }
}
