/*
 * A request that extends BaseRequest with a project id, a runtime-search switch, a user label and
 * a search value, each set only through its setter.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class UserListRequest extends BaseRequest {

    private Integer ProjectId;
    private Boolean EnbaledRuntimeSearch;
    private Integer UserLabel;
    private String SearchValue;

    public void setProjectId(Integer projectId) {
        ProjectId = projectId;
    }

    public void setEnbaledRuntimeSearch(Boolean enbaledRuntimeSearch) {
        EnbaledRuntimeSearch = enbaledRuntimeSearch;
    }

    public void setUserLabel(Integer userLabel) {
        UserLabel = userLabel;
    }

    public void setSearchValue(String searchValue) {
        SearchValue = searchValue;
    }
}
