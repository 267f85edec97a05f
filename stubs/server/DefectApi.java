/*
 * Part of the server stand-in (see StubServer): the defect module — snags (counts, list, details,
 * create, update, status changes, notify, remove), snag groups, and the lookups the defect screens
 * share with the NCR and issue screens: project security, users and their details, areas, defect
 * categories, origins (disciplines), numbering templates and blocks, and the file manager's bulk
 * check-in of uploaded pictures. Projects (DocumentSearch/SearchObject, type 5), Security/
 * CheckSecurity and NumberGeneration/GenerateNumber are the document part's (DocumentApi); they
 * read this part's tables "projects", "securityDenied", "numberingTemplates" and "numberingBlocks".
 *
 * Tables (seed-defects.json): projects, projectSecurity, securityDenied, userProfiles, origins,
 * areas, defectCategories, numberingTemplates, numberingBlocks, snagGroups, snags, snagLog.
 * The user lists of a snag or group hold user ids; the defect server's answers are rows of
 * FieldName/Value pairs (Nucleus format).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DefectApi {

    static final String NOT_AUTHORIZED = "You are not authorized to change the status of this snag.";
    static final String[] STATUS = {"All", "Created", "Open", "Work In Progress", "Completed", "Closed", "Cancelled"};
    static final String[] RECTIFICATION = {"", "Rectification Not Required", "Rectification Not Possible", "Rectified"};
    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";
    /** The id the edit screens send for a reference the user cleared. */
    static final int CLEARED = Integer.MIN_VALUE;

    public static void register(StubServer s) {
        registerLookups(s);
        registerSnags(s);
    }

    /**
     * A lookup several parts call. It is served here unless a part registered before this one
     * (StubServer registers the parts in order) already serves it; then that part's answer stands.
     */
    static void shared(Runnable registration) {
        try {
            registration.run();
        } catch (IllegalStateException servedElsewhere) {
            // served by an earlier part
        }
    }

    // ---- lookups shared with the other defect modules and screens ----

    static void registerLookups(StubServer s) {
        shared(() -> s.on("Utilities/GetEnableProjectSecurity", call -> {
            JsonObject p = s.find("projectSecurity", "LoginName", call.query.get("loginname"));
            return StubServer.ok("EnableProjectSecurity", p == null ? 0 : StubServer.num(p, "EnableProjectSecurity"));
        }));
        // The project's members when a project is given, else every user.
        shared(() -> s.on("Utilities/GetUsers", call -> {
            JsonObject project = call.num("ProjectId") > 0 ? s.find("projects", "ORDER_ID", call.num("ProjectId")) : null;
            if (call.num("ProjectId") > 0 && project == null) throw new StubServer.Refused("The project is not known.");
            JsonArray users = new JsonArray();
            for (JsonObject u : s.where("users", "LoginName", null)) {
                if (project != null && !contains(project.getAsJsonArray("Members"), StubServer.str(u, "LoginName"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("UserId", StubServer.num(u, "UserId"));
                o.addProperty("LoginName", StubServer.str(u, "LoginName"));
                o.addProperty("UserName", StubServer.str(u, "UserName"));
                o.addProperty("CombineBothNames", 0);
                o.addProperty("ResourceType", 1);
                users.add(o);
            }
            return StubServer.ok("UserListResponseCollection", users);
        }));
        shared(() -> s.on("Utilities/GetUserDetails", call -> {
            JsonObject u = s.find("users", "LoginName", call.query.get("loginname"));
            if (u == null) throw new StubServer.Refused("The login name is not known.");
            JsonObject profile = s.find("userProfiles", "UserId", StubServer.num(u, "UserId"));
            JsonObject origin = profile == null ? null : s.find("origins", "ORIGIN_ID", StubServer.num(profile, "ORIGIN_ID"));
            JsonObject d = new JsonObject();
            d.addProperty("UserID", StubServer.num(u, "UserId"));
            d.addProperty("LoginID", StubServer.num(u, "UserId"));
            d.addProperty("LoginName", StubServer.str(u, "LoginName"));
            d.addProperty("UserName", StubServer.str(u, "UserName"));
            d.addProperty("ExternalMailId", StubServer.str(u, "Email"));
            d.addProperty("Designation", StubServer.str(profile, "Designation"));
            d.addProperty("OriginCodeId", StubServer.num(origin, "ORIGIN_ID"));
            d.addProperty("OriginCode", StubServer.str(origin, "ORIGIN_CODE"));
            d.addProperty("OriginName", StubServer.str(origin, "ORIGIN_NAME"));
            JsonArray list = new JsonArray();
            list.add(d);
            return StubServer.ok("UserDetailsListResponse", list);
        }));
        shared(() -> s.on("Utilities/GetArea", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : s.where("areas", "ProjectId", call.num("OrderId"))) list.add(a);
            return StubServer.ok("AreaList", list);
        }));
        // Numbering: a template is chosen by module (and object type) and project (0 = any).
        shared(() -> s.on("NumberGeneration/LoadNumberingTemplates", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : s.where("numberingTemplates", "Modules", call.num("Modules"))) {
                if (StubServer.num(t, "ObjectType") != call.num("Objectype")) continue;
                if (StubServer.num(t, "OrderId") != 0 && StubServer.num(t, "OrderId") != call.num("OrderId")) continue;
                list.add(t);
            }
            if (list.size() == 0) throw new StubServer.Refused("No numbering template is defined for this module.");
            return StubServer.ok("DefaultTemplateID", StubServer.num(list.get(0).getAsJsonObject(), "TemplateId"), "NumberingTemplateList", list);
        }));
        shared(() -> s.on("NumberGeneration/LoadNumberingBlocks", call -> {
            List<JsonObject> blocks = s.where("numberingBlocks", "TemplateId", call.query.get("templateid"));
            if (blocks.isEmpty()) throw new StubServer.Refused("The numbering template is not known.");
            return StubServer.ok("NumberingBlocks", StubServer.array(blocks));
        }));
        // Checks in files uploaded to the temp folder (SVC/Upload.aspx): each becomes a vault file,
        // stored under its own name, with a new file id.
        shared(() -> s.on("FileManager/ManageFileBulk", call -> {
            JsonArray answers = new JsonArray();
            int firstId = 0;
            for (JsonElement e : arr(call.body, "ManageFileRequest")) {
                JsonObject r = e.getAsJsonObject();
                String url = StubServer.str(r, "FileURL"), name = StubServer.str(r, "FileName");
                byte[] data = url == null ? null : s.files.get(url.substring(url.lastIndexOf('/') + 1));
                if (data == null || name == null) throw new StubServer.Refused("File does not exist.");
                JsonObject file = checkIn(s, name, data, StubServer.str(call.user, "LoginName"));
                if (firstId == 0) firstId = StubServer.num(file, "FileId");
                JsonObject a = new JsonObject();
                a.addProperty("FileID", StubServer.num(file, "FileId"));
                a.addProperty("FileUrl", url);
                a.add("ErrorMsg", JsonNull.INSTANCE);
                a.addProperty("ProcessStatus", 1);
                answers.add(a);
            }
            return StubServer.ok("FileID", firstId, "FileResponse", answers);
        }));
        // Categories as a tree: each with its parent and whether it has children.
        s.onNucleus("Master/GetDefectCategoryList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : s.where("defectCategories", "DEFECT_CATEGORY_ID", null)) {
                JsonObject r = c.deepCopy();
                JsonObject parent = s.find("defectCategories", "DEFECT_CATEGORY_ID", StubServer.num(c, "PARENT_CATEGORY_ID"));
                r.addProperty("PARENT_DEFECT_CODE", StubServer.str(parent, "CATEGORY_CODE"));
                r.addProperty("PARENT_DEFECT_DESC", StubServer.str(parent, "CATEGORY_DESCRIPTION"));
                r.addProperty("IS_CHILD_EXIST", s.where("defectCategories", "PARENT_CATEGORY_ID", StubServer.num(c, "DEFECT_CATEGORY_ID")).isEmpty() ? 0 : 1);
                r.addProperty("LEVEL_CODE", StubServer.str(c, "CATEGORY_CODE"));
                r.addProperty("LEVEL_DESC", StubServer.str(c, "CATEGORY_DESCRIPTION"));
                if (parent == null) r.add("PARENT_CATEGORY_ID", JsonNull.INSTANCE);
                rows.add(row(r, "DEFECT_CATEGORY_ID", "CATEGORY_CODE", "CATEGORY_DESCRIPTION", "PARENT_CATEGORY_ID", "PARENT_DEFECT_CODE",
                        "PARENT_DEFECT_DESC", "CATEGORY_LEVEL", "SL_NO", "LEVEL_CODE", "LEVEL_DESC", "IS_CHILD_EXIST"));
            }
            return data("DEFECT_CATEGORY_LIST", rows);
        });
        // Master 90 is the origin master; the criteria "FIELD =value" filters it.
        s.onNucleus("Master/GetMasterData", call -> {
            if (call.num("MasterId") != 90) throw new StubServer.Refused("The master is not known.");
            String criteria = call.str("Criteria");
            String field = null, value = null;
            if (criteria != null && criteria.contains("=")) {
                field = criteria.substring(0, criteria.indexOf('=')).trim();
                value = criteria.substring(criteria.indexOf('=') + 1).trim();
            }
            JsonArray rows = new JsonArray();
            for (JsonObject o : s.where("origins", field == null ? "ORIGIN_ID" : field, value))
                rows.add(row(o, o.keySet().toArray(new String[0])));
            JsonObject data = new JsonObject();
            data.add("ORIGIN", rows);
            return StubServer.ok("DataList", data, "ProcessDetails", processes(List.of(""), null), "ObjectInfo", new JsonArray());
        });
    }

    /** Stores the bytes under the name and records a new vault file. */
    static JsonObject checkIn(StubServer s, String name, byte[] data, String by) {
        JsonObject file = new JsonObject();
        file.addProperty("FileId", s.nextId("vaultFiles", "FileId"));
        file.addProperty("OriginalFileName", name);
        file.addProperty("FileType", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        file.addProperty("UploadedBy", by);
        file.addProperty("UploadedOn", now());
        s.table("vaultFiles").add(file);
        s.files.put(name, data);
        return file;
    }

    // ---- snags ----

    static void registerSnags(StubServer s) {
        // Totals per status (0 = all) of a project's snags, or of the caller's own snags.
        s.onNucleus("DefectManagement/GetSnagListStatusCount", call -> {
            Map<String, JsonElement> p = props(call);
            int[] counts = new int[7];
            for (JsonObject snag : snags(s, call.user, p)) {
                counts[0]++;
                counts[StubServer.num(snag, "SNAG_STATUS")]++;
            }
            JsonArray rows = new JsonArray();
            for (int st = 0; st < counts.length; st++)
                rows.add(row(obj("SNAG_STATUS", st, "STATUS_COUNT", counts[st]), "SNAG_STATUS", "STATUS_COUNT"));
            return data("SNAG_STATUS", rows);
        });
        // Counts per status for each origin (discipline) that has snags in the project.
        s.onNucleus("DefectManagement/GetOriginWiseSnagStatusCount", call -> {
            Map<Integer, int[]> byOrigin = new LinkedHashMap<>();
            for (JsonObject snag : snags(s, call.user, props(call))) {
                int[] c = byOrigin.computeIfAbsent(StubServer.num(snag, "ORIGIN_ID"), k -> new int[7]);
                c[0]++;
                c[StubServer.num(snag, "SNAG_STATUS")]++;
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<Integer, int[]> e : byOrigin.entrySet()) {
                JsonObject o = s.find("origins", "ORIGIN_ID", e.getKey());
                int[] c = e.getValue();
                rows.add(row(obj("ORIGIN_ID", e.getKey(), "ORIGIN_NAME", StubServer.str(o, "ORIGIN_NAME"), "ORIGIN", StubServer.num(o, "ORIGIN"),
                                "TOTAL", c[0], "CREATED", c[1], "OPEN", c[2], "WORKINPROGRESS", c[3], "COMPLETED", c[4], "CLOSED", c[5], "CANCELLED", c[6]),
                        "ORIGIN_ID", "ORIGIN_NAME", "ORIGIN", "TOTAL", "CREATED", "OPEN", "WORKINPROGRESS", "COMPLETED", "CLOSED", "CANCELLED"));
            }
            return data("SNAG_STATUS", rows);
        });
        s.onNucleus("DefectManagement/GetSnagList", call -> {
            JsonArray rows = new JsonArray();
            int me = StubServer.num(call.user, "UserId");
            for (JsonObject snag : snags(s, call.user, props(call))) {
                if (!matches(snag, call.body.getAsJsonArray("filterCriteria"))) continue;
                JsonObject h = header(s, snag);
                List<String> fixers = new ArrayList<>();
                for (JsonElement id : snag.getAsJsonArray("RESOLVE_USERS")) fixers.add(StubServer.str(user(s, id.getAsInt()), "UserName"));
                h.addProperty("REF_NO", StubServer.str(snag, "SNAG_REF_NO"));
                h.addProperty("DESCRIPTION", StubServer.str(snag, "SNAG_DESCRIPTION"));
                h.addProperty("RESOLVE_USER", String.join(", ", fixers));
                h.addProperty("IS_FILE_ATTACHED", snag.getAsJsonArray("FILES").size() + snag.getAsJsonArray("DOCUMENTS").size() > 0 ? 1 : 0);
                int open = 0;
                for (JsonElement i : snag.getAsJsonArray("IMAGES")) if (StubServer.num(i.getAsJsonObject(), "IMAGE_TYPE") == 1) open++;
                h.addProperty("OPEN_IMAGE_COUNT", open);
                h.addProperty("ROLES", String.join(", ", roles(snag, me)));
                rows.add(row(h, "SNAG_ID", "REF_NO", "DESCRIPTION", "NOTIFICATION_STATUS", "CREATED_ON", "TARGET_DATE", "SNAG_STATUS",
                        "SNAG_PRIORITY", "SEVERITY", "SNAG_LOCATION", "RESOLVE_USER", "CATEGORY_CODE", "CATEGORY_DESCRIPTION", "AREA_CODE",
                        "AREA_DESCRIPTION", "ORIGIN_CODE", "ORIGIN_NAME", "IS_FILE_ATTACHED", "OPEN_IMAGE_COUNT", "ROLES"));
            }
            return data("SNAG_LIST", rows);
        });
        s.onNucleus("DefectManagement/GetSnagDetails", call -> {
            JsonObject snag = s.find("snags", "SNAG_ID", intProp(props(call), "SNAG_ID"));
            if (snag == null) return SessionApi.nucleus(null, "The snag does not exist.", null);
            return StubServer.ok("DataList", details(s, snag), "ProcessDetails", processes(List.of(""), null), "ObjectInfo", new JsonArray());
        });
        // Approve, close and the status screen: each process changes one snag's status, when the
        // caller's roles on it allow the change from its current status.
        s.onNucleus("DefectManagement/ProcessSnag", call -> {
            List<String> errors = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            int me = StubServer.num(call.user, "UserId");
            for (JsonElement e : arr(call.body, "snagProcessLogs")) {
                JsonObject h = e.getAsJsonObject().getAsJsonObject("snagProcessHeader");
                JsonObject snag = s.find("snags", "SNAG_ID", StubServer.num(h, "SNAG_ID"));
                int to = StubServer.num(h, "SNAG_STATUS");
                ids.add(StubServer.num(h, "SNAG_ID"));
                if (snag == null) {
                    errors.add("The snag does not exist.");
                } else if (!allowed(snag, me, to)) {
                    errors.add(NOT_AUTHORIZED);
                } else {
                    int from = StubServer.num(snag, "SNAG_STATUS");
                    snag.addProperty("SNAG_STATUS", to);
                    if (h.has("RECTIFICATION_STATUS") && !h.get("RECTIFICATION_STATUS").isJsonNull())
                        snag.addProperty("RECTIFICATION_STATUS", StubServer.num(h, "RECTIFICATION_STATUS"));
                    if (StubServer.str(h, "RECTIFICATION_REMARKS") != null)
                        snag.addProperty("RECTIFICATION_REMARKS", StubServer.str(h, "RECTIFICATION_REMARKS"));
                    if (to == 5) closedBy(snag, me);
                    JsonObject log = obj("SNAG_PROCESS_ID", s.nextId("snagLog", "SNAG_PROCESS_ID"), "SNAG_ID", StubServer.num(snag, "SNAG_ID"),
                            "USER_ID", me, "FROM_STATUS", from, "SNAG_STATUS", to, "COMMENTS", StubServer.str(h, "COMMENTS"), "LOG_DATE", now());
                    JsonArray images = new JsonArray();
                    for (JsonElement i : arr(e.getAsJsonObject(), "SnagProcessImages")) {
                        int fileId = StubServer.num(i.getAsJsonObject(), "FILE_ID");
                        images.add(fileId);
                        snag.getAsJsonArray("IMAGES").add(image(fileId, 2, me));
                    }
                    log.add("IMAGES", images);
                    s.table("snagLog").add(log);
                    edited(snag, me);
                    errors.add(null);
                }
            }
            return processAnswer(errors, ids);
        });
        // Notification e-mails are queued: each snag is marked as notified.
        s.onNucleus("DefectManagement/NotifySnag", call -> {
            JsonElement ids = props(call).get("SNAG_ID");
            JsonArray list = ids == null ? new JsonArray() : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids);
            for (JsonElement id : list) {
                JsonObject snag = s.find("snags", "SNAG_ID", id.getAsInt());
                if (snag == null) return SessionApi.nucleus(null, "The snag does not exist.", null);
                if (snag.getAsJsonArray("NOTIFICATION_USERS").size() == 0)
                    return SessionApi.nucleus(null, "Snag " + StubServer.str(snag, "SNAG_REF_NO") + " has no users to notify.", null);
            }
            for (JsonElement id : list) {
                JsonObject snag = s.find("snags", "SNAG_ID", id.getAsInt());
                snag.addProperty("NOTIFICATION_STATUS", 1);
                snag.addProperty("NOTIFICATION_SENT_ON", now());
            }
            return SessionApi.nucleus(null, null, null);
        });
        // Only the snag's creator may remove it, and only while it is Created.
        s.onNucleus("DefectManagement/RemoveSnag", call -> {
            List<String> errors = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : arr(call.body, "snagLists")) {
                int id = StubServer.num(e.getAsJsonObject().getAsJsonObject("snagHeader"), "SNAG_ID");
                JsonObject snag = s.find("snags", "SNAG_ID", id);
                ids.add(id);
                if (snag == null) errors.add("The snag does not exist.");
                else if (StubServer.num(snag, "CREATED_BY") != StubServer.num(call.user, "UserId"))
                    errors.add("Only the creator of a snag can remove it.");
                else if (StubServer.num(snag, "SNAG_STATUS") != 1) errors.add("Only a snag in Created status can be removed.");
                else {
                    s.table("snags").remove(snag);
                    errors.add(null);
                }
            }
            return processAnswer(errors, ids);
        });
        s.onNucleus("DefectManagement/CreateSnag", call -> {
            List<String> errors = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            int me = StubServer.num(call.user, "UserId");
            for (JsonElement e : arr(call.body, "snagLists")) {
                JsonObject list = e.getAsJsonObject(), h = list.getAsJsonObject("snagHeader");
                String error = checkHeader(s, h, null);
                if (error != null) {
                    errors.add(error);
                    ids.add(0);
                    continue;
                }
                JsonObject snag = new JsonObject();
                snag.addProperty("SNAG_ID", s.nextId("snags", "SNAG_ID"));
                snag.addProperty("ORDER_ID", StubServer.num(h, "ORDER_ID"));
                snag.addProperty("SNAG_STATUS", 1);
                snag.addProperty("CREATED_BY", me);
                snag.addProperty("NOTIFICATION_STATUS", 0);
                for (String k : new String[]{"RESOLVE_USERS", "NOTIFICATION_USERS", "CLOSURE_USERS", "IMAGES", "FILES", "DOCUMENTS"})
                    snag.add(k, new JsonArray());
                setHeader(snag, h);
                if (StubServer.str(snag, "CREATED_ON") == null) snag.addProperty("CREATED_ON", now());
                String failed = apply(s, snag, list, me);
                if (failed != null) {
                    errors.add(failed);
                    ids.add(0);
                    continue;
                }
                edited(snag, me);
                s.table("snags").add(snag);
                errors.add(null);
                ids.add(StubServer.num(snag, "SNAG_ID"));
            }
            return processAnswer(errors, ids);
        });
        // The header (operation 1) and the user, image, document and file operations of each list.
        s.onNucleus("DefectManagement/UpdateSnag", call -> {
            List<String> errors = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            int me = StubServer.num(call.user, "UserId");
            for (JsonElement e : arr(call.body, "snagLists")) {
                JsonObject list = e.getAsJsonObject(), h = list.getAsJsonObject("snagHeader");
                JsonObject snag = s.find("snags", "SNAG_ID", StubServer.num(h, "SNAG_ID"));
                ids.add(StubServer.num(h, "SNAG_ID"));
                if (snag == null) {
                    errors.add("The snag does not exist.");
                    continue;
                }
                if (roles(snag, me).isEmpty()) {
                    errors.add("You are not authorized to edit this snag.");
                    continue;
                }
                String error = checkHeader(s, h, snag);
                JsonObject copy = snag.deepCopy();
                if (error == null) {
                    setHeader(copy, h);
                    error = apply(s, copy, list, me);
                }
                if (error != null) {
                    errors.add(error);
                    continue;
                }
                for (String k : copy.keySet()) snag.add(k, copy.get(k));
                edited(snag, me);
                errors.add(null);
            }
            return processAnswer(errors, ids);
        });
        s.onNucleus("DefectManagement/GetSnagGroupList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject g : s.where("snagGroups", "ORDER_ID", intProp(objectProperties(call), "ORDER_ID")))
                rows.add(row(group(s, g), "SNAG_GROUP_ID", "ORDER_ID", "GROUP_NAME", "ORD_AREA_ID", "ORIGIN_ID", "APPROVER", "AREA_DESCRIPTION",
                        "AREA_CODE", "ORIGIN_CODE", "ORIGIN_NAME", "CREATED_BY", "CREATED_ON", "CREATED_BY_USER"));
            return data("GROUP_HEADER", rows);
        });
        s.onNucleus("DefectManagement/GetSnagGroupDetails", call -> {
            JsonObject g = s.find("snagGroups", "SNAG_GROUP_ID", intProp(objectProperties(call), "SNAG_GROUP_ID"));
            if (g == null) return SessionApi.nucleus(null, "The snag group does not exist.", null);
            JsonObject data = new JsonObject();
            JsonArray header = new JsonArray();
            header.add(row(group(s, g), "SNAG_GROUP_ID", "ORDER_ID", "GROUP_NAME", "ORD_AREA_ID", "ORIGIN_ID", "APPROVER", "AREA_DESCRIPTION",
                    "AREA_CODE", "ORIGIN_CODE", "ORIGIN_NAME", "APPROVER_NAME"));
            data.add("GROUP_HEADER", header);
            data.add("RESOLVE_USERS", users(s, g, "RESOLVE_USERS", StubServer.num(g, "SNAG_GROUP_ID")));
            data.add("NOTIFICATION_USERS", users(s, g, "NOTIFICATION_USERS", StubServer.num(g, "SNAG_GROUP_ID")));
            data.add("CLOSURE_USERS", users(s, g, "CLOSURE_USERS", StubServer.num(g, "SNAG_GROUP_ID")));
            return StubServer.ok("DataList", data, "ProcessDetails", processes(List.of(""), null), "ObjectInfo", new JsonArray());
        });
    }

    /** The project's snags (ORDER_ID), only those the caller has a role on when SHOW_ONLY_MY_SNAG is 1. */
    static List<JsonObject> snags(StubServer s, JsonObject user, Map<String, JsonElement> p) {
        List<JsonObject> out = new ArrayList<>();
        int me = StubServer.num(user, "UserId");
        for (JsonObject snag : s.where("snags", "ORDER_ID", intProp(p, "ORDER_ID"))) {
            if (intProp(p, "SHOW_ONLY_MY_SNAG") == 1 && roles(snag, me).isEmpty()) continue;
            out.add(snag);
        }
        return out;
    }

    /** The list's filter criteria (PROPERTY with a table alias, OPERATOR 1 = equals), all of them. */
    static boolean matches(JsonObject snag, JsonArray criteria) {
        if (criteria == null) return true;
        for (JsonElement e : criteria) {
            JsonObject c = e.getAsJsonObject();
            String field = StubServer.str(c, "PROPERTY");
            field = field.substring(field.indexOf('.') + 1);
            String value = StubServer.str(c, "PROPERTY_VALUE"), actual = StubServer.str(snag, field);
            boolean equal = value != null && value.equalsIgnoreCase(actual);
            if (StubServer.num(c, "OPERATOR") == 1 ? !equal : equal) return false;
        }
        return true;
    }

    static List<String> roles(JsonObject snag, int userId) {
        List<String> roles = new ArrayList<>();
        if (StubServer.num(snag, "CREATED_BY") == userId) roles.add("Creator");
        if (StubServer.num(snag, "APPROVER") == userId) roles.add("Approver");
        if (contains(snag.getAsJsonArray("RESOLVE_USERS"), userId)) roles.add("To Be Rectified By");
        if (contains(snag.getAsJsonArray("CLOSURE_USERS"), userId)) roles.add("Authorise Closure");
        if (contains(snag.getAsJsonArray("NOTIFICATION_USERS"), userId)) roles.add("Notify");
        return roles;
    }

    /**
     * The status changes each role may make: the approver opens a created or cancelled snag and
     * cancels an open one; the user who fixes it starts and completes the work or hands it back;
     * a closure user completes, closes, reopens or returns it. A user may make any change one of
     * their roles allows.
     */
    static boolean allowed(JsonObject snag, int userId, int to) {
        int from = StubServer.num(snag, "SNAG_STATUS");
        boolean ok = false;
        if (StubServer.num(snag, "APPROVER") == userId)
            ok = ((from == 1 || from == 6) && to == 2) || (from == 2 && to == 6);
        if (contains(snag.getAsJsonArray("RESOLVE_USERS"), userId))
            ok |= (from == 2 && (to == 3 || to == 4)) || (from == 3 && (to == 2 || to == 4)) || (from == 4 && to == 3);
        if (contains(snag.getAsJsonArray("CLOSURE_USERS"), userId))
            ok |= (from == 2 && (to == 4 || to == 5)) || (from == 4 && (to == 2 || to == 5)) || (from == 5 && (to == 2 || to == 4));
        return ok;
    }

    static void closedBy(JsonObject snag, int userId) {
        snag.addProperty("CLOSED_BY", userId);
        snag.addProperty("CLOSED_ON", now());
    }

    static void edited(JsonObject snag, int userId) {
        snag.addProperty("LAST_EDITED_BY", userId);
        snag.addProperty("LAST_EDITED_ON", now());
    }

    /** Required header fields and known references; null when the header is acceptable. */
    static String checkHeader(StubServer s, JsonObject h, JsonObject existing) {
        String ref = StubServer.str(h, "SNAG_REF_NO"), desc = StubServer.str(h, "SNAG_DESCRIPTION");
        if (existing == null) {
            if (s.find("projects", "ORDER_ID", StubServer.num(h, "ORDER_ID")) == null) return "The project is not known.";
            if (ref == null || ref.trim().isEmpty()) return "Snag number is required.";
            if (desc == null || desc.trim().isEmpty()) return "Description is required.";
            if (StubServer.num(h, "ORIGIN_ID") == 0) return "Discipline is required.";
            if (StubServer.num(h, "ORD_AREA_ID") == 0) return "Area is required.";
        } else if (desc != null && desc.trim().isEmpty()) {
            return "Description is required.";
        } else if (StubServer.num(h, "ORIGIN_ID") == CLEARED) {
            return "Discipline is required.";
        } else if (StubServer.num(h, "ORD_AREA_ID") == CLEARED) {
            return "Area is required.";
        }
        int order = existing == null ? StubServer.num(h, "ORDER_ID") : StubServer.num(existing, "ORDER_ID");
        if (ref != null) {
            for (JsonObject other : s.where("snags", "ORDER_ID", order))
                if (other != existing && ref.equalsIgnoreCase(StubServer.str(other, "SNAG_REF_NO")))
                    return "Snag number " + ref + " already exists in the project.";
        }
        if (StubServer.num(h, "ORIGIN_ID") > 0 && s.find("origins", "ORIGIN_ID", StubServer.num(h, "ORIGIN_ID")) == null)
            return "The discipline is not known.";
        if (StubServer.num(h, "ORD_AREA_ID") > 0 && s.find("areas", "AreaCodeId", StubServer.num(h, "ORD_AREA_ID")) == null)
            return "The area is not known.";
        if (StubServer.num(h, "DEFECT_CATEGORY_ID") > 0 && s.find("defectCategories", "DEFECT_CATEGORY_ID", StubServer.num(h, "DEFECT_CATEGORY_ID")) == null)
            return "The defect category is not known.";
        return null;
    }

    /** Copies the header fields the request gives; dates are kept in the server's ISO form. */
    static void setHeader(JsonObject snag, JsonObject h) {
        for (String k : new String[]{"SNAG_REF_NO", "SNAG_DESCRIPTION", "DEFECT_CATEGORY_ID", "ORIGIN_ID", "ORD_AREA_ID", "SNAG_LOCATION",
                "SNAG_PRIORITY", "SEVERITY", "SNAG_REMARKS", "APPROVER", "CREATED_ON", "TARGET_DATE"}) {
            JsonElement v = h.get(k);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsInt() == CLEARED) {
                snag.remove(k);
                continue;
            }
            if (k.endsWith("_ON") || k.endsWith("_DATE")) {
                String iso = iso(v.getAsString());
                if (iso == null) snag.remove(k);
                else snag.addProperty(k, iso);
            } else {
                snag.add(k, v);
            }
        }
    }

    /**
     * The user, image, document and file operations of one request list: 3/4 add/remove a user
     * who fixes the snag, 5/6 a user to notify, 7/8 a closure user, 9/10 an image (a checked-in
     * vault file), 11/12 a document, 13/14 a file from the temp folder. Null when all applied.
     */
    static String apply(StubServer s, JsonObject snag, JsonObject list, int me) {
        String[][] userLists = {{"snagResolveUsers", "RESOLVE_USERS"}, {"snagNotificationUsers", "NOTIFICATION_USERS"},
                {"snagClosureUsers", "CLOSURE_USERS"}};
        for (String[] l : userLists) {
            for (JsonElement e : arr(list, l[0])) {
                JsonObject u = e.getAsJsonObject();
                int id = StubServer.num(u, "USER_ID"), op = StubServer.num(u, "OPERATION_ID");
                if (user(s, id) == null) return "The user is not known.";
                JsonArray ids = snag.getAsJsonArray(l[1]);
                if (op % 2 == 1) {
                    if (!contains(ids, id)) ids.add(id);
                } else {
                    removeWhere(ids, id);
                }
            }
        }
        for (JsonElement e : arr(list, "snagImages")) {
            JsonObject i = e.getAsJsonObject();
            int fileId = StubServer.num(i, "FILE_ID");
            if (StubServer.num(i, "OPERATION_ID") == 9) {
                if (s.find("vaultFiles", "FileId", fileId) == null) return "File does not exist.";
                snag.getAsJsonArray("IMAGES").add(image(fileId, 1, me));
            } else {
                JsonArray images = snag.getAsJsonArray("IMAGES");
                for (int k = images.size() - 1; k >= 0; k--)
                    if (StubServer.num(images.get(k).getAsJsonObject(), "FILE_ID") == fileId) images.remove(k);
            }
        }
        for (JsonElement e : arr(list, "snagDocuments")) {
            JsonObject d = e.getAsJsonObject();
            int docId = StubServer.num(d, "IDOC_ID");
            JsonArray docs = snag.getAsJsonArray("DOCUMENTS");
            if (StubServer.num(d, "OPERATION_ID") == 11) {
                if (!contains(docs, docId)) docs.add(docId);
            } else {
                removeWhere(docs, docId);
            }
        }
        for (JsonElement e : arr(list, "snagFiles")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray files = snag.getAsJsonArray("FILES");
            if (StubServer.num(f, "OPERATION_ID") == 13) {
                String url = StubServer.str(f, "TEMP_FILE_URL"), name = StubServer.str(f, "ORIGINAL_FILE_NAME");
                byte[] data = url == null ? null : s.files.get(url.substring(url.replace('\\', '/').lastIndexOf('/') + 1));
                if (data == null || name == null) return "File does not exist.";
                files.add(StubServer.num(checkIn(s, name, data, null), "FileId"));
            } else {
                removeWhere(files, StubServer.num(f, "FILE_ID"));
            }
        }
        return null;
    }

    /** An image of the snag (type 1) or one added with a status change (type 2). */
    static JsonObject image(int fileId, int type, int by) {
        return obj("FILE_ID", fileId, "IMAGE_TYPE", type, "UPLOADED_BY", by, "FILE_UPLOADED_ON", now());
    }

    /** The snag's header fields with the names of what it refers to. */
    static JsonObject header(StubServer s, JsonObject snag) {
        JsonObject h = new JsonObject();
        for (Map.Entry<String, JsonElement> e : snag.entrySet())
            if (!e.getValue().isJsonArray()) h.add(e.getKey(), e.getValue());
        JsonObject project = s.find("projects", "ORDER_ID", StubServer.num(snag, "ORDER_ID"));
        JsonObject category = s.find("defectCategories", "DEFECT_CATEGORY_ID", StubServer.num(snag, "DEFECT_CATEGORY_ID"));
        JsonObject origin = s.find("origins", "ORIGIN_ID", StubServer.num(snag, "ORIGIN_ID"));
        JsonObject area = s.find("areas", "AreaCodeId", StubServer.num(snag, "ORD_AREA_ID"));
        h.addProperty("ORDER_NO", StubServer.str(project, "ORDER_NO"));
        h.addProperty("CATEGORY_CODE", StubServer.str(category, "CATEGORY_CODE"));
        h.addProperty("CATEGORY_DESCRIPTION", StubServer.str(category, "CATEGORY_DESCRIPTION"));
        h.addProperty("ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"));
        h.addProperty("ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME"));
        h.addProperty("AREA_CODE", StubServer.str(area, "AreaCode"));
        h.addProperty("AREA_DESCRIPTION", StubServer.str(area, "AreaDescription"));
        h.addProperty("CREATED_BY_USER", StubServer.str(user(s, StubServer.num(snag, "CREATED_BY")), "UserName"));
        JsonObject approver = user(s, StubServer.num(snag, "APPROVER"));
        h.addProperty("APPROVER_USER", StubServer.str(approver, "UserName"));
        h.add("APPROVER1", snag.get("APPROVER"));
        h.addProperty("APPROVER_LOGIN", StubServer.str(approver, "LoginName"));
        h.addProperty("LAST_EDITED_BY_USER", StubServer.str(user(s, StubServer.num(snag, "LAST_EDITED_BY")), "UserName"));
        h.addProperty("SNAG_STATUS_STR", STATUS[StubServer.num(snag, "SNAG_STATUS")]);
        h.addProperty("RECTIFICATION_STATUS_STR", RECTIFICATION[StubServer.num(snag, "RECTIFICATION_STATUS")]);
        return h;
    }

    static JsonObject details(StubServer s, JsonObject snag) {
        int id = StubServer.num(snag, "SNAG_ID");
        JsonObject h = header(s, snag);
        JsonObject data = new JsonObject();
        JsonArray header = new JsonArray();
        header.add(row(h, h.keySet().toArray(new String[0])));
        data.add("SNAG_HEADER", header);
        data.add("RESOLVE_USERS", users(s, snag, "RESOLVE_USERS", id));
        data.add("NOTIFICATION_USERS", users(s, snag, "NOTIFICATION_USERS", id));
        JsonArray closure = users(s, snag, "CLOSURE_USERS", id);
        for (JsonElement r : closure) {
            JsonArray row = r.getAsJsonArray();
            boolean closed = StubServer.num(snag, "SNAG_STATUS") == 5 && StubServer.str(row.get(1).getAsJsonObject(), "Value")
                    .equals(StubServer.str(snag, "CLOSED_BY"));
            row.add(cell("IS_CLOSED", closed ? 1 : 0));
            row.add(cell("CLOSED_ON", closed ? StubServer.str(snag, "CLOSED_ON") : null));
        }
        data.add("CLOSURE_USERS", closure);
        JsonArray images = new JsonArray();
        for (JsonElement e : snag.getAsJsonArray("IMAGES")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            JsonObject file = s.find("vaultFiles", "FileId", StubServer.num(i, "FILE_ID"));
            byte[] bytes = file == null ? null : s.files.get(StubServer.str(file, "OriginalFileName"));
            i.addProperty("SNAG_ID", id);
            i.addProperty("ORIGINAL_F_NAME", StubServer.str(file, "OriginalFileName"));
            i.addProperty("UPLOADED_BY_USER", StubServer.str(user(s, StubServer.num(i, "UPLOADED_BY")), "UserName"));
            i.addProperty("BASE64_STRING", bytes == null ? null : Base64.getEncoder().encodeToString(bytes));
            images.add(row(i, "SNAG_ID", "FILE_ID", "IMAGE_TYPE", "UPLOADED_BY", "FILE_UPLOADED_ON", "ORIGINAL_F_NAME", "UPLOADED_BY_USER", "BASE64_STRING"));
        }
        data.add("IMAGES", images);
        JsonArray files = new JsonArray();
        for (JsonElement e : snag.getAsJsonArray("FILES")) {
            JsonObject file = s.find("vaultFiles", "FileId", e.getAsInt());
            files.add(row(obj("SNAG_ID", id, "FILE_ID", e.getAsInt(), "ORIGINAL_F_NAME", StubServer.str(file, "OriginalFileName")),
                    "SNAG_ID", "FILE_ID", "ORIGINAL_F_NAME"));
        }
        data.add("FILES", files);
        JsonArray docs = new JsonArray();
        for (JsonElement e : snag.getAsJsonArray("DOCUMENTS")) {
            JsonObject d = document(s, e.getAsInt());
            d.addProperty("SNAG_ID", id);
            docs.add(row(d, "SNAG_ID", "IDOC_ID", "DOC_NO", "DOC_DESCRIPTION", "SHEET_NO", "ORDER_ID", "CREATED_ON", "DOC_STATUS",
                    "USER_REV_NO_VALUE", "INT_REV_NO", "ORDER_NO", "VERSION_NO", "GENO_KEY"));
        }
        data.add("DOCUMENTS", docs);
        return data;
    }

    /**
     * An attached document as the defect screens show it, from the document part's records
     * (table "documents"), else the id alone.
     */
    static JsonObject document(StubServer s, int docId) {
        JsonObject d = s.find("documents", "DocId", docId);
        JsonObject o = new JsonObject();
        o.addProperty("IDOC_ID", docId);
        if (d == null) return o;
        o.addProperty("DOC_NO", StubServer.str(d, "DocNumber"));
        o.addProperty("DOC_DESCRIPTION", StubServer.str(d, "DocDescr"));
        o.addProperty("SHEET_NO", StubServer.str(d, "SheetNumber"));
        o.addProperty("ORDER_ID", StubServer.num(d, "ProjectId"));
        o.addProperty("ORDER_NO", StubServer.str(d, "ProjectNumber"));
        o.addProperty("CREATED_ON", StubServer.str(d, "CreatedOn"));
        o.addProperty("USER_REV_NO_VALUE", StubServer.str(d, "RevisionNumber"));
        o.addProperty("INT_REV_NO", StubServer.num(d, "DocumentInternalRevisionNumber"));
        o.addProperty("VERSION_NO", StubServer.num(d, "DocumentVersionNumber"));
        o.addProperty("GENO_KEY", StubServer.num(d, "GenoKey"));
        return o;
    }

    /** A user list (ids) of a snag or group as rows with the users' names and origins. */
    static JsonArray users(StubServer s, JsonObject owner, String list, int ownerId) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : owner.getAsJsonArray(list)) {
            JsonObject u = user(s, id.getAsInt());
            JsonObject profile = s.find("userProfiles", "UserId", id.getAsInt());
            JsonObject origin = profile == null ? null : s.find("origins", "ORIGIN_ID", StubServer.num(profile, "ORIGIN_ID"));
            rows.add(row(obj("SNAG_ID", ownerId, "USER_ID", id.getAsInt(), "LOGIN_NAME", StubServer.str(u, "LoginName"),
                            "USER_NAME", StubServer.str(u, "UserName"), "ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"),
                            "ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME")),
                    "SNAG_ID", "USER_ID", "LOGIN_NAME", "USER_NAME", "ORIGIN_CODE", "ORIGIN_NAME"));
        }
        return rows;
    }

    static JsonObject group(StubServer s, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonObject origin = s.find("origins", "ORIGIN_ID", StubServer.num(g, "ORIGIN_ID"));
        JsonObject area = s.find("areas", "AreaCodeId", StubServer.num(g, "ORD_AREA_ID"));
        o.addProperty("ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"));
        o.addProperty("ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME"));
        o.addProperty("AREA_CODE", StubServer.str(area, "AreaCode"));
        o.addProperty("AREA_DESCRIPTION", StubServer.str(area, "AreaDescription"));
        o.addProperty("APPROVER_NAME", StubServer.str(user(s, StubServer.num(g, "APPROVER")), "UserName"));
        o.addProperty("CREATED_BY_USER", StubServer.str(user(s, StubServer.num(g, "CREATED_BY")), "UserName"));
        return o;
    }

    // ---- helpers ----

    static JsonObject user(StubServer s, int id) {
        return id == 0 ? null : s.find("users", "UserId", id);
    }

    /** Nucleus objectProperties as PROPERTY → PROPERTY_VALUE. */
    static Map<String, JsonElement> props(StubServer.Call call) {
        return objectProperties(call);
    }

    static Map<String, JsonElement> objectProperties(StubServer.Call call) {
        Map<String, JsonElement> p = new LinkedHashMap<>();
        for (JsonElement e : arr(call.body, "objectProperties")) {
            JsonObject o = e.getAsJsonObject();
            p.put(StubServer.str(o, "PROPERTY").toUpperCase(Locale.ROOT), o.has("PROPERTY_VALUE") ? o.get("PROPERTY_VALUE") : JsonNull.INSTANCE);
        }
        return p;
    }

    static int intProp(Map<String, JsonElement> p, String name) {
        JsonElement v = p.get(name);
        return v == null || v.isJsonNull() || v.isJsonArray() ? 0 : v.getAsInt();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static boolean contains(JsonArray a, Object value) {
        if (a == null) return false;
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equalsIgnoreCase(String.valueOf(value))) return true;
        return false;
    }

    static void removeWhere(JsonArray a, int value) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsInt() == value) a.remove(i);
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject cell(String name, Object value) {
        JsonObject f = new JsonObject();
        f.addProperty("FieldName", name);
        f.addProperty("ValueType", value instanceof Number ? 1 : 2);
        if (value == null) f.add("Value", JsonNull.INSTANCE);
        else f.addProperty("Value", String.valueOf(value));
        return f;
    }

    /** One Nucleus row: the record's fields by name, in order, missing ones with a null value. */
    static JsonArray row(JsonObject record, String... fields) {
        JsonArray row = new JsonArray();
        for (String f : fields) {
            JsonElement v = record.get(f);
            row.add(cell(f, v == null || v.isJsonNull() ? null : v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsNumber() : v.getAsString()));
        }
        return row;
    }

    static JsonObject data(String key, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add(key, rows);
        return StubServer.ok("DataList", data, "ProcessDetails", processes(List.of(""), null), "ObjectInfo", new JsonArray());
    }

    /** One process detail a process: status 1, or -1 with its error (null or "" = no error). */
    static JsonArray processes(List<String> errors, List<Integer> ids) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < errors.size(); i++) {
            String error = errors.get(i) == null || errors.get(i).isEmpty() ? null : errors.get(i);
            JsonObject p = new JsonObject();
            p.addProperty("ProcessId", i + 1);
            p.addProperty("ProcessStatus", error == null ? 1 : -1);
            p.addProperty("ObjectId", ids == null ? 0 : ids.get(i));
            JsonArray details = new JsonArray();
            if (error != null) details.add(obj("ErrorCode", 1, "ErrorType", 1, "ErrorMsg", error));
            p.add("ErrorDetails", details);
            list.add(p);
        }
        return list;
    }

    static JsonObject processAnswer(List<String> errors, List<Integer> ids) {
        JsonArray info = new JsonArray();
        boolean failed = false;
        for (int i = 0; i < errors.size(); i++) {
            if (errors.get(i) != null) failed = true;
            else info.add(obj("ProcessId", i + 1, "ObjectId", ids.get(i)));
        }
        JsonObject o = StubServer.ok("ProcessDetails", processes(errors, ids), "ObjectInfo", info);
        if (failed) o.addProperty("OperationStatus", 0);
        return o;
    }

    static String now() {
        return new SimpleDateFormat(ISO, Locale.ROOT).format(new Date());
    }

    /** The screens' date forms ("dd/MMM/yyyy hh:mm a" and the like) as the server's ISO form. */
    static String iso(String value) {
        if (value == null || value.trim().isEmpty()) return null;
        for (String f : new String[]{ISO, "dd/MMM/yyyy hh:mm a", "dd/MM/yyyy hh:mm a", "dd-MMM-yyyy hh:mm:ss a", "yyyy-MM-dd HH:mm:ss"}) {
            SimpleDateFormat in = new SimpleDateFormat(f, Locale.getDefault());
            in.setLenient(false);
            try {
                return new SimpleDateFormat(ISO, Locale.ROOT).format(in.parse(value.trim()));
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
