/*
 * Request body for fetching server details; it carries only what the base request defines.
 */
package com.app.wrench.smartprojectBeta2.model.AccessControl;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class ServerDetailsRequest extends BaseRequest{


    public ServerDetailsRequest() {
    }
}
