/*
 * Folder id and operation id for a NucleusPersonalFolder. Both ints stay 0 until set.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

public class NucleusPersonalFolderHeader {

    private int FOLDER_ID;
    private int OPERATION_ID;

    public void setFOLDER_ID(int FOLDER_ID) {
        this.FOLDER_ID = FOLDER_ID;
    }

    public void setOPERATION_ID(int OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }
}
