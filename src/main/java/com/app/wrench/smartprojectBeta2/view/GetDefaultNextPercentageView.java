/*
 * Declares callbacks that deliver the default next progress percentage as a response model, or a
 * String error.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.GetDefaultNextPercentageResponse;

public interface GetDefaultNextPercentageView {
    void getDefaultNextPercentageViewResponse(GetDefaultNextPercentageResponse getDefaultNextPercentageResponse);

    void getDefaultNextPercentageViewError(String errorMessage);
}
