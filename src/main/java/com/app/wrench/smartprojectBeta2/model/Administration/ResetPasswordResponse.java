package com.app.wrench.smartprojectBeta2.model.Administration;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

/**
 * Adds no fields; the error and warning messages come from BaseResponse.
 */
public class ResetPasswordResponse extends BaseResponse {
}
