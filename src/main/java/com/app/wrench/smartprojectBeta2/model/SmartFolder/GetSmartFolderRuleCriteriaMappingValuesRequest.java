/*
 * BaseRequest plus one smart folder id. Because the id is a primitive int, it goes out as 0 unless
 * set.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class GetSmartFolderRuleCriteriaMappingValuesRequest extends BaseRequest{
    int SmartFolderID;

    public void setSmartFolderID(int smartFolderID) {
        SmartFolderID = smartFolderID;
    }
}
