package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.app.wrench.smartprojectBeta2.FileManageHandler.RestrictedFileHandler;
import com.app.wrench.smartprojectBeta2.FileManageHandler.RestrictedFileSizeHandler;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchObjectCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.WorkflowCloseDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.WorkflowFinalReleaseDialogListner;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Common_Format;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocGenealogyPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationStatus;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.ObjectPropertiesList;
import com.app.wrench.smartprojectBeta2.model.Documents.PrevalidateDownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusErrorDetail;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderRuleCriterion;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApplicationConfigResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetRestrictedFileTypesResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusProcessDetail;
import com.app.wrench.smartprojectBeta2.model.Utilities.RestrictedFileTypeDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulk;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulkCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.CommonServiceView;
import com.google.gson.annotations.SerializedName;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Helper shared by almost every screen: messages (toasts and error dialogs), the network check,
 * date conversion between the server's formats and the screen formats, file checks before an
 * upload, the session token, and the flows that several screens start the same way (upload to the
 * vault followed by document add or attach, download from the vault, workflow start and close).
 * The flows report back through CommonServiceView, so the presenters they use are built with this
 * instance, and the progress dialog of a flow lives here between request and reply.
 */
public class CommonService implements CommonServiceView {

    private static final String TAG = "CommonService";
    private static final String mypreference = "mypref";

    //region Date formats
    // What the screens show and parse back (day/month name/year with a 12-hour time).
    private static final String FORMAT_DISPLAY = "dd/MMM/yyyy hh:mm a";
    // Schedule screens split this text on "-" to reopen the date picker.
    private static final String FORMAT_FULL = "dd-MMM-yyyy hh:mm a";
    // Used to compare created and edited times, so seconds are kept.
    private static final String FORMAT_VALUE_TIME = "dd/MMM/yyyy hh:mm:ss a";
    // The text the screens build from a picked date before DateEncode turns it into a server date.
    private static final String FORMAT_ENCODE_INPUT = "dd-MMM-yyyy hh:mm:ss a";
    // The date layout the defect (Nucleus) server keeps.
    private static final String FORMAT_NUCLEUS = "yyyy-MM-dd'T'HH:mm:ss";
    // removeUnwantedLetterDate's result: the Nucleus date without its 'T' and zone letters.
    private static final String FORMAT_NUCLEUS_PLAIN = "yyyy-MM-dd HH:mm:ss";
    // The defect screens' field format (their patternDate_show).
    private static final String FORMAT_DEFECT_SHOW = "dd/MM/yyyy hh:mm a";
    // The format the defect screens send dates to the Nucleus server in (patternDate_to_send).
    private static final String FORMAT_DEFECT_SEND = "dd/MMM/yyyy hh:mm a";
    // "/Date(1615798200000+0530)/", the server's JSON date; the offset is optional.
    private static final Pattern SERVER_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");
    // Formats the parser accepts besides the server's JSON date and plain epoch milliseconds.
    private static final String[] ACCEPTED_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ssXX", "yyyy-MM-dd'T'HH:mm:ss",
            FORMAT_NUCLEUS_PLAIN, "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", FORMAT_ENCODE_INPUT,
            FORMAT_VALUE_TIME, FORMAT_DISPLAY, FORMAT_FULL, FORMAT_DEFECT_SHOW};
    //endregion

    private TransparentProgressDialog pd;

    // File rules from the server, kept by multipleFileTypeAndSizeManage for filterStringPath.
    private List<RestrictedFileTypeDetails> restrictedFileTypes;
    private Integer maxAllowedFileSize;
    private boolean fileRulesLoaded = false;

    // Project of the task a document is being added to, found by the task search.
    private int taskOrderId = -2;

    public CommonService() {
    }

    //region Messages

    /**
     * Toasts may be asked for from a network thread (the token renewal runs inside the HTTP
     * interceptor), so anything off the main thread is posted to it.
     */
    public void showToast(final String msg, final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void showErrorToast(Context context) {
        showToast(context.getString(R.string.Str_Show_Toast_Error), context);
    }

    /**
     * Returns true when the list holds no message (null, empty or blank entries only), so the
     * caller goes on with the response.
     * Otherwise the messages are shown, one per line, and false is returned.
     */
    public boolean showError(List<String> errorMsg, Context context) {
        String message = errorMsg == null ? "" : joinMessages(errorMsg);
        if (message.equals("")) {
            return true;
        }
        showHtmlMessage(message, context);
        return false;
    }

    public void showErrorMsg(List<String> errorMsg, Context context) {
        if (errorMsg != null && errorMsg.size() > 0) {
            showHtmlMessage(joinMessages(errorMsg), context);
        }
    }

    /**
     * The message is already HTML, as the workflow screens build it from the per-object statuses.
     */
    public void showErrorMsg2(String msg, Context context) {
        showHtmlMessage(msg, context);
    }

    public void showNucleusError(List<NucleusErrorDetail> errorDetails, Context context) {
        showHtmlMessage(joinNucleusMessages(errorDetails), context);
    }

    /**
     * The create screens of snags, NCRs and issues report the save errors of the defect server
     * here, in a CommonDialogNcr: its OK posts the CloseDialogEvent those screens wait for.
     */
    public void showNucleusErrorDefectAndNcr(List<NucleusErrorDetail> errorDetails, Context context) {
        new CommonDialogNcr(context, joinNucleusMessages(errorDetails).replace("<br>", "\n")).show();
    }

    public void showAlert(String msg, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.Str_Information);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.Str_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shown when a permission was denied for good: the only way back is the app's settings page.
     */
    public void showSettingsDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.Str_Need_Permissions);
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton(R.string.Str_Goto_Settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.Str_Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * CustomHtmlDialog calls its listener on OK for several screens, so a listener is always set;
     * an error needs nothing more than being read.
     */
    private void showHtmlMessage(String msg, Context context) {
        if (msg == null || msg.trim().equals("")) {
            return;
        }
        try {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(context, msg);
            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                }
            });
            customHtmlDialog.setCanceledOnTouchOutside(false);
            customHtmlDialog.show();
        } catch (Exception e) {
            // A context that cannot hold a window (the application context) still gets the text.
            Log.d(TAG, "showHtmlMessage: " + e);
            showToast(msg.replaceAll("<[^>]*>", " ").trim(), context);
        }
    }

    private String joinMessages(List<String> messages) {
        StringBuilder builder = new StringBuilder();
        for (String message : messages) {
            if (message == null || message.trim().equals("")) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("<br>");
            }
            builder.append(message);
        }
        return builder.toString();
    }

    private String joinNucleusMessages(List<NucleusErrorDetail> errorDetails) {
        List<String> messages = new ArrayList<>();
        if (errorDetails != null) {
            for (NucleusErrorDetail errorDetail : errorDetails) {
                messages.add(errorDetail.getErrorMsg());
            }
        }
        return joinMessages(messages);
    }
    //endregion

    //region Device

    public boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The diagonal of the screen in inches; the screens use larger text above 8 inches.
     */
    public double getScreenSizes() {
        DisplayMetrics dm = MyApplication.getAppContext().getResources().getDisplayMetrics();
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * The field can still be typed in, but offers no selection or paste menu.
     */
    public void disableCopyPaste(EditText editText) {
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setLongClickable(false);
        editText.setCustomSelectionActionModeCallback(noMenu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setCustomInsertionActionModeCallback(noMenu);
        }
    }
    //endregion

    //region Dates

    /**
     * Reads the dates the servers send: "/Date(ms+hhmm)/", plain epoch milliseconds, ISO 8601 (with
     * or without a zone and fractions of a second), and the app's own screen formats. Null when the
     * text is none of these.
     */
    private Date parseAnyDate(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        Matcher matcher = SERVER_DATE.matcher(text);
        if (matcher.matches()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (text.matches("-?\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        // Fractions of a second carry no weight on any screen and come with varying digits.
        text = text.replaceFirst("(\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
        for (String format : ACCEPTED_DATE_FORMATS) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            simpleDateFormat.setLenient(false);
            try {
                return simpleDateFormat.parse(text);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /**
     * The date in the given format, or the text unchanged when it is not a date ("" for null).
     */
    private String formatDate(String value, String format) {
        Date date = parseAnyDate(value);
        if (date == null) {
            return value == null ? "" : value;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public String DateParsor(String date) {
        return formatDate(date, FORMAT_DISPLAY);
    }

    public String DateParsorFullFormat(String date) {
        return formatDate(date, FORMAT_FULL);
    }

    public String DateParsorValueTime(String date) {
        return formatDate(date, FORMAT_VALUE_TIME);
    }

    public String EpochDateParsor(String date) {
        return formatDate(date, FORMAT_DISPLAY);
    }

    /**
     * The follow-up dialog splits the result at its first space into the date field (dd/MMM/yyyy)
     * and the time field (hh:mm a).
     */
    public String EpochDateParsorFollowUp(String date) {
        return formatDate(date, FORMAT_DISPLAY);
    }

    /**
     * A document date of the document server in the layout the defect server keeps.
     */
    public String DateParseNucleusFormat(String date) {
        return formatDate(date, FORMAT_NUCLEUS);
    }

    /**
     * The creation date of a document attached to a snag, NCR or issue, in the format the defect
     * screens send their dates in.
     */
    public String convertSnagDocumentAttachFormat(String date) {
        return formatDate(date, FORMAT_DEFECT_SEND);
    }

    /**
     * "2021-03-15T10:30:00.000Z" becomes "2021-03-15 10:30:00".
     */
    public String removeUnwantedLetterDate(String date) {
        if (date == null) {
            return "";
        }
        return date.trim()
                .replaceFirst("(\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1")
                .replaceFirst("(Z|[+-]\\d{2}:?\\d{2})$", "")
                .replace("T", " ");
    }

    /**
     * The format of the defect screens' date fields, which they parse back with their
     * patternDate_show.
     */
    public String convertTo12HourFormat(String date) {
        return formatDate(date, FORMAT_DEFECT_SHOW);
    }

    /**
     * Turns the "dd-MMM-yyyy hh:mm:ss a" text of a picked date, or a date shown in another accepted
     * format, into the server's JSON date, "/Date(milliseconds+hhmm)/" with the device's offset
     * from UTC. Null when the text does not parse.
     */
    public String DateEncode(String date) {
        try {
            Date parsed = parseAnyDate(date);
            int offsetMinutes = java.util.TimeZone.getDefault().getOffset(parsed.getTime()) / 60000;
            String sign = offsetMinutes < 0 ? "-" : "+";
            int absolute = Math.abs(offsetMinutes);
            String offset = String.format(Locale.US, "%02d%02d", absolute / 60, absolute % 60);
            return "/Date(" + parsed.getTime() + sign + offset + ")/";
        } catch (Exception e) {
            Log.d(TAG, "DateEncode: " + e);
            return null;
        }
    }

    /**
     * The current moment in the text format DateEncode reads.
     */
    public String DateEncodeConversion() {
        return new SimpleDateFormat(FORMAT_ENCODE_INPUT, Locale.getDefault()).format(new Date());
    }

    /**
     * The zero-based month of a month name ("Mar" gives 2), as the date pickers count months.
     */
    public int getMonth(String month) {
        if (month == null) {
            return 0;
        }
        String name = month.trim();
        for (Locale locale : new Locale[]{Locale.getDefault(), Locale.ENGLISH}) {
            DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
            String[] shortMonths = symbols.getShortMonths();
            String[] months = symbols.getMonths();
            for (int i = 0; i < 12; i++) {
                if (name.equalsIgnoreCase(shortMonths[i]) || name.equalsIgnoreCase(months[i])) {
                    return i;
                }
            }
        }
        if (name.matches("\\d{1,2}")) {
            return Integer.parseInt(name) - 1;
        }
        return 0;
    }

    /**
     * True when the text is not a plain number with at most one decimal point and digits on both
     * sides of it ("5.", ".5", "1.2.3" and "" are refused).
     */
    public boolean checkPointFormat(String value) {
        return value == null || !value.trim().matches("\\d+(\\.\\d+)?");
    }
    //endregion

    //region Files

    public String getFileSizeInKiloBytes(File file) {
        return String.valueOf(file.length() / 1024);
    }

    public String getFileSizeKiloBytes(File file) {
        return String.format(Locale.getDefault(), "%.2f KB", file.length() / 1024.0);
    }

    public String getFileSizeMegaBytes(File file) {
        return String.format(Locale.getDefault(), "%.2f MB", file.length() / (1024.0 * 1024.0));
    }

    /**
     * Checks each path against the server's restricted file types and maximum file size. Returns
     * an HTML list of the refused files with the reason, or "" when every file may be uploaded.
     * The rules are fetched by FileManageHandler on its own threads, since this runs on the main
     * thread.
     */
    public String multipleFileTypeAndSizeManage(List<String> paths) {
        loadFileRules();
        StringBuilder result = new StringBuilder();
        for (String path : paths) {
            String refusal = fileRefusal(path);
            if (!refusal.equals("")) {
                result.append("<u>").append(new File(path).getName()).append("</u><br>")
                        .append(refusal).append("<br><br>");
            }
        }
        return result.toString();
    }

    /**
     * The paths that pass the same checks as multipleFileTypeAndSizeManage, in their order.
     */
    public List<String> filterStringPath(List<String> paths) {
        if (!fileRulesLoaded) {
            loadFileRules();
        }
        List<String> allowed = new ArrayList<>();
        for (String path : paths) {
            if (fileRefusal(path).equals("")) {
                allowed.add(path);
            }
        }
        return allowed;
    }

    private void loadFileRules() {
        RestrictedFileHandler restrictedFileHandler = new RestrictedFileHandler();
        RestrictedFileSizeHandler restrictedFileSizeHandler = new RestrictedFileSizeHandler();
        Thread typeThread = new Thread(restrictedFileHandler);
        Thread sizeThread = new Thread(restrictedFileSizeHandler);
        typeThread.start();
        sizeThread.start();
        try {
            typeThread.join();
            sizeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        GetRestrictedFileTypesResponse typesResponse = restrictedFileHandler.getRestrictedFileTypesResponse();
        restrictedFileTypes = typesResponse == null ? null : typesResponse.getRestrictedFileTypeDetails();
        maxAllowedFileSize = maxFileSize(restrictedFileSizeHandler.getApplicationConfigResponse());
        fileRulesLoaded = true;
    }

    private Integer maxFileSize(ApplicationConfigResponse applicationConfigResponse) {
        if (applicationConfigResponse == null || applicationConfigResponse.getApplicationConfigDetails() == null
                || applicationConfigResponse.getApplicationConfigDetails().size() == 0) {
            return null;
        }
        return applicationConfigResponse.getApplicationConfigDetails().get(0).getMaxAllowedFileSize();
    }

    /**
     * "" when the file may be uploaded, else why not. MaxAllowedFileSize is in megabytes; no value
     * or 0 sets no limit.
     */
    private String fileRefusal(String path) {
        String typeRefusal = fileTypeRefusal(path);
        if (!typeRefusal.equals("")) {
            return typeRefusal;
        }
        return fileSizeRefusal(path);
    }

    private String fileTypeRefusal(String path) {
        String extension = fileExtension(path);
        if (restrictedFileTypes != null) {
            for (RestrictedFileTypeDetails restricted : restrictedFileTypes) {
                String fileType = restricted.getFileType();
                if (fileType != null && fileType.trim().replaceFirst("^\\*?\\.", "").equalsIgnoreCase(extension)) {
                    return "Files of type ." + extension + " cannot be uploaded.";
                }
            }
        }
        return "";
    }

    private String fileSizeRefusal(String path) {
        if (maxAllowedFileSize != null && maxAllowedFileSize > 0
                && new File(path).length() > maxAllowedFileSize * 1024L * 1024L) {
            return "The file is larger than the allowed " + maxAllowedFileSize + " MB.";
        }
        return "";
    }

    private String fileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf(".");
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The server's TEMP folder, where Upload.aspx puts uploaded files: the server URL up to its
     * "/SVC" part, then "/TEMP/".
     */
    private String tempFolderUrl() {
        String serverUrl = preferences().getString("Server_URL", "");
        return serverUrl.substring(0, serverUrl.indexOf("SVC") - 1) + "/TEMP/";
    }
    //endregion

    //region Lists of the defect screens

    public List<DocTaskStatus> initializePriority() {
        return lowMediumHigh();
    }

    public List<DocTaskStatus> initializeSeverity() {
        return lowMediumHigh();
    }

    /**
     * Ids 0 to 2; the edit screens match the shown text against these labels.
     */
    private List<DocTaskStatus> lowMediumHigh() {
        List<DocTaskStatus> list = new ArrayList<>();
        String[] labels = {"Low", "Medium", "High"};
        for (int i = 0; i < labels.length; i++) {
            DocTaskStatus docTaskStatus = new DocTaskStatus();
            docTaskStatus.setId(i);
            docTaskStatus.setValue(labels[i]);
            list.add(docTaskStatus);
        }
        return list;
    }

    /**
     * Status ids as the defect server counts them: 1 Created, 2 Open, 3 Work in progress,
     * 4 Completed, 5 Closed, 6 Cancelled, after the "Select" entry 0.
     */
    public ArrayList<SnagStatusClass> initializeStatus(Context context) {
        ArrayList<SnagStatusClass> list = new ArrayList<>();
        list.add(new SnagStatusClass(0, context.getString(R.string.Str_Select)));
        list.add(new SnagStatusClass(1, context.getString(R.string.Str_Created)));
        list.add(new SnagStatusClass(2, context.getString(R.string.Str_Open)));
        list.add(new SnagStatusClass(3, context.getString(R.string.Str_Work_In_Progress)));
        list.add(new SnagStatusClass(4, context.getString(R.string.Str_Completed)));
        list.add(new SnagStatusClass(5, context.getString(R.string.Str_Closed)));
        list.add(new SnagStatusClass(6, context.getString(R.string.Str_Cancelled)));
        return list;
    }

    /**
     * The position of each entry is its rectification status (the edit screens select by the
     * server's value): 1 Not required, 2 Not possible, 3 Rectified.
     */
    public ArrayList<SnagStatusClass> initializerectificatinStatus(Context context) {
        ArrayList<SnagStatusClass> list = new ArrayList<>();
        list.add(new SnagStatusClass(0, context.getString(R.string.Str_Select)));
        list.add(new SnagStatusClass(1, context.getString(R.string.Str_Rectification_Not_Required)));
        list.add(new SnagStatusClass(2, context.getString(R.string.Str_Rectification_Not_Possible)));
        list.add(new SnagStatusClass(3, context.getString(R.string.Str_Rectified)));
        return list;
    }

    /**
     * The defect server sends each record as a list of FieldName/Value pairs. Every record becomes
     * a new object of the sample's class, with each value set on the field of the same name or
     * JSON (@SerializedName) name (case ignored) and converted to that field's type. Fields the
     * record does not name stay unset.
     */
    public List parseNucluesData(List<List<Common_Format>> records, Object sample) {
        List<Object> result = new ArrayList<>();
        if (records == null) {
            return result;
        }
        Class<?> type = sample.getClass();
        for (List<Common_Format> record : records) {
            try {
                Object item = type.getDeclaredConstructor().newInstance();
                if (record != null) {
                    for (Common_Format format : record) {
                        Field field = findField(type, format.getFieldName());
                        if (field != null) {
                            setFieldValue(item, field, format.getValue());
                        }
                    }
                }
                result.add(item);
            } catch (Exception e) {
                Log.d(TAG, "parseNucluesData: " + e);
            }
        }
        return result;
    }

    private Field findField(Class<?> type, String name) {
        if (name == null) {
            return null;
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                SerializedName serialized = field.getAnnotation(SerializedName.class);
                if (field.getName().equalsIgnoreCase(name) || (serialized != null && serialized.value().equalsIgnoreCase(name))) {
                    return field;
                }
            }
        }
        return null;
    }

    private void setFieldValue(Object item, Field field, String value) throws IllegalAccessException {
        Class<?> fieldType = field.getType();
        Object converted;
        if (value == null || (!fieldType.equals(String.class) && value.trim().equals(""))) {
            if (fieldType.isPrimitive()) {
                return;
            }
            converted = fieldType.equals(String.class) ? value : null;
        } else if (fieldType.equals(String.class)) {
            converted = value;
        } else if (fieldType.equals(Integer.class) || fieldType.equals(int.class)) {
            converted = (int) Double.parseDouble(value.trim());
        } else if (fieldType.equals(Long.class) || fieldType.equals(long.class)) {
            converted = (long) Double.parseDouble(value.trim());
        } else if (fieldType.equals(Double.class) || fieldType.equals(double.class)) {
            converted = Double.parseDouble(value.trim());
        } else if (fieldType.equals(Float.class) || fieldType.equals(float.class)) {
            converted = Float.parseFloat(value.trim());
        } else if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {
            converted = value.trim().equals("1") || value.trim().equalsIgnoreCase("true");
        } else {
            return;
        }
        field.setAccessible(true);
        field.set(item, converted);
    }
    //endregion

    //region Session token

    private SharedPreferences preferences() {
        return MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the token the server handed back with an answer; every next request sends it.
     */
    public void saveToken(String token) {
        if (token != null && !token.equals("")) {
            SharedPreferences.Editor editor = preferences().edit();
            editor.putString("Token", token);
            editor.apply();
        }
    }

    /**
     * As saveToken(String), for screens that read an answer's own token: true when the answer
     * carried one (and it is now stored), false when it did not.
     */
    public boolean saveToken(String token, Context context) {
        if (token == null || token.equals("")) {
            Log.d(TAG, "saveToken: no token in the answer");
            return false;
        }
        saveToken(token);
        return true;
    }

    /**
     * Called by ApiService's interceptor when the server answered a non-GET request with an empty
     * token, i.e. the session has ended. It logs in again with the saved user and password and
     * returns the same request carrying the new token, for the interceptor to send again. Null
     * when the login fails; the interceptor then passes the original answer on.
     */
    public Request saveToken2(Request request, String token, Interceptor.Chain chain) {
        String newToken = backgroundLogin("Token");
        if (newToken == null || newToken.equals("")
                || newToken.equalsIgnoreCase("Connection failed") || newToken.equalsIgnoreCase("Connection timeout")) {
            showToast("Session expired. Please log in again.", MyApplication.getAppContext());
            return null;
        }
        RequestBody body = request.body();
        if (body == null) {
            return request;
        }
        RequestBody newBody = withToken(body, newToken);
        if (newBody == null) {
            return null;
        }
        return request.newBuilder().method(request.method(), newBody).build();
    }

    /**
     * The body with its token replaced: the "Token" key of a JSON body, or the "token" field of a
     * form body. Other bodies carry no token and are sent as they were.
     */
    private RequestBody withToken(RequestBody body, String token) {
        MediaType contentType = body.contentType();
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String text = buffer.readUtf8();
            if (contentType != null && contentType.subtype().toLowerCase(Locale.US).contains("json")) {
                JSONObject json = new JSONObject(text);
                json.put("Token", token);
                return RequestBody.create(contentType, json.toString());
            }
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < form.size(); i++) {
                    if (!form.name(i).equalsIgnoreCase("token")) {
                        builder.add(form.name(i), form.value(i));
                    }
                }
                builder.add("token", token);
                return builder.build();
            }
            return RequestBody.create(contentType, text);
        } catch (Exception e) {
            Log.d(TAG, "withToken: " + e);
            return null;
        }
    }

    /**
     * Logs in with the saved user name and password (LoginHandler, on its own thread because the
     * caller may be the main thread) and stores the new token. Returns the token, null when the
     * server refused the login, "Connection failed" when the server could not be reached and
     * "Connection timeout" when it did not answer in time. from names the caller, for the log.
     */
    public String backgroundLogin(String from) {
        LoginHandler loginHandler = new LoginHandler();
        Thread thread = new Thread(loginHandler);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Log.d(TAG, "backgroundLogin from " + from + ": " + loginHandler.getConnectionStatus());
        if (loginHandler.getConnectionStatus().equalsIgnoreCase("false")) {
            return "Connection failed";
        }
        if (loginHandler.getConnectionStatus().equalsIgnoreCase("timeOut")) {
            return "Connection timeout";
        }
        String token = loginHandler.getValue();
        saveToken(token);
        return token;
    }
    //endregion

    //region Progress of the flows

    private void showProgress(Context context) {
        try {
            dismissProgress();
            pd = new TransparentProgressDialog(context);
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "showProgress: " + e);
        }
    }

    private void dismissProgress() {
        try {
            if (pd != null) {
                pd.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "dismissProgress: " + e);
        }
    }

    /**
     * Starts a screen from a screen. When finishCaller is set, the calling screen closes, as the
     * started screen opens the caller anew on its way back.
     */
    private void startScreen(Context context, Intent intent, boolean finishCaller) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
            if (finishCaller) {
                ((Activity) context).finish();
            }
        }
    }
    //endregion

    //region Upload to the vault

    /**
     * Uploads a picked or photographed file and then does what type asks for: "Document Add" adds
     * it as a new document of the open smart folder; "Document Attach", "Document Details Attach",
     * "Document Attach Search", "Related Item Search List Attach" and "Task List Comment Attach"
     * attach it to the document kept under Document_Details_*; the "Related Item..." types of a
     * task add it as a new document linked to or referred by the task (Related Destination
     * Link/Refer) or else as a file of the task, as do "Task Attach" and "BulkUpdateQuantity".
     * First the server's restricted types and size limit are checked.
     */
    public void uploadDocument(Context context, String path, String type) {
        if (!checkConnection()) {
            showErrorToast(context);
            return;
        }
        if (path == null || path.equals("")) {
            showToast(context.getString(R.string.Str_No_File_Selected), context);
            return;
        }
        showProgress(context);
        new CommonServicePresenter(this).getUploadFileTypes(context, path, type);
    }

    @Override
    public void getUploadFileTypeResponse(GetRestrictedFileTypesResponse getRestrictedFileTypesResponsesponse, Context context, String path, String type) {
        dismissProgress();
        if (showError(getRestrictedFileTypesResponsesponse.getErrorMsg(), context)) {
            restrictedFileTypes = getRestrictedFileTypesResponsesponse.getRestrictedFileTypeDetails();
            String refusal = fileTypeRefusal(path);
            if (!refusal.equals("")) {
                showErrorMsg2("<u>" + new File(path).getName() + "</u><br>" + refusal, context);
                return;
            }
            showProgress(context);
            new CommonServicePresenter(this).getApplicationConfiguration(context, path, type);
        }
    }

    @Override
    public void getuploadFileTypeError(String error) {
        dismissProgress();
    }

    @Override
    public void getApplicationConfigurationResponse(ApplicationConfigResponse applicationConfigResponse, Context context, String path, String type) {
        dismissProgress();
        if (showError(applicationConfigResponse.getErrorMsg(), context)) {
            maxAllowedFileSize = maxFileSize(applicationConfigResponse);
            String refusal = fileSizeRefusal(path);
            if (!refusal.equals("")) {
                showErrorMsg2("<u>" + new File(path).getName() + "</u><br>" + refusal, context);
                return;
            }
            new UploadFileToVault(context, path, type).execute();
        }
    }

    @Override
    public void getApplicationConfiguration(String error) {
        dismissProgress();
    }

    /**
     * Called by UploadFileToVault once the file is in the server's TEMP folder under file_name.
     */
    public void postAsyncTask(Context context, String file, String type, String file_name) {
        if (type.equalsIgnoreCase("Document Add")) {
            showProgress(context);
            new CommonServicePresenter(this).addSmartFolderRuleCriteriaPre(context, file_name, 0);
        } else if (type.equalsIgnoreCase("Document Attach") || type.equalsIgnoreCase("Document Details Attach")
                || type.equalsIgnoreCase("Document Attach Search") || type.equalsIgnoreCase("Related Item Search List Attach")
                || type.equalsIgnoreCase("Task List Comment Attach")) {
            showProgress(context);
            new CommonServicePresenter(this).addAssocatedDocumentPre(file_name, tempFolderUrl() + file_name,
                    fileExtension(file_name), context, type);
        } else if (type.equalsIgnoreCase("Related Item") || type.equalsIgnoreCase("Related Item Task List")
                || type.equalsIgnoreCase("Related Item Task List Search")) {
            String destination = preferences().getString("Related Destination", "");
            if (destination.equalsIgnoreCase("Link") || destination.equalsIgnoreCase("Refer")) {
                showProgress(context);
                new CommonServicePresenter(this).getSearchObjectPreCommon(context, file_name, 1);
            } else {
                startTaskRelatedFile(context, type.equalsIgnoreCase("Related Item") ? "Related Item File" : type, file_name, true);
            }
        } else if (type.equalsIgnoreCase("Task Attach")) {
            startTaskRelatedFile(context, "Related Item File", file_name, true);
        } else if (type.equalsIgnoreCase("Related Item File") || type.equalsIgnoreCase("Related Item File Replace")) {
            startTaskRelatedFile(context, type, file_name, true);
        } else if (type.equalsIgnoreCase("BulkUpdateQuantity")) {
            // TaskRelatedFile returns to the open BulkUpdateQuantity screen when done.
            startTaskRelatedFile(context, "BulkUpdateQuantity", file_name, false);
        } else {
            Log.d(TAG, "postAsyncTask: uploaded " + file_name + " for " + type);
        }
    }

    /**
     * TaskRelatedFile asks for the purpose and remarks and attaches the uploaded file to the task
     * kept under NewTaskID.
     */
    private void startTaskRelatedFile(Context context, String relatedType, String file_name, boolean finishCaller) {
        Intent intent = new Intent(context, TaskRelatedFile.class);
        intent.putExtra("Type", relatedType);
        intent.putExtra("ImageName", file_name);
        startScreen(context, intent, finishCaller);
    }

    @Override
    public void addAssociatedDocumentResponse(AddAssoDocumentResponse addAssoDocumentResponse, Context context, String businessObjectName) {
        dismissProgress();
        if (showError(addAssoDocumentResponse.getErrorMsg(), context)) {
            String failures = operationFailures(addAssoDocumentResponse.getDocOperationStatus());
            if (!failures.equals("")) {
                showErrorMsg2(failures, context);
            } else {
                showToast(context.getString(R.string.Str_Document_Attached_Successfully), context);
            }
        }
    }

    @Override
    public void addAssociatedDocumentError(String error) {
        dismissProgress();
    }

    /**
     * HTML of the documents whose operation failed: number (or file name) underlined, then the
     * server's message.
     */
    private String operationFailures(List<DocumentOperationStatus> statuses) {
        StringBuilder failures = new StringBuilder();
        if (statuses != null) {
            for (DocumentOperationStatus status : statuses) {
                if (status.getProcessErrorMessage() != null && !status.getProcessErrorMessage().equals("")
                        && status.getProcessStatus() != 1) {
                    String name = status.getDocumentNumber() != null ? status.getDocumentNumber() : status.getFileName();
                    failures.append("<u>").append(name).append("</u><br><br>")
                            .append(status.getProcessErrorMessage()).append("<br><br>");
                }
            }
        }
        return failures.toString();
    }
    //endregion

    //region Document add after an upload

    /**
     * The smart folder's rules give the genealogy of the new document (GEN_STR_DISP_STYLE_CODE,
     * else the folder's genealogy key).
     */
    @Override
    public void addSmartFolderRulecriteriaResponse(GetSmartFolderRuleCriteriaMappingValuesResponse smartFolderRulecriteriaResponse, Context context, String image_url, int objectType) {
        dismissProgress();
        if (showError(smartFolderRulecriteriaResponse.getErrorMsg(), context)) {
            int genoKey = smartFolderRulecriteriaResponse.getGenealogyKey();
            if (smartFolderRulecriteriaResponse.getSmartFolderRuleCriteria() != null) {
                for (SmartFolderRuleCriterion criterion : smartFolderRulecriteriaResponse.getSmartFolderRuleCriteria()) {
                    if ("GEN_STR_DISP_STYLE_CODE".equals(criterion.getCriteriaFieldName())
                            && criterion.getCriteriaInternalValue() != null
                            && criterion.getCriteriaInternalValue().trim().matches("-?\\d+")) {
                        genoKey = Integer.parseInt(criterion.getCriteriaInternalValue().trim());
                        break;
                    }
                }
            }
            showProgress(context);
            new CommonServicePresenter(this).addDocumentPropertiesPre(context, smartFolderRulecriteriaResponse, image_url, genoKey, objectType, -1);
        }
    }

    @Override
    public void addSmartFodlerRuleCriteriaError(String error) {
        dismissProgress();
    }

    /**
     * The task search gives the genealogy (DOC_GENO_KEY, else the task's "Task Genealogy") and
     * the project (ORDER_ID) of a document added to the task.
     */
    @Override
    public void searchObjectViewResponse(SearchObjectResponse searchObjectResponse, Context context, String image_url, int objectType) {
        dismissProgress();
        if (showError(searchObjectResponse.getErrorMsg(), context)) {
            int genoKey = preferences().getInt("Task Genealogy", -1);
            int orderId = -2;
            if (searchObjectResponse.getObjectSearchResults() != null && searchObjectResponse.getObjectSearchResults().size() > 0) {
                for (SearchResultObjectInfo info : searchObjectResponse.getObjectSearchResults().get(0)) {
                    String value = info.getPropertyValue() == null ? "" : info.getPropertyValue().trim();
                    if ("DOC_GENO_KEY".equalsIgnoreCase(info.getPropertyName()) && value.matches("-?\\d+")) {
                        genoKey = Integer.parseInt(value);
                    }
                    if ("ORDER_ID".equalsIgnoreCase(info.getPropertyName()) && value.matches("-?\\d+")) {
                        orderId = Integer.parseInt(value);
                    }
                }
            }
            taskOrderId = orderId;
            showProgress(context);
            new CommonServicePresenter(this).addDocumentPropertiesPre(context, null, image_url, genoKey, objectType, orderId);
        }
    }

    @Override
    public void searchObjectError(String errorMessage) {
        dismissProgress();
    }

    @Override
    public void addDocumentPropertiesResponse(Context context, GetSmartFolderRuleCriteriaMappingValuesResponse smartFolderRulecriteriaResponse, String image_url, int genoKey, int objectType, GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        dismissProgress();
        if (showError(getDocumentPropertiesResponse.getErrorMsg(), context)) {
            showProgress(context);
            new CommonServicePresenter(this).addSmartFolderDocGeneGenealogyPropertiesPre(context, smartFolderRulecriteriaResponse,
                    image_url, genoKey, objectType, getDocumentPropertiesResponse);
        }
    }

    @Override
    public void addDocumentPropertiesError(String error) {
        dismissProgress();
    }

    /**
     * A correspondence genealogy cannot take documents from the phone; any other opens DocumentAdd
     * with the uploaded file, the genealogy, the folder rules and the default properties.
     */
    @Override
    public void addSmartFolderDocGeneGenealogyProperties(DocGenealogyPropertiesResponse docGenealogyProperties, Context context, GetSmartFolderRuleCriteriaMappingValuesResponse smartFolderRulecriteriaResponse, String image_url, int genoKey, int objectType, GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        dismissProgress();
        if (docGenealogyProperties.getIsCorrespondenceGenealogy() == 1 || docGenealogyProperties.getCorrespondenceSource() == 1) {
            CommonDialog commonDialog = new CommonDialog(context, context.getString(R.string.Str_Correspondaence_Not_Add));
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.show();
            return;
        }
        Intent intent = new Intent(context, DocumentAdd.class);
        Bundle bundle = new Bundle();
        bundle.putString("Image_url", image_url);
        bundle.putInt("GenoKey", genoKey);
        if (smartFolderRulecriteriaResponse != null && smartFolderRulecriteriaResponse.getSmartFolderRuleCriteria() != null) {
            ArrayList<SmartFolderRuleCriterion> ruleCriteria = new ArrayList<>(smartFolderRulecriteriaResponse.getSmartFolderRuleCriteria());
            bundle.putSerializable("RuleCriteriaList", ruleCriteria);
        }
        bundle.putSerializable("SearchObjectCustomList", new ArrayList<SearchObjectCustom>());
        ArrayList<ObjectPropertiesList> documentProperties = new ArrayList<>();
        if (getDocumentPropertiesResponse.getDocumentProperties() != null) {
            documentProperties.addAll(getDocumentPropertiesResponse.getDocumentProperties());
        }
        bundle.putSerializable("DocumentProperties", documentProperties);
        bundle.putInt("ObjectType", objectType);
        if (objectType == 1) {
            bundle.putInt("OrderId", taskOrderId);
        }
        bundle.putString("from", callerName(context));
        intent.putExtras(bundle);
        startScreen(context, intent, true);
    }

    @Override
    public void addSmartFolderDocGeneGenealogyPropertiesError(String error) {
        dismissProgress();
    }

    /**
     * The names DocumentAdd uses to go back to a task screen.
     */
    private String callerName(Context context) {
        if (context instanceof TaskDetailActivity) {
            return "TaskDetails";
        }
        if (context instanceof TaskList) {
            return "TaskList";
        }
        if (context instanceof Search) {
            return "Search";
        }
        return "";
    }
    //endregion

    //region Download from the vault

    /**
     * Asks for the storage permission, lets the server check the documents may be downloaded,
     * then fetches their files.
     */
    public void permissionDownloadOnly(final Context context, final List<SmartFolderDocDetails> smartFolderDocDetailsList) {
        final Activity activity = (Activity) context;
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        showProgress(context);
                        new CommonServicePresenter(CommonService.this).prevalidateDownloadDocumentPre(smartFolderDocDetailsList, context);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void preValidateDocumentDownload(PrevalidateDownloadDocumentResponse prevalidateDownloadDocumentResponse, List<DocumentOperationParameters> documentOperationParameters, Context context) {
        dismissProgress();
        if (showError(prevalidateDownloadDocumentResponse.getErrorMsg(), context)) {
            List<DocumentOperationParameters> documents = prevalidateDownloadDocumentResponse.getDocumentList() != null
                    && prevalidateDownloadDocumentResponse.getDocumentList().size() > 0
                    ? prevalidateDownloadDocumentResponse.getDocumentList() : documentOperationParameters;
            showProgress(context);
            new CommonServicePresenter(this).downloadDocumentPre(documents, context);
        }
    }

    @Override
    public void preValidateDocumentDownloadError(String error) {
        dismissProgress();
    }

    @Override
    public void downloadDocument(DownloadDocumentResponse downloadDocumentResponse, Context context) {
        dismissProgress();
        if (showError(downloadDocumentResponse.getErrorMsg(), context)) {
            String failures = operationFailures(downloadDocumentResponse.getDocumentOperationStatus());
            if (!failures.equals("")) {
                showErrorMsg2(failures, context);
            }
            if (downloadDocumentResponse.getDownloadDocumentDetails() != null) {
                for (DownloadDocumentDetails details : downloadDocumentResponse.getDownloadDocumentDetails()) {
                    String path = details.getFileURL() != null && !details.getFileURL().equals("")
                            ? details.getFileURL() : details.getDownloadPath();
                    if (path == null || path.equals("")) {
                        continue;
                    }
                    String fileName = details.getFileName() != null && !details.getFileName().equals("")
                            ? details.getFileName() : lastPathSegment(path);
                    new DownloadFileFromVault(downloadUrl(path), context, fileName, "ForeGround").execute();
                }
            }
        }
    }

    @Override
    public void downloadDocumentError(String error) {
        dismissProgress();
    }

    /**
     * path is a full URL, or a path inside the server's TEMP folder ("42/plan.pdf").
     */
    public void allDownloadDocumentDownloadDocument(String path, Context context) {
        new DownloadFileFromVault(downloadUrl(path), context, lastPathSegment(path), "ForeGround").execute();
    }

    private String downloadUrl(String path) {
        String trimmed = path.trim().replace("\\", "/");
        if (trimmed.toLowerCase(Locale.US).startsWith("http://") || trimmed.toLowerCase(Locale.US).startsWith("https://")) {
            return trimmed;
        }
        return tempFolderUrl() + trimmed.replaceFirst("^/+", "");
    }

    private String lastPathSegment(String path) {
        String normalized = path.replace("\\", "/");
        return normalized.substring(normalized.lastIndexOf("/") + 1);
    }

    /**
     * Called by DownloadFileFromVault with the saved file. A download started in the foreground is
     * opened in a viewer; without one (or in the background) the user is told where it is.
     */
    public void postDownloadAsyncTask(Context context, String downloadPath, String from) {
        if (downloadPath == null || downloadPath.equals("")) {
            showToast(context.getString(R.string.Str_File_Download_Failed), context);
            return;
        }
        File file = new File(downloadPath);
        if (from.equalsIgnoreCase("ForeGround")) {
            try {
                Uri uri = FileProvider.getUriForFile(context, "com.app.wrench.smartprojectBeta2.provider", file);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension(downloadPath).toLowerCase(Locale.US));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mime == null ? "*/*" : mime);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                Log.d(TAG, "postDownloadAsyncTask: " + e);
            }
        }
        showToast(file.getName() + " saved in " + file.getParent(), context);
    }
    //endregion

    //region Workflow

    /**
     * type is the object type: 0 documents, 1 tasks. The server first checks the objects may go
     * on in their workflow.
     */
    public void startWorkflow(Context context, ObjectInfoRequest objectInfoRequest, int type) {
        if (!checkConnection()) {
            showErrorToast(context);
            return;
        }
        showProgress(context);
        new CommonServicePresenter(this).prevalidateWorkflowPre(context, objectInfoRequest, type);
    }

    /**
     * After the check: a stage that only closes asks for a closing comment, an approve-by-all stage
     * asks for the approval comment, a last stage offers complete or send, and any other stage
     * opens the Workflow screen to send the objects on.
     */
    @Override
    public void startWorkFlowCommon(final PreValidatedWorkflowOperationResponse preValidatedWorkflowOperationResponse, final Context context, final int type) {
        dismissProgress();
        if (!showError(preValidatedWorkflowOperationResponse.getErrorMsg(), context)) {
            return;
        }
        List<PreValidatedWorkflowOperationObjectInfo> objects = preValidatedWorkflowOperationResponse.getPreValidatedWorkflowOperationObjectInfo();
        if (objects == null || objects.size() == 0) {
            showToast(context.getString(R.string.Str_No_data_found), context);
            return;
        }
        if (Boolean.TRUE.equals(preValidatedWorkflowOperationResponse.getShowCloseUI())) {
            showProgress(context);
            new WorkflowPresenter(this).getWFStageUsersPre(new ArrayList<StageResourceDetailsBulk>(), type, objects, context, "Close");
        } else if (Boolean.TRUE.equals(preValidatedWorkflowOperationResponse.getShowApproveByAllUI())) {
            List<StageResourceDetailsBulkCriteria> criteriaList = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                StageResourceDetailsBulkCriteria criteria = new StageResourceDetailsBulkCriteria();
                criteria.setProcessId(i + 1);
                criteria.setObjectId(objects.get(i).getObjectId());
                criteria.setObjectType(type);
                criteria.setStageID(objects.get(i).getStageId());
                criteriaList.add(criteria);
            }
            showProgress(context);
            new WorkflowPresenter(this).getNewWorkflowResourcePre(criteriaList, objects, type, context, "Approve");
        } else if (Boolean.TRUE.equals(preValidatedWorkflowOperationResponse.getShowOptionComplete())) {
            WorkflowFinalReleaseDialog workflowFinalReleaseDialog = new WorkflowFinalReleaseDialog(context);
            workflowFinalReleaseDialog.setWorkflowFinalReleaseDialogListner(new WorkflowFinalReleaseDialogListner() {
                @Override
                public void workflowFinalReleaseDialogListner(String choice) {
                    String complete = context.getString(R.string.Str_Complete);
                    openWorkflow(context, preValidatedWorkflowOperationResponse, type,
                            choice.equalsIgnoreCase(complete) ? complete : context.getString(R.string.Str_Send));
                }
            });
            workflowFinalReleaseDialog.show();
        } else {
            openWorkflow(context, preValidatedWorkflowOperationResponse, type, context.getString(R.string.Str_Send));
        }
    }

    @Override
    public void startWorkflowCommonError(String error) {
        dismissProgress();
    }

    /**
     * Opens Workflow with the extras it reads. The user choices of a previous workflow (its static
     * tab lists) are cleared first.
     */
    private void openWorkflow(Context context, PreValidatedWorkflowOperationResponse response, int type, String button) {
        Workflow.workflowTab1List = new ArrayList<>();
        Workflow.workflowTab2List = new ArrayList<>();
        String previous = previousScreen(context);
        Intent intent = new Intent(context, Workflow.class);
        intent.putExtra("workflowOperationType", response.getWorkflowOperationType() == null ? 1 : response.getWorkflowOperationType());
        intent.putExtra("Object", type);
        intent.putExtra("Button", button);
        intent.putExtra("Previous", previous);
        intent.putExtra("OrderId", response.getOrderId() == null ? -1 : response.getOrderId());
        intent.putExtra("From", "");
        intent.putExtra("TabButton", "");
        ArrayList<PreValidatedWorkflowOperationObjectInfo> objects = new ArrayList<>(response.getPreValidatedWorkflowOperationObjectInfo());
        intent.putExtra("PreValidatedWorkflowOperationObjectInfo", objects);
        // Workflow opens the previous screen anew when it is done, so that screen closes here.
        startScreen(context, intent, !previous.equals(""));
    }

    /**
     * The names Workflow uses to go back to the screen it was started from.
     */
    private String previousScreen(Context context) {
        if (context instanceof DocumentList) {
            return "DocumentList";
        }
        if (context instanceof DocumentDetails) {
            return "Document Details";
        }
        if (context instanceof TaskList) {
            return "Task List";
        }
        if (context instanceof TaskDetailActivity) {
            return "Task Details";
        }
        if (context instanceof Search) {
            return "Search";
        }
        return "";
    }

    @Override
    public void workflowStageUsersResponse(final int position, GetWFStageUserResponse documentGetWFStageUserResponse, final List<PreValidatedWorkflowOperationObjectInfo> objects, final Context context, String typed_msg) {
        dismissProgress();
        if (showError(documentGetWFStageUserResponse.getErrorMsg(), context)) {
            WorkflowCloseDialog workflowCloseDialog = new WorkflowCloseDialog(context, documentGetWFStageUserResponse.getGetWFStageUserDetails(), typed_msg, position);
            workflowCloseDialog.setWorkflowCloseDialogListener(new WorkflowCloseDialogListener() {
                @Override
                public void workflowCloseDialog(String comment) {
                    closeWorkflow(objects, comment, context, position);
                }
            });
            workflowCloseDialog.show();
        }
    }

    @Override
    public void workflowStageUsersError(String error) {
        dismissProgress();
    }

    @Override
    public void closeWorkflowStartResponse(WFStageResourceDetailsBulkResponse wfStageResourceDetailsBulkResponse, final List<PreValidatedWorkflowOperationObjectInfo> objects, final Context context, final int position, String typed_msg) {
        dismissProgress();
        if (showError(wfStageResourceDetailsBulkResponse.getErrorMsg(), context)) {
            WorkflowCloseDialog workflowCloseDialog = new WorkflowCloseDialog(context, wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk(), typed_msg);
            workflowCloseDialog.setWorkflowCloseDialogListener(new WorkflowCloseDialogListener() {
                @Override
                public void workflowCloseDialog(String comment) {
                    closeWorkflow(objects, comment, context, position);
                }
            });
            workflowCloseDialog.show();
        }
    }

    @Override
    public void closeWorkflowStartError(String error) {
        dismissProgress();
    }

    private void closeWorkflow(List<PreValidatedWorkflowOperationObjectInfo> objects, String comment, Context context, int objectType) {
        showProgress(context);
        if (objectType == 1) {
            new WorkflowPresenter(this).closeTaskWorkflow(objects, comment, context);
        } else {
            new WorkflowPresenter(this).closeDocumentWorkflow(objects, comment, context);
        }
    }

    @Override
    public void closeWorkflowResponse(DocumentOperationResponse documentOperationResponse, Context context) {
        dismissProgress();
        if (documentOperationResponse.getErrorMsg() != null && !joinMessages(documentOperationResponse.getErrorMsg()).equals("")) {
            String failures = operationFailures(documentOperationResponse.getDocumentOperationStatusCollection());
            if (failures.equals("")) {
                showError(documentOperationResponse.getErrorMsg(), context);
            } else {
                showErrorMsg2(failures, context);
            }
            return;
        }
        closedSuccessfully(context);
    }

    @Override
    public void closeWorkflowError(String error) {
        dismissProgress();
    }

    @Override
    public void closeTaskWorkflowResponse(TaskOperationResponse taskOperationResponsen, Context context) {
        dismissProgress();
        if (taskOperationResponsen.getErrorMsg() != null && !joinMessages(taskOperationResponsen.getErrorMsg()).equals("")) {
            StringBuilder failures = new StringBuilder();
            if (taskOperationResponsen.getTaskOperationStatusCollection() != null) {
                for (int i = 0; i < taskOperationResponsen.getTaskOperationStatusCollection().size(); i++) {
                    String errorMessage = taskOperationResponsen.getTaskOperationStatusCollection().get(i).getErrorMessage();
                    if (errorMessage == null || errorMessage.trim().equals("")) {
                        continue;
                    }
                    failures.append("<u>").append(taskOperationResponsen.getTaskOperationStatusCollection().get(i).getTaskName())
                            .append("</u><br><br>").append(taskOperationResponsen.getTaskOperationStatusCollection().get(i).getErrorMessage())
                            .append("<br><br>");
                }
            }
            if (failures.length() == 0) {
                showError(taskOperationResponsen.getErrorMsg(), context);
            } else {
                showErrorMsg2(failures.toString(), context);
            }
            return;
        }
        closedSuccessfully(context);
    }

    @Override
    public void closeTaskWorkflowError(String error) {
        dismissProgress();
    }

    /**
     * The screen the workflow was closed from is built again, so its list shows the new state.
     */
    private void closedSuccessfully(Context context) {
        showToast(context.getString(R.string.Str_Closed_Successfully), context);
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    /**
     * The intent that waited for the next stages is started once they are known.
     */
    @Override
    public void getNextStageresponse(GetNextStageResponse getNextStageResponse, Intent intent, Activity createTaskActivity) {
        dismissProgress();
        if (showError(getNextStageResponse.getErrorMsg(), createTaskActivity)) {
            createTaskActivity.startActivity(intent);
        }
    }

    @Override
    public void getNextStageError(String error) {
        dismissProgress();
    }
    //endregion

    //region User profile

    @Override
    public void updateUserProfileApiResponse(UpdateUserProfileDisplayPictureResponse createSheetResponse) {
        List<NucleusErrorDetail> errors = new ArrayList<>();
        if (createSheetResponse.getProcessDetails() != null) {
            for (com.app.wrench.smartprojectBeta2.model.Masters.ProcessDetail processDetail : createSheetResponse.getProcessDetails()) {
                if (processDetail.getErrorDetails() != null) {
                    errors.addAll(processDetail.getErrorDetails());
                }
            }
        }
        reportUserUpdate(errors);
    }

    @Override
    public void updateUserProfileApiError(String error) {
        dismissProgress();
    }

    @Override
    public void updateUserApiResponse(UpdateUserResponse createSheetResponse) {
        List<NucleusErrorDetail> errors = new ArrayList<>();
        if (createSheetResponse.getProcessDetails() != null) {
            for (NucleusProcessDetail processDetail : createSheetResponse.getProcessDetails()) {
                if (processDetail.getErrorDetails() != null) {
                    errors.addAll(processDetail.getErrorDetails());
                }
            }
        }
        reportUserUpdate(errors);
    }

    @Override
    public void updateUserError(String error) {
        dismissProgress();
    }

    /**
     * These replies come without the screen's context, so the outcome is told in a toast.
     */
    private void reportUserUpdate(List<NucleusErrorDetail> errors) {
        dismissProgress();
        Context context = MyApplication.getAppContext();
        if (errors.size() > 0) {
            showToast(joinNucleusMessages(errors).replace("<br>", "\n"), context);
        } else {
            showToast(context.getString(R.string.Str_updated_successfully), context);
        }
    }
    //endregion
}
