package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KBGGameListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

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

  public static class Game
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
  }
}
