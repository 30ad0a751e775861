package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SliderResponse
{
  @SerializedName("slider")
  @Expose
  private List<Slider> slider;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Slider> getSlider()
  {
    return slider;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Birthdays
  {
    @SerializedName("user_full_name")
    @Expose
    private String user_full_name;

    @SerializedName("company_name")
    @Expose
    private String company_name;

    @SerializedName("user_profile_pic")
    @Expose
    private String user_profile_pic;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    public String getUser_full_name()
    {
      return user_full_name;
    }

    public String getCompany_name()
    {
      return company_name;
    }

    public String getUser_profile_pic()
    {
      return user_profile_pic;
    }

    public String getUser_id()
    {
      return user_id;
    }
  }

  public static class Member
  {
  }

  public static class Slider implements Serializable
  {
    @SerializedName("date_view")
    @Expose
    private String dateView;

    @SerializedName("slider_image_name")
    @Expose
    private String sliderImageName;

    public String getDateView()
    {
      return dateView;
    }

    public String getSliderImageName()
    {
      return sliderImageName;
    }
  }
}
