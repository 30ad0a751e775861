/*
 * Models a listing of local service providers in one category. It holds status, success and
 * message strings, the category name, a list of slider items typed as SliderResponse.Slider, and a
 * list of LocalServiceProvider records. Gson fills everything from the @SerializedName keys. After
 * parsing, the only changes come through three setters: one replaces the provider list and two
 * update a provider's previous comment and rating. The outer class and LocalServiceProvider
 * implement Serializable, so a parsed reply or a single provider can go through Java
 * serialization, provided the lists and their element types are serializable too.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ServiceProviderDetailsResponse implements Serializable
{
  @SerializedName("local_service_provider")
  @Expose
  private List<LocalServiceProvider> localServiceProvider;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * The category name appears both here and in each LocalServiceProvider under the same key. The
   * two copies are parsed separately and never kept in step.
   */
  @SerializedName("service_provider_category_name")
  @Expose
  private String serviceProviderCategoryName;

  @SerializedName("slider")
  @Expose
  private List<SliderResponse.Slider> slider;

  /**
   * Both success and status are mapped as strings, and this class does not fix which one callers
   * should test.
   */
  @SerializedName("success")
  @Expose
  private String success;

  public List<LocalServiceProvider> getLocalServiceProvider()
  {
    return localServiceProvider;
  }

  /**
   * Stores the caller's list reference without copying it, so later changes to that list show
   * through here.
   */
  public void setLocalServiceProvider(List<LocalServiceProvider> localServiceProvider)
  {
    this.localServiceProvider = localServiceProvider;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public String getServiceProviderCategoryName()
  {
    return serviceProviderCategoryName;
  }

  public List<SliderResponse.Slider> getSlider()
  {
    return slider;
  }

  public String getSuccess()
  {
    return success;
  }

  /**
   * One provider row. Every field is a String, so ratings, distance, coordinates and flags such as
   * is_kyc, open_status and is_table_booking must be parsed or compared by callers, and any
   * missing key leaves null.
   */
  public static class LocalServiceProvider implements Serializable
  {
    @SerializedName("service_provider_name")
    @Expose
    private String serviceProviderName;

    @SerializedName("average_rating")
    @Expose
    private String averageRating;

    @SerializedName("service_provider_address")
    @Expose
    private String serviceProviderAddress;

    @SerializedName("service_provider_category_name")
    @Expose
    private String serviceProviderCategoryName;

    @SerializedName("service_provider_email")
    @Expose
    private String serviceProviderEmail;

    /**
     * Kept alongside serviceProviderPhone but read from a different key; the class never derives
     * one from the other.
     */
    @SerializedName("service_provider_phone_view")
    @Expose
    private String serviceProviderPhoneView;

    @SerializedName("service_provider_user_id")
    @Expose
    private String serviceProviderUserId;

    @SerializedName("total_ratings")
    @Expose
    private String totalRatings;

    @SerializedName("is_kyc")
    @Expose
    private String isKyc;

    @SerializedName("open_status")
    @Expose
    private String openStatus;

    @SerializedName("service_provider_desc")
    @Expose
    private String serviceProviderDesc;

    @SerializedName("service_provider_user_image")
    @Expose
    private String serviceProviderUserImage;

    @SerializedName("service_provider_website")
    @Expose
    private String serviceProviderWebsite;

    @SerializedName("timing")
    @Expose
    private String timing;

    /**
     * Distance comes from the reply as a string and is not computed here from the latitude and
     * longitude fields.
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    @SerializedName("brochure_profile")
    @Expose
    private String brochureProfile;

    @SerializedName("facebook_link")
    @Expose
    private String facebook_link;

    @SerializedName("instagram_link")
    @Expose
    private String instagram_link;

    @SerializedName("is_table_booking")
    @Expose
    private String isTableBooking;

    @SerializedName("linked_in_link")
    @Expose
    private String linked_in_link;

    @SerializedName("service_provider_phone")
    @Expose
    private String serviceProviderPhone;

    @SerializedName("service_provider_latitude")
    @Expose
    private String service_provider_latitude;

    /**
     * Both the key and the field are spelled logitude, and the JSON key must match that spelling
     * for the value to load.
     */
    @SerializedName("service_provider_logitude")
    @Expose
    private String service_provider_logitude;

    /**
     * A per-provider token string, stored and returned unchanged.
     */
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("twitter_link")
    @Expose
    private String twitter_link;

    /**
     * The previous comment and rating are the only provider fields with setters, so code holding
     * this object can overwrite them after parsing while every other field keeps its parsed value.
     */
    @SerializedName("user_previous_comment")
    @Expose
    private String userPreviousComment;

    @SerializedName("user_previous_rating")
    @Expose
    private String userPreviousRating;

    @SerializedName("visiting_card")
    @Expose
    private String visiting_card;

    @SerializedName("youtube_link")
    @Expose
    private String youtube_link;

    public String getServiceProviderName()
    {
      return serviceProviderName;
    }

    public String getAverageRating()
    {
      return averageRating;
    }

    public String getServiceProviderAddress()
    {
      return serviceProviderAddress;
    }

    public String getServiceProviderCategoryName()
    {
      return serviceProviderCategoryName;
    }

    public String getServiceProviderEmail()
    {
      return serviceProviderEmail;
    }

    public String getServiceProviderPhoneView()
    {
      return serviceProviderPhoneView;
    }

    public String getServiceProviderUserId()
    {
      return serviceProviderUserId;
    }

    public String getTotalRatings()
    {
      return totalRatings;
    }

    public String getIsKyc()
    {
      return isKyc;
    }

    public String getOpenStatus()
    {
      return openStatus;
    }

    public String getServiceProviderDesc()
    {
      return serviceProviderDesc;
    }

    public String getServiceProviderUserImage()
    {
      return serviceProviderUserImage;
    }

    public String getServiceProviderWebsite()
    {
      return serviceProviderWebsite;
    }

    public String getTiming()
    {
      return timing;
    }

    public String getDistance()
    {
      return distance;
    }

    public String getBrochureProfile()
    {
      return brochureProfile;
    }

    public String getFacebook_link()
    {
      return facebook_link;
    }

    public String getInstagram_link()
    {
      return instagram_link;
    }

    public String getIsTableBooking()
    {
      return isTableBooking;
    }

    public String getLinked_in_link()
    {
      return linked_in_link;
    }

    public String getServiceProviderPhone()
    {
      return serviceProviderPhone;
    }

    public String getService_provider_latitude()
    {
      return service_provider_latitude;
    }

    public String getService_provider_logitude()
    {
      return service_provider_logitude;
    }

    public String getToken()
    {
      return token;
    }

    public String getTwitter_link()
    {
      return twitter_link;
    }

    public String getUserPreviousComment()
    {
      return userPreviousComment;
    }

    /**
     * Overwrites only this object's copy; this class sends the value nowhere.
     */
    public void setUserPreviousComment(String userPreviousComment)
    {
      this.userPreviousComment = userPreviousComment;
    }

    public String getUserPreviousRating()
    {
      return userPreviousRating;
    }

    /**
     * Accepts any string, including null, and makes no range check on the rating.
     */
    public void setUserPreviousRating(String userPreviousRating)
    {
      this.userPreviousRating = userPreviousRating;
    }

    public String getVisiting_card()
    {
      return visiting_card;
    }

    public String getYoutube_link()
    {
      return youtube_link;
    }
  }
}
