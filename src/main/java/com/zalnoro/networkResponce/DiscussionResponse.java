/*
 * Parses discussion threads as a two-level tree: each Discussion in the "discussion" array has its
 * own "comment" array of Comment, and each Comment has a "sub_comments" array of SubComment.
 * SubComment declares no further list, so any deeper replies in the JSON are dropped during
 * parsing. Comment and SubComment share the same keys for message, author, date, attachment and
 * id, so a reply reads like a comment without children. All three nested types are Serializable
 * while the outer wrapper is not, so only the parsed items can go through Java serialization.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscussionResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("discussion")
  @Expose
  private List<Discussion> discussion;

  public List<Discussion> getDiscussion()
  {
    return discussion;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Discussion implements Serializable
  {
    @SerializedName("discussion_forum_id")
    @Expose
    private String discussionForumId;

    @SerializedName("discussion_forum_title")
    @Expose
    private String discussionForumTitle;

    @SerializedName("discussion_forum_description")
    @Expose
    private String discussionForumDescription;

    @SerializedName("discussion_forum_for")
    @Expose
    private String discussionForumFor;

    /**
     * Photo and file are separate keys, and each is null when the JSON omits it.
     */
    @SerializedName("discussion_photo")
    @Expose
    private String discussion_photo;

    @SerializedName("discussion_file")
    @Expose
    private String discussion_file;

    @SerializedName("created_by")
    @Expose
    private String createdBy;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    /**
     * "user_id" appears at both the thread level and the comment level and is bound separately for
     * each.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("comment")
    @Expose
    private List<Comment> comment;

    public List<Comment> getComment()
    {
      return comment;
    }

    public String getCreatedBy()
    {
      return createdBy;
    }

    public String getCreatedDate()
    {
      return createdDate;
    }

    public String getDiscussion_file()
    {
      return discussion_file;
    }

    public String getDiscussion_photo()
    {
      return discussion_photo;
    }

    public String getDiscussionForumDescription()
    {
      return discussionForumDescription;
    }

    public String getDiscussionForumFor()
    {
      return discussionForumFor;
    }

    public String getDiscussionForumId()
    {
      return discussionForumId;
    }

    public String getDiscussionForumTitle()
    {
      return discussionForumTitle;
    }

    public String getUserId()
    {
      return userId;
    }
  }

  public static class Comment implements Serializable
  {
    /**
     * The key is spelled exactly as the JSON sends it and is repeated identically in SubComment,
     * so a rename must change both.
     */
    @SerializedName("comment_messaage")
    @Expose
    private String commentMessaage;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("comment_attachment")
    @Expose
    private String commentAttachment;

    /**
     * Null when a comment has no "sub_comments" key; an empty JSON array yields an empty list
     * instead.
     */
    @SerializedName("sub_comments")
    @Expose
    private List<SubComment> subComments;

    public String getCommentMessaage()
    {
      return commentMessaage;
    }

    public String getUserName()
    {
      return userName;
    }

    public String getUserId()
    {
      return userId;
    }

    public String getCreatedDate()
    {
      return createdDate;
    }

    public String getCommentAttachment()
    {
      return commentAttachment;
    }

    public List<SubComment> getSubComments()
    {
      return subComments;
    }

    /**
     * Declared after the getters; Gson binds by key, so field order does not matter.
     */
    @SerializedName("comment_id")
    @Expose
    private String commentId;

    public String getCommentId()
    {
      return commentId;
    }
  }

  /**
   * Uses the same key set as Comment without sub_comments, so a "sub_comments" key inside a reply
   * is ignored.
   */
  public static class SubComment implements Serializable
  {
    @SerializedName("comment_messaage")
    @Expose
    private String commentMessaage;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("comment_attachment")
    @Expose
    private String commentAttachment;

    public String getCommentMessaage()
    {
      return commentMessaage;
    }

    public String getUserName()
    {
      return userName;
    }

    public String getUserId()
    {
      return userId;
    }

    public String getCreatedDate()
    {
      return createdDate;
    }

    public String getCommentAttachment()
    {
      return commentAttachment;
    }

    /**
     * The id of the reply itself, read from the same key name that the parent comment uses.
     */
    @SerializedName("comment_id")
    @Expose
    private String commentId;

    public String getCommentId()
    {
      return commentId;
    }
  }
}
