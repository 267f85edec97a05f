/*
 * Uploads attachment files queued as rows in a local SQLite table, then links each one to a server
 * document. onHandleIntent copies each row's columns out of the cursor into a Runnable and closes
 * the cursor. It then runs the runnables one after another on a single-thread executor. Each
 * runnable streams its file as a multipart POST to Upload.aspx beside the service URL, updating a
 * progress notification keyed by the row ID. It then sends an AddAssoDocumentRequest through
 * Retrofit that points at the uploaded temp file, and only a response carrying a token stores that
 * token and deletes the row. When connectivity returns, the service broadcasts a restart action.
 */
package com.app.wrench.smartprojectBeta2.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.ConnectivityReceiver;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.database.SQLitehelper;
import com.app.wrench.smartprojectBeta2.interfaces.ApiInterface;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocumentDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.MainDocumentDetails;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AttachIntentService extends IntentService implements

        ConnectivityReceiver.ConnectivityReceiverListener

{

    public AttachIntentService() {
        // IntentService uses this name for the worker thread that runs onHandleIntent.
        super("smartProjectUpload");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service with the application so that onNetworkConnectionChanged is called
        // when connectivity changes.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This runs on the IntentService worker thread, so the database reads here happen off the
        // main thread. The uploads themselves run on the executor created below.
        Context context = getBaseContext();

        Cursor mCursor = null;
        SQLitehelper sqLitehelper = new SQLitehelper(context);
        CommonService commonService = new CommonService();
        // The cursor is opened only when rows exist. With zero rows mCursor stays null and
        // processorCount is 0, so neither loop runs, and the null check before close skips it.
        if (sqLitehelper.selectCount() > 0)
        {
            mCursor = sqLitehelper.selectData();
            mCursor.moveToFirst();
        }

        Log.d("Count", sqLitehelper.selectCount() + "");

        // The array is sized from this count, and the loop bound uses the same value.
        // Both must stay equal while the runnables are built.
        int processorCount = sqLitehelper.selectCount();
        Thread[] uploadThreads = new Thread[processorCount];
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        // Every column is copied into a local final before moveToNext, because the runnables run
        // only after the cursor is closed below. The DOC_NO column goes into doc_id, which appears
        // only in notification text. The DOC_ID column goes into doc_no, which is parsed as the
        // main document id.
        for (int i = 0; i < processorCount; i++) {

            final String file_name = mCursor.getString(mCursor.getColumnIndex("FILE_NAME"));
            final String doc_id = mCursor.getString(mCursor.getColumnIndex("DOC_NO"));
            final String file_path = mCursor.getString(mCursor.getColumnIndex("FILE_PATH"));
            final int id = mCursor.getInt(mCursor.getColumnIndex("ID"));
            final String file_size = mCursor.getString(mCursor.getColumnIndex("FILE_SIZE"));
            String uploaded_size = "0";
            if (mCursor.getString(mCursor.getColumnIndex("UPLOADED_SIZE")) != null)
                uploaded_size = mCursor.getString(mCursor.getColumnIndex("UPLOADED_SIZE"));

            final String doc_no = mCursor.getString(mCursor.getColumnIndex("DOC_ID"));
            final String doc_rev_no = mCursor.getString(mCursor.getColumnIndex("DOC_REV_NO"));

            // One runnable per row: upload the file, then queue the association call. Any
            // exception before that call is queued goes to the outer catch, and the row stays in
            // the table for a later run.
            Runnable uploadRunnable = new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        File sourceFile = new File(file_path);

                        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(
                                "mypref", Context.MODE_PRIVATE);
                        String Server_URL = sharedPreferences.getString("Server_URL", null);
                        String TokenKey = sharedPreferences.getString("Token", null);
                        String Login = sharedPreferences.getString("Login", null);
                        String substring = Server_URL.substring(0, Server_URL.indexOf("SVC") - 1);
                        String uploadUrl = substring + "/SVC/Upload.aspx";
                        String tempFileUrl = substring + "/TEMP/" + file_name;
                        NotificationCompat.Builder notify = new NotificationCompat.Builder(MyApplication.getAppContext());
                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        notify.setContentTitle(file_name).setContentTitle("uploading")
                                .setContentText("Attaching comment to the document " + doc_id + ".             0%")
                                .setProgress(100, 0, false)
                                .setAutoCancel(true)
                                .setSmallIcon(R.drawable.icon_new);

                        Notification notification = notify.build();

                        // The row ID is the notification ID, so the progress, completion and
                        // failure notifications for one file replace each other instead of
                        // stacking.
                        notificationManager.notify(id, notification);
                        // setFollowRedirects is static and applies to every HttpURLConnection
                        // created afterwards in the process, not only this one.
                        HttpURLConnection.setFollowRedirects(false);
                        conn = (HttpURLConnection) new URL(uploadUrl)
                                .openConnection();

                        conn.setRequestMethod("POST");
                        // The body is a metadata part with an empty value, then the file part,
                        // then tail. Each part's delimiter line must be "--" followed by the
                        // boundary declared in Content-Type.
                        String boundary = "---------------------------boundary";
                        String tail = "\r\n--" + boundary + "--\r\n";
                        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="
                                + boundary);
                        conn.setDoOutput(true);
                        String metadataPart = "--" + boundary + "\r\n"
                                + "Content-Disposition: form-data; name=\"metadata\"" + "\r\n" + "\r\n" + "\r\n";

                        // This delimiter must equal "--" + boundary, but it is spelled out
                        // literally, so any edit to boundary needs the same change here.
                        String fileHeader1 = "-----------------------------boundary" + "\r\n"
                                + "Content-Disposition: form-data; name=\"uploadfile\"; filename=\""
                                + file_name + "\"\r\n"
                                + "Content-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n";
                        // fileLength counts the file bytes plus the closing tail, since both are
                        // written after the headers. The file part's own Content-length header
                        // repeats this count.
                        int fileLength = (int) (sourceFile.length() + tail.length());
                        String fileHeader2 = "Content-length: " + fileLength + "\r\n";
                        String fileHeader = fileHeader1 + fileHeader2 + "\r\n";
                        String stringData = metadataPart + fileHeader;

                        // The headers go out as UTF-8 bytes, counted here. In fixed-length streaming
                        // mode, the total written must match requestLength exactly or the connection
                        // fails.
                        byte[] headers = stringData.getBytes(StandardCharsets.UTF_8);
                        // The total is header bytes, then file bytes, then tail, in the same order
                        // they are written below. writeBytes sends one byte per char, which equals
                        // tail.length() because tail is ASCII. For example, 300 header bytes, a
                        // 1000-byte file and a tail of t characters give 1300 + t.
                        long requestLength = headers.length + fileLength;
                        conn.setRequestProperty("Content-length", "" + requestLength);
                        // Fixed-length mode streams the body without holding it all in memory. It
                        // must be set before connect(), because it cannot be changed once
                        // connected.
                        conn.setFixedLengthStreamingMode((int) requestLength);
                        conn.connect();

                        DataOutputStream request = new DataOutputStream(conn.getOutputStream());

                        request.write(headers);
                        request.flush();

                        int bytesRead, bufferSize;
                        byte[] buffer;
                        // The file is sent in 1 KB reads, and each read is followed by a flush and
                        // a notification update.
                        int maxBufferSize = 1 * 1024;

                        BufferedInputStream fileInputStream = new BufferedInputStream(new FileInputStream(sourceFile));

                        bufferSize = maxBufferSize;
                        buffer = new byte[bufferSize];

                        try {
                            // read file and write it into form...
                            bytesRead = fileInputStream.read(buffer);
                            long sent = 0;

                            while (bytesRead != -1) {

                                request.write(buffer, 0, bytesRead);
                                request.flush();
                                sent += bytesRead;

                                // The percentage divides by fileLength, which includes tail, so it
                                // ends just below 100 after the last file byte. With a 1000-byte
                                // file and a 40-character tail, fileLength is 1040 and the final
                                // value is 100000 / 1040 = 96. sent * 100 is computed as a long.
                                int progress = (int) ((sent * 100) / fileLength);

                                // The bar uses fileLength as its maximum and the bytes sent as its
                                // value, while the text shows the percentage computed above.
                                notify.setProgress(fileLength, (int) sent, false)
                                        .setContentText("Attaching comment to the document " + doc_id + ".             " + progress + "%");
                                Notification notification1 = notify.build();
                                notificationManager.notify(id, notification1);

                                // Read the bytes from the buffer.
                                bytesRead = fileInputStream.read(buffer);

                            }
                        } finally {
                            // The file stream is closed even when a write fails, and the exception
                            // still reaches the outer catch.
                            fileInputStream.close();
                        }

                        request.writeBytes(tail);
                        request.flush();
                        request.close();

                        // getInputStream waits for the server's reply and throws an IOException on
                        // an HTTP error status, which sends this upload to the failure path.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder textBuilder = new StringBuilder();
                        String line = null;

                        while ((line = reader.readLine()) != null) {
                            textBuilder.append(line);
                        }
                        reader.close();

                        conn.disconnect();
                        int method = 1;
                        String loginName = Login;
                        String token = TokenKey;
                        List<MainDocumentDetails> mainDocumentDetailsList = new ArrayList<>();
                        MainDocumentDetails mainDocumentDetails = new MainDocumentDetails();
                        mainDocumentDetails.setProcessId(method);
                        // parseInt throws NumberFormatException on a non-numeric DOC_ID or
                        // DOC_REV_NO, and the outer catch reports that as a failed upload.
                        mainDocumentDetails.setMainDocumentId(Integer.parseInt(doc_no));
                        mainDocumentDetails.setMainDocumentRevisionNumber(Integer.parseInt(doc_rev_no));
                        mainDocumentDetails.setAssociationType(1);
                        mainDocumentDetailsList.add(mainDocumentDetails);


                        // getFileExtensionFromUrl returns the extension without a dot, hence the
                        // "." prefix in setFileType: "photo.jpg" gives ".jpg".
                        String extension =
                                MimeTypeMap.getFileExtensionFromUrl(sourceFile.getName());

                        List<AssociatedDocumentDetails> associatedDocumentDetailsList = new ArrayList<>();
                        AssociatedDocumentDetails associatedDocumentDetails = new AssociatedDocumentDetails();
                        associatedDocumentDetails.setProcessId(method);
                        associatedDocumentDetails.setFileId(-1);
                        associatedDocumentDetails.setFileType("." + extension);
                        associatedDocumentDetails.setFileName(file_name);
                        // The association request refers to the uploaded file by its URL in the
                        // TEMP folder beside SVC and by its plain file name.
                        associatedDocumentDetails.setTempFileURL(tempFileUrl);
                        associatedDocumentDetails.setSourceLocation(file_name);
                        associatedDocumentDetails.setRunId(-1);
                        associatedDocumentDetails.setRoutingId(-1);
                        associatedDocumentDetails.setRoutingSubId(-1);
                        associatedDocumentDetails.setAutoAttach(0);
                        associatedDocumentDetails.setAssociationType(1);
                        associatedDocumentDetails.setDocumentType(0);
                        associatedDocumentDetails.setTempWebFileURL("");
                        associatedDocumentDetailsList.add(associatedDocumentDetails);


                        AddAssoDocumentRequest addAssoDocumentRequest = new AddAssoDocumentRequest();
                        addAssoDocumentRequest.setMainDocumentDetails(mainDocumentDetailsList);
                        addAssoDocumentRequest.setAssociatedDocumentDetails(associatedDocumentDetailsList);
                        addAssoDocumentRequest.setLoginName(loginName);
                        addAssoDocumentRequest.setToken(token);
                        // This Retrofit instance is built directly from Server_URL, without
                        // ApiService's interceptor or "https/" suffix. The token sent is the one
                        // read from preferences at the start of this runnable.
                        ApiInterface apiInterface = new Retrofit.Builder().baseUrl(Server_URL).addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
                        // enqueue returns at once and the callback runs later. This runnable
                        // therefore ends, and the executor can start the next upload before this
                        // association completes. Retrofit on Android delivers these callbacks on
                        // the main thread.
                        apiInterface.getAssoDocumentResponseCall(addAssoDocumentRequest).enqueue(new Callback<AddAssoDocumentResponse>() {
                            @Override
                            public void onResponse(Call<AddAssoDocumentResponse> call, Response<AddAssoDocumentResponse> response) {
                                AddAssoDocumentResponse body = response.body();
                                // Only a body with a token counts as success: the new token
                                // replaces the stored one, and the row is deleted so no later run
                                // uploads it again. Any other response, including an HTTP error
                                // with no body, keeps the row and calls stopSelf.
                                if (body != null && body.getToken() != null) {
                                    SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences(
                                            "mypref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("Token", body.getToken());
                                    editor.apply();
                                    sqLitehelper.deleteRecord(id);

                                    NotificationCompat.Builder mBuilder =
                                            new NotificationCompat.Builder(MyApplication.getAppContext())
                                                    .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                                                    .setContentTitle("Upload Complete")
                                                    .setContentText("Comment attached to the document " + doc_id);

                                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    // Builds the notification and issues it.
                                    mNotificationManager.notify(id, mBuilder.build());
                                } else {
                                    stopSelf();
                                }
                            }

                            @Override
                            public void onFailure(Call<AddAssoDocumentResponse> call, Throwable t) {

                                NotificationCompat.Builder mBuilder =
                                        new NotificationCompat.Builder(MyApplication.getAppContext())
                                                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                                                .setContentTitle("Uploading failed")
                                                .setContentText("Attaching comment to the document " + doc_id + " is failed");

                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                // Builds the notification and issues it.
                                mNotificationManager.notify(id, mBuilder.build());
                                Log.d("Response", "Erroorrrrr");
                                sqLitehelper.close();
                            }
                        });

                    } catch (Exception e) {
                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(MyApplication.getAppContext())
                                        .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                                        .setContentTitle("Uploading failed")
                                        .setContentText("Attaching comment to the document " + doc_id + " is failed");

                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        // Builds the notification and issues it.
                        mNotificationManager.notify(id, mBuilder.build());
                        Log.d("Response", "Erroorrrrr");
                        Log.d("Error", e.toString());
                        // conn is still null if the failure came before openConnection.
                        if (conn != null) conn.disconnect();
                        sqLitehelper.close();
                    }

                }
            };

            // Each runnable is wrapped in a Thread that is never started. The executor calls its
            // run() on its single thread, so uploads happen one at a time in cursor order.
            uploadThreads[i] = new Thread(uploadRunnable);
            mCursor.moveToNext();
        }
        // The cursor closes here, before any upload starts, which is why all row values were
        // copied out in the loop.
        if (mCursor != null) mCursor.close();

        for (int i = 0; i < processorCount; i++) {

            executorService.execute(uploadThreads[i]);
        }
        // shutdown lets the queued uploads finish but accepts no new tasks. onHandleIntent returns
        // without waiting for them.
        executorService.shutdown();
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a regained connection sends the broadcast, and losing one does nothing.
        if (isConnected) {
            Intent intent = new Intent("com.app.wrench.smartproject.ActivityRecognition.RestartAttach");
            sendBroadcast(intent);
        }
    }
}
