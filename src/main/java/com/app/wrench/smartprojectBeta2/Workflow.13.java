/*
 * Handles leaving the workflow screen and cleans up HTML text for workflow messages. backControl
 * needs a network connection first. It then either asks the user to confirm an abort or navigates
 * at once. Both paths pick the destination the same way: first three one-shot search flags in
 * SharedPreferences, otherwise the screen named in previous, rebuilding that screen's extras from
 * values stored in the same preferences. The two htmlRemoved methods share one trimming sequence
 * that cuts characters at fixed positions, and messagaBodyCheck tells whether a body holds nothing
 * but empty html and body tags.
 */
package com.app.wrench.smartprojectBeta2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.view.WorkflowView;

/**
 * Fields hold the navigation context and must be set before backControl or its dialog runs:
 * sharedpreferences and commonService are used without null checks, so a null there only reaches
 * the catch at the end of backControl.
 */
public class Workflow extends BaseActivityNavigation implements WorkflowView {
    static  Workflow workflow;
    /**
     * Picks details of the destination: 0 makes Search open with the document label and makes
     * DocumentDetails take GenoKey from Folder_Number; 1 picks the task label; any other value
     * sends no From extra to Search.
     */
    int objecttype;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned from edit() each time a search flag is removed, so it never holds a pending edit
     * between calls.
     */
    SharedPreferences.Editor editor;
    CommonService commonService;
    /**
     * Compared with case-sensitive equals against DocumentList, Document Details, Task List, Task
     * Details and Search; any other value leaves the user on this screen, and null throws a
     * NullPointerException.
     */
    String previous;
    /**
     * Decides where the back action goes. A from of "Cancel" asks for confirmation before leaving,
     * and any other value leaves at once. Both routes run the same destination chain, with small
     * differences in the Document Details branch.
     */
    void backControl(String from) {
        try
        {
            // First checking the internet connection, if not then showing a toast
            Boolean isinternetPresent=commonService.checkConnection();
            // With no connection the method only shows the toast: no dialog, no navigation, and no
            // preference is changed.
            if(isinternetPresent==false)
            {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
            }
            else {
                // A null from throws here and is only logged by the catch at the end.
                if(from.equals("Cancel"))
                {
                    mDrawerLayout.closeDrawers();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Workflow.this);
                    builder.setTitle(R.string.Str_Abort);
                    // The dialog cannot be dismissed with back or an outside tap, so the user must
                    // choose Yes or No.
                    builder.setCancelable(false);
                    builder.setMessage(R.string.Str_Abort_Operation);
                    // No does nothing beyond closing the dialog, so the user stays on this screen
                    // and every flag is kept.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // This handler runs after backControl has returned, so the surrounding
                    // try/catch does not cover it, and an exception thrown here is not logged by
                    // that catch.
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The flags are stored as the string "true", not as booleans; a
                            // missing key reads as "false", so the chain falls through to
                            // previous.
                            String Activitypage =  sharedpreferences.getString("Snag edit page search enabled","false");
                            String Activitypage1 =  sharedpreferences.getString("Snag creation page search enabled","false");
                            String Activitypage2 =  sharedpreferences.getString("Issue edit page search enabled","false");
                            // Priority is snag edit, then snag creation, then issue edit. Only the
                            // first flag found true is removed; any others stay set and decide the
                            // next back action.
                            if (Activitypage.equalsIgnoreCase("true")){
                                editor = sharedpreferences.edit();
                                editor.remove("Snag edit page search enabled");
                                // Removing the flag makes it one-shot, so a later back press from
                                // a fresh Workflow screen falls through to previous unless another
                                // screen sets the flag again.
                                editor.apply();
                                Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                                mainIntent1.putExtra("From","Snag Edit page");
                                mainIntent1.putExtra("isOpen",1);
                                startActivity(mainIntent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                Workflow.this.finish();
                            }
                            else if (Activitypage1.equalsIgnoreCase("true")){
                                editor = sharedpreferences.edit();
                                editor.remove("Snag creation page search enabled");
                                editor.apply();
                                Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                                // Snag creation and issue edit both send From "snag_attach", so
                                // Search gets the same extra for either flag.
                                mainIntent1.putExtra("From","snag_attach");
                                mainIntent1.putExtra("isOpen",1);
                                startActivity(mainIntent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                Workflow.this.finish();
                            }

                            else if (Activitypage2.equalsIgnoreCase("true")){
                                editor = sharedpreferences.edit();
                                editor.remove("Issue edit page search enabled");
                                editor.apply();
                                Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                                mainIntent1.putExtra("From","snag_attach");
                                mainIntent1.putExtra("isOpen",1);
                                startActivity(mainIntent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                Workflow.this.finish();
                            }
                            else {
                                if (previous.equals("DocumentList")) {
                                    // Missing keys are passed on unchanged as -1 or null, so
                                    // DocumentList receives those defaults rather than an error.
                                    int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                                    int Folder_Criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                                    final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                                    Intent mainIntent1 = new Intent(Workflow.this, DocumentList.class);
                                    mainIntent1.putExtra("Folder_Name", Folder_Name);
                                    mainIntent1.putExtra("Folder_Number", Folder_Number);
                                    mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                                    startActivity(mainIntent1);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                } else if (previous.equals("Document Details")) {
                                    final int mRevisionno = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);
                                    final int mDoc_Key = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
                                    final int mVersionno = sharedpreferences.getInt("Document_Details_VersionNo", -1);
                                    final String mDocumentdesc = sharedpreferences.getString("Document_Details_Document_Description", "");
                                    final String mdocumentNo = sharedpreferences.getString("Document_Details_Document_NO", "");
                                    // In the confirmed path GenoKey always comes from
                                    // Folder_Number and no From extra is sent, whereas the direct
                                    // path below chooses the key by objecttype and adds From.
                                    final int mGEno=sharedpreferences.getInt("Folder_Number", -1);
                                    Intent mainIntent1 = new Intent(Workflow.this, DocumentDetails.class);
                                    mainIntent1.putExtra("DocumentID", mDoc_Key);
                                    mainIntent1.putExtra("RevisionNo", mRevisionno);
                                    mainIntent1.putExtra("GenoKey", mGEno);
                                    mainIntent1.putExtra("VersionNo", mVersionno);
                                    mainIntent1.putExtra("DocumentNo", mdocumentNo);
                                    mainIntent1.putExtra("From2", "Workflow");
                                    mainIntent1.putExtra("DocumentDescription", mDocumentdesc);
                                    startActivity(mainIntent1);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                } else if (previous.equals("Task List")) {
                                    // The task list is rebuilt from the TaskSmartFolder keys, not
                                    // from the Folder_ keys that the document branches read.
                                    int Task_Int = sharedpreferences.getInt("TaskSmartFolderID", -1);
                                    String Task_String = sharedpreferences.getString("TaskSmartFolderName", null);
                                    int Folder_Criteria_id = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);
                                    Intent mainIntent1 = new Intent(Workflow.this, TaskList.class);
                                    mainIntent1.putExtra("Folder_Name", Task_String);
                                    mainIntent1.putExtra("Folder_Number", Task_Int);
                                    mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                                    startActivity(mainIntent1);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    Workflow.this.finish();
                                } else if (previous.equals("Task Details")) {
                                    int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                                    final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                                    int Folder_Criteria_Id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                                    // Task details combine the shared folder keys with the NewTask
                                    // keys. The extra name Task_Rund_Id is sent as spelled, so the
                                    // receiving screen must read that exact key.
                                    int Task_Id = sharedpreferences.getInt("NewTaskID", -1);
                                    Intent mainIntent = new Intent(Workflow.this, TaskDetailActivity.class);
                                    mainIntent.putExtra("Folder_Name", Folder_Name);
                                    mainIntent.putExtra("Folder_Number", Folder_Number);
                                    mainIntent.putExtra("Task_Id", Task_Id);
                                    mainIntent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                                    mainIntent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                                    mainIntent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                                    mainIntent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                                    mainIntent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                } else if (previous.equals("Search")) {
                                    Intent mainIntent = new Intent(Workflow.this, Search.class);
                                    // Two separate ifs rather than if/else; at most one matches,
                                    // and with neither matching Search opens without a From extra.
                                    if (objecttype == 0) {
                                        mainIntent.putExtra("From", getString(R.string.Str_Document));
                                    }
                                    if (objecttype == 1) {
                                        mainIntent.putExtra("From", getString(R.string.Str_Task));
                                    }
                                    mainIntent.putExtra("isOpen", 1);
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                }
                            }

                        }
                    });
                    // show() returns at once, so backControl ends here and any navigation waits
                    // for the Yes handler.
                    android.app.AlertDialog alert11 = builder.create();
                    alert11.show();
                }
                else
                {

                    // Same destination chain as the Yes handler, without confirmation. A change to
                    // one copy has to be mirrored in the other to keep both back routes alike.
                    String Activitypage =  sharedpreferences.getString("Snag edit page search enabled","false");
                    String Activitypage1 =  sharedpreferences.getString("Snag creation page search enabled","false");
                    String Activitypage2 =  sharedpreferences.getString("Issue edit page search enabled","false");
                    if (Activitypage.equalsIgnoreCase("true")){
                        editor = sharedpreferences.edit();
                        editor.remove("Snag edit page search enabled");
                        editor.apply();
                        Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                        mainIntent1.putExtra("From","Snag Edit page");
                        mainIntent1.putExtra("isOpen",1);
                        startActivity(mainIntent1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        Workflow.this.finish();
                    }
                    else if (Activitypage1.equalsIgnoreCase("true")){
                        editor = sharedpreferences.edit();
                        editor.remove("Snag creation page search enabled");
                        editor.apply();
                        Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                        mainIntent1.putExtra("From","snag_attach");
                        mainIntent1.putExtra("isOpen",1);
                        startActivity(mainIntent1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        Workflow.this.finish();
                    }
                    else if (Activitypage2.equalsIgnoreCase("true")){
                        editor = sharedpreferences.edit();
                        editor.remove("Issue edit page search enabled");
                        editor.apply();
                        Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                        mainIntent1.putExtra("From","snag_attach");
                        mainIntent1.putExtra("isOpen",1);
                        startActivity(mainIntent1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        Workflow.this.finish();
                    }
                    else {
                        if (previous.equals("DocumentList")) {
                            int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                            int Folder_Criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                            final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                            Intent mainIntent1 = new Intent(Workflow.this, DocumentList.class);
                            mainIntent1.putExtra("Folder_Name", Folder_Name);
                            mainIntent1.putExtra("Folder_Number", Folder_Number);
                            mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                            startActivity(mainIntent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        } else if (previous.equals("Document Details")) {
                            String mDocumentdesc = sharedpreferences.getString("Document_Details_Document_Description", "");
                            int mDoc_Key = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
                            int mRevisionno = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);
                            int mVersionno = sharedpreferences.getInt("Document_Details_VersionNo", -1);
                            // The initial 0 is always overwritten by one of the two branches
                            // below.
                            int mGeno = 0;
                            // Example: objecttype 0 reads Folder_Number, while 1 (or any other
                            // value) reads Document_Details_Geno_key; either key falls back to -1
                            // when absent.
                            if (objecttype == 0) {
                                mGeno = sharedpreferences.getInt("Folder_Number", -1);
                            } else
                                mGeno = sharedpreferences.getInt("Document_Details_Geno_key", -1);
                            String mDocumentno = sharedpreferences.getString("Document_Details_Document_NO", "");
                            Intent mainIntent1 = new Intent(Workflow.this, DocumentDetails.class);
                            mainIntent1.putExtra("DocumentID", mDoc_Key);
                            mainIntent1.putExtra("RevisionNo", mRevisionno);
                            mainIntent1.putExtra("GenoKey", mGeno);
                            mainIntent1.putExtra("VersionNo", mVersionno);
                            mainIntent1.putExtra("DocumentNo", mDocumentno);
                            // Concatenating with an empty string turns the int into text, so From
                            // arrives as "0" or "1".
                            mainIntent1.putExtra("From", objecttype + "");
                            mainIntent1.putExtra("From2", "Workflow");
                            mainIntent1.putExtra("DocumentDescription", mDocumentdesc);
                            startActivity(mainIntent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        } else if (previous.equals("Task List")) {
                            int Task_Int = sharedpreferences.getInt("TaskSmartFolderID", -1);
                            String Task_String = sharedpreferences.getString("TaskSmartFolderName", null);
                            int Folder_Criteria_id = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);
                            Intent mainIntent1 = new Intent(Workflow.this, TaskList.class);
                            mainIntent1.putExtra("Folder_Name", Task_String);
                            mainIntent1.putExtra("Folder_Number", Task_Int);
                            mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                            startActivity(mainIntent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            Workflow.this.finish();
                        } else if (previous.equals("Task Details")) {
                            int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                            final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                            int Folder_Criteria_Id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                            int Task_Id = sharedpreferences.getInt("NewTaskID", -1);
                            Intent mainIntent = new Intent(Workflow.this, TaskDetailActivity.class);
                            mainIntent.putExtra("Folder_Name", Folder_Name);
                            mainIntent.putExtra("Folder_Number", Folder_Number);
                            mainIntent.putExtra("Task_Id", Task_Id);
                            mainIntent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                            mainIntent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                            mainIntent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                            mainIntent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                            mainIntent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        } else if (previous.equals("Search")) {
                            Intent mainIntent = new Intent(Workflow.this, Search.class);
                            if (objecttype == 0) {
                                mainIntent.putExtra("From", getString(R.string.Str_Document));
                            }
                            if (objecttype == 1) {
                                mainIntent.putExtra("From", getString(R.string.Str_Task));
                            }
                            mainIntent.putExtra("isOpen", 1);
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                    }

                }
            }
        }
        catch (Exception E)
        {
            // Any exception in the synchronous part is only logged under tag "e"; the user sees
            // nothing and stays on this screen.
            Log.d("e",E.toString());}
        return;
    }
    /**
     * Cleans raw message text into displayable HTML without body or div tags. The result comes
     * from fixed-position cuts, so it depends on the input always having the same leading and
     * trailing wrapper length. It returns null when any step throws.
     */
    public String htmlRemovedCompleted(String str)
    {
        // Stays null on failure, so callers must handle a null result.
        String str1=null;
        try
        {
            // Concatenation turns a null argument into the four-character text "null". The cut at
            // 294 then starts past its end and throws, so null input yields null.
            str=str+"";
            Log.d("str=",str+"");
            // Restores the "<" character from its "u003C" escape text; the backslash in front is
            // removed at 292.
            str=str.replaceAll("u003C","<");
            // The regex matches a literal backslash followed by n and turns it into a line break
            // tag. It must run before 292, which deletes every backslash and would leave a bare
            // "n" behind.
            str=str.replaceAll("\\\\n","<br>");
            // replace, not replaceAll, so the single backslash is taken literally rather than as a
            // regex.
            str=str.replace("\\","");
            StringBuffer sb=new StringBuffer(str);
            // Deletes the characters at indices 6 to 55. StringBuffer clamps an end past the
            // length, so a shorter string loses everything from index 6 on, but a string under 6
            // characters throws.
            sb.replace(6,56, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            // Deletes six characters that end seven before the end. Example: 70 characters become
            // 20 after 294, then this removes indices 7 to 12, leaving 14. Below 13 characters the
            // start is negative and it throws; a 40-character input is cut to 6 at 294 and fails
            // here, returning null.
            sb.replace(str.length()-13,str.length()-7, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            // Drops the first character; continuing the example, 14 characters become 13.
            sb.replace(0,1, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            // Drops the last character; 13 characters become 12.
            sb.replace(str.length()-1,str.length(), "");
            str=sb.toString();
            // Plain replace strips only the first body and closing body tag it finds.
            str=str.replace("<body>","");
            str=str.replace("</body>","");
            // Div tags become spaces instead of vanishing, so text from adjacent blocks does not
            // run together into one word.
            str=str.replaceAll("</div>"," ");
            str=str.replaceAll("<div>"," ");
            str1=str;
            Log.d("str=",str1+"");
        }
        catch (Exception e)
        {
            Log.d("e",e.toString());
            str1=null;
        }

        return str1;
    }
    /**
     * Applies the same escape handling and fixed cuts as htmlRemovedCompleted, but keeps the body
     * and div tags and wraps the result in an html element. It also returns null on any failure,
     * including null or short input.
     */
    public String htmlRemovedStageKeeping(String str)
    {
        String str1=null;
        try
        {
            str=str+"";
            Log.d("str=",str+"");
            str=str.replaceAll("u003C","<");
            str=str.replaceAll("\\\\n","<br>");
            str=str.replace("\\","");
            StringBuffer sb=new StringBuffer(str);
            sb.replace(6,56, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            sb.replace(str.length()-13,str.length()-7, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            sb.replace(0,1, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            sb.replace(str.length()-1,str.length(), "");
            str=sb.toString();
            // The outer html tags are added after the cuts, so they are never trimmed by them.
            str="<html>"+str+"</html>";
            str1=str;
        }
        catch (Exception e)
        {
            Log.d("e",e.toString());
            str1=null;
        }

        return str1;
    }
    /**
     * Returns true only when the body, with line break and div tags removed, is exactly an empty
     * html and body wrapper. Comparison ignores case, so upper-case tags still count as empty.
     */
    public boolean messagaBodyCheck(String msg_body)
    {
        boolean check=false;
        try {
            // These patterns contain no regex metacharacters, so replaceAll removes them
            // literally.
            msg_body=msg_body.replaceAll("<br>","");
            msg_body=msg_body.replaceAll("<div>","");
            msg_body=msg_body.replaceAll("</div>","");
            // Example: "<html><body><div><br></div></body></html>" loses br and div tags, leaving
            // the empty wrapper, so the result is true; any text or stray whitespace makes it
            // false.
            if(msg_body.equalsIgnoreCase("<html><body></body></html>"))
            {
                check=true;
            }
        }
        catch (Exception e)
        {
            Log.d("e",e.toString());
            check=false;
        }
        return check;
    }
}
