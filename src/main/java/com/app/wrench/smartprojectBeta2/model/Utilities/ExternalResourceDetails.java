package com.app.wrench.smartprojectBeta2.model.Utilities;

/**
 * One entry of ExternalEmailIDsResponse's externalMailIDs. No caller reads an entry's fields, so
 * none are mapped; Gson skips the keys it does not know.
 */
public class ExternalResourceDetails {
}
