/*
 * Receives a CreateRuleResponse through one of two methods, with or without quantity, plus one
 * error method taking a message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleResponse;

public interface UpdateProgressDialogView {

    void updateProgressDialogQuantity(CreateRuleResponse createRuleResponse);
    void updateProgressDialogNoQuantity(CreateRuleResponse createRuleResponse);
    void updateProgressDialogError(String msg);
}
