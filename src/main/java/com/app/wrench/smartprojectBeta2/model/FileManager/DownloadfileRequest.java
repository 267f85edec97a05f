/*
 * Download request that carries the selected objects on top of the BaseRequest fields.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class DownloadfileRequest extends BaseRequest {
    /**
     * The field name is lower-case, so by default it maps to the key selectedObjects, and it stays
     * null until set.
     */
    List<SelectedObjects> selectedObjects;

    public List<SelectedObjects> getSelectedObjects() {
        return selectedObjects;
    }

    public void setSelectedObjects(List<SelectedObjects> selectedObjects) {
        this.selectedObjects = selectedObjects;
    }
}
