/*
 * Downloads one file from a URL into the app's external files folder under SmartProject/download
 * on a background thread, with a cancellable progress dialog only when the mode string is
 * "ForeGround". onPreExecute trims the name and builds the dialog. doInBackground streams the
 * bytes into a file whose name is made unique. onPostExecute passes the saved path to
 * CommonService and shows a toast on failure. The worker reports its outcome to onPostExecute
 * through the DownloadStatus string and the status flag.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

class DownloadFileFromVault extends AsyncTask<String, String, String> {
    Context context;
    ProgressDialog progressDialog;
    String file_name;
    String file_url;
    String downloadPath;
    String from;
    /**
     * Holds "true" unless doInBackground throws, when it becomes "false".
     */
    String DownloadStatus;
    /**
     * Becomes true only after the file is fully written and both streams are closed.
     */
    Boolean status;
    CommonService commonService;
    String FolderPath;

    public DownloadFileFromVault(String file_url, Context context, String file_name, String from) {
        this.status = false;
        this.downloadPath = "";
        this.DownloadStatus = "true";
        this.FolderPath = "";
        this.context = context;
        this.file_url = file_url;
        this.file_name = file_name;
        this.from = from;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // Keeps only the last path segment, so "docs/a/report.pdf" becomes "report.pdf" for
            // both the dialog text and the saved file.
            if (this.file_name.contains("/")) {
                boolean containsEnglish = this.file_name.contains("Comments");
                boolean containsHindi = this.file_name.contains("Specters");
                this.file_name = this.file_name.substring(this.file_name.lastIndexOf("/") + 1, this.file_name.length());
            }
            this.commonService = new CommonService();
            // In any other mode progressDialog stays null, which is why the progress and dismiss
            // calls are guarded by the same mode check.
            if (this.from.equalsIgnoreCase("ForeGround")) {
                this.progressDialog = new ProgressDialog(this.context);
                this.progressDialog.setMessage(this.file_name);
                this.progressDialog.setTitle("Download");
                // Style 1 is the horizontal bar, and the null number format hides the "n/max"
                // text, leaving only the percentage.
                this.progressDialog.setProgressStyle(1);
                this.progressDialog.setProgressNumberFormat((String) null);
                this.progressDialog.setCancelable(false);

                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.setMax(100);
                // cancel(true) interrupts the worker, and a cancelled AsyncTask skips
                // onPostExecute, so the toast here is the only feedback.
                this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.context.getString(R.string.Str_Cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DownloadFileFromVault.this.commonService.showToast(DownloadFileFromVault.this.context.getString(R.string.Str_File_Download_Canceld), DownloadFileFromVault.this.context);
                        DownloadFileFromVault.this.cancel(true);
                    }
                });
                this.progressDialog.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    protected String doInBackground(String... strings) {

        try {
            String fileType = this.file_url.substring(this.file_url.lastIndexOf("."));
            URL u = new URL(this.file_url);
            // The multi-argument URI constructor percent-encodes illegal characters, so a path
            // with "a b.pdf" is requested as "a%20b.pdf".
            URL url = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef()).toURL();

            // Replaces the process-wide default cookie handler, so other connections in the app
            // also accept all cookies from then on.
            CookieHandler.setDefault(new CookieManager((CookieStore) null, CookiePolicy.ACCEPT_ALL));
            URLConnection conection = url.openConnection();
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this.file_url));
            conection.setConnectTimeout(99999);
            conection.setRequestProperty("Content-Type", mime);
            conection.setRequestProperty("Connection", "Keep-Alive");
            conection.setRequestProperty("Accept-Charset", "utf-8,*");

            String contenttyp = conection.getContentType();
            int length = conection.getContentLength();
            InputStream inputStream = conection.getInputStream();
            OutputStream output = null;
            File folder;
            // Both branches build the same folder, so the storage state does not change the target
            // path.
            if (Environment.getExternalStorageState().contains("mounted")) {
                folder = new File(context.getExternalFilesDir("SmartProject") + File.separator + "download");

            } else {
                folder = new File(context.getExternalFilesDir("SmartProject") + File.separator + "download");
            }
            boolean success = true;
            // If mkdirs fails, no output stream is opened, and the later use of the null stream
            // throws into the catch, which marks the download failed.
            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            if (success) {
                File outputFile = new File(folder + File.separator + file_name);
                String inputFileName = file_name;
                int i = 1;
                // Each candidate is rebuilt from the original name so suffixes don't stack: if
                // "plan.pdf" and "plan(1).pdf" exist, the file is saved as "plan(2).pdf".
                while (outputFile.exists()) {
                    file_name = inputFileName;
                    file_name = file_name.substring(0, file_name.lastIndexOf("."))
                            + "(" + i + ")."
                            + file_name.substring(file_name.lastIndexOf(".") + 1, file_name.length());
                    outputFile = new File(folder + File.separator + file_name);
                    i++;
                }
                output = new FileOutputStream(folder + "/" + file_name);
                this.downloadPath = folder + "/" + file_name;
            }
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                // publishing the progress....
                if (from.equalsIgnoreCase("ForeGround")) {
                    // total is a long, so total*100 cannot overflow; after 51200 of 102400 bytes
                    // this publishes "50".
                    publishProgress("" + (int) ((total * 100) / length));
                }
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            inputStream.close();
            this.status = true;
        } catch (Exception e) {
            this.DownloadStatus = "false";
            Log.e("download async Task: ", e.toString());
        }
        return null;
    }

    protected void onProgressUpdate(String... values) {
        // Runs on the UI thread with the percentage string from doInBackground.
        this.progressDialog.setProgress(Integer.parseInt(values[0]));
        super.onProgressUpdate(values);
    }

    protected void onPostExecute(String s) {
        // Both branches forward the path when status is true; the failure branch also shows the
        // download-failed toast.
        if (this.DownloadStatus.equalsIgnoreCase("true")) {
            if (this.status) {
                this.commonService.postDownloadAsyncTask(this.context, this.downloadPath, this.from);
            }
            if (this.from.equals("ForeGround")) {
                this.progressDialog.dismiss();
            }
        } else {
            if (this.status) {
                this.commonService.postDownloadAsyncTask(this.context, this.downloadPath, this.from);
            }
            if (this.from.equals("ForeGround")) {
                this.progressDialog.dismiss();
            }
            this.commonService.showToast(this.context.getString(R.string.Str_File_Download_Failed), this.context);
        }
        super.onPostExecute(s);
    }
}
