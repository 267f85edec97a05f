/*
 * Carries a source label and a list of SnagCustomFiles; unlike the documents variant, both values
 * can be replaced later through setters.
 */
package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;

import java.util.List;

public class SnagDetailsTransferFilesToFragement1 {
    String From;
    List<SnagCustomFiles> snagCustomFilesList;

    public SnagDetailsTransferFilesToFragement1(String from, List<SnagCustomFiles> snagCustomFilesList) {
        From = from;
        this.snagCustomFilesList = snagCustomFilesList;
    }

    public String getFrom() {
        return From;
    }

    /**
     * The field can be changed after construction, so a holder of the object may see a different
     * value than first set.
     */
    public void setFrom(String from) {
        From = from;
    }

    public List<SnagCustomFiles> getSnagCustomFilesList() {
        return snagCustomFilesList;
    }

    public void setSnagCustomFilesList(List<SnagCustomFiles> snagCustomFilesList) {
        this.snagCustomFilesList = snagCustomFilesList;
    }
}
