/*
 * Uploads one local file, or one entry inside a zip archive, as a multipart/form-data POST to the
 * server's Upload.aspx page on a background thread, with a progress dialog. The server sees a
 * generated name, not the real one. onPreExecute builds the dialog and the upload address, and
 * doInBackground makes the name and streams the headers, payload and closing boundary. On success
 * onPostExecute passes the generated name to the OnMultipleFileUploaded listener; any failure
 * shows a failure dialog. The caller gives each task a fileNumber so that names from one batch
 * differ.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The progress values are percent strings, and the result is whether the response was read without
 * an exception.
 */
public class UploadMultipleFileToVault extends AsyncTask<String, String, Boolean> implements DialogInterface.OnCancelListener{
    ProgressDialog progressDialog;
    File sourceFile;
    Context context;
    Boolean status;
    /**
     * fileNumber goes into the generated upload name, keeping names apart when several files start
     * in the same second under the same login.
     */
    int fileNumber;
    /**
     * fileNameGlobal is set on the worker thread and read in onPostExecute, which AsyncTask runs
     * after doInBackground returns.
     */
    String serverTempUrl,tempurl,temporyurl,Server_URL,Token,finalServer_URL,Str_Username,uploadStatus="true",fileNameGlobal="";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String mypreference = "mypref";
    CommonService commonService;
    String file,file_name;
    int endi;
    private OnMultipleFileUploaded listener;

    /**
     * As in the single-file task, a path like "/d/a.zip/c.txt" names an archive entry and
     * file_name becomes its last segment.
     */
    public UploadMultipleFileToVault(Context context, String file,int fileNumber,OnMultipleFileUploaded listener) {
        this.context = context;
        this.sourceFile = new File(file);
        this.file = file;
        this.file_name = sourceFile.getName();
        this.fileNumber = fileNumber;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        commonService = new CommonService();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(sourceFile.getName());
        progressDialog.setTitle("Upload");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(100);
        // The negative button is the way to stop the task; cancel(true) interrupts the worker and
        // AsyncTask then skips onPostExecute, so the listener is not called.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.Str_Cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commonService.showToast(context.getString(R.string.Str_File_Upload_Canceled), context);
                        UploadMultipleFileToVault.this.cancel(true);
                    }
                });

        progressDialog.show();
        sharedpreferences = context.getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        Server_URL = sharedpreferences.getString("Server_URL", null);
        Token = sharedpreferences.getString("Token", null);
        Str_Username = sharedpreferences.getString("Login", null);
        endi=Server_URL.indexOf("SVC");
        serverTempUrl=Server_URL.substring(0,endi-1);
        tempurl=serverTempUrl+"/SVC/Upload.aspx";
        finalServer_URL=Server_URL;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        String boundary = "---------------------------boundary";
        try {
            HttpURLConnection.setFollowRedirects(false);

            // Create file name here
            fileNameGlobal = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date())+sharedpreferences.getString("Login", "")+fileNumber+".txt";

            try {
                URL url = new URL(tempurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data");
                String endBoundary = lineEnd + twoHyphens + boundary + twoHyphens + lineEnd;
                String contentType = "multipart/form-data; boundary=" + boundary;
                conn.setRequestProperty("Content-Type", contentType);
                String metaBound = twoHyphens + boundary +
                        "\r\nContent-Disposition: form-data; name=\"metadata\"\r\n" +
                        "\r\n\r\n";
                String fileBound = "-----------------------------boundary\r\n"
                        + "Content-Disposition: form-data; name=\"uploadfile\"; "
                        + "filename=\"" + fileNameGlobal + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n"
                        + "Content-Transfer-Encoding: binary\r\n";

                // The in-part "Content-length" counts the file bytes plus the closing boundary,
                // and the header text length is added to get the whole body size.
                long contentLength = sourceFile.length() + endBoundary.length();
                String fileHeaderContent = "Content-length: " + contentLength + "\r\n";
                fileBound += fileHeaderContent + "\r\n";
                // String.length() equals the bytes sent because writeBytes emits one byte per
                // char, the low eight bits of each.
                contentLength += (metaBound + fileBound).length();

                // currentSize divides the payload bytes sent, so the final percent stays below 100
                // by the header and boundary share.
                long currentSize = contentLength;

                // A path containing ".zip/" and ending in ".zip" is read as a plain file, one
                // containing ".zip/" with another ending is read as an archive entry, and any
                // other path is read directly.
                if(file.contains(".zip/")) {
                    if (file.substring(file.length()-4, file.length()).equalsIgnoreCase(".zip")) {
                        conn.setRequestProperty("Content-length", contentLength + "");
                        // In fixed-length mode the body streams unbuffered, and writing more or
                        // fewer bytes than declared raises an IOException.
                        conn.setFixedLengthStreamingMode((int) contentLength);
                    }else{
                        // path points to an entry inside a zip archive
                        int lastIndexOf = file.lastIndexOf("/");
                        String filePath = file.substring(0, lastIndexOf);
                        ZipFile zipFile = new ZipFile(filePath);
                        ZipEntry zipEntry = zipFile.getEntry(file.substring(lastIndexOf + 1, file.length()));
                        InputStream inputStream = zipFile.getInputStream(zipEntry);
                        long totalSize = zipEntry.getSize();
                        zipFile.close();
                        long totalFiles = metaBound.length() + fileBound.length() + totalSize + endBoundary.length();
                        contentLength = totalFiles;
                        conn.setRequestProperty("Content-length", contentLength + "");
                        conn.setFixedLengthStreamingMode((int) contentLength);
                    }
                }else{
                    conn.setRequestProperty("Content-length", contentLength + "");
                    conn.setFixedLengthStreamingMode((int) contentLength);
                }

                conn.setConnectTimeout(999999999);
                conn.connect();
                dos = new DataOutputStream(conn.getOutputStream());
                // The headers go out before any payload byte, in the same one-byte-per-char form
                // counted above.
                dos.writeBytes(metaBound+fileBound);
                dos.flush();
                // 1 KB chunks are each flushed and reported; with currentSize 4,000 and 2,048
                // bytes sent, 204800/4000 gives "51".
                byte[] buffers = new byte[1024];
                long sentBytes = 0;
                if(this.file.contains(".zip/")) {
                    if (file.substring(file.length()-4, file.length()).equalsIgnoreCase(".zip")) {
                        BufferedInputStream input = new BufferedInputStream(new FileInputStream(
                                sourceFile));

                        int len = 0;
                        try {
                            while ((len = input.read(buffers)) != -1) {
                                dos.write(buffers, 0, len);
                                dos.flush();
                                sentBytes += len;
                                String val = Long.toString(sentBytes * 100 / currentSize);
                                Log.d("val", val);
                                publishProgress(val);
                            }
                        } finally {
                            input.close();
                        }
                    }else{
                        int lastIndexOf = file.lastIndexOf("/");
                        String filePath = file.substring(0, lastIndexOf);
                        ZipFile zipFile = new ZipFile(filePath);
                        ZipEntry zipEntry = zipFile.getEntry(file.substring(lastIndexOf + 1, file.length()));
                        InputStream inputStream = zipFile.getInputStream(zipEntry);
                        long totalSize = zipEntry.getSize();
                        long totalFiles = metaBound.length() + fileBound.length() + totalSize + endBoundary.length();
                        currentSize = totalFiles;
                        int len = 0;
                        try {
                            while ((len = inputStream.read(buffers)) != -1) {
                                dos.write(buffers, 0, len);
                                dos.flush();
                                sentBytes += len;
                                String val = Long.toString(sentBytes * 100 / currentSize);
                                Log.d("val", val);
                                publishProgress(val);
                            }
                        } finally {
                            zipFile.close();
                        }
                    }
                }else{
                    BufferedInputStream input = new BufferedInputStream(new FileInputStream(
                            sourceFile));
                    int len = 0;
                    try {
                        while ((len = input.read(buffers)) != -1) {
                            dos.write(buffers, 0, len);
                            dos.flush();
                            sentBytes += len;
                            String val = Long.toString(sentBytes * 100 / currentSize);
                            Log.d("val", val);
                            publishProgress(val);
                        }
                    } finally {
                        input.close();
                    }
                }

                // The end boundary fills out the declared length, and closing the stream ends the
                // request body before the response is read.
                dos.writeBytes(endBoundary);
                dos.flush();
                dos.close();
                // An HTTP error status makes getInputStream throw, so the upload counts as failed;
                // the response text is gathered but only a read without an exception matters.
                BufferedReader reader= new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null)
                {
                    stringBuilder.append(line);
                }
                Log.d("val",new File(sourceFile.getName()).getName());

                status = true;
            }catch (Exception e){
                Log.d("e",e.getMessage());
                status = false;
            }finally {
                if(conn!=null) {
                    conn.disconnect();
                }
            }
        }catch (Exception e){
            // Here uploadStatus only records the outcome; onPostExecute does not read it and shows
            // the failure dialog for this path too.
            uploadStatus="false";
            Log.d("Error" , "Upload Canceled");
            status = false;
        }
        return status;
    }
    @Override
    protected void onProgressUpdate(String... values) {
        // Runs on the UI thread with the percent string published by the worker.
        progressDialog.setProgress(Integer.parseInt(values[0]));
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        progressDialog.dismiss();
            // The status field holds the same value doInBackground returned; on success the
            // listener gets the generated name, not the local file name.
            if (status) {
                listener.onTaskCompleted(fileNameGlobal);
            } else {
                new CommonDialog(context, context.getString(R.string.Str_File_upload_Failed)).show();
            }
        super.onPostExecute(aBoolean);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // As a cancel listener it stops the worker and closes the dialog, so neither the listener
        // nor the failure dialog runs.
        this.cancel(true);
        progressDialog.dismiss();
    }
}
