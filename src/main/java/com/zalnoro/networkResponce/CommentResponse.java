/*
 * Carries a "message" string and a "news_comment" array whose entries Gson parses as
 * NewsFeedResponse.Comment, reusing that type instead of declaring its own.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentResponse
{
  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("news_comment")
  @Expose
  private List<NewsFeedResponse.Comment> newsComment;

  public String getMessage()
  {
    return message;
  }

  public List<NewsFeedResponse.Comment> getNewsComment()
  {
    return newsComment;
  }
}
