/*
 * Part of the server stand-in (see StubServer): non-conformances (NCRs, safety type 1 and quality
 * type 2) and issues on the Nucleus API — status counts (totals and per origin), lists with
 * filters and "only mine", details, create, update (header, users, images, documents, files),
 * remove, notify, status changes with their log, and the NCR and issue groups.
 * The two kinds share one shape: their record fields are named with the kind's prefix (NCR_REF_NO,
 * ISSUE_REF_NO, ...), the request lists with the app's model names (nCRLists, issueLists, ...).
 * Records live in the tables "ncrs" and "issues" (users by id in RESOLVE_USERS,
 * NOTIFICATION_USERS, CLOSURE_USERS; images, documents and files by id), groups in "ncrGroups" and
 * "issueGroups". Names shown beside ids come from the shared tables "users", "userProfiles",
 * "projects", "origins", "areas", "defectCategories", "documents" and "vaultFiles"; the numbering
 * templates of NCRs (module 71) and issues (70) are added to "numberingTemplates".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NcrApi {

    static final String[] STATUS = {"", "Created", "Open", "Work In Progress", "Completed", "Closed", "Cancelled"};
    static final String[] RECTIFICATION = {"", "Rectification Not Required", "Rectification Not Possible", "Rectified"};
    static final String[] COUNT_FIELDS = {"TOTAL", "CREATED", "OPEN", "WORKINPROGRESS", "COMPLETED", "CLOSED", "CANCELLED"};

    /** What differs between NCRs and issues: the record prefix and the request's list names. */
    static final class Kind {
        final String p, table, groupTable, noun, list, header, resolve, notify, closure, images, documents, files,
                logs, logHeader, logImages;

        Kind(String p, String table, String groupTable, String noun, String list, String header, String resolve,
             String notify, String closure, String images, String documents, String files, String logs,
             String logHeader, String logImages) {
            this.p = p;
            this.table = table;
            this.groupTable = groupTable;
            this.noun = noun;
            this.list = list;
            this.header = header;
            this.resolve = resolve;
            this.notify = notify;
            this.closure = closure;
            this.images = images;
            this.documents = documents;
            this.files = files;
            this.logs = logs;
            this.logHeader = logHeader;
            this.logImages = logImages;
        }

        String id() {
            return p + "_ID";
        }

        String status() {
            return p + "_STATUS";
        }
    }

    static final Kind NCR = new Kind("NCR", "ncrs", "ncrGroups", "non conformance", "nCRLists", "nCRHeader",
            "nCRResolveUsers", "nCRNotificationUsers", "nCRClosureUsers", "nCRImages", "nCRDocuments", "nCRFiles",
            "NCRProcessLogs", "nCRProcessHeader", "nCRProcessImages");
    static final Kind ISSUE = new Kind("ISSUE", "issues", "issueGroups", "issue", "issueLists", "issueHeader",
            "issueResolveUsers", "issueNotificationUsers", "issueClosureUsers", "issueImages", "IssueDocuments",
            "issueFiles", "issueProcessLogs", "issueProcessHeader", "issueProcessImages");

    public static void register(StubServer s) {
        for (Kind k : new Kind[]{NCR, ISSUE}) {
            String n = k == NCR ? "NCR" : "Issue";
            s.onNucleus("DefectManagement/Get" + n + "ListStatusCount", call -> statusCount(s, k, call));
            s.onNucleus("DefectManagement/GetOriginWise" + n + "StatusCount", call -> originCount(s, k, call));
            s.onNucleus("DefectManagement/Get" + n + "List", call -> list(s, k, call));
            s.onNucleus("DefectManagement/Get" + n + "Details", call -> details(s, k, call));
            s.onNucleus("DefectManagement/Create" + n, call -> save(s, k, call, true));
            s.onNucleus("DefectManagement/Update" + n, call -> save(s, k, call, false));
            s.onNucleus("DefectManagement/Remove" + n, call -> remove(s, k, call));
            s.onNucleus("DefectManagement/Notify" + n, call -> notifyUsers(s, k, call));
            s.onNucleus("DefectManagement/Process" + n, call -> process(s, k, call));
            s.onNucleus("DefectManagement/Get" + n + "GroupList", call -> groupList(s, k, call));
            s.onNucleus("DefectManagement/Get" + n + "GroupDetails", call -> groupDetails(s, k, call));
        }
    }

    // ---- reading ----

    /** The records of the request's project that pass its filter criteria (and "only mine"). */
    static List<JsonObject> select(StubServer s, Kind k, StubServer.Call call) {
        Map<String, JsonElement> props = properties(call.body);
        int order = props.containsKey("ORDER_ID") ? asInt(props.get("ORDER_ID")) : 0;
        boolean mine = props.containsKey("SHOW_ONLY_MY_" + k.p) && asInt(props.get("SHOW_ONLY_MY_" + k.p)) == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(k.table)) {
            JsonObject r = e.getAsJsonObject();
            if (order > 0 && StubServer.num(r, "ORDER_ID") != order) continue;
            if (!matches(r, call.body.getAsJsonArray("filterCriteria"))) continue;
            if (mine && roles(k, r, userId(call)).isEmpty()) continue;
            out.add(r);
        }
        return out;
    }

    /** Each criterion compares one field (the alias before the dot is the table's) with its value. */
    static boolean matches(JsonObject r, JsonArray criteria) {
        if (criteria == null) return true;
        for (JsonElement e : criteria) {
            JsonObject c = e.getAsJsonObject();
            String prop = StubServer.str(c, "PROPERTY"), value = StubServer.str(c, "PROPERTY_VALUE");
            if (prop == null || value == null || value.isEmpty()) continue;
            String field = prop.substring(prop.indexOf('.') + 1);
            String have = StubServer.str(r, field);
            if (have == null || !have.equalsIgnoreCase(value)) return false;
        }
        return true;
    }

    static Map<String, JsonElement> properties(JsonObject body) {
        Map<String, JsonElement> out = new LinkedHashMap<>();
        JsonArray props = body.getAsJsonArray("objectProperties");
        for (JsonElement e : props == null ? new JsonArray() : props) {
            JsonObject o = e.getAsJsonObject();
            out.put(StubServer.str(o, "PROPERTY"), o.has("PROPERTY_VALUE") ? o.get("PROPERTY_VALUE") : JsonNull.INSTANCE);
        }
        return out;
    }

    static int asInt(JsonElement e) {
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static int userId(StubServer.Call call) {
        return StubServer.num(call.user, "UserId");
    }

    /** The user's roles on a record, as the list shows them. */
    static List<String> roles(Kind k, JsonObject r, int user) {
        List<String> roles = new ArrayList<>();
        if (StubServer.num(r, "CREATED_BY") == user) roles.add("Creator");
        if (StubServer.num(r, "APPROVER") == user) roles.add("Approver");
        if (has(r, "RESOLVE_USERS", user)) roles.add("To Be Fixed By");
        if (closureOf(r, user) != null) roles.add("Authorize Closure");
        return roles;
    }

    static boolean has(JsonObject r, String list, int id) {
        for (JsonElement e : arr(r, list)) if (e.getAsInt() == id) return true;
        return false;
    }

    static JsonObject closureOf(JsonObject r, int user) {
        for (JsonElement e : arr(r, "CLOSURE_USERS"))
            if (StubServer.num(e.getAsJsonObject(), "USER_ID") == user) return e.getAsJsonObject();
        return null;
    }

    static JsonArray arr(JsonObject r, String name) {
        if (!r.has(name) || !r.get(name).isJsonArray()) r.add(name, new JsonArray());
        return r.getAsJsonArray(name);
    }

    static JsonObject statusCount(StubServer s, Kind k, StubServer.Call call) {
        int[] counts = new int[7];
        for (JsonObject r : select(s, k, call)) {
            counts[0]++;
            int st = StubServer.num(r, k.status());
            if (st > 0 && st < 7) counts[st]++;
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i < 7; i++) rows.add(SessionApi.fields(k.status(), i, "STATUS_COUNT", counts[i]));
        JsonObject data = new JsonObject();
        data.add(k.status(), rows);
        return SessionApi.nucleus(data, null, null);
    }

    static JsonObject originCount(StubServer s, Kind k, StubServer.Call call) {
        Map<Integer, int[]> byOrigin = new LinkedHashMap<>();
        for (JsonObject r : select(s, k, call)) {
            int[] c = byOrigin.computeIfAbsent(StubServer.num(r, "ORIGIN_ID"), o -> new int[7]);
            c[0]++;
            int st = StubServer.num(r, k.status());
            if (st > 0 && st < 7) c[st]++;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, int[]> e : byOrigin.entrySet()) {
            JsonObject origin = s.find("origins", "ORIGIN_ID", e.getKey());
            JsonArray row = SessionApi.fields("ORIGIN_ID", e.getKey(), "ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME"),
                    "ORIGIN", StubServer.num(origin, "ORIGIN"));
            for (int i = 0; i < 7; i++) row.addAll(SessionApi.fields(COUNT_FIELDS[i], e.getValue()[i]));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add(k.status(), rows);
        return SessionApi.nucleus(data, null, null);
    }

    static JsonObject list(StubServer s, Kind k, StubServer.Call call) {
        JsonArray rows = new JsonArray();
        int me = userId(call);
        for (JsonObject r : select(s, k, call)) {
            JsonObject category = s.find("defectCategories", "DEFECT_CATEGORY_ID", StubServer.num(r, "DEFECT_CATEGORY_ID"));
            JsonObject area = s.find("areas", "AreaCodeId", StubServer.num(r, "ORD_AREA_ID"));
            JsonObject origin = s.find("origins", "ORIGIN_ID", StubServer.num(r, "ORIGIN_ID"));
            List<String> fixers = new ArrayList<>();
            for (JsonElement u : arr(r, "RESOLVE_USERS")) fixers.add(userName(s, u.getAsInt()));
            int openImages = 0;
            for (JsonElement i : arr(r, "IMAGES")) if (StubServer.num(i.getAsJsonObject(), "IMAGE_TYPE") != 2) openImages++;
            JsonArray row = SessionApi.fields(k.id(), StubServer.num(r, k.id()), "REF_NO", StubServer.str(r, k.p + "_REF_NO"),
                    "DESCRIPTION", StubServer.str(r, k.p + "_DESCRIPTION"),
                    "NOTIFICATION_STATUS", StubServer.num(r, "NOTIFICATION_STATUS"),
                    "CREATED_ON", StubServer.str(r, "CREATED_ON"), "TARGET_DATE", StubServer.str(r, "TARGET_DATE"),
                    k.status(), StubServer.num(r, k.status()), k.p + "_PRIORITY", StubServer.num(r, k.p + "_PRIORITY"),
                    "SEVERITY", StubServer.num(r, "SEVERITY"), k.p + "_LOCATION", StubServer.str(r, k.p + "_LOCATION"),
                    "RESOLVE_USER", String.join(", ", fixers),
                    "CATEGORY_CODE", StubServer.str(category, "CATEGORY_CODE"),
                    "CATEGORY_DESCRIPTION", StubServer.str(category, "CATEGORY_DESCRIPTION"),
                    "AREA_CODE", StubServer.str(area, "AreaCode"), "AREA_DESCRIPTION", StubServer.str(area, "AreaDescription"),
                    "ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"), "ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME"),
                    "IS_FILE_ATTACHED", arr(r, "FILES").size() + arr(r, "DOCUMENTS").size() > 0 ? 1 : 0,
                    "OPEN_IMAGE_COUNT", openImages, "AGENT", StubServer.str(origin, "ORIGIN_NAME"),
                    "CREATED_BY", StubServer.num(r, "CREATED_BY"),
                    "CREATED_BY_USER_NAME", userName(s, StubServer.num(r, "CREATED_BY")),
                    "ROLES", String.join(", ", roles(k, r, me)));
            if (k == NCR) row.addAll(SessionApi.fields("NCR_TYPE_ID", StubServer.num(r, "NCR_TYPE_ID"),
                    "NCR_TYPE_DESCRIPTION", StubServer.num(r, "NCR_TYPE_ID") == 1 ? "Safety" : "Quality"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add(k.p + "_LIST", rows);
        return SessionApi.nucleus(data, null, null);
    }

    static JsonObject details(StubServer s, Kind k, StubServer.Call call) {
        int id = asInt(properties(call.body).get(k.id()));
        JsonObject r = s.find(k.table, k.id(), id);
        if (r == null) return SessionApi.nucleus(null, "The " + k.noun + " does not exist.", null);
        JsonObject category = s.find("defectCategories", "DEFECT_CATEGORY_ID", StubServer.num(r, "DEFECT_CATEGORY_ID"));
        JsonObject area = s.find("areas", "AreaCodeId", StubServer.num(r, "ORD_AREA_ID"));
        JsonObject origin = s.find("origins", "ORIGIN_ID", StubServer.num(r, "ORIGIN_ID"));
        JsonObject approver = s.find("users", "UserId", StubServer.num(r, "APPROVER"));
        JsonArray header = new JsonArray();
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (e.getValue().isJsonPrimitive()) header.addAll(SessionApi.fields(e.getKey(), e.getValue().getAsString()));
        int st = StubServer.num(r, k.status()), rect = StubServer.num(r, "RECTIFICATION_STATUS");
        header.addAll(SessionApi.fields("RECTIFICATION_STATUS", rect, "ORDER_NO", projectNumber(s, StubServer.num(r, "ORDER_ID")),
                "CATEGORY_CODE", StubServer.str(category, "CATEGORY_CODE"),
                "CATEGORY_DESCRIPTION", StubServer.str(category, "CATEGORY_DESCRIPTION"),
                "ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"), "ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME"),
                "AREA_CODE", StubServer.str(area, "AreaCode"), "AREA_DESCRIPTION", StubServer.str(area, "AreaDescription"),
                "CREATED_BY_USER", userName(s, StubServer.num(r, "CREATED_BY")),
                "LAST_EDITED_BY_USER", userName(s, StubServer.num(r, "LAST_EDITED_BY")),
                k.status() + "_STR", st > 0 && st < 7 ? STATUS[st] : "", "RECTIFICATION_STATUS_STR", rect > 0 && rect < 4 ? RECTIFICATION[rect] : ""));
        if (approver != null) header.addAll(SessionApi.fields("APPROVER1", StubServer.num(approver, "UserId"),
                "APPROVER_USER", StubServer.str(approver, "UserName"), "APPROVER_LOGIN", StubServer.str(approver, "LoginName")));
        if (k == NCR) header.addAll(SessionApi.fields("NCR_TYPE_DESCRIPTION", StubServer.num(r, "NCR_TYPE_ID") == 1 ? "Safety" : "Quality"));
        JsonObject data = new JsonObject();
        data.add(k.p + "_HEADER", SessionApi.rows(header));
        data.add("RESOLVE_USERS", userRows(s, k, r, "RESOLVE_USERS"));
        data.add("NOTIFICATION_USERS", userRows(s, k, r, "NOTIFICATION_USERS"));
        data.add("CLOSURE_USERS", userRows(s, k, r, "CLOSURE_USERS"));
        JsonArray images = new JsonArray(), files = new JsonArray(), documents = new JsonArray();
        for (JsonElement e : arr(r, "IMAGES")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject file = s.find("vaultFiles", "FileId", StubServer.num(i, "FILE_ID"));
            byte[] bytes = file == null ? null : s.files.get(StubServer.str(file, "OriginalFileName"));
            images.add(SessionApi.fields(k.id(), id, "FILE_ID", StubServer.num(i, "FILE_ID"), "IMAGE_TYPE", StubServer.num(i, "IMAGE_TYPE"),
                    "UPLOADED_BY", StubServer.num(i, "UPLOADED_BY"), "UPLOADED_BY_USER", userName(s, StubServer.num(i, "UPLOADED_BY")),
                    "FILE_UPLOADED_ON", StubServer.str(i, "FILE_UPLOADED_ON"), "ORIGINAL_F_NAME", StubServer.str(file, "OriginalFileName"),
                    "BASE64_STRING", bytes == null ? "" : Base64.getEncoder().encodeToString(bytes)));
        }
        for (JsonElement e : arr(r, "FILES")) {
            JsonObject file = s.find("vaultFiles", "FileId", e.getAsInt());
            files.add(SessionApi.fields(k.id(), id, "FILE_ID", e.getAsInt(), "ORIGINAL_F_NAME", StubServer.str(file, "OriginalFileName")));
        }
        for (JsonElement e : arr(r, "DOCUMENTS")) {
            JsonObject doc = s.find("documents", "DocId", e.getAsInt());
            documents.add(SessionApi.fields(k.id(), id, "IDOC_ID", e.getAsInt(), "DOC_NO", StubServer.str(doc, "DocNumber"),
                    "DOC_DESCRIPTION", StubServer.str(doc, "DocDescr"), "SHEET_NO", StubServer.str(doc, "SheetNumber"),
                    "ORDER_ID", StubServer.num(doc, "ProjectId"), "ORDER_NO", StubServer.str(doc, "ProjectNumber"),
                    "USER_REV_NO_VALUE", StubServer.str(doc, "UserRevisionNumber"),
                    "INT_REV_NO", StubServer.num(doc, "DocumentInternalRevisionNumber"),
                    "VERSION_NO", StubServer.num(doc, "DocumentVersionNumber"), "GENO_KEY", StubServer.num(doc, "GenoKey"),
                    "DOC_STATUS", 0, "CREATED_ON", StubServer.str(doc, "CreatedOn")));
        }
        data.add("IMAGES", images);
        data.add("FILES", files);
        data.add("DOCUMENTS", documents);
        return SessionApi.nucleus(data, null, null);
    }

    static JsonArray userRows(StubServer s, Kind k, JsonObject r, String list) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(r, list)) {
            JsonObject closure = e.isJsonObject() ? e.getAsJsonObject() : null;
            int uid = closure != null ? StubServer.num(closure, "USER_ID") : e.getAsInt();
            JsonObject u = s.find("users", "UserId", uid);
            JsonArray row = SessionApi.fields(k.id(), StubServer.num(r, k.id()), "USER_ID", uid,
                    "LOGIN_NAME", StubServer.str(u, "LoginName"), "USER_NAME", StubServer.str(u, "UserName"));
            if (closure != null) row.addAll(SessionApi.fields("IS_CLOSED", StubServer.num(closure, "IS_CLOSED"),
                    "CLOSED_ON", StubServer.str(closure, "CLOSED_ON")));
            if (list.equals("RESOLVE_USERS")) {
                JsonObject profile = s.find("userProfiles", "UserId", uid);
                JsonObject origin = s.find("origins", "ORIGIN_ID", StubServer.num(profile, "ORIGIN_ID"));
                row.addAll(SessionApi.fields("ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"), "ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME")));
            }
            rows.add(row);
        }
        return rows;
    }

    static String userName(StubServer s, int id) {
        return StubServer.str(s.find("users", "UserId", id), "UserName");
    }

    static String projectNumber(StubServer s, int order) {
        return StubServer.str(s.find("projects", "ORDER_ID", order), "ORDER_NO");
    }

    // ---- changing ----

    /** One answer for a batch: a process detail each (status 1, or -1 with its error). */
    static JsonObject processed(List<JsonObject> details) {
        JsonArray processes = new JsonArray(), info = new JsonArray();
        boolean allOk = true;
        for (JsonObject d : details) {
            processes.add(d);
            if (StubServer.num(d, "ProcessStatus") == 1) {
                JsonObject o = new JsonObject();
                o.addProperty("ProcessId", StubServer.num(d, "ProcessId"));
                o.addProperty("ObjectId", StubServer.num(d, "ObjectId"));
                info.add(o);
            } else allOk = false;
        }
        JsonObject o = StubServer.ok("ProcessDetails", processes, "ObjectInfo", info, "DataList", new JsonObject());
        o.addProperty("OperationStatus", allOk ? 1 : 0);
        return o;
    }

    static JsonObject detail(int processId, int objectId, String error) {
        JsonObject d = new JsonObject();
        d.addProperty("ProcessId", processId);
        d.addProperty("ProcessStatus", error == null ? 1 : -1);
        d.addProperty("ObjectId", objectId);
        JsonArray errors = new JsonArray();
        if (error != null) {
            JsonObject e = new JsonObject();
            e.addProperty("ErrorCode", 1);
            e.addProperty("ErrorType", 1);
            e.addProperty("ErrorMsg", error);
            errors.add(e);
        }
        d.add("ErrorDetails", errors);
        return d;
    }

    static JsonArray items(JsonObject body, String key) {
        JsonArray a = body.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    /** Create (header operation 0) or update (1): the header's given fields, then each child operation. */
    static JsonObject save(StubServer s, Kind k, StubServer.Call call, boolean create) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items(call.body, k.list)) {
            JsonObject item = e.getAsJsonObject();
            int pid = StubServer.num(item, "PROCESS_ID");
            JsonObject h = item.has(k.header) ? item.getAsJsonObject(k.header) : new JsonObject();
            JsonObject r;
            String error = null;
            if (create) {
                r = new JsonObject();
                r.addProperty("ORDER_ID", StubServer.num(h, "ORDER_ID"));
                error = check(s, k, h, StubServer.num(h, "ORDER_ID"), 0);
            } else {
                r = s.find(k.table, k.id(), StubServer.num(h, k.id()));
                if (r == null) error = "The " + k.noun + " does not exist.";
                else error = check(s, k, h, StubServer.num(r, "ORDER_ID"), StubServer.num(r, k.id()));
            }
            if (error != null) {
                out.add(detail(pid, 0, error));
                continue;
            }
            String now = now();
            for (String f : new String[]{k.p + "_REF_NO", k.p + "_DESCRIPTION", "DEFECT_CATEGORY_ID", "ORIGIN_ID", "ORD_AREA_ID",
                    k.p + "_LOCATION", k.p + "_PRIORITY", "SEVERITY", k.p + "_REMARKS", "APPROVER", "NCR_TYPE_ID"}) {
                if (h.has(f) && !h.get(f).isJsonNull()) r.add(f, h.get(f));
            }
            for (String f : new String[]{"CREATED_ON", "TARGET_DATE"}) {
                String d = StubServer.str(h, f);
                if (d != null) r.addProperty(f, d.isEmpty() ? null : iso(d));
            }
            if (StubServer.str(h, "RECTIFICAION_REMARKS") != null) r.addProperty("RECTIFICATION_REMARKS", StubServer.str(h, "RECTIFICAION_REMARKS"));
            if (h.has("RECTIFICAION_STATUS") && !h.get("RECTIFICAION_STATUS").isJsonNull())
                r.addProperty("RECTIFICATION_STATUS", StubServer.num(h, "RECTIFICAION_STATUS"));
            if (create) {
                r.addProperty(k.id(), s.nextId(k.table, k.id()));
                r.addProperty(k.status(), 1);
                r.addProperty("CREATED_BY", userId(call));
                if (StubServer.str(r, "CREATED_ON") == null) r.addProperty("CREATED_ON", now);
                r.addProperty("NOTIFICATION_STATUS", 0);
                r.addProperty("RECTIFICATION_STATUS", 0);
            } else {
                r.addProperty("LAST_EDITED_BY", userId(call));
                r.addProperty("LAST_EDITED_ON", now);
            }
            children(s, k, r, item, call, now);
            if (create) s.table(k.table).add(r);
            out.add(detail(pid, StubServer.num(r, k.id()), null));
        }
        return processed(out);
    }

    /** The rules a header must keep: a number and a description, the number unique in its project. */
    static String check(StubServer s, Kind k, JsonObject h, int order, int self) {
        String no = StubServer.str(h, k.p + "_REF_NO"), desc = StubServer.str(h, k.p + "_DESCRIPTION");
        boolean create = self == 0;
        if ((create || h.has(k.p + "_REF_NO")) && (no == null || no.trim().isEmpty()))
            return "The " + k.noun + " number is required.";
        if ((create || h.has(k.p + "_DESCRIPTION")) && (desc == null || desc.trim().isEmpty()))
            return "The " + k.noun + " description is required.";
        if (create && order == 0) return "The project is required.";
        if (no != null) for (JsonObject o : s.where(k.table, "ORDER_ID", order))
            if (StubServer.num(o, k.id()) != self && no.trim().equalsIgnoreCase(StubServer.str(o, k.p + "_REF_NO")))
                return "The " + k.noun + " number " + no.trim() + " already exists in the project.";
        return null;
    }

    /** Users (3/4 resolve, 5/6 notify, 7/8 closure), images (9/10), documents (11/12), files (13/14). */
    static void children(StubServer s, Kind k, JsonObject r, JsonObject item, StubServer.Call call, String now) {
        String[][] userLists = {{k.resolve, "RESOLVE_USERS"}, {k.notify, "NOTIFICATION_USERS"}, {k.closure, "CLOSURE_USERS"}};
        for (String[] ul : userLists) {
            for (JsonElement e : items(item, ul[0])) {
                JsonObject u = e.getAsJsonObject();
                int uid = StubServer.num(u, "USER_ID"), op = StubServer.num(u, "OPERATION_ID");
                JsonArray list = arr(r, ul[1]);
                boolean closure = ul[1].equals("CLOSURE_USERS");
                boolean present = closure ? closureOf(r, uid) != null : has(r, ul[1], uid);
                if (op % 2 == 1 && !present) {
                    if (closure) {
                        JsonObject c = new JsonObject();
                        c.addProperty("USER_ID", uid);
                        c.addProperty("IS_CLOSED", 0);
                        list.add(c);
                    } else list.add(uid);
                } else if (op % 2 == 0 && present) {
                    list.remove(closure ? closureOf(r, uid) : findInt(list, uid));
                }
            }
        }
        for (JsonElement e : items(item, k.images)) {
            JsonObject i = e.getAsJsonObject();
            int fid = StubServer.num(i, "FILE_ID");
            if (StubServer.num(i, "OPERATION_ID") == 10) {
                for (JsonElement x : arr(r, "IMAGES"))
                    if (StubServer.num(x.getAsJsonObject(), "FILE_ID") == fid) {
                        arr(r, "IMAGES").remove(x);
                        break;
                    }
            } else arr(r, "IMAGES").add(image(fid, 1, userId(call), now));
        }
        for (JsonElement e : items(item, k.documents)) {
            JsonObject d = e.getAsJsonObject();
            int did = StubServer.num(d, "IDOC_ID");
            JsonArray docs = arr(r, "DOCUMENTS");
            if (StubServer.num(d, "OPERATION_ID") == 12) docs.remove(findInt(docs, did));
            else if (findInt(docs, did) == null) docs.add(did);
        }
        for (JsonElement e : items(item, k.files)) {
            JsonObject f = e.getAsJsonObject();
            JsonArray files = arr(r, "FILES");
            if (StubServer.num(f, "OPERATION_ID") == 14) files.remove(findInt(files, StubServer.num(f, "FILE_ID")));
            else {
                int fid = checkIn(s, StubServer.str(f, "TEMP_FILE_URL"), StubServer.str(f, "ORIGINAL_FILE_NAME"));
                if (fid > 0) files.add(fid);
            }
        }
    }

    static JsonElement findInt(JsonArray a, int v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsInt() == v) return e;
        return null;
    }

    static JsonObject image(int fileId, int type, int by, String on) {
        JsonObject o = new JsonObject();
        o.addProperty("FILE_ID", fileId);
        o.addProperty("IMAGE_TYPE", type);
        o.addProperty("UPLOADED_BY", by);
        o.addProperty("FILE_UPLOADED_ON", on);
        return o;
    }

    /** A file uploaded to the temp folder becomes a vault file (under its original name); its id, or 0. */
    static int checkIn(StubServer s, String tempUrl, String name) {
        if (tempUrl == null || name == null) return 0;
        String temp = tempUrl.substring(Math.max(tempUrl.lastIndexOf('/'), tempUrl.lastIndexOf('\\')) + 1);
        byte[] data = s.files.get(temp);
        if (data == null) return 0;
        s.files.put(name, data);
        JsonObject file = new JsonObject();
        file.addProperty("FileId", s.nextId("vaultFiles", "FileId"));
        file.addProperty("OriginalFileName", name);
        file.addProperty("FileType", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        s.table("vaultFiles").add(file);
        return StubServer.num(file, "FileId");
    }

    /** Only the creator may remove a record, and not once it is closed. */
    static JsonObject remove(StubServer s, Kind k, StubServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items(call.body, k.list)) {
            JsonObject item = e.getAsJsonObject();
            JsonObject h = item.getAsJsonObject(k.header);
            int pid = StubServer.num(item, "PROCESS_ID"), id = StubServer.num(h, k.id());
            JsonObject r = s.find(k.table, k.id(), id);
            String error = null;
            if (r == null) error = "The " + k.noun + " does not exist.";
            else if (StubServer.num(r, "CREATED_BY") != userId(call)) error = "Only the creator can remove this " + k.noun + ".";
            else if (StubServer.num(r, k.status()) == 5) error = "A closed " + k.noun + " cannot be removed.";
            if (error == null) s.table(k.table).remove(r);
            out.add(detail(pid, id, error));
        }
        return processed(out);
    }

    /** Marks the records as notified; a record without notification users cannot be notified. */
    static JsonObject notifyUsers(StubServer s, Kind k, StubServer.Call call) {
        JsonElement ids = properties(call.body).get(k.id());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject r = s.find(k.table, k.id(), e.getAsInt());
            if (r == null) return SessionApi.nucleus(null, "The " + k.noun + " does not exist.", null);
            if (arr(r, "NOTIFICATION_USERS").size() == 0)
                return SessionApi.nucleus(null, StubServer.str(r, k.p + "_REF_NO") + " has no users to notify.", null);
            found.add(r);
        }
        if (found.isEmpty()) return SessionApi.nucleus(null, "No " + k.noun + " is selected.", null);
        for (JsonObject r : found) {
            r.addProperty("NOTIFICATION_STATUS", 1);
            r.addProperty("NOTIFICATION_SENT_ON", now());
        }
        return SessionApi.nucleus(null, null, null);
    }

    /**
     * A status change by a user whose role allows it: open or cancel by the approver (or reopen
     * by those who fix or close), work in progress by those who fix it, completed by those who
     * fix or close it, closed by a closure user. Remarks, rectification and images are kept.
     */
    static JsonObject process(StubServer s, Kind k, StubServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        int me = userId(call);
        for (JsonElement e : items(call.body, k.logs)) {
            JsonObject log = e.getAsJsonObject();
            JsonObject h = log.getAsJsonObject(k.logHeader);
            int pid = StubServer.num(log, "PROCESS_ID"), id = StubServer.num(h, k.id()), to = StubServer.num(h, k.status());
            JsonObject r = s.find(k.table, k.id(), id);
            String error = null;
            if (r == null) error = "The " + k.noun + " does not exist.";
            else {
                int from = StubServer.num(r, k.status());
                boolean approver = StubServer.num(r, "APPROVER") == me, fixer = has(r, "RESOLVE_USERS", me),
                        closer = closureOf(r, me) != null;
                boolean allowed;
                if (to < 1 || to > 6 || to == from) allowed = false;
                else if (to == 2) allowed = (from == 1 || from == 6) ? approver : (approver || fixer || closer);
                else if (to == 3) allowed = fixer;
                else if (to == 4) allowed = fixer || closer;
                else if (to == 5) allowed = closer;
                else if (to == 6) allowed = approver;
                else allowed = approver;
                if (!allowed) error = "You are not authorized to change the status of " + StubServer.str(r, k.p + "_REF_NO")
                        + " from " + STATUS[from] + (to > 0 && to < 7 ? " to " + STATUS[to] : "") + ".";
            }
            if (error == null) {
                String now = now();
                r.addProperty(k.status(), to);
                if (h.has("RECTIFICATION_STATUS") && !h.get("RECTIFICATION_STATUS").isJsonNull())
                    r.addProperty("RECTIFICATION_STATUS", StubServer.num(h, "RECTIFICATION_STATUS"));
                if (StubServer.str(h, "RECTIFICATION_REMARKS") != null)
                    r.addProperty("RECTIFICATION_REMARKS", StubServer.str(h, "RECTIFICATION_REMARKS"));
                if (to == 5) {
                    JsonObject c = closureOf(r, me);
                    c.addProperty("IS_CLOSED", 1);
                    c.addProperty("CLOSED_ON", now);
                }
                for (JsonElement i : items(log, k.logImages))
                    arr(r, "IMAGES").add(image(StubServer.num(i.getAsJsonObject(), "FILE_ID"), 2, me, now));
                JsonObject entry = new JsonObject();
                entry.addProperty("USER_ID", me);
                entry.addProperty(k.status(), to);
                entry.addProperty("COMMENTS", StubServer.str(h, "COMMENTS"));
                entry.addProperty("LOG_DATE", now);
                arr(r, "LOG").add(entry);
            }
            out.add(detail(pid, id, error));
        }
        return processed(out);
    }

    // ---- groups ----

    static JsonObject groupList(StubServer s, Kind k, StubServer.Call call) {
        int order = asInt(properties(call.body).get("ORDER_ID"));
        JsonArray rows = new JsonArray();
        for (JsonObject g : s.where(k.groupTable, "ORDER_ID", order)) {
            if (!matches(g, call.body.getAsJsonArray("filterCriteria"))) continue;
            rows.add(groupHeader(s, k, g));
        }
        JsonObject data = new JsonObject();
        data.add("GROUP_HEADER", rows);
        return SessionApi.nucleus(data, null, null);
    }

    static JsonObject groupDetails(StubServer s, Kind k, StubServer.Call call) {
        JsonObject g = s.find(k.groupTable, k.p + "_GROUP_ID", asInt(properties(call.body).get(k.p + "_GROUP_ID")));
        if (g == null) return SessionApi.nucleus(null, "The group does not exist.", null);
        JsonObject data = new JsonObject();
        data.add("GROUP_HEADER", SessionApi.rows(groupHeader(s, k, g)));
        data.add("RESOLVE_USERS", userRows(s, k, g, "RESOLVE_USERS"));
        data.add("NOTIFICATION_USERS", userRows(s, k, g, "NOTIFICATION_USERS"));
        data.add("CLOSURE_USERS", userRows(s, k, g, "CLOSURE_USERS"));
        return SessionApi.nucleus(data, null, null);
    }

    static JsonArray groupHeader(StubServer s, Kind k, JsonObject g) {
        JsonObject area = s.find("areas", "AreaCodeId", StubServer.num(g, "ORD_AREA_ID"));
        JsonObject origin = s.find("origins", "ORIGIN_ID", StubServer.num(g, "ORIGIN_ID"));
        return SessionApi.fields(k.p + "_GROUP_ID", StubServer.num(g, k.p + "_GROUP_ID"), "ORDER_ID", StubServer.num(g, "ORDER_ID"),
                "GROUP_NAME", StubServer.str(g, "GROUP_NAME"), "ORD_AREA_ID", StubServer.num(g, "ORD_AREA_ID"),
                "AREA_CODE", StubServer.str(area, "AreaCode"), "AREA_DESCRIPTION", StubServer.str(area, "AreaDescription"),
                "ORIGIN_ID", StubServer.num(g, "ORIGIN_ID"), "ORIGIN_CODE", StubServer.str(origin, "ORIGIN_CODE"),
                "ORIGIN_NAME", StubServer.str(origin, "ORIGIN_NAME"), "APPROVER", StubServer.num(g, "APPROVER"),
                "APPROVER_NAME", userName(s, StubServer.num(g, "APPROVER")));
    }

    // ---- dates ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The app sends "dd/MMM/yyyy hh:mm a"; records keep ISO dates. */
    static String iso(String d) {
        for (Locale l : new Locale[]{Locale.getDefault(), Locale.ENGLISH}) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
                        .format(new SimpleDateFormat("dd/MMM/yyyy hh:mm a", l).parse(d));
            } catch (ParseException ignored) {
                // next locale
            }
        }
        return d;
    }
}
