/*
 * Receives in one call what a correspondence info dialog collected: the basic document fields, the
 * correspondence-specific fields and the list of custom property values to save with them.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.AddCorrespondenceDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;

import java.util.List;

public interface CorrespondenceInfoDialogListener {
    void correspondenceInfoDialogValue(AddBasicDocument addBasicDocument, AddCorrespondenceDocument addCorrespondenceDocument, List<SaveCustomProperty> saveCustomProperties);
}
