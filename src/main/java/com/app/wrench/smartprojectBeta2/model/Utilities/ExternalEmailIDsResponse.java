/*
 * Holds a list of external resource details alongside the BaseResponse fields; the list is null
 * until it is set or filled from a response.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import java.util.List;

public class ExternalEmailIDsResponse extends BaseResponse {
    private List<ExternalResourceDetails> externalMailIDs;

    public List<ExternalResourceDetails> getExternalMailIDs() {
        return externalMailIDs;
    }

    public void setExternalMailIDs(List<ExternalResourceDetails> externalMailIDs) {
        this.externalMailIDs = externalMailIDs;
    }
}
