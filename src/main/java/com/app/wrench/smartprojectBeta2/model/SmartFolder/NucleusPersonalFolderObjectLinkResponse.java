/*
 * Adds no fields to NucleusBaseResponse; every value comes from the inherited members.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseResponse;

public class NucleusPersonalFolderObjectLinkResponse extends NucleusBaseResponse {
}
