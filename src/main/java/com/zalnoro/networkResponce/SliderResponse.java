/*
 * Maps one JSON reply that can carry several unrelated lists (slider entries, birthdays, members
 * and local service providers) next to a status string. Each list is filled only when its key is
 * present, so a reply carrying one list leaves the others null. Slider is the only nested type
 * that implements Serializable, and ServiceProviderResponse reuses it for its own slider field.
 */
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

  /**
   * Declared after the accessors above. Gson binds by annotation, so field order changes nothing.
   */
  @SerializedName("birthdays")
  @Expose
  private List<Birthdays> birthdays;

  @SerializedName("member")
  @Expose
  private List<Member> member;

  @SerializedName("local_service_provider")
  @Expose
  private List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProvider;

  public List<Birthdays> getBirthdays()
  {
    return birthdays;
  }

  public List<Member> getMember()
  {
    return member;
  }

  public List<ServiceProviderDetailsResponse.LocalServiceProvider> getLocalServiceProvider()
  {
    return localServiceProvider;
  }

  /**
   * Field names keep the JSON snake case and the getters follow them; for example, user_full_name
   * is read through getUser_full_name.
   */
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

  /**
   * Shares the user_full_name and user_profile_pic keys with Birthdays but is a separate class, so
   * code handling both must deal with two types.
   */
  public static class Member
  {
    @SerializedName("user_full_name")
    @Expose
    private String user_full_name;

    @SerializedName("user_profile_pic")
    @Expose
    private String user_profile_pic;

    @SerializedName("block_name")
    @Expose
    private String block_name;

    @SerializedName("unit_name")
    @Expose
    private String unit_name;

  
    public String getUser_full_name()
    {
      return user_full_name;
    }

    public String getUser_profile_pic()
    {
      return user_profile_pic;
    }

    public String getBlock_name()
    {
      return block_name;
    }

    public String getUnit_name()
    {
      return unit_name;
    }
}

  /**
   * Implements Serializable so that ServiceProviderResponse, which holds a list of these, stays
   * serializable as a whole.
   */
  public static class Slider implements Serializable
  {
    @SerializedName("page_url")
    @Expose
    private String page_url;

    @SerializedName("page_mobile")
    @Expose
    private String page_mobile;

    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;

    /**
     * The date arrives as a preformatted string and is returned as is, without parsing.
     */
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
  
    public String getPage_url()
    {
      return page_url;
    }

    public String getPage_mobile()
    {
      return page_mobile;
    }

    public String getYoutubeUrl()
    {
      return youtubeUrl;
    }
  }
}
