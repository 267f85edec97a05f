/*
 * Callback for a search criteria dialog: either the chosen criteria list is returned, or a
 * separate method signals that nothing was selected.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;

import java.util.List;

public interface SearchCriteriaListener {

    public void searchCriteriaDilaogValuSselected(List<SearchCriterion> searchCriterionNewList);

    public void searchCriteriaDialogNotSelected();
}
