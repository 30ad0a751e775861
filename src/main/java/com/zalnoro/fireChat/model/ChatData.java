/*
 * Holds one chat message. The no-argument constructor and the getters let a mapper create and read
 * it, and the nine-argument constructor builds an outgoing message. msgDelete is set by neither
 * constructor and has no setter.
 */
package com.zalnoro.fireChat.model;

import java.util.Date;

public class ChatData
{
  private String chatId;

  private String location_lat_long;

  private String msgData;

  private String msgDelete;

  private String msgImg;

  private String msgStatus;

  /**
   * A java.util.Date, which Firestore maps to and from its timestamp type.
   */
  private Date timeStamp;

  private String senderName;

  private String msgBy;

  private String msgType;

  /**
   * Required for reflective mapping such as Firestore's toObject, which instantiates through a
   * public no-argument constructor.
   */
  public ChatData()
  {
  }

  /** A new message, as the chat screens write it into Firestore. */
  public ChatData(String chatId, String msgBy, String senderName, String msgData, String msgType, String msgImg,
                  String location_lat_long, String msgStatus, Date timeStamp)
  {
    this.chatId = chatId;
    this.msgBy = msgBy;
    this.senderName = senderName;
    this.msgData = msgData;
    this.msgType = msgType;
    this.msgImg = msgImg;
    this.location_lat_long = location_lat_long;
    this.msgStatus = msgStatus;
    this.timeStamp = timeStamp;
  }

  public String getChatId()
  {
    return chatId;
  }

  public String getLocation_lat_long()
  {
    return location_lat_long;
  }

  public String getMsgData()
  {
    return msgData;
  }

  public String getMsgDelete()
  {
    return msgDelete;
  }

  public String getMsgImg()
  {
    return msgImg;
  }

  public String getMsgStatus()
  {
    return msgStatus;
  }

  public Date getTimeStamp()
  {
    return timeStamp;
  }

  public String getSenderName()
  {
    return senderName;
  }

  public String getMsgBy()
  {
    return msgBy;
  }

  public String getMsgType()
  {
    return msgType;
  }
}
