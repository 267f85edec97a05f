/*
 * Receives comment entries from JSON via Gson as a list of CommentsDetails. The list stays null
 * when the commentsDetails key is absent, so callers must check it before iterating.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommentDetailsResponse extends BaseResponse {

    @SerializedName("commentsDetails")
    @Expose
    private List<CommentsDetails> commentsDetails = null;

    public List<CommentsDetails> getCommentsDetails() {
        return commentsDetails;
    }
}
