/*
 * Describes one conversation's summary. It holds the members both as full MembersData and as bare
 * chat ids, the latest message with its sender and date, the one-to-one flag, and per-member
 * typing and unread entries. Every field has a getter and setter and the class is Serializable, so
 * it can be mapped in and handed between screens whole. equals is not overridden, so list lookups
 * such as the chat list's selection test match only the same instance.
 */
package com.zalnoro.fireChat.model;

import java.io.Serializable;
import java.util.List;

public class RecentChat implements Serializable
{
  private String recentGroupName;

  private String recentId;

  /**
   * The chat list scans this for the first member whose chat id isn't the current user's; a null
   * list is handled there.
   */
  private List<MembersData> userDataList;

  private String recentGroupProfile;

  /**
   * Bare member ids held beside userDataList; this class does nothing to keep the two lists in
   * step.
   */
  private List<String> userChatIds;

  private String recentCreatedById;

  private String recentMsg;

  /**
   * Stored as text, unlike ChatData's Date timestamp.
   */
  private String recentMsgDate;

  private String recentMsgSenderId;

  private String recentMsgSenderName;

  /**
   * Exposed through both getSingle and isSingle; both read this one field.
   */
  private boolean single;

  /**
   * Per-member typing flags, each pairing a chat id with whether that member is typing.
   */
  private List<TypeData> typeData;

  /**
   * The chat list shows the entry whose chat id matches the current user's, falling back to "0"
   * when none does.
   */
  private List<UnReadData> unReadData;

  private String recentMsgDeletedById;

  private String sentTo;

  private List<String> userSilentSetting;

  private String withChat;

  public String getRecentGroupName()
  {
    return recentGroupName;
  }

  public void setRecentGroupName(String recentGroupName)
  {
    this.recentGroupName = recentGroupName;
  }

  public String getRecentId()
  {
    return recentId;
  }

  public void setRecentId(String recentId)
  {
    this.recentId = recentId;
  }

  public List<MembersData> getUserDataList()
  {
    return userDataList;
  }

  public void setUserDataList(List<MembersData> userDataList)
  {
    this.userDataList = userDataList;
  }

  public String getRecentGroupProfile()
  {
    return recentGroupProfile;
  }

  public void setRecentGroupProfile(String recentGroupProfile)
  {
    this.recentGroupProfile = recentGroupProfile;
  }

  public List<String> getUserChatIds()
  {
    return userChatIds;
  }

  public void setUserChatIds(List<String> userChatIds)
  {
    this.userChatIds = userChatIds;
  }

  public String getRecentCreatedById()
  {
    return recentCreatedById;
  }

  public void setRecentCreatedById(String recentCreatedById)
  {
    this.recentCreatedById = recentCreatedById;
  }

  public String getRecentMsg()
  {
    return recentMsg;
  }

  public void setRecentMsg(String recentMsg)
  {
    this.recentMsg = recentMsg;
  }

  public String getRecentMsgDate()
  {
    return recentMsgDate;
  }

  public void setRecentMsgDate(String recentMsgDate)
  {
    this.recentMsgDate = recentMsgDate;
  }

  public String getRecentMsgSenderId()
  {
    return recentMsgSenderId;
  }

  public void setRecentMsgSenderId(String recentMsgSenderId)
  {
    this.recentMsgSenderId = recentMsgSenderId;
  }

  public String getRecentMsgSenderName()
  {
    return recentMsgSenderName;
  }

  public void setRecentMsgSenderName(String recentMsgSenderName)
  {
    this.recentMsgSenderName = recentMsgSenderName;
  }

  public boolean getSingle()
  {
    return single;
  }

  public boolean isSingle()
  {
    return single;
  }

  public void setSingle(boolean single)
  {
    this.single = single;
  }

  public List<TypeData> getTypeData()
  {
    return typeData;
  }

  public void setTypeData(List<TypeData> typeData)
  {
    this.typeData = typeData;
  }

  public List<UnReadData> getUnReadData()
  {
    return unReadData;
  }

  public void setUnReadData(List<UnReadData> unReadData)
  {
    this.unReadData = unReadData;
  }

  public String getRecentMsgDeletedById()
  {
    return recentMsgDeletedById;
  }

  public void setRecentMsgDeletedById(String recentMsgDeletedById)
  {
    this.recentMsgDeletedById = recentMsgDeletedById;
  }

  public String getSentTo()
  {
    return sentTo;
  }

  public void setSentTo(String sentTo)
  {
    this.sentTo = sentTo;
  }

  public List<String> getUserSilentSetting()
  {
    return userSilentSetting;
  }

  public void setUserSilentSetting(List<String> userSilentSetting)
  {
    this.userSilentSetting = userSilentSetting;
  }

  public String getWithChat()
  {
    return withChat;
  }

  public void setWithChat(String withChat)
  {
    this.withChat = withChat;
  }
}
