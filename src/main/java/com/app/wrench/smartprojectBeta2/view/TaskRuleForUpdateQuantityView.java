/*
 * Two result pairs: one receives a task rule response, the other the result of sending a quantity
 * progress update. Each pair has an error method taking a message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;

public interface TaskRuleForUpdateQuantityView {

    void updateQuantityResponse(TaskRuleResponse taskRuleResponse);
    void updateQuantityError(String errorMsg);

    void sendUpdateQuantityResponse(UpdateProgressResponse updateProgressResponse);
    void sendUpdateQuantityError(String errorMsg);
}
