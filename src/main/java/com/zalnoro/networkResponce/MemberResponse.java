/*
 * Maps a JSON body into a three-level tree of blocks, floors and units, plus a status string. Each
 * Block holds its Floors under "floors" and each Floor holds its Units under "units", so a caller
 * walks getBlock(), then getFloors(), then getUnits() to reach a member. Ids such as block_id and
 * society_id repeat on the child levels, which lets a Floor or Unit be matched to its parent
 * without holding a reference to it. Block and Floor have a setter for every field, while Unit has
 * only setFloor_name, so its other fields stay as parsed.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class MemberResponse
{
  /**
   * Null when the body has no "block" key; getBlock returns this same list, so changes made
   * through it or through setBlock are seen by every holder of this object.
   */
  @SerializedName("block")
  @Expose
  private ArrayList<Block> block;

  @SerializedName("status")
  @Expose
  private String status;

  public ArrayList<Block> getBlock()
  {
    return block;
  }

  public void setBlock(ArrayList<Block> block)
  {
    this.block = block;
  }

  public String getStatus()
  {
    return status;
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

    /**
     * Null when "floors" is absent, so callers must check before iterating; the getter hands out
     * this list itself, not a copy.
     */
    @SerializedName("floors")
    @Expose
    private ArrayList<Floor> floors;

    @SerializedName("society_id")
    @Expose
    private String societyId;

    /**
     * Kept as the raw string from the body; a JSON number such as 12 is read into it as "12", and
     * a caller needing a count must parse it.
     */
    @SerializedName("total_members")
    @Expose
    private String total_members;

    public String getBlockId()
    {
      return blockId;
    }

    public void setBlockId(String blockId)
    {
      this.blockId = blockId;
    }

    public String getBlockName()
    {
      return blockName;
    }

    public void setBlockName(String blockName)
    {
      this.blockName = blockName;
    }

    public String getBlockStatus()
    {
      return blockStatus;
    }

    public void setBlockStatus(String blockStatus)
    {
      this.blockStatus = blockStatus;
    }

    public ArrayList<Floor> getFloors()
    {
      return floors;
    }

    public void setFloors(ArrayList<Floor> floors)
    {
      this.floors = floors;
    }

    public String getSocietyId()
    {
      return societyId;
    }

    public void setSocietyId(String societyId)
    {
      this.societyId = societyId;
    }

    public String getTotal_members()
    {
      return total_members;
    }

    public void setTotal_members(String total_members)
    {
      this.total_members = total_members;
    }
  }

  public static class Floor
  {
    /**
     * Repeats the owning block's id, so a Floor taken out of the tree can still be tied back to
     * its Block.
     */
    @SerializedName("block_id")
    @Expose
    private String blockId;

    @SerializedName("floor_id")
    @Expose
    private String floorId;

    @SerializedName("floor_name")
    @Expose
    private String floorName;

    @SerializedName("floor_status")
    @Expose
    private String floorStatus;

    @SerializedName("society_id")
    @Expose
    private String societyId;

    /**
     * Null when the floor's JSON has no "units" key; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("units")
    @Expose
    private ArrayList<Unit> units;

    public String getBlockId()
    {
      return blockId;
    }

    public void setBlockId(String blockId)
    {
      this.blockId = blockId;
    }

    public String getFloorId()
    {
      return floorId;
    }

    public void setFloorId(String floorId)
    {
      this.floorId = floorId;
    }

    public String getFloorName()
    {
      return floorName;
    }

    public void setFloorName(String floorName)
    {
      this.floorName = floorName;
    }

    public String getFloorStatus()
    {
      return floorStatus;
    }

    public void setFloorStatus(String floorStatus)
    {
      this.floorStatus = floorStatus;
    }

    public String getSocietyId()
    {
      return societyId;
    }

    public void setSocietyId(String societyId)
    {
      this.societyId = societyId;
    }

    public ArrayList<Unit> getUnits()
    {
      return units;
    }

    public void setUnits(ArrayList<Unit> units)
    {
      this.units = units;
    }
  }

  /**
   * A Unit carries both the occupant's contact data and its place in the tree (floor_id,
   * floor_name, user_block_id), so a flattened list of units can still be grouped by floor or
   * block.
   */
  public static class Unit
  {
    @SerializedName("public_mobile")
    @Expose
    private String publicMobile;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    /**
     * Held as text; callers that compare distances must parse it and handle null when the key is
     * absent.
     */
    @SerializedName("radius_distance")
    @Expose
    private String radiusDistance;

    @SerializedName("unit_id")
    @Expose
    private String unitId;

    @SerializedName("floor_id")
    @Expose
    private String floorId;

    @SerializedName("floor_name")
    @Expose
    private String floor_name;

    @SerializedName("user_block_id")
    @Expose
    private String userBlockId;

    public String getPublicMobile()
    {
      return publicMobile;
    }

    public String getTitle()
    {
      return title;
    }

    public String getUnitName()
    {
      return unitName;
    }

    public String getUserEmail()
    {
      return userEmail;
    }

    public String getUserFullName()
    {
      return userFullName;
    }

    public String getUserId()
    {
      return userId;
    }

    public String getUserMobile()
    {
      return userMobile;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    public String getRadiusDistance()
    {
      return radiusDistance;
    }

    public String getUnitId()
    {
      return unitId;
    }

    public String getFloorId()
    {
      return floorId;
    }

    public String getFloor_name()
    {
      return floor_name;
    }

    /**
     * The only setter on Unit, so floor_name is the one field a caller can overwrite after parsing
     * without building a new object.
     */
    public void setFloor_name(String floor_name)
    {
      this.floor_name = floor_name;
    }

    public String getUserBlockId()
    {
      return userBlockId;
    }
  }
}
