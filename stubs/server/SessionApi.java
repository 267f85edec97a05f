/*
 * Part of the server stand-in (see StubServer): the session endpoints — site directory, server check,
 * login and logout, control settings, the logged-in user, licensed modules, server details and temp
 * folder, the Nucleus user and its display picture, file download, Work as One, password policy and
 * password change, and the file vault.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SessionApi {

    static final String POLICY_FAILED =
            "The value provided for the password does not meet the length, complexity or history requirement.";

    public static void register(StubServer s) {
        s.on("getmobileservice.php", call -> {
            JsonObject site = s.find("sites", "sitename", call.query.get("sitename"));
            JsonObject o = new JsonObject();
            o.addProperty("url", site == null ? "" : s.url());
            return o;
        });
        s.on("Utilities/IsIntendedURL", call -> new JsonPrimitive("WrenchMobil"));
        s.on("Utilities/GetControlSettings", call -> {
            JsonObject o = StubServer.ok();
            for (Map.Entry<String, JsonElement> e : s.table("controlSettings").get(0).getAsJsonObject().entrySet())
                o.add(e.getKey(), e.getValue());
            return o;
        });
        s.onOpen("Access/Login", call -> {
            JsonObject user = s.find("users", "LoginName", call.str("LoginName"));
            if (user == null || !StubServer.str(user, "Password").equals(call.str("Password")))
                throw new StubServer.Refused("Invalid Login Name or password.");
            String login = StubServer.str(user, "LoginName");
            JsonObject server = server(s);
            return StubServer.ok("Token", s.issueToken(login), "LoginAction", 1, "LoginId", login,
                    "LoginName", login, "UserId", StubServer.num(user, "UserId"),
                    "ServerId", StubServer.num(server, "ServerId"), "ServerType", StubServer.num(server, "ServerType"),
                    "ServerUrl", s.url(), "PrivateServerUrl", "");
        });
        s.on("Access/Logout", call -> {
            s.tokens.remove(call.token);
            return StubServer.ok();
        });
        // Its request (HomeRequest) carries the login name but no token.
        s.onOpen("Utilities/GetLoggedInUserDetails", call -> {
            JsonObject user = s.find("users", "LoginName", call.str("LoginName"));
            if (user == null) throw new StubServer.Refused("The login name is not known.");
            JsonObject o = new JsonObject();
            o.addProperty("UserName", StubServer.str(user, "UserName"));
            return o;
        });
        s.on("Utilities/GetPlugInObjectsConfigurationInfo", call ->
                StubServer.ok("ModuleConfigurationInfoList", s.table("modules")));
        // Both service URLs point back at this server; the app keeps the pair whose Atom URL equals
        // the URL it was given, and adds "API/" to the Nucleus one. ServerId -1 (or none) is the default.
        s.on("FileManager/GetServerDetails", call -> {
            if (call.num("ServerId") > 0 && s.find("servers", "ServerId", call.num("ServerId")) == null)
                throw new StubServer.Refused("The server is not known.");
            return StubServer.ok("AtomServiceURL", s.url(), "AtomServiceExternalURL", s.url(),
                    "NucleusWebAPIUrl", s.nucleusUrl(), "WebAPIExternalUrl", s.nucleusUrl(), "internalServerUrl", s.url());
        });
        s.on("FileManager/GetTempFilePath", call ->
                StubServer.ok("TemporaryPath", StubServer.str(server(s), "TemporaryPath")));
        s.onNucleus("FileManager/GetTempFilePath", call -> {
            JsonObject data = new JsonObject();
            data.add("TEMP_PATH", rows(fields("TEMP_PATH", StubServer.str(server(s), "TemporaryPath"))));
            return nucleus(data, null, null);
        });
        s.onNucleus("Master/GetUser", call -> {
            JsonObject u = call.user;
            JsonObject data = new JsonObject();
            data.add("USER_PERSONAL_SETTING", rows(fields("USER_ID", StubServer.num(u, "UserId"),
                    "LOGIN_NAME", StubServer.str(u, "LoginName"), "USER_NAME", StubServer.str(u, "UserName"),
                    "EMAIL_ID", StubServer.str(u, "Email"), "IMAGE_FILE_NAME", StubServer.str(u, "ImageFileName"),
                    "IMAGE_FILE_ID", StubServer.num(u, "ImageFileId"))));
            return nucleus(data, null, null);
        });
        // The picture was uploaded to the temp folder (SVC/Upload.aspx) under IMAGE_FILE_NAME; it is
        // checked in as a new vault file and becomes the user's display picture.
        s.onNucleus("Master/UpdateUserProfileDisplayPicture", call -> {
            JsonArray info = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray("userDisplayPicture")) {
                JsonObject p = e.getAsJsonObject();
                String name = StubServer.str(p, "IMAGE_FILE_NAME");
                JsonObject user = s.find("users", "UserId", StubServer.num(p, "USER_ID"));
                if (user == null) return nucleus(null, "The user is not known.", null);
                if (name == null || !s.files.containsKey(name)) return nucleus(null, "File does not exist.", null);
                JsonObject file = new JsonObject();
                file.addProperty("FileId", s.nextId("vaultFiles", "FileId"));
                file.addProperty("OriginalFileName", name);
                file.addProperty("FileType", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                s.table("vaultFiles").add(file);
                user.addProperty("ImageFileId", StubServer.num(file, "FileId"));
                user.addProperty("ImageFileName", name);
                JsonObject o = new JsonObject();
                o.addProperty("ProcessId", StubServer.num(p, "PROCESS_ID"));
                o.addProperty("ObjectId", StubServer.num(file, "FileId"));
                info.add(o);
            }
            return nucleus(null, null, info);
        });
        // Files are named by their vault file id (selectedObjects[].ObjectId).
        s.on("FileManager/PreValidateDownloadFile", call -> {
            JsonArray details = new JsonArray();
            for (JsonObject file : vaultFiles(s, call)) details.add(file);
            return StubServer.ok("fileDetails", details);
        });
        // The file is placed in a folder of its own in the temp folder, named by its file id; the app
        // fetches it from <server>/TEMP/<file id>/<name>.
        s.on("FileManager/DownloadFile", call -> {
            JsonArray infos = new JsonArray();
            for (JsonObject file : vaultFiles(s, call)) {
                if (!s.files.containsKey(StubServer.str(file, "OriginalFileName")))
                    throw new StubServer.Refused("File does not exist.");
                infos.add(file);
            }
            JsonObject first = infos.get(0).getAsJsonObject();
            String name = StubServer.str(first, "OriginalFileName");
            s.files.put(StubServer.num(first, "FileId") + "/" + name, s.files.get(name));
            return StubServer.ok("FilePath", StubServer.str(server(s), "TemporaryPath")
                            + StubServer.num(first, "FileId") + "\\" + name,
                    "HostName", "127.0.0.1", "FileInformations", infos);
        });
        s.on("Utilities/GenerateWorkAsOneURL", call -> StubServer.ok("URL",
                s.url().substring(0, s.url().indexOf("/SVC/")) + "/WorkAsOne/?LoginName="
                        + URLEncoder.encode(StubServer.str(call.user, "LoginName"), StandardCharsets.UTF_8)
                        + "&ServerId=" + StubServer.num(server(s), "ServerId")));
        s.on("Utilities/PasswordPolicies", call -> {
            JsonObject policy = s.table("passwordPolicies").get(0).getAsJsonObject().deepCopy();
            policy.addProperty("DisplayPloicies", describe(policy));
            JsonArray list = new JsonArray();
            list.add(policy);
            return StubServer.ok("PasswordPoliciesResponse", list);
        });
        s.on("Administration/ResetPassword", call -> {
            JsonArray selected = call.body.getAsJsonArray("selectedUser");
            JsonObject user = selected == null || selected.size() == 0 ? call.user
                    : s.find("users", "LoginName", StubServer.str(selected.get(0).getAsJsonObject(), "LoginName"));
            if (user == null) throw new StubServer.Refused("The login name is not known.");
            String current = StubServer.str(user, "Password"), next = call.str("NewPassword");
            if (!current.equals(call.str("ExistingPassword")))
                throw new StubServer.Refused("The entered current password is invalid.");
            JsonObject policy = s.table("passwordPolicies").get(0).getAsJsonObject();
            JsonArray history = user.has("PasswordHistory") ? user.getAsJsonArray("PasswordHistory").deepCopy() : new JsonArray();
            history.add(current);
            if (next == null || !meets(policy, next, user, history,
                    StubServer.num(s.table("controlSettings").get(0).getAsJsonObject(), "IsStrongPasswordEnforced") == 1))
                throw new StubServer.Refused(POLICY_FAILED);
            user.add("PasswordHistory", history);
            user.addProperty("Password", next);
            JsonObject o = StubServer.ok();
            int days = StubServer.num(policy, "PwdExpiryDays");
            if (days > 0) {
                JsonArray warn = new JsonArray();
                warn.add("Password has been changed. It expires in " + days + " days.");
                o.add("WarningMsg", warn);
            }
            return o;
        });
        // The vault: each uploaded file part is stored under its file name.
        s.on("upload.aspx", call -> {
            JsonArray names = new JsonArray();
            for (Map.Entry<String, byte[]> part : StubServer.multipart(call).entrySet()) {
                if (part.getKey().equals("metadata")) continue;
                s.files.put(part.getKey(), part.getValue());
                names.add(part.getKey());
            }
            return StubServer.ok("FileNames", names);
        });
    }

    static JsonObject server(StubServer s) {
        return s.table("servers").get(0).getAsJsonObject();
    }

    /** The vault file records named by the request's selectedObjects; refused when one is missing. */
    static List<JsonObject> vaultFiles(StubServer s, StubServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray selected = call.body.getAsJsonArray("selectedObjects");
        for (JsonElement e : selected == null ? new JsonArray() : selected) {
            JsonObject file = s.find("vaultFiles", "FileId", StubServer.num(e.getAsJsonObject(), "ObjectId"));
            if (file == null) throw new StubServer.Refused("File does not exist.");
            out.add(file);
        }
        if (out.isEmpty()) throw new StubServer.Refused("No file is selected.");
        return out;
    }

    /** One Nucleus row: FieldName/ValueType/Value entries from name, value pairs. */
    static JsonArray fields(Object... nameValues) {
        JsonArray row = new JsonArray();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            JsonObject f = new JsonObject();
            f.addProperty("FieldName", (String) nameValues[i]);
            f.addProperty("ValueType", nameValues[i + 1] instanceof Number ? 1 : 2);
            f.addProperty("Value", nameValues[i + 1] == null ? "" : String.valueOf(nameValues[i + 1]));
            row.add(f);
        }
        return row;
    }

    static JsonArray rows(JsonArray... rows) {
        JsonArray a = new JsonArray();
        for (JsonArray r : rows) a.add(r);
        return a;
    }

    /** A Nucleus answer: one process detail (status 1, or -1 with the error), the data and object info. */
    static JsonObject nucleus(JsonObject dataList, String error, JsonArray objectInfo) {
        JsonObject process = new JsonObject();
        process.addProperty("ProcessId", 1);
        process.addProperty("ProcessStatus", error == null ? 1 : -1);
        JsonArray errors = new JsonArray();
        if (error != null) {
            JsonObject e = new JsonObject();
            e.addProperty("ErrorCode", 1);
            e.addProperty("ErrorType", 1);
            e.addProperty("ErrorMsg", error);
            errors.add(e);
        }
        process.add("ErrorDetails", errors);
        JsonArray processes = new JsonArray();
        processes.add(process);
        JsonObject o = StubServer.ok("ProcessDetails", processes, "ObjectInfo", objectInfo == null ? new JsonArray() : objectInfo,
                "DataList", dataList == null ? new JsonObject() : dataList);
        o.addProperty("OperationStatus", error == null ? 1 : 0);
        return o;
    }

    /** The policy as the lines the app shows. */
    static String describe(JsonObject p) {
        StringBuilder b = new StringBuilder("Length: " + StubServer.num(p, "CharLengthFrom") + " to "
                + StubServer.num(p, "CharLengthTo") + " characters");
        if (StubServer.num(p, "IsUpperCase") == 1) b.append("\nAt least one upper case letter");
        if (StubServer.num(p, "IsLowerCase") == 1) b.append("\nAt least one lower case letter");
        if (StubServer.num(p, "IsNumeric") == 1) b.append("\nAt least one digit");
        if (StubServer.num(p, "IsSpecialChar") == 1) b.append("\nAt least one special character");
        if (StubServer.num(p, "IsContainUNameLoginName") == 1) b.append("\nMust not contain the login name or user name");
        if (StubServer.num(p, "DiffPreviousPassCount") > 0)
            b.append("\nMust differ from the last ").append(StubServer.num(p, "DiffPreviousPassCount")).append(" passwords");
        return b.toString();
    }

    /** Length and history always; character classes and names when strong passwords are enforced. */
    static boolean meets(JsonObject p, String pwd, JsonObject user, JsonArray history, boolean strong) {
        if (pwd.length() < StubServer.num(p, "CharLengthFrom") || pwd.length() > StubServer.num(p, "CharLengthTo"))
            return false;
        for (int i = Math.max(0, history.size() - Math.max(1, StubServer.num(p, "DiffPreviousPassCount"))); i < history.size(); i++)
            if (history.get(i).getAsString().equals(pwd)) return false;
        if (!strong) return true;
        String lower = pwd.toLowerCase(Locale.ROOT);
        return !(StubServer.num(p, "IsUpperCase") == 1 && pwd.equals(lower))
                && !(StubServer.num(p, "IsLowerCase") == 1 && pwd.equals(pwd.toUpperCase(Locale.ROOT)))
                && !(StubServer.num(p, "IsNumeric") == 1 && !pwd.matches(".*\\d.*"))
                && !(StubServer.num(p, "IsSpecialChar") == 1 && !pwd.matches(".*[^A-Za-z0-9].*"))
                && !(StubServer.num(p, "IsContainUNameLoginName") == 1
                && (lower.contains(StubServer.str(user, "LoginName").toLowerCase(Locale.ROOT))
                || lower.contains(StubServer.str(user, "UserName").toLowerCase(Locale.ROOT))));
    }
}
