package com.app.wrench.smartprojectBeta2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.github.aakira.expandablelayout.Utils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Search screen whose results list shows either documents or tasks; the criteria lists are saved
 * to preferences when a result is opened.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {
    CommonService commonService;
    SharedPreferences.Editor editor;
    String from;
    String lastSearched = "";
    SharedPreferences sharedpreferences;
    TextView txt_main_search;
    List<SearchDocument> searchDocumentList;
    List<SearchTask> searchTaskList;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    List<String> colors;

    /**
     * Holds its own copies of the results; the document list takes precedence over the task list
     * wherever both are checked.
     */
    public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Integer> colorList = new ArrayList<>();
        /**
         * Per-position flag read when restoring a row's background; a position with no entry
         * counts as false.
         */
        SparseBooleanArray expandState = new SparseBooleanArray();
        List<SearchDocument> searchDocumentList = new ArrayList<>();
        List<SearchTask> searchTaskList = new ArrayList<>();

        /**
         * Short 50 ms rotation; the first value passed is where the animation starts, the second
         * where it ends.
         */
        private ObjectAnimator changeRotate(RelativeLayout relativeLayout, float end_value, float start_value) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(relativeLayout, "rotation", end_value, start_value);
            rotate.setDuration(50L);
            rotate.setInterpolator(Utils.createInterpolator(8));
            return rotate;
        }

        // Flips the list icon and, once the flip ends, redraws it as a coloured letter badge.
        private void List_icon_rotate(final ImageView imageView, float from, float to, LinearLayout linearLayout,
                int type, final String letter, final int pos) {
            // The background is set right away below, while the 500 ms flip runs; the badge is
            // swapped only when the flip ends.
            ObjectAnimator flip = ObjectAnimator.ofFloat(imageView, "rotationY", from, to);
            flip.setDuration(500L);
            flip.setInterpolator(new AccelerateDecelerateInterpolator());
            flip.start();
            // Type 1 always shows the selection colour; any other type follows the expanded state
            // at this position.
            if (type == 1) {
                linearLayout.setBackgroundColor(Search.this.getResources().getColor(R.color.background_selection_list));
            } else if (this.expandState.get(pos)) {
                linearLayout.setBackgroundColor(Search.this.getResources().getColor(R.color.background_selection_list));
            } else {
                // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                linearLayout.setBackgroundColor(-1);
            }
            // The listener is attached after start() but still receives the end callback, which
            // comes 500 ms later.
            flip.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // colorList needs an entry for pos, and that entry must be a valid index into
                    // colors holding a string Color.parseColor accepts; otherwise this throws when
                    // the flip ends.
                    TextDrawable textDrawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
                            .buildRound(letter, Color.parseColor(Search.this.colors.get(SearchAdapter.this.colorList.get(pos).intValue())));
                    imageView.setImageDrawable(textDrawable);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            // When documents are present their count wins and tasks are not counted, so the list
            // shows one kind at a time.
            List<SearchDocument> list = this.searchDocumentList;
            if (list.size() != 0) {
                return this.searchDocumentList.size();
            }
            List<SearchTask> list2 = this.searchTaskList;
            if (list2.size() != 0) {
                return this.searchTaskList.size();
            }
            // Both lists empty gives an empty list.
            return 0;
        }

        /**
         * Appends copies of the given items without clearing, so calling twice keeps the earlier
         * results.
         */
        public void addDocumentList(List<SearchDocument> searchDocumentList) {
            for (int i = 0; i < searchDocumentList.size(); i++) {
                SearchDocument searchDocumentDTO = new SearchDocument();
                searchDocumentDTO.setVersionNumber(searchDocumentList.get(i).getVersionNumber());
                searchDocumentDTO.setGenoKey(searchDocumentList.get(i).getGenoKey());
                searchDocumentDTO.setDocumentId(searchDocumentList.get(i).getDocumentId());
                searchDocumentDTO.setExternallRevisionNumber(searchDocumentList.get(i).getExternallRevisionNumber());
                searchDocumentDTO.setRevisionNumber(searchDocumentList.get(i).getRevisionNumber());
                searchDocumentDTO.setProjectId(searchDocumentList.get(i).getProjectId());
                searchDocumentDTO.setCreatedOn(searchDocumentList.get(i).getCreatedOn());
                searchDocumentDTO.setDocumentDescription(searchDocumentList.get(i).getDocumentDescription());
                searchDocumentDTO.setDocumentNumber(searchDocumentList.get(i).getDocumentNumber());
                searchDocumentDTO.setInternalRevisionNumber(searchDocumentList.get(i).getInternalRevisionNumber());
                searchDocumentDTO.setDocumentStatus(searchDocumentList.get(i).getDocumentStatus());
                this.searchDocumentList.add(searchDocumentDTO);
            }
            notifyDataSetChanged();
        }

        /**
         * Appends copies of the given tasks without clearing the current ones.
         */
        public void addtaskList(List<SearchTask> searchTaskList) {
            for (int i = 0; i < searchTaskList.size(); i++) {
                SearchTask searchTaskdto = new SearchTask();
                searchTaskdto.setGenoKey(searchTaskList.get(i).getGenoKey());
                searchTaskdto.setTaskId(searchTaskList.get(i).getTaskId());
                searchTaskdto.setTaskRevisionNumber(searchTaskList.get(i).getTaskRevisionNumber());
                searchTaskdto.setTaskStatus(searchTaskList.get(i).getTaskStatus());
                searchTaskdto.setProjectId(searchTaskList.get(i).getProjectId());
                searchTaskdto.setOrderID(searchTaskList.get(i).getOrderID());
                String str = "0";
                // An empty percentage is stored as "0". A null percentage throws
                // NullPointerException here.
                if (searchTaskList.get(i).getPercentage().equalsIgnoreCase("")) {
                    searchTaskdto.setPercentage(str);
                } else {
                    searchTaskdto.setPercentage(searchTaskList.get(i).getPercentage());
                }
                searchTaskdto.setReservedDocumentNumber(searchTaskList.get(i).getReservedDocumentNumber());
                searchTaskdto.setTaskName(searchTaskList.get(i).getTaskName());
                searchTaskdto.setTaskObjectNo(searchTaskList.get(i).getTaskName());
                searchTaskdto.setInternalRevisionNumber(searchTaskList.get(i).getInternalRevisionNumber());
                searchTaskdto.setDocumentGenoKey(searchTaskList.get(i).getDocumentGenoKey());
                searchTaskdto.setRuleSetId(searchTaskList.get(i).getRuleSetId());
                searchTaskdto.setProgressValue(searchTaskList.get(i).getProgressValue());
                searchTaskdto.setBudgetedQuantity(searchTaskList.get(i).getBudgetedQuantity());
                searchTaskdto.setCumulatedQuantitiy(searchTaskList.get(i).getCumulatedQuantitiy());
                searchTaskdto.setForecastQuantity(searchTaskList.get(i).getForecastQuantity());
                searchTaskdto.setRemainingQuantity(searchTaskList.get(i).getRemainingQuantity());
                searchTaskdto.setUom(searchTaskList.get(i).getUom());
                searchTaskdto.setPrecision(searchTaskList.get(i).getPrecision());
                searchTaskdto.setSheetNumber(searchTaskList.get(i).getSheetNumber());
                searchTaskdto.setDocumentGenealogyString(searchTaskList.get(i).getDocumentGenealogyString());
                searchTaskdto.setWBS_LEVEL_CODE(searchTaskList.get(i).getWBS_LEVEL_CODE());
                searchTaskdto.setWBS_LEVEL_DESC(searchTaskList.get(i).getWBS_LEVEL_DESC());
                this.searchTaskList.add(searchTaskdto);
            }
            notifyDataSetChanged();
        }

        /**
         * Does nothing while offline. Saves the search state, then starts the workflow for the
         * document or task at pos.
         */
        private void workflowModule(int pos) {
            if (Search.this.commonService.checkConnection()) {
                Search search = Search.this;
                // Re-reads "mypref" in mode 0 (MODE_PRIVATE) each time; Login and Token stay null
                // if absent.
                search.sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
                String loginName = Search.this.sharedpreferences.getString("Login", null);
                String token = Search.this.sharedpreferences.getString("Token", null);
                Search search2 = Search.this;
                search2.editor = search2.sharedpreferences.edit();
                Gson gson = new Gson();
                // The text field is used only when no search string is stored yet.
                if (Search.this.lastSearched.equalsIgnoreCase("")) {
                    Search search3 = Search.this;
                    search3.lastSearched = search3.txt_main_search.getText().toString();
                }
                // Document results save under the plain keys and "Search String2"; task results
                // use the "_task" keys and "Search String". Both hold the same three criteria
                // lists.
                if (this.searchDocumentList.size() > 0) {
                    Search.this.editor.putString("Search String2", Search.this.lastSearched);
                    String json = gson.toJson(Search.this.searchCriteriaDetailsList);
                    Search.this.editor.putString("searchCriteriaDetailsList", json);
                    String json2 = gson.toJson(Search.this.searchCustomCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomCriteriaDetailsList", json2);
                    String json3 = gson.toJson(Search.this.searchCustomLovCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomLovCriteriaDetailsList", json3);
                } else {
                    Search.this.editor.putString("Search String", Search.this.lastSearched);
                    String json4 = gson.toJson(Search.this.searchCriteriaDetailsList);
                    Search.this.editor.putString("searchCriteriaDetailsList_task", json4);
                    String json5 = gson.toJson(Search.this.searchCustomCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomCriteriaDetailsList_task", json5);
                    String json6 = gson.toJson(Search.this.searchCustomLovCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomLovCriteriaDetailsList_task", json6);
                }
                Search.this.editor.putString("Search window enabled document", "true");
                // apply() writes in the background, but the values are visible to later reads in
                // this process right away.
                Search.this.editor.apply();
                ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                if (this.searchDocumentList != null && this.searchDocumentList.size() > 0) {
                    List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                    SelectedObjects listitemdata = new SelectedObjects();
                    // Document IDs must be numeric strings; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    listitemdata.setObjectId(Integer.parseInt(this.searchDocumentList.get(pos).getDocumentId()));
                    selectedObjectsList.add(listitemdata);
                    objectInfoRequest.setObjectIds(selectedObjectsList);
                    // Object type 0 is used for documents and 1 for tasks, and the same number is
                    // passed to startWorkflow.
                    objectInfoRequest.setObjectType(0);
                    objectInfoRequest.setLoginName(loginName);
                    objectInfoRequest.setToken(token);
                    // from must be non-null here. Each origin flag is written with a new editor
                    // and applied on its own.
                    if (Search.this.from.equalsIgnoreCase("Snag Edit page")) {
                        Search search4 = Search.this;
                        search4.editor = search4.sharedpreferences.edit();
                        Search.this.editor.putString("Snag edit page search enabled", "true");
                        Search.this.editor.apply();
                    }
                    if (Search.this.from.equalsIgnoreCase("snag_attach")) {
                        Search search5 = Search.this;
                        search5.editor = search5.sharedpreferences.edit();
                        Search.this.editor.putString("Snag creation page search enabled", "true");
                        Search.this.editor.apply();
                    }
                    if (Search.this.from.equalsIgnoreCase("Issue Edit page")) {
                        Search search6 = Search.this;
                        search6.editor = search6.sharedpreferences.edit();
                        Search.this.editor.putString("Issue edit page search enabled", "true");
                        Search.this.editor.apply();
                    }
                    Search.this.commonService.startWorkflow(Search.this, objectInfoRequest, 0);
                }
                // This reuses the same request, replacing its object list with the single task at
                // pos.
                if (this.searchTaskList != null && this.searchTaskList.size() > 0) {
                    List<SelectedObjects> selectedObjectsList2 = new ArrayList<>();
                    SelectedObjects listitemdata2 = new SelectedObjects();
                    listitemdata2.setObjectId(Integer.parseInt(this.searchTaskList.get(pos).getTaskId()));
                    selectedObjectsList2.add(listitemdata2);
                    objectInfoRequest.setObjectIds(selectedObjectsList2);
                    objectInfoRequest.setObjectType(1);
                    objectInfoRequest.setLoginName(loginName);
                    objectInfoRequest.setToken(token);
                    Search.this.commonService.startWorkflow(Search.this, objectInfoRequest, 1);
                }
            }
        }

        /**
         * Does nothing while offline. Relies on sharedpreferences already being set, because this
         * method does not load it.
         */
        private void moveToDocumentDetails(int pos) {
            if (Search.this.commonService.checkConnection()) {
                Search search = Search.this;
                search.editor = search.sharedpreferences.edit();
                // Document ID, internal revision and version are stored as ints; each must be a
                // numeric string or parseInt throws.
                Search.this.editor.putInt("Document_Details_Doc_ID", Integer.parseInt(this.searchDocumentList.get(pos).getDocumentId()));
                Search.this.editor.putString("Document_Details_Revision_No", this.searchDocumentList.get(pos).getRevisionNumber());
                Search.this.editor.putString("Document_Details_Document_NO", this.searchDocumentList.get(pos).getDocumentNumber());
                Search.this.editor.putString("Document_Details_Document_Description", this.searchDocumentList.get(pos).getDocumentDescription());
                Search.this.editor.putInt("Document_Details_Internal_Revision_Number", Integer.parseInt(this.searchDocumentList.get(pos).getInternalRevisionNumber()));
                Search.this.editor.putInt("Document_Details_VersionNo", Integer.parseInt(this.searchDocumentList.get(pos).getVersionNumber()));
                Gson gson = new Gson();
                String json = gson.toJson(Search.this.searchCriteriaDetailsList);
                // The document keys are always used here, never the "_task" ones.
                Search.this.editor.putString("searchCriteriaDetailsList", json);
                String json2 = gson.toJson(Search.this.searchCustomCriteriaDetailsList);
                Search.this.editor.putString("searchCustomCriteriaDetailsList", json2);
                String json3 = gson.toJson(Search.this.searchCustomLovCriteriaDetailsList);
                Search.this.editor.putString("searchCustomLovCriteriaDetailsList", json3);
                // The text field is used only when no search string is stored yet.
                if (Search.this.lastSearched.equalsIgnoreCase("")) {
                    Search search2 = Search.this;
                    search2.lastSearched = search2.txt_main_search.getText().toString();
                }
                Search.this.editor.putString("Search String2", Search.this.lastSearched);
                Search.this.editor.putString("Search window enabled document", "true");
                Search.this.editor.apply();
                Search search3 = Search.this;
                Intent intent = new Intent(Search.this, DocumentDetails.class);
                // GenoKey must also parse as an int for the extras.
                intent.putExtra("DocumentID", Integer.parseInt(this.searchDocumentList.get(pos).getDocumentId()));
                intent.putExtra("RevisionNo", Integer.parseInt(this.searchDocumentList.get(pos).getInternalRevisionNumber()));
                intent.putExtra("GenoKey", Integer.parseInt(this.searchDocumentList.get(pos).getGenoKey()));
                intent.putExtra("VersionNo", Integer.parseInt(this.searchDocumentList.get(pos).getVersionNumber()));
                intent.putExtra("DocumentNo", this.searchDocumentList.get(pos).getDocumentNumber());
                intent.putExtra("DocumentDescription", this.searchDocumentList.get(pos).getDocumentDescription());
                intent.putExtra("From", "Search");
                // The origin flags are set before the activity starts. CorrespondencePage is
                // handled only here.
                if (Search.this.from.equalsIgnoreCase("Snag Edit page")) {
                    Search search4 = Search.this;
                    search4.editor = search4.sharedpreferences.edit();
                    Search.this.editor.putString("Snag edit page search enabled", "true");
                    Search.this.editor.apply();
                }
                if (Search.this.from.equalsIgnoreCase("snag_attach")) {
                    Search search5 = Search.this;
                    search5.editor = search5.sharedpreferences.edit();
                    Search.this.editor.putString("Snag creation page search enabled", "true");
                    Search.this.editor.apply();
                }
                if (Search.this.from.equalsIgnoreCase("Issue Edit page")) {
                    Search search6 = Search.this;
                    search6.editor = search6.sharedpreferences.edit();
                    Search.this.editor.putString("Issue edit page search enabled", "true");
                    Search.this.editor.apply();
                }
                if (Search.this.from.equalsIgnoreCase("CorrespondencePage")) {
                    Search search7 = Search.this;
                    search7.editor = search7.sharedpreferences.edit();
                    Search.this.editor.putString("correspondence page enabled", "true");
                    Search.this.editor.apply();
                }
                Search.this.startActivity(intent);
                Search.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                // This screen finishes after starting DocumentDetails, so going back skips it; the
                // search state comes back from the saved preferences.
                Search.this.finish();
            }
        }
    }
}
