/*
 * Maps a restaurant menu reply into a three-level tree in which categories hold sub-categories and
 * sub-categories hold products. The top level offers two keys per level, each bound to the same
 * element type: "categories" and "restaurant_category_list", "sub_categories" and
 * "restaurant_sub_category_list", "products" and "restaurant_product_list". Whichever key the
 * server sends is filled and its partner stays null. Categories, sub-categories and products have
 * setters for selection, child lists and cart quantity, so after they are changed in place they no
 * longer match the reply.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ServiceProviderRestaurantMenuResponse
{
  /**
   * Counts arrive as strings. A caller doing arithmetic must parse them and handle null or
   * non-numeric text.
   */
  @SerializedName("cart_count")
  @Expose
  private String cartCount;

  @SerializedName("categories")
  @Expose
  private List<RestaurantCategory> categories;

  /**
   * Kept as plain text; nothing here checks whether it is present or what it holds.
   */
  @SerializedName("error")
  @Expose
  private String error;

  @SerializedName("products")
  @Expose
  private List<RestaurantProduct> products;

  @SerializedName("restaurant_category_list")
  @Expose
  private List<RestaurantCategory> restaurantCategoryList;

  @SerializedName("restaurant_product_list")
  @Expose
  private List<RestaurantProduct> restaurantProductList;

  @SerializedName("restaurant_sub_category_list")
  @Expose
  private List<RestaurantSubCategory> restaurantSubCategoryList;

  @SerializedName("sub_categories")
  @Expose
  private List<RestaurantSubCategory> subCategories;

  @SerializedName("total_cart_items")
  @Expose
  private String totalCartItems;

  /**
   * This is the reply-level vendor id; each RestaurantProduct also reads its own vendor_id key.
   */
  @SerializedName("vendor_id")
  @Expose
  private String vendorId;

  public String getCartCount()
  {
    return cartCount;
  }

  public List<RestaurantCategory> getCategories()
  {
    return categories;
  }

  public String getError()
  {
    return error;
  }

  public List<RestaurantProduct> getProducts()
  {
    return products;
  }

  public List<RestaurantCategory> getRestaurantCategoryList()
  {
    return restaurantCategoryList;
  }

  public List<RestaurantProduct> getRestaurantProductList()
  {
    return restaurantProductList;
  }

  public List<RestaurantSubCategory> getRestaurantSubCategoryList()
  {
    return restaurantSubCategoryList;
  }

  public List<RestaurantSubCategory> getSubCategories()
  {
    return subCategories;
  }

  public String getTotalCartItems()
  {
    return totalCartItems;
  }

  public String getVendorId()
  {
    return vendorId;
  }

  public static class RestaurantCategory
  {
    /**
     * This id and restaurant_product_category_id are read as two separate strings, and nothing in
     * this class links them.
     */
    @SerializedName("restaurant_category_id")
    @Expose
    private String restaurantCategoryId;

    @SerializedName("restaurant_product_category_id")
    @Expose
    private String restaurantProductCategoryId;

    @SerializedName("restaurant_sub_category_list")
    @Expose
    private ArrayList<RestaurantSubCategory> restaurantSubCategoryList;

    /**
     * A boolean absent from the JSON stays false, so a category starts unselected unless the
     * server sends true.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getRestaurantCategoryId()
    {
      return restaurantCategoryId;
    }

    public String getRestaurantProductCategoryId()
    {
      return restaurantProductCategoryId;
    }

    public ArrayList<RestaurantSubCategory> getRestaurantSubCategoryList()
    {
      return restaurantSubCategoryList;
    }

    /**
     * Stores the given list reference rather than a copy, so later changes made through that list
     * show up here.
     */
    public void setRestaurantSubCategoryList(ArrayList<RestaurantSubCategory> restaurantSubCategoryList)
    {
      this.restaurantSubCategoryList = restaurantSubCategoryList;
    }

    public boolean getSelected()
    {
      return selected;
    }

    public void setSelected(boolean selected)
    {
      this.selected = selected;
    }

    /**
     * Declared after the accessors. Gson binds fields by annotation, not by position, so this
     * order has no effect on parsing.
     */
    @SerializedName("restaurant_category_name")
    @Expose
    private String restaurantCategoryName;

    public String getRestaurantCategoryName()
    {
      return restaurantCategoryName;
    }
  }

  /**
   * Holds both a sub-category id and a product sub-category id under separate keys, mirroring the
   * two ids of the same names on RestaurantSubCategory.
   */
  public static class RestaurantProduct
  {
    @SerializedName("cart_quantity")
    @Expose
    private String cartQuantity;

    @SerializedName("restaurant_product_id")
    @Expose
    private String restaurantProductId;

    @SerializedName("restaurant_product_sub_category_id")
    @Expose
    private String restaurantProductSubCategoryId;

    @SerializedName("restaurant_sub_category_id")
    @Expose
    private String restaurantSubCategoryId;

    @SerializedName("vendor_id")
    @Expose
    private String vendorId;

    public String getCartQuantity()
    {
      return cartQuantity;
    }

    public String getRestaurantProductId()
    {
      return restaurantProductId;
    }

    public String getRestaurantProductSubCategoryId()
    {
      return restaurantProductSubCategoryId;
    }

    public String getRestaurantSubCategoryId()
    {
      return restaurantSubCategoryId;
    }

    public String getVendorId()
    {
      return vendorId;
    }

    @SerializedName("restaurant_product_name")
    @Expose
    private String restaurantProductName;

    public String getRestaurantProductName()
    {
      return restaurantProductName;
    }

    /**
     * The price is kept as the text received; any formatting or numeric parsing is left to the
     * caller.
     */
    @SerializedName("restaurant_product_price")
    @Expose
    private String restaurantProductPrice;

    public String getRestaurantProductPrice()
    {
      return restaurantProductPrice;
    }

    /**
     * Overwrites the parsed quantity in place, so this object keeps the local value until a new
     * reply is parsed.
     */
    public void setCartQuantity(String cartQuantity)
    {
      this.cartQuantity = cartQuantity;
    }
  }

  /**
   * Repeats its parent's two category ids next to its own two ids, and owns the product list at
   * the lowest level of the tree.
   */
  public static class RestaurantSubCategory
  {
    @SerializedName("restaurant_category_id")
    @Expose
    private String restaurantCategoryId;

    @SerializedName("restaurant_product_category_id")
    @Expose
    private String restaurantProductCategoryId;

    @SerializedName("restaurant_product_sub_category_id")
    @Expose
    private String restaurantProductSubCategoryId;

    @SerializedName("restaurant_sub_category_id")
    @Expose
    private String restaurantSubCategoryId;

    @SerializedName("restaurant_product_list")
    @Expose
    private ArrayList<RestaurantProduct> restaurantProductList;

    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getRestaurantCategoryId()
    {
      return restaurantCategoryId;
    }

    public String getRestaurantProductCategoryId()
    {
      return restaurantProductCategoryId;
    }

    public String getRestaurantProductSubCategoryId()
    {
      return restaurantProductSubCategoryId;
    }

    public String getRestaurantSubCategoryId()
    {
      return restaurantSubCategoryId;
    }

    public ArrayList<RestaurantProduct> getRestaurantProductList()
    {
      return restaurantProductList;
    }

    /**
     * Like the category setter, this stores the passed reference, so the sub-category and the
     * caller share one list.
     */
    public void setRestaurantProductList(ArrayList<RestaurantProduct> restaurantProductList)
    {
      this.restaurantProductList = restaurantProductList;
    }

    public boolean getSelected()
    {
      return selected;
    }

    public void setSelected(boolean selected)
    {
      this.selected = selected;
    }

    @SerializedName("restaurant_sub_category_name")
    @Expose
    private String restaurantSubCategoryName;

    public String getRestaurantSubCategoryName()
    {
      return restaurantSubCategoryName;
    }
  }
}
