/*
 * Response carrying one temporary path string beside the BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

public class GetTempFilePathResponse extends BaseResponse {
   /**
    * Null when the response omits the key.
    */
   String TemporaryPath;

    public String getTemporaryPath() {
        return TemporaryPath;
    }

    public void setTemporaryPath(String temporaryPath) {
        TemporaryPath = temporaryPath;
    }
}
