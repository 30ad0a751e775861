/*
 * Holds a status and the "listed_items" list parsed by Gson. It reuses
 * MyClassifiedItemsResponse.ListedItem as the item type, and the list is null when the key is
 * absent.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherClassifiedItemsResponse
{
  @SerializedName("listed_items")
  @Expose
  private List<MyClassifiedItemsResponse.ListedItem> listedItems;

  @SerializedName("status")
  @Expose
  private String status;

  public List<MyClassifiedItemsResponse.ListedItem> getListedItems()
  {
    return listedItems;
  }

  public String getStatus()
  {
    return status;
  }
}
