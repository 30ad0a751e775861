/*
 * Parses a list of games; each Game holds category, name, sponsor name, sponsor image and URL, and
 * id as strings. The response and each Game implement Serializable, so a parsed list can go
 * through Java serialization. This works as long as the List implementation is serializable too,
 * which Gson's default ArrayList is.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import java.util.List;

public class KBGGameListResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Null when the game key is missing. An empty array gives an empty list instead.
   */
  @SerializedName("game")
  @Expose
  private List<Game> game;

  public List<Game> getGame()
  {
    return game;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Game implements Serializable
  {
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("kbg_game_name")
    @Expose
    private String kbgGameName;

    @SerializedName("kbg_game_sponsor_name")
    @Expose
    private String kbgGameSponsorName;

    @SerializedName("sponsor_image")
    @Expose
    private String sponsorImage;

    @SerializedName("sponsor_url")
    @Expose
    private String sponsorUrl;

    public String getCategoryName()
    {
      return categoryName;
    }

    public String getKbgGameName()
    {
      return kbgGameName;
    }

    public String getKbgGameSponsorName()
    {
      return kbgGameSponsorName;
    }

    public String getSponsorImage()
    {
      return sponsorImage;
    }

    public String getSponsorUrl()
    {
      return sponsorUrl;
    }

    /**
     * The position below the getters does not matter. kbg_game_id is filled from its key like the
     * fields above it.
     */
    @SerializedName("kbg_game_id")
    @Expose
    private String kbgGameId;

    public String getKbgGameId()
    {
      return kbgGameId;
    }
  }

  /**
   * Sits after the nested class but still maps to the top-level message key.
   */
  @SerializedName("message")
  @Expose
  private String message;

  public String getMessage()
  {
    return message;
  }
}
