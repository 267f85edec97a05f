/*
 * Holds one group's id, its short label and descriptions in three languages, each stored and
 * returned as is. Nothing here picks a description by locale.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class DocumentDetailsGroup {

    /**
     * These fields are package-private, so code in this package can read or write them directly
     * without going through the accessors. GroupId is a primitive int and reads as 0 until set.
     */
    int GroupId;
    String GroupDescription;
    String GroupShort;
    String GroupDescriptionChinese;
    String GroupDescriptionSpanish;


    public String getGroupShort() {
        return GroupShort;
    }
    public void setGroupShort(String groupShort) {
        GroupShort = groupShort;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getGroupDescription() {
        return GroupDescription;
    }

    public String getGroupDescriptionChinese() {
        return GroupDescriptionChinese;
    }

    public String getGroupDescriptionSpanish() {
        return GroupDescriptionSpanish;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }


    public void setGroupDescription(String groupDescription) {
        GroupDescription = groupDescription;
    }

    public void setGroupDescriptionChinese(String groupDescriptionChinese) {
        GroupDescriptionChinese = groupDescriptionChinese;
    }

    public void setGroupDescriptionSpanish(String groupDescriptionSpanish) {
        GroupDescriptionSpanish = groupDescriptionSpanish;
    }
}
