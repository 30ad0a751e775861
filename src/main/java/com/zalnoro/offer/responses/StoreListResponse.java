/*
 * Gson model of the store-list reply: an integer status and a data object with a success flag and
 * the stores. Each StoreList is Serializable, and StoreOffersActivity reads one back from its
 * "storeList" extra, using the id for its request and the name for its title. Keys absent from the
 * JSON leave defaults, such as a null list or 0 for status and is_popular_store.
 */
package com.zalnoro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StoreListResponse implements Serializable
{
  @SerializedName("data")
  @Expose
  private Data data;

  @SerializedName("status")
  @Expose
  private int status;

  public Data getData()
  {
    return data;
  }

  public int getStatus()
  {
    return status;
  }

  public static class StoreList implements Serializable
  {
    @SerializedName("is_popular_store")
    @Expose
    private int isPopularStore;

    public int getIsPopularStore()
    {
      return isPopularStore;
    }

    @SerializedName("store_id")
    @Expose
    private String storeId;

    @SerializedName("store_name")
    @Expose
    private String storeName;

    @SerializedName("store_logo")
    @Expose
    private String storeLogo;

    public String getStoreId()
    {
      return storeId;
    }

    public String getStoreName()
    {
      return storeName;
    }

    public String getStoreLogo()
    {
      return storeLogo;
    }
  }

  public static class Data implements Serializable
  {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("store_list")
    @Expose
    private List<StoreList> storeList;

    public boolean getSuccess()
    {
      return success;
    }

    public List<StoreList> getStoreList()
    {
      return storeList;
    }
  }
}
