/*
 * Groups a workflow team, routing ids and an object type for one object, behind plain getters and
 * setters.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class WorkflowObjectDetails {


    /**
     * Primitive ints default to 0 and cannot hold null, so an id that was never set reads as 0 and
     * looks the same as a real 0.
     */
    private int workflowTeamId;// workflow Team assigned,
    /**
     * The one reference field: it stays null until setWorkflowTeamName runs.
     */
    private String workflowTeamName;// workflow Team Name assigned
    private int routingId;// Routing Id
    private int routingSubId;// RoutingSubId
    private int objectType;

    public int getWorkflowTeamId() {
        return workflowTeamId;
    }
    public void setWorkflowTeamId(int workflowTeamId) {
        this.workflowTeamId = workflowTeamId;
    }
    public String getWorkflowTeamName() {
        return workflowTeamName;
    }
    public void setWorkflowTeamName(String workflowTeamName) {
        this.workflowTeamName = workflowTeamName;
    }
    public int getRoutingId() {
        return routingId;
    }
    public void setRoutingId(int routingId) {
        this.routingId = routingId;
    }
    public int getRoutingSubId() {
        return routingSubId;
    }
    public void setRoutingSubId(int routingSubId) {
        this.routingSubId = routingSubId;
    }
    public int getObjectType() {
        return objectType;
    }
    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

}
