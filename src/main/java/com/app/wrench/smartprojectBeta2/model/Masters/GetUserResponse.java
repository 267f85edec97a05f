/*
 * Adds no members; the response shape comes wholly from NucleusBaseResponse.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseResponse;

public class GetUserResponse extends NucleusBaseResponse {

}
