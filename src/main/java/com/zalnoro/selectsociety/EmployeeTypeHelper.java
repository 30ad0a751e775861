package com.zalnoro.selectsociety;

/**
 * One choosable name of a pick list (a profession category or type): the name shown, the id it
 * was built with, and whether it is the picked one.
 */
public class EmployeeTypeHelper {

    public String name;
    public int id;
    public boolean isSelected;

    public EmployeeTypeHelper(String name, int id, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
    }
}
