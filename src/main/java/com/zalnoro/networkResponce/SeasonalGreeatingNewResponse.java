/*
 * Models a greetings catalogue: a status, a message and a list of Greeting entries. Each Greeting
 * has an id, a title and an image_array of ImageArray designs. Each design carries a background
 * image, a font colour for the sender name, an image alignment and a main title. All of these are
 * raw strings that callers must interpret.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SeasonalGreeatingNewResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("greetings")
  @Expose
  private List<Greeting> greetings;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Greeting> getGreetings()
  {
    return greetings;
  }

  public static class Greeting
  {
    @SerializedName("greeting_id")
    @Expose
    private String greetingId;

    @SerializedName("greeting_title")
    @Expose
    private String greetingTitle;

    @SerializedName("image_array")
    @Expose
    private List<ImageArray> imageArray;

    public String getGreetingId()
    {
      return greetingId;
    }

    public String getGreetingTitle()
    {
      return greetingTitle;
    }

    public List<ImageArray> getImageArray()
    {
      return imageArray;
    }
  }

  /**
   * Only this class is Serializable here and Greeting is not, so a single design can be serialized
   * on its own but a whole Greeting cannot.
   */
  public static class ImageArray implements Serializable
  {
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    /**
     * A colour string used as given; nothing here checks its format.
     */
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
