/*
 * One personal folder entry, as listed inside NucleusPersonalFolderObjectLinkRequest. It holds a
 * header naming the folder and operation, the list of object links and a process id, all written
 * through setters only.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import java.util.List;

public class NucleusPersonalFolder {

    private NucleusPersonalFolderHeader personalFolderHeader;
    private List<NucleusPersonalFolderLink> personalFolderLink;
    /**
     * PROCESS_ID is a primitive int, so it goes out as 0 when never set.
     */
    private int PROCESS_ID;

    public void setPersonalFolderHeader(NucleusPersonalFolderHeader personalFolderHeader) {
        this.personalFolderHeader = personalFolderHeader;
    }

    public void setPersonalFolderLink(List<NucleusPersonalFolderLink> personalFolderLink) {
        this.personalFolderLink = personalFolderLink;
    }

    public void setPROCESS_ID(int PROCESS_ID) {
        this.PROCESS_ID = PROCESS_ID;
    }
}
