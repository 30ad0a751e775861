/*
 * Holds a news feed reply that Gson reads from JSON by the key named in each @SerializedName. The
 * top level carries status, message, two counters and two lists of Newsfeed posts. Each Newsfeed
 * holds lists of Like, Comment, FeedImg and Pic, and each Comment may hold SubComment entries, so
 * data flows down from the reply into posts and then into their reactions. Fields missing from the
 * JSON keep Java defaults: null for strings and lists, 0 for int and false for boolean. Getters
 * return the stored list objects themselves, so changes made through them are seen by every holder
 * of this response.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewsFeedResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Filled from the "newsfeeds" key. The "newsfeed" key below fills its own list of the same type,
   * so a reply that sends only one of them leaves the other null, and callers have to check which
   * getter returned data.
   */
  @SerializedName("newsfeeds")
  @Expose
  private List<Newsfeed> newsfeeds;

  /**
   * Primitive int, so a reply without this key reads as 0, which cannot be told apart from a real
   * count of zero.
   */
  @SerializedName("unread_notification")
  @Expose
  private int unreadNotification;

  /**
   * Taken as the raw number from the reply with no conversion; an absent key gives 0.
   */
  @SerializedName("video_duration")
  @Expose
  private int videoDuration;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("newsfeed")
  @Expose
  private List<Newsfeed> newsfeed;

  public String getStatus()
  {
    return status;
  }

  /**
   * Returns the list Gson built, not a copy, and null when the reply had no "newsfeeds" key.
   */
  public List<Newsfeed> getNewsfeeds()
  {
    return newsfeeds;
  }

  public int getUnreadNotification()
  {
    return unreadNotification;
  }

  public int getVideoDuration()
  {
    return videoDuration;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Newsfeed> getNewsfeed()
  {
    return newsfeed;
  }

  /**
   * One comment on a post. It has the same user and text keys as SubComment plus a "sub_comment"
   * list, so replies nest one level deep and go no further.
   */
  public static class Comment
  {
    /**
     * commentsId has a getter but no setter, so its value can only come from the parsed JSON.
     */
    @SerializedName("comments_id")
    @Expose
    private String commentsId;

    public String getCommentsId()
    {
      return commentsId;
    }

    @SerializedName("block_name")
    @Expose
    private String block_name;

    @SerializedName("modify_date")
    @Expose
    private String modify_date;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("user_profile_pic")
    @Expose
    private String user_profile_pic;

    /**
     * Null, not empty, when the comment has no "sub_comment" key.
     */
    @SerializedName("sub_comment")
    @Expose
    private List<SubComment> subComment;

    public String getBlock_name()
    {
      return block_name;
    }

    /**
     * The setters overwrite fields of an already parsed comment in place; nothing in this class
     * sends the change anywhere.
     */
    public void setBlock_name(String block_name)
    {
      this.block_name = block_name;
    }

    public String getModify_date()
    {
      return modify_date;
    }

    public void setModify_date(String modify_date)
    {
      this.modify_date = modify_date;
    }

    public String getMsg()
    {
      return msg;
    }

    public void setMsg(String msg)
    {
      this.msg = msg;
    }

    public String getUser_id()
    {
      return user_id;
    }

    public void setUser_id(String user_id)
    {
      this.user_id = user_id;
    }

    public String getUser_name()
    {
      return user_name;
    }

    public void setUser_name(String user_name)
    {
      this.user_name = user_name;
    }

    public String getUser_profile_pic()
    {
      return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic)
    {
      this.user_profile_pic = user_profile_pic;
    }

    public List<SubComment> getSubComment()
    {
      return subComment;
    }
  }

  /**
   * One image entry of a post, holding only its "feed_img" string. It is the only nested type here
   * that implements Serializable; Newsfeed, which holds a list of it, does not implement it.
   */
  public static class FeedImg implements java.io.Serializable
  {
    @SerializedName("feed_img")
    @Expose
    private String feedImg;

    public String getFeedImg()
    {
      return feedImg;
    }

    public void setFeedImg(String feedImg)
    {
      this.feedImg = feedImg;
    }
  }

  /**
   * One user who liked a post. It has its own "feed_id" value alongside the user fields, all as
   * plain strings with getters and setters.
   */
  public static class Like
  {
    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("block_name")
    @Expose
    private String block_name;

    @SerializedName("feed_id")
    @Expose
    private String feedId;

    @SerializedName("short_name")
    @Expose
    private String short_name;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    public String getUser_id()
    {
      return user_id;
    }

    public void setUser_id(String user_id)
    {
      this.user_id = user_id;
    }

    public String getBlock_name()
    {
      return block_name;
    }

    public void setBlock_name(String block_name)
    {
      this.block_name = block_name;
    }

    public String getFeedId()
    {
      return feedId;
    }

    public void setFeedId(String feedId)
    {
      this.feedId = feedId;
    }

    public String getShort_name()
    {
      return short_name;
    }

    public void setShort_name(String short_name)
    {
      this.short_name = short_name;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic)
    {
      this.userProfilePic = userProfilePic;
    }

    public String getUser_name()
    {
      return user_name;
    }

    public void setUser_name(String user_name)
    {
      this.user_name = user_name;
    }
  }

  /**
   * One post in the feed. feedId, userId, feedMsg, caption and the image strings have only
   * getters. likeStatus, feedSave, totalComments, commentStatus, block_status, feedCommentsCount,
   * newslike and newscomment also have setters, so they can be changed on the parsed object
   * without replacing it.
   */
  public static class Newsfeed
  {
    @SerializedName("modify_date")
    @Expose
    private String modifyDate;

    public String getModifyDate()
    {
      return modifyDate;
    }

    @SerializedName("block_name")
    @Expose
    private String blockName;

    public String getBlockName()
    {
      return blockName;
    }

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    @SerializedName("feed_id")
    @Expose
    private String feedId;

    @SerializedName("upload_by_type")
    @Expose
    private String upload_by_type;

    @SerializedName("block_status")
    @Expose
    private String block_status;

    @SerializedName("feed_save")
    @Expose
    private String feedSave;

    @SerializedName("newslike")
    @Expose
    private List<Like> newslike;

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Kept as the string the server sends; nothing here parses or checks it, so comparisons at the
     * call site must match the server's exact text.
     */
    @SerializedName("like_status")
    @Expose
    private String likeStatus;

    /**
     * Images reach a post through several keys: the "feed_img" list of FeedImg, the "pic" list of
     * Pic, and the single strings "feed_pic", "feed_image" and "thumb_image". Each is filled on
     * its own, and any of them can be null.
     */
    @SerializedName("feed_img")
    @Expose
    private List<FeedImg> feedImg;

    @SerializedName("feed_msg")
    @Expose
    private String feedMsg;

    @SerializedName("feed_type")
    @Expose
    private String feedType;

    @SerializedName("short_link")
    @Expose
    private String shortLink;

    /**
     * A count carried as text, so arithmetic on it needs a parse first; setTotalComments stores
     * whatever string it is given.
     */
    @SerializedName("total_comments")
    @Expose
    private String totalComments;

    @SerializedName("comment_status")
    @Expose
    private String commentStatus;

    @SerializedName("caption")
    @Expose
    private String caption;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("feed_data")
    @Expose
    private String feedData;

    @SerializedName("feed_pic")
    @Expose
    private String feedPic;

    @SerializedName("feed_image")
    @Expose
    private String feed_image;

    @SerializedName("newscomment")
    @Expose
    private List<Comment> newscomment;

    @SerializedName("pic")
    @Expose
    private List<Pic> pic;

    @SerializedName("thumb_image")
    @Expose
    private String thumbImage;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_propic")
    @Expose
    private String userPropic;

    /**
     * Read as a primitive boolean; an absent key leaves it false.
     */
    @SerializedName("feed_comments_count")
    @Expose
    private boolean feedCommentsCount;

    public String getFeedId()
    {
      return feedId;
    }

    public String getUpload_by_type()
    {
      return upload_by_type;
    }

    public String getBlock_status()
    {
      return block_status;
    }

    public void setBlock_status(String block_status)
    {
      this.block_status = block_status;
    }

    public String getFeedSave()
    {
      return feedSave;
    }

    public void setFeedSave(String feedSave)
    {
      this.feedSave = feedSave;
    }

    public List<Like> getNewslike()
    {
      return newslike;
    }

    /**
     * Swaps the stored reference and does not copy the list passed in, so later changes to that
     * list show up here.
     */
    public void setNewslike(List<Like> newslike)
    {
      this.newslike = newslike;
    }

    public String getUserId()
    {
      return userId;
    }

    public String getLikeStatus()
    {
      return likeStatus;
    }

    public void setLikeStatus(String likeStatus)
    {
      this.likeStatus = likeStatus;
    }

    public List<FeedImg> getFeedImg()
    {
      return feedImg;
    }

    public String getFeedMsg()
    {
      return feedMsg;
    }

    public String getFeedType()
    {
      return feedType;
    }

    public String getShortLink()
    {
      return shortLink;
    }

    public String getTotalComments()
    {
      return totalComments;
    }

    public void setTotalComments(String totalComments)
    {
      this.totalComments = totalComments;
    }

    public String getCommentStatus()
    {
      return commentStatus;
    }

    public void setCommentStatus(String commentStatus)
    {
      this.commentStatus = commentStatus;
    }

    public String getCaption()
    {
      return caption;
    }

    public String getDescription()
    {
      return description;
    }

    public String getFeedData()
    {
      return feedData;
    }

    public String getFeedPic()
    {
      return feedPic;
    }

    public String getFeed_image()
    {
      return feed_image;
    }

    public List<Comment> getNewscomment()
    {
      return newscomment;
    }

    public void setNewscomment(List<Comment> newscomment)
    {
      this.newscomment = newscomment;
    }

    public List<Pic> getPic()
    {
      return pic;
    }

    public String getThumbImage()
    {
      return thumbImage;
    }

    public String getUserName()
    {
      return userName;
    }

    public String getUserPropic()
    {
      return userPropic;
    }

    public boolean getFeedCommentsCount()
    {
      return feedCommentsCount;
    }

    public void setFeedCommentsCount(boolean feedCommentsCount)
    {
      this.feedCommentsCount = feedCommentsCount;
    }
  }

  /**
   * A reply under a Comment, with the same keys as Comment except "sub_comment", which ends the
   * nesting at this level. commentsId is read-only; the other fields have setters for in-place
   * changes.
   */
  public static class SubComment
  {
    @SerializedName("comments_id")
    @Expose
    private String commentsId;

    public String getCommentsId()
    {
      return commentsId;
    }

    @SerializedName("block_name")
    @Expose
    private String block_name;

    @SerializedName("modify_date")
    @Expose
    private String modify_date;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("user_profile_pic")
    @Expose
    private String user_profile_pic;

    public String getBlock_name()
    {
      return block_name;
    }

    public void setBlock_name(String block_name)
    {
      this.block_name = block_name;
    }

    public String getModify_date()
    {
      return modify_date;
    }

    public void setModify_date(String modify_date)
    {
      this.modify_date = modify_date;
    }

    public String getMsg()
    {
      return msg;
    }

    public void setMsg(String msg)
    {
      this.msg = msg;
    }

    public String getUser_id()
    {
      return user_id;
    }

    public void setUser_id(String user_id)
    {
      this.user_id = user_id;
    }

    public String getUser_name()
    {
      return user_name;
    }

    public void setUser_name(String user_name)
    {
      this.user_name = user_name;
    }

    public String getUser_profile_pic()
    {
      return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic)
    {
      this.user_profile_pic = user_profile_pic;
    }
  }

  /**
   * Wraps one "image" string from a post's "pic" list and is read-only after parsing.
   */
  public static class Pic
  {
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage()
    {
      return image;
    }
  }
}
