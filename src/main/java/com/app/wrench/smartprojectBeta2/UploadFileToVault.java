/*
 * Uploads one local file, or one entry inside a zip archive, to the server's Upload.aspx page as a
 * single multipart/form-data POST on a background thread, while a horizontal progress dialog shows
 * the percent sent. onPreExecute builds the dialog and derives the upload address from the stored
 * server URL. doInBackground writes the part headers, the raw bytes and the closing boundary.
 * onPostExecute then hands a successful upload to CommonService.postAsyncTask. The status and
 * uploadStatus fields carry the outcome from the worker thread to onPostExecute, and the dialog's
 * cancel button stops the task.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class UploadFileToVault  extends AsyncTask<String, String, Boolean> implements DialogInterface.OnCancelListener{
    ProgressDialog progressDialog;
    File sourceFile;
    Context context;
    Boolean status;
    /**
     * uploadStatus starts as "true" and becomes "false" only in the outer catch of doInBackground;
     * onPostExecute then closes the dialog and shows nothing.
     */
    String serverTempUrl,tempurl,temporyurl,Server_URL,Token,finalServer_URL,Str_Username,uploadStatus="true";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String mypreference = "mypref";
    CommonService commonService;
    String file,file_name,type;
    int endi;
    /**
     * A path of the form "/dir/a.zip/doc.pdf" names an entry inside an archive; File still parses
     * the whole string, so file_name becomes "doc.pdf", the entry name.
     */
    public UploadFileToVault(Context context,String file,String type) {
        this.context = context;
        this.sourceFile = new File(file);
        this.file = file;
        this.file_name = sourceFile.getName();
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        commonService = new CommonService();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(sourceFile.getName());
        progressDialog.setTitle("Upload");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With cancelable false and no outside-touch dismissal, the dialog's negative button is
        // the way to stop the upload.
        progressDialog.setCancelable(false);
        // A null number format hides the "sent/max" text, leaving only the percentage, which runs
        // from 0 to the max of 100.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(100);
        // cancel(true) interrupts the worker, and AsyncTask then skips onPostExecute, so a
        // cancelled upload neither posts the result nor shows the failure dialog.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.Str_Cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commonService.showToast(context.getString(R.string.Str_File_Upload_Canceled), context);
                        UploadFileToVault.this.cancel(true);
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
            // The setting is static, so it applies to every HttpURLConnection in the process; a
            // redirect reply is read as the final response.
            HttpURLConnection.setFollowRedirects(false);
            String fileName = sourceFile.getName();
            try {
                URL url = new URL(tempurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data");
                // The closing delimiter is CRLF, two hyphens, the boundary and two more hyphens,
                // then CRLF; it is the last thing written to the body.
                String endBoundary = lineEnd + twoHyphens + boundary + twoHyphens + lineEnd;
                String contentType = "multipart/form-data; boundary=" + boundary;
                conn.setRequestProperty("Content-Type", contentType);
                // The metadata part has a header and blank lines but no content.
                String metaBound = twoHyphens + boundary +
                        "\r\nContent-Disposition: form-data; name=\"metadata\"\r\n" +
                        "\r\n\r\n";
                String fileBound = "-----------------------------boundary\r\n"
                        + "Content-Disposition: form-data; name=\"uploadfile\"; "
                        + "filename=\"" + fileName + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n"
                        + "Content-Transfer-Encoding: binary\r\n";

                // The "Content-length" header inside the file part counts the file bytes plus the
                // closing boundary. The part headers' byte count is then added to get the full
                // body size.
                long contentLength = sourceFile.length() + endBoundary.length();
                String fileHeaderContent = "Content-length: " + contentLength + "\r\n";
                fileBound += fileHeaderContent + "\r\n";
                // The headers go out as UTF-8, so their byte count is what the total adds.
                byte[] headers = (metaBound + fileBound).getBytes(StandardCharsets.UTF_8);
                contentLength += headers.length;

                // currentSize is the divisor for progress, and sentBytes counts only payload
                // bytes. So the last percent reported stays below 100 by the share the headers and
                // boundary take.
                long currentSize = contentLength;

                // Three cases. A path containing ".zip/" and ending in ".zip" is sent as a plain
                // file. A path containing ".zip/" with another ending is read as an archive entry.
                // Any other path is sent directly. Example: "/d/b.zip/c.txt" takes the entry
                // branch.
                if(file.contains(".zip/")) {
                    if (file.substring(file.length()-4, file.length()).equalsIgnoreCase(".zip")) {
                        conn.setRequestProperty("Content-length", contentLength + "");
                        // In fixed-length streaming mode the body is sent without being buffered
                        // whole, and the connection raises an IOException if the bytes written
                        // differ from the declared length.
                        conn.setFixedLengthStreamingMode((int) contentLength);
                    }else{
                        // path points to an entry inside a zip archive
                        int lastIndexOf = file.lastIndexOf("/");
                        String filePath = file.substring(0, lastIndexOf);
                        ZipFile zipFile = new ZipFile(filePath);
                        ZipEntry zipEntry = zipFile.getEntry(file.substring(lastIndexOf + 1, file.length()));
                        InputStream inputStream = zipFile.getInputStream(zipEntry);
                        long totalSize = zipEntry.getSize();
                        // The archive is closed before connecting; the write phase below reopens
                        // it to stream the entry.
                        zipFile.close();
                        long totalFiles = headers.length + totalSize + endBoundary.length();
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
                // The header bytes counted in contentLength are written first, so the declared
                // length matches once the payload and end boundary follow.
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(headers);
                dos.flush();
                // Each 1 KB read is written, flushed and reported. With currentSize 2,000 and
                // 1,024 bytes sent, 1024*100/2000 truncates to 51.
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
                        long totalFiles = headers.length + totalSize + endBoundary.length();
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

                // The end boundary completes the declared length, and closing the stream finishes
                // the request before the response is read.
                dos.writeBytes(endBoundary);
                dos.flush();
                dos.close();
                // getInputStream throws for an HTTP error status, which lands in the catch below.
                // The response text is collected, but success depends only on reading it without
                // an exception.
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
            uploadStatus="false";
            Log.d("Error" , "Upload Canceled");
            status = false;
        }
        return status;
    }
    @Override
    protected void onProgressUpdate(String... values) {
        // Runs on the UI thread with the percent string from publishProgress; the progress maximum
        // was set to 100.
        progressDialog.setProgress(Integer.parseInt(values[0]));
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // The dialog is dismissed first in every case. Only when the outer catch has not run does
        // the result choose between the follow-up call (with the full path, the type and the file
        // name) and the failure dialog.
        progressDialog.dismiss();
        if(uploadStatus.equalsIgnoreCase("true")) {
            if (aBoolean) {
                commonService.postAsyncTask(context, file, type, file_name);
            } else {
                new CommonDialog(context, context.getString(R.string.Str_File_upload_Failed)).show();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.cancel(true);
        progressDialog.dismiss();
    }
}
