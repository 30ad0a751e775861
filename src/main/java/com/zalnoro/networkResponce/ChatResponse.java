/*
 * Models chat replies: a status and message, an int success code, a list of chat messages, block
 * information and a small data object. Gson fills every field by reflection from its
 * SerializedName key. The outer class is read-only, while Chat exposes setters so messages can
 * also be created or changed outside parsing. The outer class and its three nested types implement
 * Serializable, so a parsed reply can go through Java serialization as a whole. Missing keys give
 * null for objects, arrays and Strings, false for booleans and 0 for success.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * A missing key leaves 0, so callers cannot tell an absent code from an explicit 0.
   */
  @SerializedName("success")
  @Expose
  private int success;

  @SerializedName("chat")
  @Expose
  private List<Chat> chat;

  @SerializedName("block_status")
  @Expose
  private String blockStatus;

  /**
   * Declared as an array, not a List; Gson reads a JSON array into it, and callers must check for
   * null and for length before reading index 0.
   */
  @SerializedName("chat_user_block_res")
  @Expose
  private ChatUserBlockRes[] chatUserBlockRes;

  @SerializedName("data")
  @Expose
  private Data data;

  public String getBlockStatus()
  {
    return blockStatus;
  }

  public List<Chat> getChat()
  {
    return chat;
  }

  public ChatUserBlockRes[] getChatUserBlockRes()
  {
    return chatUserBlockRes;
  }

  public Data getData()
  {
    return data;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public int getSuccess()
  {
    return success;
  }

  /**
   * One message. Every field has a setter, so a Chat can be assembled in code and then read
   * through the same getters as a parsed one.
   */
  public static class Chat implements Serializable
  {
    @SerializedName("chat_id")
    @Expose
    private String chatId;

    @SerializedName("chat_id_reply")
    @Expose
    private String chatIdReply;

    @SerializedName("msg_by")
    @Expose
    private String msgBy;

    @SerializedName("msg_for")
    @Expose
    private String msgFor;

    /**
     * This key is camelCase while its neighbours use underscores; the SerializedName string must
     * match the reply exactly, so it cannot be brought in line with the others.
     */
    @SerializedName("msgType")
    @Expose
    private String msgType;

    @SerializedName("msg_data")
    @Expose
    private String msgData;

    @SerializedName("msg_img")
    @Expose
    private String msgImg;

    @SerializedName("msg_date")
    @Expose
    private String msgDate;

    @SerializedName("msg_date_view")
    @Expose
    private String msgDateView;

    @SerializedName("msg_status")
    @Expose
    private String msgStatus;

    @SerializedName("my_msg")
    @Expose
    private String myMsg;

    @SerializedName("file_original_name")
    @Expose
    private String file_original_name;

    @SerializedName("file_size")
    @Expose
    private String file_size;

    @SerializedName("location_lat_long")
    @Expose
    private String location_lat_long;

    @SerializedName("reply_msg")
    @Expose
    private String replyMsg;

    @SerializedName("reply_msg_img")
    @Expose
    private String replyMsgImg;

    @SerializedName("reply_msg_type")
    @Expose
    private String replyMsgType;

    /**
     * date and uploading are booleans, unlike the String fields around them; when the reply lacks
     * these keys they stay false until setDate or setUploading changes them.
     */
    @SerializedName("date")
    @Expose
    private boolean date;

    @SerializedName("uploading")
    @Expose
    private boolean uploading;

    public String getChatId()
    {
      return chatId;
    }

    public String getChatIdReply()
    {
      return chatIdReply;
    }

    public String getFile_original_name()
    {
      return file_original_name;
    }

    public String getMsgBy()
    {
      return msgBy;
    }

    public String getMsgData()
    {
      return msgData;
    }

    public String getMsgDateView()
    {
      return msgDateView;
    }

    public String getMsgFor()
    {
      return msgFor;
    }

    public String getMsgImg()
    {
      return msgImg;
    }

    public String getMsgType()
    {
      return msgType;
    }

    public String getMyMsg()
    {
      return myMsg;
    }

    public boolean isDate()
    {
      return date;
    }

    /**
     * Each setter only stores the value it is given and none checks for null or format, so a Chat
     * built in code can hold any text.
     */
    public void setChatId(String chatId)
    {
      this.chatId = chatId;
    }

    public void setChatIdReply(String chatIdReply)
    {
      this.chatIdReply = chatIdReply;
    }

    public void setDate(boolean date)
    {
      this.date = date;
    }

    public void setFile_original_name(String file_original_name)
    {
      this.file_original_name = file_original_name;
    }

    public void setFile_size(String file_size)
    {
      this.file_size = file_size;
    }

    public void setLocation_lat_long(String location_lat_long)
    {
      this.location_lat_long = location_lat_long;
    }

    public void setMsgBy(String msgBy)
    {
      this.msgBy = msgBy;
    }

    public void setMsgData(String msgData)
    {
      this.msgData = msgData;
    }

    public void setMsgDate(String msgDate)
    {
      this.msgDate = msgDate;
    }

    public void setMsgDateView(String msgDateView)
    {
      this.msgDateView = msgDateView;
    }

    public void setMsgImg(String msgImg)
    {
      this.msgImg = msgImg;
    }

    public void setMsgStatus(String msgStatus)
    {
      this.msgStatus = msgStatus;
    }

    public void setMsgType(String msgType)
    {
      this.msgType = msgType;
    }

    public void setMyMsg(String myMsg)
    {
      this.myMsg = myMsg;
    }

    public void setReplyMsg(String replyMsg)
    {
      this.replyMsg = replyMsg;
    }

    public void setReplyMsgImg(String replyMsgImg)
    {
      this.replyMsgImg = replyMsgImg;
    }

    public void setReplyMsgType(String replyMsgType)
    {
      this.replyMsgType = replyMsgType;
    }

    public void setUploading(boolean uploading)
    {
      this.uploading = uploading;
    }

    public String getMsgDate()
    {
      return msgDate;
    }

    public String getMsgStatus()
    {
      return msgStatus;
    }

    public String getLocation_lat_long()
    {
      return location_lat_long;
    }

    public String getReplyMsg()
    {
      return replyMsg;
    }

    public String getReplyMsgType()
    {
      return replyMsgType;
    }

    public boolean isUploading()
    {
      return uploading;
    }
  }

  /**
   * Three String values read from is_block, is_block_by and block_date; with no setters, only Gson
   * fills them.
   */
  public static class ChatUserBlockRes implements Serializable
  {
    @SerializedName("is_block")
    @Expose
    private String isBlock;

    @SerializedName("is_block_by")
    @Expose
    private String isBlockBy;

    @SerializedName("block_date")
    @Expose
    private String blockDate;

    public String getBlockDate()
    {
      return blockDate;
    }

    public String getIsBlock()
    {
      return isBlock;
    }

    public String getIsBlockBy()
    {
      return isBlockBy;
    }
  }

  /**
   * If the reply has no data key, getData returns null, so callers must check it before reading
   * these two String fields.
   */
  public static class Data implements Serializable
  {
    @SerializedName("is_active")
    @Expose
    private String isActive;

    @SerializedName("from_date")
    @Expose
    private String from_date;

    public String getFrom_date()
    {
      return from_date;
    }

    public String getIsActive()
    {
      return isActive;
    }
  }
}
