/*
 * Bundles a snag's documents, files, status and four role flags into one object read through
 * getters. The lists are held by reference, so changes made to them after construction stay
 * visible.
 */
package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;

import java.util.List;

public class SnagDetailsTransferFragment2 {

    List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList;

    List<SnagCustomFiles> snagCustomFilesList;
    Boolean isApprover;
    Boolean isToBeFixedBy;
    Boolean isAuthoriseClosure;
    Boolean isCreator;
    Integer snagStatus;


    /**
     * Status is the third argument here, unlike the Issue and Ncr variants where it comes last.
     * The flags arrive as primitive booleans and are boxed into the Boolean fields, so the four
     * flag getters never return null, while snagStatus can still be null.
     */
    public SnagDetailsTransferFragment2(List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList,
                                        List<SnagCustomFiles> snagCustomFilesList,
                                        Integer snagStatus,
                                        boolean isApprover, boolean isToBeFixedBy,
                                        boolean isAuthoriseClosure, boolean isCreator) {
        this.snagDetailsCustomDocumentsList = snagDetailsCustomDocumentsList;
        this.snagCustomFilesList = snagCustomFilesList;
        this.isApprover = isApprover;
        this.isToBeFixedBy = isToBeFixedBy;
        this.isAuthoriseClosure = isAuthoriseClosure;
        this.isCreator = isCreator;
        this.snagStatus = snagStatus;
    }

    public List<SnagDetailsCustomDocuments> getSnagDetailsCustomDocumentsList() {
        return snagDetailsCustomDocumentsList;
    }

    public List<SnagCustomFiles> getSnagCustomFilesList() {
        return snagCustomFilesList;
    }

    /**
     * Getter names omit the "is" prefix of the backing field.
     */
    public Boolean getApprover() {
        return isApprover;
    }

    public Boolean getToBeFixedBy() {
        return isToBeFixedBy;
    }

    public Boolean getAuthoriseClosure() {
        return isAuthoriseClosure;
    }

    public Boolean getCreator() {
        return isCreator;
    }

    public Integer getSnagStatus() {
        return snagStatus;
    }
}
