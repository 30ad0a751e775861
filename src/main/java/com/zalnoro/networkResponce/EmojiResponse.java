/*
 * Maps an emoji JSON response onto Java objects through Gson, keyed by each field's
 * @SerializedName. The top level holds status, message and result fields. Emoji data can arrive in
 * several places: a flat "emojis" array, the same array nested under "data", category lists under
 * "category" or "emoji_category", or inside the "emoji" object, whose own "data" list is exposed
 * by iteration. The outer class and every nested type implement Serializable. No setters are
 * declared, so values change only through parsing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.zalnoro.helper.EmojiHelper;

import java.util.List;

public class EmojiResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Held as a primitive int, so a response without a "success" key reads as 0 rather than null.
   */
  @SerializedName("success")
  @Expose
  private int success;

  @SerializedName("res_code")
  @Expose
  private String resCode;

  @SerializedName("res_message")
  @Expose
  private String resMessage;

  @SerializedName("emoji")
  @Expose
  private Emoji emoji;

  @SerializedName("data")
  @Expose
  private Data data;

  @SerializedName("category")
  @Expose
  private List<EmojiCategory> category;

  /**
   * Shares its element type with category, but each key fills only its own list. An absent key
   * leaves that list null, so callers must check the list they read.
   */
  @SerializedName("emoji_category")
  @Expose
  private List<EmojiCategory> emojiCategory;

  @SerializedName("emojis")
  @Expose
  private List<EmojiHelper> emojis;

  public List<EmojiCategory> getCategory()
  {
    return category;
  }

  public Data getData()
  {
    return data;
  }

  public Emoji getEmoji()
  {
    return emoji;
  }

  public List<EmojiCategory> getEmojiCategory()
  {
    return emojiCategory;
  }

  public List<EmojiHelper> getEmojis()
  {
    return emojis;
  }

  public String getMessage()
  {
    return message;
  }

  public String getResCode()
  {
    return resCode;
  }

  public String getResMessage()
  {
    return resMessage;
  }

  public String getStatus()
  {
    return status;
  }

  public int getSuccess()
  {
    return success;
  }

  public static class EmojiCategory implements Serializable
  {
    @SerializedName("emoji")
    @Expose
    private String emoji;

    public String getEmoji()
    {
      return emoji;
    }

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("category")
    @Expose
    private String category;

    public String getCategory()
    {
      return category;
    }

    public String getCategoryName()
    {
      return categoryName;
    }

    public String getGroup()
    {
      return group;
    }
  }

  // FeedCommentSheetFragment walks the emoji object itself (Observable.from(res.getEmoji())):
  // its emojis are the ones in data
  public static class Emoji implements Iterable<EmojiCategory>, Serializable
  {
    @Override
    public java.util.Iterator<EmojiCategory> iterator()
    {
      // Delegates to the data list, so iteration needs "data" to be present. If the key is absent,
      // Gson leaves the list null and this line throws NullPointerException. An empty array
      // iterates zero times.
      return data.iterator();
    }

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("data")
    @Expose
    private List<EmojiCategory> data;

    public List<EmojiCategory> getData()
    {
      return data;
    }

    public String getMsg()
    {
      return msg;
    }
  }

  public static class Data implements Serializable
  {
    @SerializedName("emojis")
    @Expose
    private List<EmojiHelper> emojis;

    public List<EmojiHelper> getEmojis()
    {
      return emojis;
    }
  }
}
