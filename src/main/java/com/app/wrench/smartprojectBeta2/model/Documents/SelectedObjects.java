/*
 * Describes one selected object by its id, run, routing and sub-routing ids, plan date, document
 * id and file name. Every field is nullable and starts null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class SelectedObjects {

    private Integer ObjectId = null;
    private Integer RunId = null;
    private Integer RoutingId = null;
    private Integer RoutingSubId = null;
    private String PlanDate = null;
    /**
     * DocumentID and FileName are public, unlike the other fields. The private fields have setters
     * only, so nothing in this class reads them back.
     */
    public Integer DocumentID = null;
    public String FileName = null;

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public void setRunId(Integer runId) {
        RunId = runId;
    }

    public void setRoutingId(Integer routingId) {
        RoutingId = routingId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        RoutingSubId = routingSubId;
    }

    public void setPlanDate(String planDate) {
        PlanDate = planDate;
    }

    public void setDocumentID(Integer documentID) {
        DocumentID = documentID;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
