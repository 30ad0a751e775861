/*
 * Maps a JSON reply holding a status string and three arrays (blocks, floors and units) into lists
 * of nested value types that Gson fills by reflection. SerializedName binds each field to its JSON
 * key, so the Java names can change but the key strings cannot. No setters exist, so values come
 * only from deserialization. A key missing from the reply leaves its list null rather than empty.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockFloorDataResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("block")
  @Expose
  private List<Block> block;

  @SerializedName("floor")
  @Expose
  private List<Floor> floor;

  @SerializedName("units")
  @Expose
  private List<Unit> units;

  public List<Block> getBlock()
  {
    return block;
  }

  public List<Floor> getFloor()
  {
    return floor;
  }

  public String getStatus()
  {
    return status;
  }

  public List<Unit> getUnits()
  {
    return units;
  }

  public static class Block
  {
    @SerializedName("block_id")
    @Expose
    private String blockId;

    @SerializedName("block_name")
    @Expose
    private String blockName;

    @SerializedName("block_status")
    @Expose
    private String blockStatus;

    public String getBlockId()
    {
      return blockId;
    }

    public String getBlockName()
    {
      return blockName;
    }

    public String getBlockStatus()
    {
      return blockStatus;
    }
  }

  public static class Floor
  {
    @SerializedName("floor_id")
    @Expose
    private String floorId;

    /**
     * Uses the same key as in Block, and is the only value the two types share, so a caller can
     * group floors under blocks by comparing these strings.
     */
    @SerializedName("block_id")
    @Expose
    private String blockId;

    @SerializedName("floor_name")
    @Expose
    private String floorName;

    @SerializedName("floor_status")
    @Expose
    private String floorStatus;

    public String getBlockId()
    {
      return blockId;
    }

    public String getFloorId()
    {
      return floorId;
    }

    public String getFloorName()
    {
      return floorName;
    }

    public String getFloorStatus()
    {
      return floorStatus;
    }
  }

  /**
   * With no fields, each element of the units array becomes an empty object, so only the list size
   * carries information.
   */
  public static class Unit
  {
  }
}
