/*
 * Parses a list of game rooms. The top-level object holds status, message and the room array, and
 * Gson builds one Room per array element. Room exposes only getters, and nothing here sorts,
 * filters or validates rooms.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HousieGameInfoResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Null when the room key is absent, so callers need a null check before iterating.
   */
  @SerializedName("room")
  @Expose
  private List<Room> room;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Room> getRoom()
  {
    return room;
  }

  public static class Room
  {
    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("room_no")
    @Expose
    private String roomNo;

    @SerializedName("game_name")
    @Expose
    private String gameName;

    @SerializedName("game_start_time")
    @Expose
    private String gameStartTime;

    @SerializedName("sponsor_name")
    @Expose
    private String sponsorName;

    /**
     * Held as a String, so whatever arrives under joined_users is kept as text with no numeric
     * conversion.
     */
    @SerializedName("joined_users")
    @Expose
    private String joinedUsers;

    @SerializedName("is_joined")
    @Expose
    private boolean joined;

    @SerializedName("is_game_over")
    @Expose
    private boolean gameOver;

    public String getRoomId()
    {
      return roomId;
    }

    public String getRoomNo()
    {
      return roomNo;
    }

    public String getGameName()
    {
      return gameName;
    }

    public String getGameStartTime()
    {
      return gameStartTime;
    }

    public String getSponsorName()
    {
      return sponsorName;
    }

    public String getJoinedUsers()
    {
      return joinedUsers;
    }

    public boolean isJoined()
    {
      return joined;
    }

    public boolean isGameOver()
    {
      return gameOver;
    }
  }
}
