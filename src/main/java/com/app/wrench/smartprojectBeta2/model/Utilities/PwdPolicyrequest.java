/*
 * Adds no fields, so its JSON carries only what BaseRequest defines.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class PwdPolicyrequest extends BaseRequest {
}
