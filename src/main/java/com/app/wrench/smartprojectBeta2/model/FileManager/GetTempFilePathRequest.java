/*
 * Adds nothing to BaseRequest; the type alone distinguishes this request.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class GetTempFilePathRequest extends BaseRequest {
}
