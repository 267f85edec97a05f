/*
 * Adds no fields, so the request carries only what BaseRequest holds.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class GetReportsforDashboardRequest extends BaseRequest {
}
