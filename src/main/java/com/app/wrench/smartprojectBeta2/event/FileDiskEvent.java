package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;

import java.util.List;

/**
 * Carries a list of SnagStatusFiles; the constructor stores the caller's list reference without
 * copying it.
 */
public class FileDiskEvent {
    List<SnagStatusFiles> fileSelectList;

    public FileDiskEvent(List<SnagStatusFiles> fileSelectList) {
        this.fileSelectList = fileSelectList;
    }

    public List<SnagStatusFiles> getFileSelectList() {
        return fileSelectList;
    }
}
