/*
 * Receives either the password policy response or an error message string in its place.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Utilities.PasswordPoliciesMainResponse;

public interface PasswordPolicyView {

        void passwordPolicyResponse(PasswordPoliciesMainResponse passwordPolicyMainResponse);
        void passwordPolicyError(String error);

}
