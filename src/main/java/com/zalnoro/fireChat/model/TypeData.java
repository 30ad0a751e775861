/*
 * Pairs a member's chat id with a typing flag; both values are fixed once built, and a no-argument
 * constructor is left for mappers.
 */
package com.zalnoro.fireChat.model;

import java.io.Serializable;

public class TypeData implements Serializable
{
  private String userChatId;

  private boolean typing;

  public TypeData()
  {
  }

  public TypeData(String userChatId, boolean typing)
  {
    this.userChatId = userChatId;
    this.typing = typing;
  }

  public String getUserChatId()
  {
    return userChatId;
  }

  public boolean isTyping()
  {
    return typing;
  }
}
