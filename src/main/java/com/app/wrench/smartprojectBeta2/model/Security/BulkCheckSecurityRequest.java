/*
 * Request body for checking one security type across several selected objects in a single call. It
 * adds the object type, the list of objects and the security type to the shared fields inherited
 * from BaseRequest.
 */
package com.app.wrench.smartprojectBeta2.model.Security;

import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class BulkCheckSecurityRequest extends BaseRequest {
    /**
     * These fields carry no Gson annotations, so a serializer that uses field names, as Gson does
     * by default, writes the keys exactly as the fields are spelled.
     */
    private Integer ObjectType;

    private List<SelectedObjects> SelectedObjects;

    private Integer SecurityType;

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public List<SelectedObjects> getSelectedObjects() {
        return SelectedObjects;
    }

    public void setSelectedObjects(List<SelectedObjects> selectedObjects) {
        SelectedObjects = selectedObjects;
    }

    public Integer getSecurityType() {
        return SecurityType;
    }

    public void setSecurityType(Integer securityType) {
        SecurityType = securityType;
    }
}
