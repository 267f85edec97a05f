/*
 * Receives the area list used for snags, or an error message string in its place.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;

public interface SnagAreaView {

    void getAreaCodeResponse(AreaListResponse list);
    void getAreaResponseError(String error);
}
