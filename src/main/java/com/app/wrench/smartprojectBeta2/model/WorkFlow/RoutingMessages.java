/*
 * Mail text for a routing operation, read from a response. It holds the subject, message and CC
 * message, a mail-mapping flag, object and mail type codes, and a nested RoutingMessagesList list.
 * It extends BaseResponse and exposes getters only.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoutingMessages extends BaseResponse {
    /**
     * MailType, ObjectId and ObjectType are primitive ints, so absent keys read as 0.
     * PerformMailMapping, by contrast, is a Boolean that reads as null when absent.
     */
    @SerializedName("MailType")
    @Expose
    private int MailType;
    @SerializedName("ObjectId")
    @Expose
    private int ObjectId;
    @SerializedName("RouteSubject")
    @Expose
    private String RouteSubject;
    @SerializedName("RouteMessage")
    @Expose
    private String RouteMessage;
    @SerializedName("CCMessage")
    @Expose
    private String CCMessage;
    @SerializedName("PerformMailMapping")
    @Expose
    private Boolean PerformMailMapping;
    @SerializedName("ObjectType")
    @Expose
    private int ObjectType;

    private List<RoutingMessagesList> RoutingMessagesList;

    public String getRouteSubject() {
        return RouteSubject;
    }

    public String getRouteMessage() {
        return RouteMessage;
    }

    public String getCCMessage() {
        return CCMessage;
    }

    public Boolean getPerformMailMapping() {
        return PerformMailMapping;
    }

    public int getObjectId() {
        return ObjectId;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public int getMailType() {
        return MailType;
    }

    public List<RoutingMessagesList> getRoutingMessagesList() {
        return RoutingMessagesList;
    }

}
