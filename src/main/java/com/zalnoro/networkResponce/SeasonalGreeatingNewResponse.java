package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SeasonalGreeatingNewResponse
{
  public static class ImageArray implements Serializable
  {
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    @SerializedName("from_name_font_color")
    @Expose
    private String fromNameFontColor;

    @SerializedName("image_alignment")
    @Expose
    private String imageAlignment;

    @SerializedName("main_title")
    @Expose
    private String main_title;

    public String getBackgroundImage()
    {
      return backgroundImage;
    }

    public String getFromNameFontColor()
    {
      return fromNameFontColor;
    }

    public String getImageAlignment()
    {
      return imageAlignment;
    }

    public String getMain_title()
    {
      return main_title;
    }
  }
}
