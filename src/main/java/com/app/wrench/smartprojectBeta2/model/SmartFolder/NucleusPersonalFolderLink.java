/*
 * Object id and operation id for one link inside a NucleusPersonalFolder. Both ints stay 0 until
 * set.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

public class NucleusPersonalFolderLink {

    private int OBJECT_ID;
    private int OPERATION_ID;

    public void setOBJECT_ID(int OBJECT_ID) {
        this.OBJECT_ID = OBJECT_ID;
    }

    public void setOPERATION_ID(int OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }
}
