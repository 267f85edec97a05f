/*
 * Holds one workflow user entry: login and display names, resource type, sequence, stage, document
 * and a lock sequence, all boxed and all starting null. It implements Serializable, and every
 * field is a String or Integer, which are themselves serializable, so an instance can be written
 * whole by Java serialization.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

import java.io.Serializable;

public class WorkflowUserDetails implements Serializable {
    private String    loginName; // loginname
    private String    username; // username
    private Integer     resourceType;// resourceType
    private Integer     sequence;// sequence
    private Integer     stageId;// Stage Id
    private Integer     documentId;// DocumentId
    /**
     * Capitalised unlike the other fields; its accessors are getLockSequence and setLockSequence.
     */
    private Integer     LockSequence;

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLoginName() {
        return loginName;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public Integer getLockSequence() {
        return LockSequence;
    }

    public void setLockSequence(Integer lockSequence) {
        // No this. prefix is needed because the parameter is lockSequence with a lowercase l, so
        // LockSequence here names the field.
        LockSequence = lockSequence;
    }
}
