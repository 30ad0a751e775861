/*
 * Parses a location reply that can carry three separate lists: cities, countries and states. Each
 * element has a name, a name_search string and an id. Any list whose key is missing stays null, so
 * a reply that fills one list leaves the other two null. The element types hold no parent ids, so
 * nothing links a city to a state or a state to a country.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LocationResponse
{
  /**
   * Fields are declared in key order, not hierarchy order. Gson maps by key, so this order has no
   * effect.
   */
  @SerializedName("cities")
  @Expose
  private List<City> cities;

  @SerializedName("countries")
  @Expose
  private List<Country> countries;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("states")
  @Expose
  private List<State> states;

  @SerializedName("status")
  @Expose
  private String status;

  public List<City> getCities()
  {
    return cities;
  }

  public List<Country> getCountries()
  {
    return countries;
  }

  public String getMessage()
  {
    return message;
  }

  public List<State> getStates()
  {
    return states;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Country
  {
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * name_search is stored next to name unchanged. No lowercasing or matching happens in this
     * class.
     */
    @SerializedName("name_search")
    @Expose
    private String nameSearch;

    @SerializedName("country_id")
    @Expose
    private String countryId;

    public String getName()
    {
      return name;
    }

    public String getNameSearch()
    {
      return nameSearch;
    }

    public String getCountryId()
    {
      return countryId;
    }
  }

  public static class State
  {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("name_search")
    @Expose
    private String nameSearch;

    @SerializedName("state_id")
    @Expose
    private String stateId;

    public String getName()
    {
      return name;
    }

    public String getNameSearch()
    {
      return nameSearch;
    }

    public String getStateId()
    {
      return stateId;
    }
  }

  public static class City
  {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("name_search")
    @Expose
    private String nameSearch;

    /**
     * City names its id field city_id, so its getter is getCity_id, unlike getCountryId and
     * getStateId.
     */
    @SerializedName("city_id")
    @Expose
    private String city_id;

    public String getName()
    {
      return name;
    }

    public String getNameSearch()
    {
      return nameSearch;
    }

    public String getCity_id()
    {
      return city_id;
    }
  }
}
