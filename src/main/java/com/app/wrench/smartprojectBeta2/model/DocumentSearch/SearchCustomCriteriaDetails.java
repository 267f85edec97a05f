/*
 * Same fields and keys as SearchCriteriaDetails, typed separately for the custom-criteria list.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import java.io.Serializable;

public class SearchCustomCriteriaDetails extends SearchCriteriaDetails implements Serializable {
}
