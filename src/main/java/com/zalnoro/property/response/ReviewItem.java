/*
 * Gson model of one review: user name, message, rating, date and a list of photo strings. It is
 * Serializable because PropertyDetailsResponse holds a list of these and is itself serialized into
 * a Bundle, where one non-serializable element would make that fail.
 */
package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ReviewItem implements Serializable
{
  @SerializedName("user_name")
  @Expose
  private String userName;

  @SerializedName("review_message")
  @Expose
  private String reviewMessage;

  @SerializedName("review_rating")
  @Expose
  private String reviewRating;

  @SerializedName("review_date")
  @Expose
  private String reviewDate;

  @SerializedName("review_photo")
  @Expose
  private List<String> reviewPhoto;

  public String getUserName()
  {
    return userName;
  }

  public String getReviewMessage()
  {
    return reviewMessage;
  }

  public String getReviewRating()
  {
    return reviewRating;
  }

  public String getReviewDate()
  {
    return reviewDate;
  }

  public List<String> getReviewPhoto()
  {
    return reviewPhoto;
  }
}
