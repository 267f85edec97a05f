package com.app.wrench.smartprojectBeta2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder2;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder3;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskProperty;
import com.app.wrench.smartprojectBeta2.presenter.SmartFolderTaskPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskRelatedDocumentPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This is the search results screen. It lists documents or tasks, and ticked rows feed a
 * multi-select action mode.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * One adapter serves all three row layouts chosen by status. Per-row UI state lives in sparse
     * arrays keyed by adapter position, not by item id.
     */
    public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int status;
        /**
         * Inside the adapter these lists hide the activity fields of the same name, and rows are
         * read from them by position.
         */
        List<SearchDocument> searchDocumentList = new ArrayList<>();
        List<SearchTask> searchTaskList = new ArrayList<>();
        /**
         * expandState records expanded rows, markState ticked rows, and markColor the rows that
         * have had a colour drawn.
         */
        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        /**
         * These are indexes into colors; one is appended on every bind.
         */
        ArrayList<Integer> colorList = new ArrayList<>();

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // status selects one layout for the whole list. Values 1 and 2 show searchDocumentList
            // and 3 shows searchTaskList, so only one block runs per bind.
            if (status == 1) {
                final MyViewHolder2 viewHolder = (MyViewHolder2) holder;
                // Holders of this adapter are not recycled, so the listeners set below, which
                // capture this position, stay with this row. The cast assumes that status matches
                // the holder type created for the list; a mismatch throws ClassCastException.
                viewHolder.setIsRecyclable(false);

                viewHolder.document_list_name.setText(searchDocumentList.get(position).getDocumentNumber());

                viewHolder.expandableLayout.setInRecyclerView(true);
                // SparseBooleanArray.get returns false for positions never stored, so a row starts
                // collapsed, unticked and without a drawn colour.
                viewHolder.expandableLayout.setExpanded(expandState.get(position));
                if (expandState.get(position)) {
                    // An expanded row gets the selection background and a collapsed one gets
                    // white. The tick check further down can still turn a collapsed row back to
                    // the selection colour.
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        // Collapsing keeps the selection background while the row is ticked. In
                        // both branches the arrow turns back and the row is recorded as collapsed.
                        if (markState.get(position)) {
                            viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });

                // The arrow is set without animation so that a rebound row matches its saved
                // expand state. Only user toggles go through the animated listener.
                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });
                viewHolder.doc_list_docno.setText(searchDocumentList.get(position).getDocumentNumber());
                viewHolder.doc_list_desc.setText(searchDocumentList.get(position).getDocumentDescription());
                viewHolder.doc_list_internal.setText(searchDocumentList.get(position).getExternallRevisionNumber());
                viewHolder.doc_list_project.setText(searchDocumentList.get(position).getProjectId());

                viewHolder.doc_list_createdon.setText(commonService.DateParsor(searchDocumentList.get(position).getCreatedOn()));

                // This is the first character of the trimmed document number. An empty or
                // all-blank number throws StringIndexOutOfBoundsException.
                viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                Random rnd = new Random();
                // nextInt(11) yields 0 to 10, so colors must hold at least 11 entries. Every bind
                // appends one index to colorList. The marked branch and the already-coloured
                // branch read colorList at this row's position, so colorList must already hold at
                // least position + 1 entries when they run.
                final int randomColorPosition = rnd.nextInt(11);
                colorList.add(randomColorPosition);
                final TextDrawable drawable;
                // A ticked row shows the tick drawable and the selection background even when
                // collapsed. This check runs after the expand check, so it overrides the white
                // background set there.
                if (markState.get(position)) {
                    TextDrawable select = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(select);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position) == true) {
                    drawable = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(randomColorPosition)));
                    // This branch runs on the first bind of a row: it draws with a freshly rolled
                    // colour. Setting markColor makes later binds take the branch above, which
                    // reads the stored index instead of rolling a new colour.
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While any document is ticked, tapping the row does nothing, so a tap
                        // during multi-select does not leave the screen. The arrow button opens
                        // details either way.
                        if (selectList.size() == 0) {
                            moveToDocumentDetails(position);
                        }

                    }
                });

                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workflowModule(position);
                    }
                });
                viewHolder.list_item_img_attach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The document is kept both on the activity fields and in preferences
                        // before permissionStart runs. The id and the internal revision number
                        // must be numeric text here, since parseInt throws NumberFormatException
                        // on empty or other text.
                        main_no = Integer.parseInt(searchDocumentList.get(position).getDocumentId());
                        main_rev_no = Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber());
                        doc_no = searchDocumentList.get(position).getDocumentNumber();
                        editor = sharedpreferences.edit();
                        editor.putInt("Document_Details_Doc_ID", Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                        editor.putInt("Document_Details_Internal_Revision_Number", Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                        editor.putString("Document_Details_Document_NO", searchDocumentList.get(position).getDocumentNumber());
                        editor.apply();
                        permissionStart("Document Attach Search");
                    }
                });
                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            // selectList2 is cleared so the download covers only this document,
                            // apart from the ticked selection in selectList. Nothing happens while
                            // there is no connection.
                            selectList2.clear();
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            // An empty internal revision number is skipped, which leaves that
                            // field at its SmartFolderDocDetails default. Any other value must
                            // parse as an int.
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {
                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }
                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            selectList2.add(smartFolderDocDetails);
                            commonService.permissionDownloadOnly(Search.this, selectList2);
                        }
                    }
                });
                viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveToDocumentDetails(position);
                    }
                });

                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The tick string doubles as the selection flag: a row counts as ticked
                        // when letter is made only of spaces and ✓ characters, and the pattern
                        // also matches an empty string. Binding and ticking both set letter to
                        // R.string.ic_tick, so that resource must fit this pattern. Otherwise a
                        // ticked row can never be unticked.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {

                            viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0, viewHolder.document_list_linear_layout, 0, viewHolder.letter, position);
                            selectionCount--;
                            /* SELECTED LIST DATA */
                            for (int i = 0; i < selectList.size(); i++) {
                                // A match is overwritten with null rather than removed, so the
                                // list keeps its size and i still points at the next entry. The
                                // while loop after the for loop then strips every null. Example:
                                // [A, B, A] with A unticked becomes [null, B, null], then [B].
                                // Every entry with this document id goes, not only the first.
                                if (selectList.get(i).getDocId() == Integer.parseInt(searchDocumentList.get(position).getDocumentId())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);
                                }
                            }
                            while (selectList.remove(null)) ;
                        } else {
                            List_icon_rotate(viewHolder.circleImageView, 0, 360, viewHolder.document_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            // The ticked entry also carries the external revision number and the
                            // document status, which the single-download entry leaves unset.
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {

                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }
                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            smartFolderDocDetails.setRevisionNumber(searchDocumentList.get(position).getExternallRevisionNumber());
                            smartFolderDocDetails.setDocStatus(searchDocumentList.get(position).getDocumentStatus());
                            /* SELECTED LIST DATA */
                            selectList.add(smartFolderDocDetails);
                        }

                        // selectionCount is shared by document and task rows. The first tick
                        // starts the action mode once; later toggles only retitle it. With three
                        // ticked rows the title is "3 " followed by R.string.Str_Actionbar_title.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);

                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            // The flag is cleared before finishing, so the next tick starts a new
                            // action mode instead of reusing this one.
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });
            }

            // This block does the same as status 1 for the MyViewHolder layout, which adds a
            // description line.
            if (status == 2) {
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                viewHolder.setIsRecyclable(false);

                viewHolder.document_list_name.setText(searchDocumentList.get(position).getDocumentNumber());
                // An empty description leaves the view's text as it already was.
                if (!searchDocumentList.get(position).getDocumentDescription().equals("")) {
                    viewHolder.document_list_description.setText(searchDocumentList.get(position).getDocumentDescription());
                }

                viewHolder.expandableLayout.setInRecyclerView(true);
                viewHolder.expandableLayout.setExpanded(expandState.get(position));
                Log.d("Error", "" + markState.get(position));
                if (expandState.get(position)) {
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }

                });

                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });

                viewHolder.doc_list_docno.setText(searchDocumentList.get(position).getDocumentNumber());
                viewHolder.doc_list_desc.setText(searchDocumentList.get(position).getDocumentDescription());
                viewHolder.doc_list_internal.setText(searchDocumentList.get(position).getExternallRevisionNumber());
                viewHolder.doc_list_project.setText(searchDocumentList.get(position).getProjectId());
                viewHolder.doc_list_createdon.setText(commonService.DateParsor(searchDocumentList.get(position).getCreatedOn()));

                Random rnd = new Random();
                final int randomColorPosition = rnd.nextInt(11);
                colorList.add(randomColorPosition);
                final TextDrawable drawable;
                viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                // As in status 1, a ticked row shows the tick drawable and keeps the selection
                // background. This overrides the white set by the expand check above.
                if (markState.get(position)) {

                    drawable = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position) == true) {
                    drawable = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {

                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(randomColorPosition)));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    // This is a first bind: a random colour is drawn, and markColor makes later
                    // binds reuse the index stored in colorList.
                    markColor.put(position, true);
                }

                viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() == 0) {
                            moveToDocumentDetails(position);
                        }
                    }
                });

                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workflowModule(position);
                    }
                });

                viewHolder.list_item_img_attach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        main_no = Integer.parseInt(searchDocumentList.get(position).getDocumentId());
                        main_rev_no = Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber());
                        doc_no = searchDocumentList.get(position).getDocumentNumber();
                        editor = sharedpreferences.edit();
                        editor.putInt("Document_Details_Doc_ID", Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                        editor.putInt("Document_Details_Internal_Revision_Number", Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                        editor.putString("Document_Details_Document_NO", searchDocumentList.get(position).getDocumentNumber());
                        editor.apply();
                        permissionStart("Document Attach Search");
                    }
                });

                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            selectList2.clear();
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {
                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            selectList2.add(smartFolderDocDetails);
                            commonService.permissionDownloadOnly(Search.this, selectList2);
                        }
                    }
                });

                viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveToDocumentDetails(position);
                    }
                });

                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // This is the same toggle as in the status 1 rows, so the tick pattern and
                        // the null-then-strip removal apply here too.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {
                            viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0, viewHolder.document_list_linear_layout, 0, viewHolder.letter, position);
                            selectionCount--;
                            /* SELECTED LIST DATA */
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).getDocId() == Integer.parseInt(searchDocumentList.get(position).getDocumentId())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);
                                }
                            }
                            while (selectList.remove(null)) ;
                        } else {
                            List_icon_rotate(viewHolder.circleImageView, 0, 360, viewHolder.document_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            markState.put(position, true);
                            selectionCount++;
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {
                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }
                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            smartFolderDocDetails.setRevisionNumber(searchDocumentList.get(position).getExternallRevisionNumber());
                            smartFolderDocDetails.setDocStatus(searchDocumentList.get(position).getDocumentStatus());
                            /* SELECTED LIST DATA */
                            selectList.add(smartFolderDocDetails);
                        }
                        // The action mode starts on the first tick and finishes when the shared
                        // count returns to 0.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });
            }

            // Task rows: all state arrays here are indexed by position in searchTaskList.
            if (status == 3) {
                final MyViewHolder3 viewHolder = (MyViewHolder3) holder;
                viewHolder.setIsRecyclable(false);

                viewHolder.expandableLayout_task.setInRecyclerView(true);
                viewHolder.expandableLayout_task.setExpanded(expandState.get(position));
                if (expandState.get(position)) {
                    viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                // The manual progress button is hidden for progress values 1 and 3. The value must
                // be numeric text, since parseInt throws on null or empty text.
                if (Integer.parseInt(searchTaskList.get(position).getProgressValue()) == 1 || Integer.parseInt(searchTaskList.get(position).getProgressValue()) == 3) {
                    viewHolder.list_item_img_manual.setVisibility(View.GONE);
                }

                viewHolder.expandableLayout_task.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_task_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_task_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_task_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });

                viewHolder.btn_task_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_task_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout_task.toggle();
                    }
                });

                viewHolder.task_list_name.setText(searchTaskList.get(position).getTaskName());
                viewHolder.task_name_expnsn.setText(searchTaskList.get(position).getTaskName());
                viewHolder.resv_doc_no.setText(searchTaskList.get(position).getReservedDocumentNumber());

                // Status codes 0 to 4 map to fixed labels. A null status, or any other numeric
                // code, leaves the text as it was. Non-numeric text throws NumberFormatException.
                if (searchTaskList.get(position).getTaskStatus() != null) {
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){ viewHolder.task_status.setText("Unscheduled");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){ viewHolder.task_status.setText("Scheduled");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){ viewHolder.task_status.setText("Work In Progress");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){ viewHolder.task_status.setText("Issued");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){ viewHolder.task_status.setText("Completed");}

                }

                viewHolder.task_project_id.setText(searchTaskList.get(position).getProjectId());
                // With precision 0 the percentage is rounded to a whole number: "45.5" shows 46,
                // "45.4" shows 45, and "-0.5" shows 0, because Math.round rounds halves up. A null
                // or blank percentage leaves the text unset. Any other precision shows the stored
                // string as it is.
                if(Integer.parseInt(searchTaskList.get(position).getPrecision()) == 0){
                    if(searchTaskList.get(position).getPercentage() != null && !searchTaskList.get(position).getPercentage().trim().equalsIgnoreCase("")) {
                        float first = Float.parseFloat(searchTaskList.get(position).getPercentage());
                        long rounded = Math.round(first);
                        viewHolder.task_percnt_compltn.setText(rounded + "");
                    }
                }else{
                    viewHolder.task_percnt_compltn.setText(searchTaskList.get(position).getPercentage());
                }

                // This is the first character of the trimmed task name. An empty or blank name
                // throws StringIndexOutOfBoundsException.
                viewHolder.letter = searchTaskList.get(position).getTaskName().trim().substring(0, 1);

                Random rnd = new Random();
                final int randomColorPosition = rnd.nextInt(11);
                colorList.add(randomColorPosition);
                final TextDrawable drawable;
                if (markState.get(position)) {
                    TextDrawable select = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(select);
                    viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position) == true) {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(randomColorPosition)));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                viewHolder.task_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Task details open only when no task is ticked. The geno key is copied
                        // only when present; order id, revision and task id must be numeric text.
                        if (selectList3.size() == 0) {
                            if(searchTaskList.get(position).getGenoKey() != null) {
                                existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                            }

                            existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                            existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                            existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            existingAttachCustom.setTaskName(searchTaskList.get(position).getTaskName());

                            editor = sharedpreferences.edit();

                            Gson gson = new Gson();
                            String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                            editor.putString("existingAttachCustom", existingAttachCustomJson);

                            // The three criteria lists are saved as JSON under the *_task keys.
                            // Every task action below writes the same keys, so they always hold
                            // the criteria as they were at the last action.
                            String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                            editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                            String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                            editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                            String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                            editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                            // lastSearched starts as an empty string. The search box text is taken
                            // only while lastSearched is still empty; once set, it is kept.
                            if (lastSearched.equalsIgnoreCase("")) {
                                lastSearched = txt_main_search.getText().toString();
                            }
                            editor.putString("Search String", lastSearched);
                            // This marks the search window as enabled and removes the
                            // existing-attach flag, which the existing link and refer actions set
                            // to true. A plain task open therefore never carries that flag.
                            editor.putString("Search window enabled", "true");
                            editor.remove("existing_document_attach_search");
                            editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                            editor.putString("NewTaskName_Task_Detail", searchTaskList.get(position).getTaskName());
                            editor.apply();

                            editor.apply();

                            Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                            intent.putExtra("Folder_Number", Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                            intent.putExtra("Task_Id", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            intent.putExtra("From", "Search");
                            intent.putExtra("Task_Name", searchTaskList.get(position).getTaskName());
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);

                            // The search screen finishes after starting task details, so going
                            // back does not return to this instance.
                            finish();
                        }
                    }
                });

                viewHolder.list_item_img_manual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A missing or empty progress value or rule set id is sent as -1. Further
                        // down, an empty percentage is sent as null rather than 0.
                        int progressValue;
                        int ruleSetIdValue;
                        if (searchTaskList.get(position).getProgressValue() != null && !searchTaskList.get(position).getProgressValue().equalsIgnoreCase("")) {
                            progressValue = Integer.parseInt(searchTaskList.get(position).getProgressValue());
                        } else {
                            progressValue = -1;
                        }

                        if (searchTaskList.get(position).getRuleSetId() != null && !searchTaskList.get(position).getRuleSetId().equalsIgnoreCase("")) {
                            ruleSetIdValue = Integer.parseInt(searchTaskList.get(position).getRuleSetId());
                        } else {
                            ruleSetIdValue = -1;
                        } UpdateTaskCustom updateTaskCustom = new UpdateTaskCustom();
                        updateTaskCustom.setTaskName(searchTaskList.get(position).getTaskName());
                        updateTaskCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        updateTaskCustom.setRuleSetId(ruleSetIdValue);
                        updateTaskCustom.setProgress(progressValue);
                        updateTaskCustom.setForecastQuantity(searchTaskList.get(position).getForecastQuantity());
                        updateTaskCustom.setUom(searchTaskList.get(position).getUom());
                        updateTaskCustom.setRemainingQuantity(searchTaskList.get(position).getRemainingQuantity());
                        updateTaskCustom.setCumulatedQuantitiy(searchTaskList.get(position).getCumulatedQuantitiy());
                        updateTaskCustom.setBudgetedQuantity(searchTaskList.get(position).getBudgetedQuantity());
                        if(!searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                            updateTaskCustom.setPercentCompleted(Float.parseFloat(searchTaskList.get(position).getPercentage()));
                        }else{
                            updateTaskCustom.setPercentCompleted(null);
                        }
                        // Precision and task revision number must be numeric text, since parseInt
                        // throws on empty or other text.
                        updateTaskCustom.setDecimalSize(Integer.parseInt(searchTaskList.get(position).getPrecision()));
                        updateTaskCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        // The request is tagged with "Search" and this row's position, and the
                        // progress dialog is shown once the request has been issued.
                        new SmartFolderTaskPresenter(Search.this).getTaskBasicDetails("Search", updateTaskCustom, position);
                        pd.show();

                    }
                });

                viewHolder.list_item_img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View sheetView = LayoutInflater.from(Search.this).inflate(R.layout.fragment_task_list_dialog, (ViewGroup) getWindow().getDecorView().getRootView(), false);
                        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Search.this);
                        mBottomSheetDialog.setContentView(sheetView);
                        // The behaviour is attached to the sheet's parent container, which exists
                        // only after setContentView has been called.
                        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
                        mBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                // The peek height is set to the sheet's measured height when it is
                                // shown, because the height is known by then. The whole sheet is
                                // visible without dragging.
                                mBehavior.setPeekHeight(sheetView.getHeight());
                            }
                        });
                        mBottomSheetDialog.show();

                        LinearLayout linear_list_file = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_link);
                        LinearLayout linear_list_refer = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_refer);
                        LinearLayout linear_list_document = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_file);
                        LinearLayout linear_existing_link = (LinearLayout) sheetView.findViewById(R.id.fragment_task_existing_link_document);
                        LinearLayout linear_existing_refer = (LinearLayout) sheetView.findViewById(R.id.fragment_task_existing_refer_document);
                        LinearLayout linear_add_comment_attch = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_comment_attach);

                        linear_add_comment_attch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This action takes the geno key from the document geno key and
                                // the revision from the internal revision number. The existing
                                // link and refer actions use the task revision number.
                                mBottomSheetDialog.dismiss();

                                if(!searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()));
                                }

                                existingAttachCustom.setFrom("Link");
                                if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                    existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                                }

                                existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getInternalRevisionNumber()));
                                existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();
                                String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", existingAttachCustomJson);

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);

                                editor.apply();

                                // Preferences are written even when offline; only the
                                // related-document request needs a connection.
                                if(commonService.checkConnection()){
                                    new TaskRelatedDocumentPresenter(Search.this).getTaskRelatedDocumentDetails(searchTaskList.get(position).getTaskId());
                                    pd.show();
                                }
                            }
                        });

                        linear_existing_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty order id leaves the order id in existingAttachCustom as
                                // it was set by an earlier action.
                                if(!searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                                }

                                existingAttachCustom.setFrom("Link");
                                if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                    existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                                }

                                existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));

                                // Empty optional fields are stored as -1 for document geno key and
                                // sheet number, and as null for reserved number and genealogy
                                // string. These are the values the JSON below carries.
                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setDocument_Genealogy_Key(-1);
                                } else {
                                    existingAttachCustom.setDocument_Genealogy_Key(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()));
                                }

                                if (searchTaskList.get(position).getSheetNumber().equalsIgnoreCase("")) {
                                    existingAttachCustom.setSheetNumber(-1);
                                } else {
                                    existingAttachCustom.setSheetNumber(Integer.parseInt(searchTaskList.get(position).getSheetNumber()));
                                }

                                if (searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")) {
                                    existingAttachCustom.setReserved_Document_Number(null);
                                } else {
                                    existingAttachCustom.setReserved_Document_Number(searchTaskList.get(position).getReservedDocumentNumber());
                                }

                                if (searchTaskList.get(position).getDocumentGenealogyString().equalsIgnoreCase("")) {
                                    existingAttachCustom.setDocument_Genalogy_String(null);
                                } else {
                                    existingAttachCustom.setDocument_Genalogy_String(searchTaskList.get(position).getDocumentGenealogyString());
                                }

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();
                                String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", existingAttachCustomJson);
                                // This flag is set true here and by the refer action. The
                                // task-open actions remove it.
                                editor.putBoolean("existing_document_attach_search", true);

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);

                                editor.apply();

                                // A new Search is started and this one is finished. Everything
                                // held in this instance's fields is discarded; only what was
                                // written to preferences above carries over.
                                Intent intent = new Intent(Search.this, Search.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        });

                        linear_existing_refer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if(!searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                                }

                                // This is the same as the existing link action, but tagged "Refer"
                                // and without the document geno key, sheet and genealogy fields.
                                existingAttachCustom.setFrom("Refer");
                                if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                    existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                                }

                                existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();
                                String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", existingAttachCustomJson);
                                editor.putBoolean("existing_document_attach_search", true);

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);

                                editor.apply();

                                Intent intent = new Intent(Search.this, Search.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        });
                        linear_list_file.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                                editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                // TaskPrperties holds a one-element list with the STATUS label,
                                // and the key must be spelled exactly so wherever it is read. A
                                // status outside 0 to 4 leaves the display value unset.
                                List<TaskProperty> taskPropertyList = new ArrayList<>();
                                TaskProperty taskProperty = new TaskProperty();
                                taskProperty.setFieldName("STATUS");
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){taskProperty.setDisplayValue("Unscheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){taskProperty.setDisplayValue("Scheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){taskProperty.setDisplayValue("Work In Progress");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){taskProperty.setDisplayValue("Issued");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){taskProperty.setDisplayValue("Completed");}
                                taskPropertyList.add(taskProperty);
                                String jsonStatusBarList = gson.toJson(taskPropertyList);
                                editor.putString("TaskPrperties", jsonStatusBarList);
                                editor.apply();

                                // Without a document geno key, the link and refer dialogs get -1.
                                // The document action below passes 0 instead.
                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    callDialog(-1, "Link");
                                } else {
                                    callDialog(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()), "Link");
                                }
                            }
                        });
                        linear_list_refer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);
                                editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                                editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                List<TaskProperty> taskPropertyList = new ArrayList<>();
                                TaskProperty taskProperty = new TaskProperty();
                                taskProperty.setFieldName("STATUS");
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){taskProperty.setDisplayValue("Unscheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){taskProperty.setDisplayValue("Scheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){taskProperty.setDisplayValue("Work In Progress");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){taskProperty.setDisplayValue("Issued");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){taskProperty.setDisplayValue("Completed");}
                                taskPropertyList.add(taskProperty);
                                String jsonStatusBarList = gson.toJson(taskPropertyList);
                                editor.putString("TaskPrperties", jsonStatusBarList);
                                editor.apply();
                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    callDialog(-1, "Refer");
                                } else {
                                    callDialog(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()), "Refer");
                                }
                            }
                        });
                        linear_list_document.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();

                                mBottomSheetDialog.dismiss();
                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);
                                editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                                editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                List<TaskProperty> taskPropertyList = new ArrayList<>();
                                TaskProperty taskProperty = new TaskProperty();
                                taskProperty.setFieldName("STATUS");
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){taskProperty.setDisplayValue("Unscheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){taskProperty.setDisplayValue("Scheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){taskProperty.setDisplayValue("Work In Progress");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){taskProperty.setDisplayValue("Issued");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){taskProperty.setDisplayValue("Completed");}
                                taskPropertyList.add(taskProperty);
                                String jsonStatusBarList = gson.toJson(taskPropertyList);
                                editor.putString("TaskPrperties", jsonStatusBarList);
                                editor.apply();
                                // Unlike link and refer, a missing document geno key is passed
                                // here as 0.
                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    callDialog(0, "Document");
                                } else {
                                    callDialog(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()), "Document");
                                }
                            }
                        });
                    }
                });

                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workflowModule(position);
                    }
                });
                // This opens task details even while tasks are ticked, unlike a tap on the row.
                // The geno key, order id, revision and task id must all be numeric text.
                viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        editor = sharedpreferences.edit();
                        existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                        existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        existingAttachCustom.setTaskName(searchTaskList.get(position).getTaskName());

                        Gson gson = new Gson();
                        String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                        editor.putString("existingAttachCustom", existingAttachCustomJson);

                        String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                        String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                        String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }
                        editor.putString("Search String", lastSearched);
                        editor.putString("Search window enabled", "true");
                        editor.remove("existing_document_attach_search");
                        editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        editor.putString("NewTaskName_Task_Detail", searchTaskList.get(position).getTaskName());
                        editor.apply();

                        Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                        intent.putExtra("Folder_Number", Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        intent.putExtra("Task_Id", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        intent.putExtra("Task_Name", searchTaskList.get(position).getTaskName());
                        intent.putExtra("From", "Search");
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);


                        finish();
                    }
                });
                // This does the same as the arrow button, except that From is "progress" instead
                // of "Search".
                viewHolder.list_item_img_prgrss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                        existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        existingAttachCustom.setTaskName(searchTaskList.get(position).getTaskName());

                        editor = sharedpreferences.edit();

                        Gson gson = new Gson();
                        String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                        editor.putString("existingAttachCustom", existingAttachCustomJson);

                        String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                        String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                        String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }
                        editor.putString("Search String", lastSearched);
                        editor.putString("Search window enabled", "true");
                        editor.remove("existing_document_attach_search");
                        editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        editor.putString("NewTaskName_Task_Detail", searchTaskList.get(position).getTaskName());
                        editor.apply();

                        Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                        intent.putExtra("Folder_Number", Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        intent.putExtra("Task_Id", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        intent.putExtra("Task_Name", searchTaskList.get(position).getTaskName());
                        intent.putExtra("From", "progress");
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                        finish();
                    }
                });

                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the same toggle as the document rows: the tick pattern sets the
                        // state, and matching entries are nulled and then stripped. Here the
                        // entries live in selectList3 and are matched by task id.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {
                            viewHolder.letter = searchTaskList.get(position).getTaskName().trim().substring(0, 1);
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0, viewHolder.task_list_linear_layout, 0, viewHolder.letter, position);
                            selectionCount--;
                            /* SELECTED LIST DATA */
                            for (int i = 0; i < selectList3.size(); i++) {
                                Log.d("val", "" + selectList3.get(i).getTaskID());
                                Log.d("val1", searchTaskList.get(position).getTaskId());
                                // The stored Integer is turned into text and compared with the raw
                                // task id string, so ids only match in plain decimal form. A
                                // stored 7 matches "7" but not "07" or " 7".
                                if (selectList3.get(i).getTaskID().toString().equals(searchTaskList.get(position).getTaskId())) {

                                    selectList3.remove(i);
                                    selectList3.add(i, null);

                                }
                            }
                            while (selectList3.remove(null)) ;
                        } else {
                            List_icon_rotate(viewHolder.circleImageView, 0, 360, viewHolder.task_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            SmartFolderTaskDetail smartFolderTaskDetail = new SmartFolderTaskDetail();
                            smartFolderTaskDetail.setTaskName(searchTaskList.get(position).getTaskName());
                            // TaskObjectNo takes the task name and PartGeneology takes the task
                            // id. ProjectID takes the order id only when that is not empty.
                            smartFolderTaskDetail.setTaskObjectNo(searchTaskList.get(position).getTaskName());
                            // Null and empty text both become null for reserved number, sheet
                            // number, task revision and document geno key. Any other value must
                            // parse as an int.
                            if(searchTaskList.get(position).getReservedDocumentNumber() == null){
                                smartFolderTaskDetail.setReservedDocNumber(null);
                            }else if(searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setReservedDocNumber(null);
                            }else{
                                smartFolderTaskDetail.setReservedDocNumber(searchTaskList.get(position).getReservedDocumentNumber());
                            }
                            smartFolderTaskDetail.setTaskStatus(searchTaskList.get(position).getTaskStatus());
                            if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setProjectID(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                            }
                            // The percentage fills both percent fields. The later
                            // setPercentCompleted call writes the same value again.
                            if(!searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setPercentCompleted(Float.parseFloat(searchTaskList.get(position).getPercentage()));
                            }
                            if(!searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setTaskPercentageCompletion(Float.valueOf(searchTaskList.get(position).getPercentage()));
                            }
                            if(searchTaskList.get(position).getSheetNumber() == null){
                                smartFolderTaskDetail.setSheetNumber(null);
                            }else if(searchTaskList.get(position).getSheetNumber().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setSheetNumber(null);
                            }else{
                                smartFolderTaskDetail.setSheetNumber(Integer.parseInt(searchTaskList.get(position).getSheetNumber()));
                            }
                            smartFolderTaskDetail.setTaskID(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            if(searchTaskList.get(position).getTaskRevisionNumber() == null){
                                smartFolderTaskDetail.setTaskRevisionNumber(null);
                            }else if(searchTaskList.get(position).getTaskRevisionNumber().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setTaskRevisionNumber(null);
                            }else{
                                smartFolderTaskDetail.setTaskRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                            }
                            if(searchTaskList.get(position).getDocumentGenoKey() == null){
                                smartFolderTaskDetail.setDocumentGenoKey(null);
                            }else if(searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setDocumentGenoKey(null);
                            }else{
                                smartFolderTaskDetail.setDocumentGenoKey(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()));
                            }
                            smartFolderTaskDetail.setDocumentGenealogy(searchTaskList.get(position).getDocumentGenealogyString());
                            smartFolderTaskDetail.setPartGeneology(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            if(searchTaskList.get(position).getProgressValue() != null && !searchTaskList.get(position).getProgressValue().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setProgressCapturedAs(Integer.valueOf(searchTaskList.get(position).getProgressValue()));
                            }
                            smartFolderTaskDetail.setBudgedtedQuantity(searchTaskList.get(position).getBudgetedQuantity());
                            smartFolderTaskDetail.setRemainingQuantity(searchTaskList.get(position).getRemainingQuantity());
                            smartFolderTaskDetail.setEarnedQuantity(searchTaskList.get(position).getCumulatedQuantitiy());
                            if (searchTaskList.get(position).getPercentage() != null && !searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setPercentCompleted(Float.valueOf(searchTaskList.get(position).getPercentage()));
                            }
                            smartFolderTaskDetail.setTaskUom(searchTaskList.get(position).getUom());
                            smartFolderTaskDetail.setWBSLevelCode(searchTaskList.get(position).getWBS_LEVEL_CODE());
                            smartFolderTaskDetail.setWBSLevelDescription(searchTaskList.get(position).getWBS_LEVEL_DESC());
                            selectList3.add(smartFolderTaskDetail);
                        }
                        // The same action mode handling as the document rows: it starts on the
                        // first tick, is retitled on each toggle, and finishes at 0.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * These hold the document id, internal revision and number from the last tap on a document's
     * attach button.
     */
    int main_no;
    int main_rev_no;
    String doc_no;
    TransparentProgressDialog pd;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    List<SearchDocument> searchDocumentList;
    List<SearchTask> searchTaskList;
    /**
     * Ticked documents, matched and removed by document id.
     */
    List<SmartFolderDocDetails> selectList;
    /**
     * This holds only the document of the last single download and is cleared before each one.
     */
    List<SmartFolderDocDetails> selectList2;
    /**
     * Ticked tasks, matched by the text of their task id.
     */
    List<SmartFolderTaskDetail> selectList3;
    /**
     * Set true when a tick starts the action mode, and false when the count returns to 0.
     */
    Boolean actionModeStatus = false;
    ActionMode actionMode;
    SharedPreferences sharedpreferences;
    /**
     * The count of ticked rows across documents and tasks. It is raised on tick and lowered on
     * untick.
     */
    int selectionCount = 0;
    SharedPreferences.Editor editor;
    MyActionModeCallback callback;
    ExistingAttachCustom existingAttachCustom;
    TextView txt_main_search;
    /**
     * lastSearched starts empty so equalsIgnoreCase needs no null check. The first task action
     * fills it from the search box if it is still empty.
     */
    String lastSearched = "", from;
    /**
     * Colour strings for the row circles; indexes 0 to 10 are read.
     */
    List<String> colors;

    CommonService commonService;

}
