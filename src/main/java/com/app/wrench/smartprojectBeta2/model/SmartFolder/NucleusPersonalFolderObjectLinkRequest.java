/*
 * Carries the list of NucleusPersonalFolder entries on top of NucleusBaseRequest. It has only a
 * setter, so the list must be built before the request is sent.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseRequest;

import java.util.List;

public class NucleusPersonalFolderObjectLinkRequest extends NucleusBaseRequest {

    private List<NucleusPersonalFolder> personalfolder;

    public void setPersonalfolder(List<NucleusPersonalFolder> personalfolder) {
        this.personalfolder = personalfolder;
    }
}
