package com.zalnoro.selectsociety;

/**
 * One row of a picker list (country, state, city, block, category …): the name shown, the text
 * searched and the id sent back.
 */
public class LocationHelper {
    public String name;
    public String nameSearch;
    public String id;

    public LocationHelper(String name, String nameSearch, String id) {
        this.name = name;
        this.nameSearch = nameSearch;
        this.id = id;
    }
}
