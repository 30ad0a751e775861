/*
 * Gson target for a combined lookup reply: blocks, floors, units and business categories, with no
 * status field. Block and unit entries reuse the BlockResponse.Block and MemberResponse.Unit
 * types.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDetailsResponse
{
  /**
   * "blocks" and "list_blocks" are separate keys parsed into the same type, and each is null when
   * its key is absent.
   */
  @SerializedName("blocks")
  @Expose
  private List<BlockResponse.Block> blocks;

  @SerializedName("list_blocks")
  @Expose
  private List<BlockResponse.Block> list_blocks;

  @SerializedName("floor")
  @Expose
  private List<Floor> floor;

  @SerializedName("units")
  @Expose
  private List<MemberResponse.Unit> units;

  @SerializedName("business_categories")
  @Expose
  private List<BusinessCategory> businessCategories;

  public List<BlockResponse.Block> getBlocks()
  {
    return blocks;
  }

  public List<BusinessCategory> getBusinessCategories()
  {
    return businessCategories;
  }

  public List<Floor> getFloor()
  {
    return floor;
  }

  public List<BlockResponse.Block> getList_blocks()
  {
    return list_blocks;
  }

  public List<MemberResponse.Unit> getUnits()
  {
    return units;
  }

  /**
   * Each floor carries its blockId, which is the only link between a floor and a block from the
   * lists above.
   */
  public static class Floor
  {
    @SerializedName("floor_name")
    @Expose
    private String floorName;

    public String getFloorName()
    {
      return floorName;
    }

    @SerializedName("floor_id")
    @Expose
    private String floorId;

    @SerializedName("block_id")
    @Expose
    private String blockId;

    public String getFloorId()
    {
      return floorId;
    }

    public String getBlockId()
    {
      return blockId;
    }
  }

  /**
   * Only the industry text of each category is read.
   */
  public static class BusinessCategory
  {
    @SerializedName("category_industry")
    @Expose
    private String categoryIndustry;

    public String getCategoryIndustry()
    {
      return categoryIndustry;
    }
  }
}
