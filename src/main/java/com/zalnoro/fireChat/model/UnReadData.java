/*
 * Pairs a member's chat id with that member's unread count, kept as text such as "3"; the chat
 * list hides its badge when the count is "0" or null.
 */
package com.zalnoro.fireChat.model;

import java.io.Serializable;

public class UnReadData implements Serializable
{
  private String userChatId;

  private String unReadCount;

  public UnReadData()
  {
  }

  public UnReadData(String userChatId, String unReadCount)
  {
    this.userChatId = userChatId;
    this.unReadCount = unReadCount;
  }

  public String getUserChatId()
  {
    return userChatId;
  }

  public String getUnReadCount()
  {
    return unReadCount;
  }
}
