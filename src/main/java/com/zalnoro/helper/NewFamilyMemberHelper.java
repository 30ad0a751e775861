package com.zalnoro.helper;

/**
 * One family member row shown by NewFamilyMemberAdapter.
 */
public class NewFamilyMemberHelper {
    public String memberId;
    public String memberName;
    public String memberAge;
    public String relation;
}
