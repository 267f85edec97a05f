/*
 * Receives the outcome of a password reset as a response object or as an error message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Administration.ResetPasswordResponse;

public interface ResetPasswordView {

        void resetPasswordResponse(ResetPasswordResponse passwordResponse);
        void resetPasswordError(String error);
}
