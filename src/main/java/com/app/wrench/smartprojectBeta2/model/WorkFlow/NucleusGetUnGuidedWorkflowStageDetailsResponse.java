/*
 * Response type that adds no fields to NucleusBaseResponse, giving this call its own distinct
 * result type.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseResponse;

public class NucleusGetUnGuidedWorkflowStageDetailsResponse extends NucleusBaseResponse {
}
