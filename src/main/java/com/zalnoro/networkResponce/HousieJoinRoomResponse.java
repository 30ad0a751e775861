/*
 * Parses a room reply that carries timing numbers, a ticket as a list of strings and a list of
 * questions with answers. Numeric keys land in long and int fields, so an absent key gives 0
 * rather than null. The game-over flag likewise gives false rather than null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HousieJoinRoomResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("room_id")
  @Expose
  private String roomId;

  @SerializedName("room_no")
  @Expose
  private String roomNo;

  /**
   * Held as a long, so a missing key reads as 0, which looks the same as a real zero. The same
   * applies to questionTime.
   */
  @SerializedName("seconds_to_start")
  @Expose
  private long secondsToStart;

  @SerializedName("question_time")
  @Expose
  private long questionTime;

  /**
   * An int with the same zero default, so a missing current_question and a value of 0 look
   * identical to callers.
   */
  @SerializedName("current_question")
  @Expose
  private int currentQuestion;

  @SerializedName("is_game_over")
  @Expose
  private boolean gameOver;

  /**
   * Each ticket entry is stored as a String. Gson turns a JSON number in the array into its text
   * form as well.
   */
  @SerializedName("ticket")
  @Expose
  private List<String> ticket;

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

  public String getRoomId()
  {
    return roomId;
  }

  public String getRoomNo()
  {
    return roomNo;
  }

  public long getSecondsToStart()
  {
    return secondsToStart;
  }

  public long getQuestionTime()
  {
    return questionTime;
  }

  public int getCurrentQuestion()
  {
    return currentQuestion;
  }

  public boolean isGameOver()
  {
    return gameOver;
  }

  public List<String> getTicket()
  {
    return ticket;
  }

  public List<Question> getQuestion()
  {
    return question;
  }

  /**
   * Each Question holds its answer next to the question text, so the full answer set arrives
   * together with the reply.
   */
  public static class Question
  {
    @SerializedName("question_id")
    @Expose
    private String questionId;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestionId()
    {
      return questionId;
    }

    public String getQuestion()
    {
      return question;
    }

    public String getAnswer()
    {
      return answer;
    }
  }
}
