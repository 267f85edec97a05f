/*
 * Part of the server stand-in (see StubServer): workflows of documents (object type 0) and tasks
 * (object type 1). Teams, their stages, the links between stages, the default stage resources and
 * routing messages come from seed-workflow.json; the run of each object ("wfRuns", keyed by object
 * id and type) records the stage it is at, its current routing and the resources that routing was
 * sent to ("wfRunResources"); "wfHistory" keeps each stage a run has left. Sending moves a run to
 * the chosen stage, releasing / completing ends it at a last stage (a completed task is set 100 %
 * done in table "tasks"), closing ends it where it is.
 * Also the users-and-groups lookups the recipient pickers use ("userGroups", "projectMembers").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkflowApi {

    static final int ACTIVE = 1, COMPLETED = 2, CLOSED = 3;

    public static void register(StubServer s) {
        // The objects must be in a running workflow, at one stage of one team, and the caller must
        // be a "To" resource of that stage. An object never sent starts on its type's default team.
        s.on("Workflow/PreValidateSend", call -> {
            JsonObject info = call.body.getAsJsonObject("objectInfoRequest");
            int type = StubServer.num(info, "ObjectType");
            JsonArray objects = new JsonArray();
            JsonObject first = null;
            List<JsonObject> started = new ArrayList<>();
            for (JsonElement e : info.getAsJsonArray("ObjectIds")) {
                int id = StubServer.num(e.getAsJsonObject(), "ObjectId");
                JsonObject run = run(s, id, type);
                if (run == null) started.add(run = start(s, id, type, started.size()));
                String name = objectName(s, run);
                if (StubServer.num(run, "Status") != ACTIVE)
                    throw new StubServer.Refused("The workflow of " + name + " is already "
                            + (StubServer.num(run, "Status") == COMPLETED ? "completed." : "closed."));
                if (!started.contains(run) && !holds(s, run, call.user))
                    throw new StubServer.Refused("You are not a recipient of the current stage of " + name + ".");
                if (first != null && (StubServer.num(first, "WorkflowTeamId") != StubServer.num(run, "WorkflowTeamId")
                        || StubServer.num(first, "StageId") != StubServer.num(run, "StageId")))
                    throw new StubServer.Refused("The selected items are not at the same stage of one workflow.");
                if (first == null) first = run;
                objects.add(objectInfo(s, run));
            }
            if (first == null) throw new StubServer.Refused("No item is selected.");
            for (JsonObject run : started) {
                s.table("wfRuns").add(run);
                s.table("wfRunResources").add(resource(run, StubServer.str(call.user, "LoginName"), StubServer.num(run, "StageId"), 2, 0));
            }
            JsonObject stage = stage(s, first);
            boolean receipt = StubServer.num(stage, "IsReceiptStage") == 1;
            boolean last = links(s, StubServer.num(first, "WorkflowTeamId"), StubServer.num(first, "StageId")).isEmpty()
                    && StubServer.num(first, "WorkflowTeamId") != 1 && !receipt;
            return StubServer.ok("CanPerformSend", true, "ObjectsType", type, "OrderId", StubServer.num(first, "OrderId"),
                    "WFTeamIdAssignedToStart", StubServer.num(first, "WorkflowTeamId"),
                    "ShowOptionComplete", last, "ShowCloseUI", receipt,
                    "ShowApproveByAllUI", false, "ShowSendUI", !last && !receipt,
                    "WorkflowOperationType", call.num("workflowOperationType"),
                    "PreValidatedWorkflowOperationObjectInfo", objects);
        });
        s.on("Workflow/GetWorkflowTeams", call -> {
            JsonObject team = s.find("wfTeams", "WorkflowTeamId", call.num("WorkflowTeamId"));
            if (team == null) throw new StubServer.Refused("The workflow team does not exist.");
            return StubServer.ok("WorkflowTeamList", StubServer.array(List.of(team)));
        });
        s.on("Workflow/GetNextStages", call -> {
            JsonObject run = s.find("wfRuns", "RunId", call.num("RunId"));
            if (run == null) throw new StubServer.Refused("The workflow run does not exist.");
            if (StubServer.num(run, "RoutingId") != call.num("RoutingId"))
                throw new StubServer.Refused("The item has moved on in its workflow since it was opened.");
            JsonArray next = new JsonArray();
            for (JsonObject link : links(s, StubServer.num(run, "WorkflowTeamId"), StubServer.num(run, "StageId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("DestinationStageId", StubServer.num(link, "DestinationStageId"));
                o.addProperty("LinkId", StubServer.num(link, "LinkId"));
                o.addProperty("LinkText", StubServer.str(link, "LinkText"));
                o.addProperty("LinkType", StubServer.num(link, "LinkType"));
                o.addProperty("StageName", StubServer.str(stage(s, StubServer.num(run, "WorkflowTeamId"),
                        StubServer.num(link, "DestinationStageId")), "StageName"));
                next.add(o);
            }
            return StubServer.ok("NextStages", next);
        });
        // One stage of the team when a stage is named, else all its stages.
        s.on("Workflow/GetWFTeamStageProperties", call -> teamStages(s, call, call.num("StageId")));
        s.on("Workflow/GetWorkFlowTeamStages", call -> teamStages(s, call, 0));
        s.on("Workflow/GetDefaultStageColors", call -> StubServer.ok("DefaultStageColors", s.table("wfStageColors")));
        // Stages the run has left are complete (1); the stage it is at is not open to a bypass (0).
        s.on("Workflow/GetWorkflowRunStageStatus", call -> {
            JsonObject run = run(s, call.num("ObjectId"), call.num("ObjectType"));
            if (run == null) throw new StubServer.Refused("The item is not in a workflow.");
            JsonArray list = new JsonArray();
            for (JsonObject h : s.where("wfHistory", "RunId", StubServer.num(run, "RunId")))
                list.add(runStage(s, run, StubServer.num(h, "StageId"), 1));
            list.add(runStage(s, run, StubServer.num(run, "StageId"), 0));
            return StubServer.ok("wfRunStageStatus", list);
        });
        // The default resources of each asked stage of the team each object's run is on.
        s.on("Workflow/GetWFRunStageResources", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray("stageResourceDetailsBulkCriteria")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject run = run(s, StubServer.num(c, "ObjectId"), StubServer.num(c, "ObjectType"));
                if (run == null) throw new StubServer.Refused("The item is not in a workflow.");
                for (JsonObject r : s.where("wfStageResources", "StageId", StubServer.num(c, "StageID"))) {
                    if (StubServer.num(r, "WorkflowTeamId") != StubServer.num(run, "WorkflowTeamId")) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("RunID", StubServer.num(run, "RunId"));
                    o.addProperty("ObjectType", StubServer.num(run, "ObjectType"));
                    o.addProperty("ObjectID", StubServer.num(run, "ObjectId"));
                    o.addProperty("StageID", StubServer.num(c, "StageID"));
                    o.addProperty("UserName", userName(s, StubServer.str(r, "LoginName")));
                    o.addProperty("LoginName", StubServer.str(r, "LoginName"));
                    o.addProperty("ResourceType", StubServer.num(r, "ResourceType"));
                    o.addProperty("Sequence", StubServer.num(r, "Sequence"));
                    o.addProperty("ManuallyAdded", 0);
                    out.add(o);
                }
            }
            return StubServer.ok("stageResourceDetailsBulk", out);
        });
        // One message a criteria, from the team's message for that move; #NUMBER# names the object.
        s.on("Workflow/GetWFRoutingMessages", call -> {
            JsonArray routing = call.body.getAsJsonArray("RoutingCriteria");
            JsonArray out = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray("RoutingMessagesCriteria")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject msg = null;
                for (JsonObject m : s.where("wfRoutingMessages", "WorkflowTeamId", StubServer.num(c, "WorkflowTeamId")))
                    if (StubServer.num(m, "DestinationStageId") == StubServer.num(c, "DestinationStageId")
                            && (msg == null || StubServer.num(m, "SourceStageId") == StubServer.num(c, "SourceStageId")))
                        msg = m;
                String number = "";
                if (routing != null && routing.size() > 0) {
                    JsonObject run = run(s, StubServer.num(routing.get(0).getAsJsonObject(), "ObjectId"), StubServer.num(c, "ObjectType"));
                    if (run != null) number = objectName(s, run);
                }
                JsonObject o = new JsonObject();
                o.addProperty("MailType", 1);
                o.addProperty("ObjectType", StubServer.num(c, "ObjectType"));
                o.addProperty("RouteSubject", msg == null ? "" : StubServer.str(msg, "RouteSubject").replace("#NUMBER#", number));
                o.addProperty("RouteMessage", msg == null ? "" : StubServer.str(msg, "RouteMessage").replace("#NUMBER#", number));
                o.addProperty("CCMessage", msg == null ? "" : StubServer.str(msg, "CCMessage").replace("#NUMBER#", number));
                o.addProperty("PerformMailMapping", false);
                out.add(o);
            }
            return StubServer.ok("RoutingMessagesList", out);
        });
        s.onNucleus("Master/GetUnGuidedWorkflowStageDetails", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject st : s.where("wfStages", "WorkflowTeamId", 1))
                rows.add(SessionApi.fields("STAGE_ID", StubServer.num(st, "StageId"), "STAGE_NAME", StubServer.str(st, "StageName")));
            JsonObject data = new JsonObject();
            data.add("UNGUIDED_WORKFLOW_STAGES", rows);
            return SessionApi.nucleus(data, null, null);
        });
        s.on("Workflow/SendDocument", call -> send(s, call, 0));
        s.on("Workflow/SendTask", call -> send(s, call, 1));
        s.on("Document/ReleaseDocument", call -> {
            JsonArray status = new JsonArray();
            List<String> errors = new ArrayList<>();
            for (JsonElement e : call.body.getAsJsonArray("DocumentsToRelease")) {
                JsonObject d = e.getAsJsonObject();
                String error = finish(s, run(s, StubServer.num(d, "DocId"), 0), call.user, StubServer.str(d, "Remarks"));
                status.add(documentStatus(s, StubServer.num(d, "ProcessId"), StubServer.num(d, "DocId"), error));
                if (error != null) errors.add(error);
            }
            return answer(errors, "ReleaseStatusCollection", status);
        });
        s.on("WBS/TaskComplete", call -> {
            JsonArray status = new JsonArray();
            List<String> errors = new ArrayList<>();
            for (JsonElement e : call.body.getAsJsonArray("TaskParametersForOperation")) {
                JsonObject t = e.getAsJsonObject();
                String error = finish(s, run(s, StubServer.num(t, "TaskID"), 1), call.user, StubServer.str(t, "Remarks"));
                JsonObject task = s.find("tasks", "TaskID", StubServer.num(t, "TaskID"));
                if (error == null && task != null) TaskApi.setCompletion(task, 100);
                status.add(taskStatus(s, StubServer.num(t, "ProcessId"), StubServer.num(t, "TaskID"), error));
                if (error != null) errors.add(error);
            }
            return answer(errors, "TaskCompleteStatusCollection", status);
        });
        // The close request names each run; its object type is always sent as 0.
        s.on("Workflow/CloseDocument", call -> close(s, call, 0));
        s.on("Workflow/CloseTask", call -> close(s, call, 1));
        // The "To" recipients the current routing of each named run was sent to.
        s.on("Workflow/GetWFStageUsers", call -> {
            JsonArray out = new JsonArray();
            JsonArray runs = call.body.getAsJsonArray("WFRunIDs");
            for (int i = 0; runs != null && i < runs.size(); i++) {
                JsonObject run = s.find("wfRuns", "RunId", runs.get(i).getAsInt());
                if (run == null) throw new StubServer.Refused("The workflow run does not exist.");
                for (JsonObject r : resources(s, run)) {
                    if (StubServer.num(r, "ResourceType") != call.num("resourceType")) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("SentTo", StubServer.str(r, "LoginName"));
                    o.addProperty("SentToUserName", userName(s, StubServer.str(r, "LoginName")));
                    o.addProperty("RouteSubID", StubServer.num(run, "RoutingSubId"));
                    o.addProperty("Status", StubServer.num(r, "Status"));
                    o.addProperty("RouteSubType", StubServer.num(r, "ResourceType"));
                    out.add(o);
                }
            }
            return StubServer.ok("getWFStageUserDetails", out);
        });
        // Users, then groups ("+" before the name, the group code as login name); project -2 is
        // every project.
        s.on("Utilities/GetUsersAndGroups", call -> {
            int project = call.num("ProjectId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (project != -2 && !member(s, project, StubServer.str(u, "LoginName"))) continue;
                out.add(user(u));
            }
            for (JsonElement e : s.table("userGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (project != -2 && StubServer.num(g, "ProjectId") != project) continue;
                JsonObject o = new JsonObject();
                o.addProperty("UserId", StubServer.num(g, "GroupCode"));
                o.addProperty("LoginName", String.valueOf(StubServer.num(g, "GroupCode")));
                o.addProperty("UserName", "+" + StubServer.str(g, "GroupName"));
                o.addProperty("ResourceType", 3);
                out.add(o);
            }
            return StubServer.ok("UserListResponseCollection", out);
        });
        s.on("Utilities/GetGroupUsers", call -> {
            JsonObject g = s.find("userGroups", "GroupCode", call.num("GroupCode"));
            if (g == null) throw new StubServer.Refused("The group does not exist.");
            JsonArray out = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("Members")) {
                JsonObject u = s.find("users", "LoginName", m.getAsString());
                if (u != null) out.add(user(u));
            }
            return StubServer.ok("UserListResponseCollection", out);
        });
    }

    // ---- runs ----

    /** The object's latest run (active before ended ones), or null. */
    static JsonObject run(StubServer s, int objectId, int type) {
        JsonObject found = null;
        for (JsonObject r : s.where("wfRuns", "ObjectId", objectId)) {
            if (StubServer.num(r, "ObjectType") != type) continue;
            if (found == null || StubServer.num(r, "Status") == ACTIVE) found = r;
        }
        return found;
    }

    /**
     * A new run on the default team of the object type, at its first stage; the caller stores it,
     * with the sender as its holder, once every object has passed the checks. The n-th new run of
     * one request takes the n-th next id.
     */
    static JsonObject start(StubServer s, int objectId, int type, int n) {
        JsonObject team = s.find("wfDefaultTeams", "ObjectType", type);
        if (team == null) throw new StubServer.Refused("No workflow team is set for this kind of item.");
        JsonObject record = object(s, objectId, type);
        if (record == null) throw new StubServer.Refused("The item does not exist.");
        int teamId = StubServer.num(team, "WorkflowTeamId");
        JsonObject run = new JsonObject();
        run.addProperty("RunId", s.nextId("wfRuns", "RunId") + n);
        run.addProperty("ObjectId", objectId);
        run.addProperty("ObjectType", type);
        run.addProperty("OrderId", StubServer.num(record, type == 1 ? "ProjectID" : "ProjectId"));
        run.addProperty("WorkflowTeamId", teamId);
        run.addProperty("StageId", StubServer.num(s.where("wfStages", "WorkflowTeamId", teamId).get(0), "StageId"));
        run.addProperty("RoutingId", s.nextId("wfRuns", "RoutingId") + n);
        run.addProperty("RoutingSubId", 1);
        run.addProperty("Status", ACTIVE);
        run.addProperty("SentDate", now());
        return run;
    }

    static List<JsonObject> resources(StubServer s, JsonObject run) {
        return s.where("wfRunResources", "RoutingId", StubServer.num(run, "RoutingId"));
    }

    static boolean holds(StubServer s, JsonObject run, JsonObject user) {
        for (JsonObject r : resources(s, run))
            if (StubServer.num(r, "ResourceType") == 2 && StubServer.str(r, "LoginName").equalsIgnoreCase(StubServer.str(user, "LoginName")))
                return true;
        return false;
    }

    static JsonObject resource(JsonObject run, String login, int stageId, int type, int sequence) {
        JsonObject r = new JsonObject();
        r.addProperty("RunId", StubServer.num(run, "RunId"));
        r.addProperty("RoutingId", StubServer.num(run, "RoutingId"));
        r.addProperty("StageId", stageId);
        r.addProperty("LoginName", login);
        r.addProperty("ResourceType", type);
        r.addProperty("Sequence", sequence);
        r.addProperty("Status", 0);
        return r;
    }

    static JsonObject stage(StubServer s, JsonObject run) {
        return stage(s, StubServer.num(run, "WorkflowTeamId"), StubServer.num(run, "StageId"));
    }

    static JsonObject stage(StubServer s, int teamId, int stageId) {
        for (JsonObject st : s.where("wfStages", "StageId", stageId))
            if (StubServer.num(st, "WorkflowTeamId") == teamId) return st;
        return null;
    }

    static List<JsonObject> links(StubServer s, int teamId, int stageId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.where("wfLinks", "SourceStageId", stageId))
            if (StubServer.num(l, "WorkflowTeamId") == teamId) out.add(l);
        return out;
    }

    /** The object's own record: the document (table "documents") or the task (table "tasks"). */
    static JsonObject object(StubServer s, int objectId, int type) {
        return type == 1 ? s.find("tasks", "TaskID", objectId) : s.find("documents", "DocId", objectId);
    }

    /** The number the user knows the object by: the document number or the task name. */
    static String objectName(StubServer s, JsonObject run) {
        int type = StubServer.num(run, "ObjectType");
        JsonObject o = object(s, StubServer.num(run, "ObjectId"), type);
        return o == null ? String.valueOf(StubServer.num(run, "ObjectId")) : StubServer.str(o, type == 1 ? "TaskName" : "DocNumber");
    }

    static JsonObject objectInfo(StubServer s, JsonObject run) {
        JsonObject team = s.find("wfTeams", "WorkflowTeamId", StubServer.num(run, "WorkflowTeamId"));
        JsonObject o = new JsonObject();
        o.addProperty("OrderId", StubServer.num(run, "OrderId"));
        o.addProperty("ObjectId", StubServer.num(run, "ObjectId"));
        o.addProperty("ObjectType", String.valueOf(StubServer.num(run, "ObjectType")));
        if (StubServer.num(run, "ObjectType") == 0) o.addProperty("DocumentNumber", objectName(s, run));
        else o.addProperty("TaskName", objectName(s, run));
        JsonObject record = object(s, StubServer.num(run, "ObjectId"), StubServer.num(run, "ObjectType"));
        o.addProperty("DocumentDescription", StubServer.str(record, "DocDescr"));
        o.addProperty("SheetNumber", StubServer.str(record, "SheetNumber"));
        o.addProperty("RoutingId", StubServer.num(run, "RoutingId"));
        o.addProperty("RoutingSubId", StubServer.num(run, "RoutingSubId"));
        o.addProperty("RunId", StubServer.num(run, "RunId"));
        o.addProperty("RoutingSubType", 2);
        o.addProperty("WorkflowTeamId", StubServer.num(run, "WorkflowTeamId"));
        o.addProperty("WorkflowTeamName", StubServer.str(team, "WorkflowTeamName"));
        o.addProperty("SentDate", StubServer.str(run, "SentDate"));
        o.addProperty("SentBy", StubServer.str(run, "SentBy"));
        o.addProperty("StageId", StubServer.num(run, "StageId"));
        o.addProperty("StageName", StubServer.str(stage(s, run), "StageName"));
        return o;
    }

    static JsonObject teamStages(StubServer s, StubServer.Call call, int stageId) {
        int teamId = call.num("WorkflowTeamId");
        JsonObject team = s.find("wfTeams", "WorkflowTeamId", teamId);
        if (team == null) throw new StubServer.Refused("The workflow team does not exist.");
        JsonArray props = new JsonArray();
        for (JsonObject st : s.where("wfStages", "WorkflowTeamId", teamId)) {
            if (stageId > 0 && StubServer.num(st, "StageId") != stageId) continue;
            JsonObject o = st.deepCopy();
            o.addProperty("TeamName", StubServer.str(team, "WorkflowTeamName"));
            props.add(o);
        }
        JsonArray links = new JsonArray();
        for (JsonObject l : s.where("wfLinks", "WorkflowTeamId", teamId)) {
            JsonObject o = new JsonObject();
            o.addProperty("LinkID", StubServer.num(l, "LinkId"));
            o.addProperty("LinkText", StubServer.str(l, "LinkText"));
            o.addProperty("SourceStageID", StubServer.num(l, "SourceStageId"));
            o.addProperty("DestinationStageID", StubServer.num(l, "DestinationStageId"));
            links.add(o);
        }
        JsonObject details = new JsonObject();
        details.addProperty("WFTeamID", teamId);
        details.addProperty("WFTeamName", StubServer.str(team, "WorkflowTeamName"));
        details.addProperty("BypassFirstStageOnStart", StubServer.num(team, "BypassFirstStageOnStart"));
        return StubServer.ok("WFTeamStageProperties", props, "WFTeamStageLinkProperties", links,
                "WFTeamDetails", StubServer.array(List.of(details)));
    }

    static JsonObject runStage(StubServer s, JsonObject run, int stageId, int status) {
        JsonObject st = stage(s, StubServer.num(run, "WorkflowTeamId"), stageId);
        JsonObject o = new JsonObject();
        o.addProperty("StageId", stageId);
        o.addProperty("Status", status);
        o.addProperty("IsHeld", 0);
        o.addProperty("StageType", StubServer.num(st, "StageType"));
        o.addProperty("ApprovalOfStage", StubServer.num(st, "ApprovalOfStage"));
        return o;
    }

    /**
     * Moves each named run to the stage sent for its process, with the resources sent for it; a
     * run must still be at the routing the screen opened, a stage must be one the current stage
     * links to (any stage of the team on a bypass, operation type 2, and on an unguided team),
     * and at least one "To" recipient is needed, each with its place in the order on a stage
     * approved in sequence (ApprovalOfStage 2: the stage's own, or the one an unguided send picks:
     * 0 any, 1 all, 2 in sequence).
     */
    static JsonObject send(StubServer s, StubServer.Call call, int type) {
        JsonArray status = new JsonArray();
        List<String> errors = new ArrayList<>();
        boolean bypass = call.num("WFOperationType") == 2;
        for (JsonElement e : call.body.getAsJsonArray("sendRequestObjectInfo")) {
            JsonObject info = e.getAsJsonObject();
            int process = StubServer.num(info, "ProcessId");
            JsonObject run = s.find("wfRuns", "RunId", StubServer.num(info, "RunId"));
            String error = null;
            JsonObject to = null;
            List<JsonObject> recipients = new ArrayList<>();
            if (run == null || StubServer.num(run, "ObjectId") != StubServer.num(info, "ObjectId") || StubServer.num(run, "ObjectType") != type)
                error = "The item is not in this workflow.";
            else if (StubServer.num(run, "Status") != ACTIVE || StubServer.num(run, "RoutingId") != StubServer.num(info, "RoutingId"))
                error = "The item has moved on in its workflow since it was opened.";
            else if (!holds(s, run, call.user))
                error = "You are not a recipient of the current stage.";
            else {
                to = byProcess(call.body.getAsJsonArray("SendStages"), process);
                int teamId = StubServer.num(run, "WorkflowTeamId");
                int dest = StubServer.num(to, "StageId");
                boolean linked = false;
                for (JsonObject l : links(s, teamId, StubServer.num(run, "StageId")))
                    linked |= StubServer.num(l, "DestinationStageId") == dest;
                if (to == null || stage(s, teamId, dest) == null || !(linked || bypass || teamId == 1))
                    error = "The item cannot be sent to that stage.";
                else {
                    for (JsonElement r : call.body.getAsJsonArray("WorkflowStageResource"))
                        if (StubServer.num(r.getAsJsonObject(), "ProcessId") == process) recipients.add(r.getAsJsonObject());
                    boolean anyTo = false, ordered = true;
                    for (JsonObject r : recipients) {
                        anyTo |= StubServer.num(r, "ResourceType") == 2;
                        ordered &= StubServer.num(r, "ResourceType") != 2 || StubServer.num(r, "Sequence") > 0;
                    }
                    String name = StubServer.str(stage(s, teamId, dest), "StageName");
                    if (!anyTo) error = "Select at least one recipient (To) for " + name + ".";
                    else if ((to.has("ApprovalOfStage") ? StubServer.num(to, "ApprovalOfStage")
                            : StubServer.num(stage(s, teamId, dest), "ApprovalOfStage")) == 2 && !ordered)
                        error = "Set the approval order of every recipient of " + name + ".";
                }
            }
            if (error == null) {
                JsonObject left = new JsonObject();
                left.addProperty("RunId", StubServer.num(run, "RunId"));
                left.addProperty("RoutingId", StubServer.num(run, "RoutingId"));
                left.addProperty("StageId", StubServer.num(run, "StageId"));
                left.addProperty("SentBy", StubServer.str(call.user, "LoginName"));
                left.addProperty("Subject", StubServer.str(to, "TaskForNextStage"));
                left.addProperty("Comments", StubServer.str(to, "RoutingComments"));
                s.table("wfHistory").add(left);
                run.addProperty("RoutingId", s.nextId("wfRuns", "RoutingId"));
                run.addProperty("StageId", StubServer.num(to, "StageId"));
                if (to.has("ApprovalOfStage")) run.addProperty("ApprovalOfStage", StubServer.num(to, "ApprovalOfStage"));
                run.addProperty("SentBy", StubServer.str(call.user, "UserName"));
                run.addProperty("SentDate", now());
                for (JsonObject r : recipients)
                    s.table("wfRunResources").add(resource(run, StubServer.str(r, "LoginName"), StubServer.num(to, "StageId"),
                            StubServer.num(r, "ResourceType"), StubServer.num(r, "Sequence")));
            } else errors.add(error);
            int objectId = StubServer.num(info, "ObjectId");
            status.add(type == 0 ? documentStatus(s, process, objectId, error) : taskStatus(s, process, objectId, error));
        }
        return answer(errors, type == 0 ? "DocumentOperationStatusCollection" : "TaskOperationStatusCollection", status);
    }

    /** Ends a run at a last stage of its team (release or completion); null when it went well. */
    static String finish(StubServer s, JsonObject run, JsonObject user, String remarks) {
        if (run == null || StubServer.num(run, "Status") != ACTIVE) return "The item is not in a running workflow.";
        if (!holds(s, run, user)) return "You are not a recipient of the current stage.";
        if (!links(s, StubServer.num(run, "WorkflowTeamId"), StubServer.num(run, "StageId")).isEmpty()
                && StubServer.num(run, "WorkflowTeamId") != 1)
            return "The item is not at the last stage of its workflow.";
        if (remarks == null || remarks.trim().isEmpty()) return "Enter the remarks.";
        run.addProperty("Status", COMPLETED);
        run.addProperty("Remarks", remarks);
        return null;
    }

    static JsonObject close(StubServer s, StubServer.Call call, int type) {
        JsonArray status = new JsonArray();
        List<String> errors = new ArrayList<>();
        for (JsonElement e : call.body.getAsJsonArray("closeRequestInfo")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject run = s.find("wfRuns", "RunId", StubServer.num(c, "RunId"));
            String error = null;
            if (run == null || StubServer.num(run, "ObjectType") != type || StubServer.num(run, "Status") != ACTIVE)
                error = "The item is not in a running workflow.";
            else if (StubServer.num(run, "RoutingId") != StubServer.num(c, "RoutingId"))
                error = "The item has moved on in its workflow since it was opened.";
            else if (!holds(s, run, call.user))
                error = "You are not a recipient of the current stage.";
            else {
                run.addProperty("Status", CLOSED);
                run.addProperty("Remarks", StubServer.str(c, "Comments"));
            }
            if (error != null) errors.add(error);
            int objectId = StubServer.num(c, "ObjectId");
            status.add(type == 0 ? documentStatus(s, StubServer.num(c, "ProcessId"), objectId, error)
                    : taskStatus(s, StubServer.num(c, "ProcessId"), objectId, error));
        }
        return answer(errors, type == 0 ? "DocumentOperationStatusCollection" : "TaskOperationStatusCollection", status);
    }

    static JsonObject byProcess(JsonArray list, int process) {
        for (JsonElement e : list == null ? new JsonArray() : list)
            if (StubServer.num(e.getAsJsonObject(), "ProcessId") == process) return e.getAsJsonObject();
        return null;
    }

    /** The per-object statuses; the error list is set only when an object failed. */
    static JsonObject answer(List<String> errors, String collection, JsonArray status) {
        JsonObject o = StubServer.ok(collection, status);
        if (!errors.isEmpty()) {
            o.add("ErrorMsg", StubServer.GSON.toJsonTree(errors));
            o.addProperty("OperationStatus", 0);
        }
        return o;
    }

    static JsonObject documentStatus(StubServer s, int process, int docId, String error) {
        JsonObject run = run(s, docId, 0);
        JsonObject o = new JsonObject();
        o.addProperty("ProcessId", process);
        o.addProperty("DocumentId", docId);
        o.addProperty("DocumentNumber", run == null ? String.valueOf(docId) : objectName(s, run));
        o.addProperty("ProcessStatus", error == null ? 1 : 0);
        o.addProperty("ProcessErrorMessage", error);
        return o;
    }

    static JsonObject taskStatus(StubServer s, int process, int taskId, String error) {
        JsonObject run = run(s, taskId, 1);
        JsonObject o = new JsonObject();
        o.addProperty("ProcessId", process);
        o.addProperty("TaskId", taskId);
        o.addProperty("TaskName", run == null ? String.valueOf(taskId) : objectName(s, run));
        o.addProperty("ProcessStatus", error == null ? 1 : 0);
        o.addProperty("ErrorMessage", error);
        return o;
    }

    // ---- users ----

    static boolean member(StubServer s, int project, String login) {
        for (JsonObject m : s.where("projectMembers", "ProjectId", project))
            if (StubServer.str(m, "LoginName").equalsIgnoreCase(login)) return true;
        return false;
    }

    static JsonObject user(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserId", StubServer.num(u, "UserId"));
        o.addProperty("LoginName", StubServer.str(u, "LoginName"));
        o.addProperty("UserName", StubServer.str(u, "UserName"));
        o.addProperty("ResourceType", 2);
        return o;
    }

    static String userName(StubServer s, String login) {
        JsonObject u = s.find("users", "LoginName", login);
        return u == null ? login : StubServer.str(u, "UserName");
    }

    static String now() {
        return new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.ENGLISH).format(new Date());
    }
}
