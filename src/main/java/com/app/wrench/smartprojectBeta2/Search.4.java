package com.app.wrench.smartprojectBeta2;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import java.util.List;

/**
 * Search screen. It receives results through the SearchView callbacks and shows them as documents
 * or tasks, depending on objectType. It shows a "no data" picture when a first response is empty.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {
    TextView txt_main_search;
    RelativeLayout relative_search_list;
    CommonService commonService;
    RecyclerView search_list_recycler;
    SearchAdapter searchAdapter;
    TransparentProgressDialog pd;
    List<SearchDocument> searchDocumentList;
    List<SearchTask> searchTaskList;
    int objectType=0; //Object Type 0 stands for documents and 1 stands for tasks
    /**
     * Marks an upload that waits for search results. image_url is the file sent with it, and an
     * empty string means nothing is pending.
     */
    String Type_Of_Attachment="";
    String image_url="";
    ProgressBar search_progressBar;
    /**
     * Set back to false each time a page response arrives.
     */
    boolean networkScrolled=false;

    @Override
    public void searchObjectResponseback(SearchObjectResponse searchObjectResponse) {
    // An empty result replaces any earlier placeholder with a fresh one. The attachment and dialog
    // steps after this if/else run for both outcomes.
    if(searchObjectResponse.getObjectSearchResults().size()==0){
           // The placeholder ScrollView and its inner LinearLayout both carry id 10001. This cast
           // works because the lookup checks a parent before its children, so the ScrollView is
           // found first. Giving the ScrollView another id, or wrapping it in another view, would
           // return the LinearLayout and fail the cast.
           ScrollView scroll = ((ScrollView)findViewById(10001));
            if(scroll != null){
                    // removeViewInLayout does not request a layout pass; the addView below
                    // triggers the relayout instead.
                    relative_search_list.removeViewInLayout(scroll);
            }

        ScrollView scrollView=new ScrollView(this);
        scrollView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setId(10001);

        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setId(10001);
        ImageView imageView=new ImageView(this);
        TextView textView=new TextView(this);

        textView.setText(R.string.Str_No_data_found_New);
        textView.setTextColor(getResources().getColor(R.color.text_color_label));
        textView.setTypeface(Typeface.SANS_SERIF);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        double screenInches = commonService.getScreenSizes();
        // Screens above 8.0 inches get the picture scaled to 700 by 700 pixels, 24 sp text and
        // match-parent height. Smaller screens keep the drawable at its own size, with 20 sp text
        // and wrap-content height.
        if(screenInches>8.0){
            Bitmap image = ((BitmapDrawable)getResources().getDrawable(R.drawable.no_data_found)).getBitmap();
            image = Bitmap.createScaledBitmap(image, 700, 700, true);
            imageView.setImageDrawable(new BitmapDrawable(getResources(), image));

            textView.setTextSize(24);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.addView(imageView,params);
            linearLayout.addView(textView,params);
            // The image and the text both hold this one params instance, so the 50 px top and
            // bottom margins set after addView still reach both children.
            params.setMargins(0,50,0,50);
            linearLayout.setGravity(Gravity.CENTER);
            scrollView.addView(linearLayout,params);
        }
        else {
            imageView.setImageResource(R.drawable.no_data_found);
            textView.setTextSize(20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(imageView,params);
            linearLayout.addView(textView,params);
            params.setMargins(0,50,0,50);
            linearLayout.setGravity(Gravity.CENTER);
            scrollView.addView(linearLayout,params);
        }
        // As the last child of relative_search_list it draws over the list area.
        relative_search_list.addView(scrollView);
        // Dropping the adapter empties the list that sits beneath the placeholder.
        search_list_recycler.setAdapter(null);


    }
    else {
        txt_main_search.clearFocus();
        // Any placeholder left from an earlier empty search is removed so it no longer covers the
        // results.
        ScrollView scroll = ((ScrollView)findViewById(10001));
        if(scroll != null){
            // removeViewInLayout does not request a layout pass; setting the new adapter below
            // triggers the relayout.
            relative_search_list.removeViewInLayout(scroll);
        }

        // Rows are mapped by the type last searched for. Any value other than 0 or 1 builds no
        // list, yet the attachment and dialog steps below still run.
        switch (objectType){
            case 0:
                                for(int i=0;i<searchObjectResponse.getObjectSearchResults().size();i++){
                                SearchDocument searchDocument=new SearchDocument();
                                for(int j=0;j<searchObjectResponse.getObjectSearchResults().get(i).size();j++){
                                    // A switch on a String throws NullPointerException when the
                                    // value is null, so every property in a row must carry a name.
                                    // Names not listed here are skipped, and their fields keep
                                    // whatever a new SearchDocument starts with.
                                    switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()){
                                        case "ITEM_ID":
                                            searchDocument.setDocumentId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DOC_NO":
                                            searchDocument.setDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "ORDER_NO":
                                            searchDocument.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DOC_DESCRIPTION":
                                            searchDocument.setDocumentDescription(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "REV_NO_VALUE":
                                            searchDocument.setRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "CREATED_ON":
                                            // The creation date is the only field read from the
                                            // date value rather than the plain property value.
                                            searchDocument.setCreatedOn(searchObjectResponse.getObjectSearchResults().get(i).get(j).getDatePropertyValue());
                                            break;
                                        case "DOC_STATUS":
                                            searchDocument.setDocumentStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "VERSION_NO":
                                            searchDocument.setVersionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "GENO_KEY":
                                            searchDocument.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "INT_REV_NO":
                                            searchDocument.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "USER_REV_NO_VALUE":
                                            searchDocument.setExternallRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                    }
                                }
                                searchDocumentList.add(searchDocument);
                                }
                                // The document adapter also receives this activity; the task
                                // adapter below gets only the list.
                                searchAdapter=new SearchAdapter(searchDocumentList,this);
                                search_list_recycler.setAdapter(searchAdapter);
                break;

            case 1:
                                for(int i=0;i<searchObjectResponse.getObjectSearchResults().size();i++){
                                SearchTask searchTask=new SearchTask();
                                for(int j=0;j<searchObjectResponse.getObjectSearchResults().get(i).size();j++){
                                    // Task rows follow the same rule: unlisted names are skipped
                                    // and a null name throws.
                                    switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()){
                                        case "ITEM_ID":
                                            searchTask.setTaskId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "TASK_NAME":
                                            searchTask.setTaskName(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "BUDGETED_QUANTITY":
                                            searchTask.setBudgetedQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "SHEET_NO":
                                            searchTask.setSheetNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DECIMAL_PRECISION":
                                            searchTask.setPrecision(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "RULE_SET_ID":
                                             searchTask.setRuleSetId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "PROGRESS_VALUE_TYPE":
                                            searchTask.setProgressValue(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "ORDER_NO":
                                            searchTask.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DOC_NO":
                                            searchTask.setReservedDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "ORDER_ID":
                                            searchTask.setOrderID(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "STATUS":
                                            searchTask.setTaskStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "GENO_KEY":
                                            searchTask.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "TASK_REVNO":
                                            searchTask.setTaskRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "WBS_LEVEL_DESC":
                                            searchTask.setWBS_LEVEL_DESC(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "WBS_LEVEL_CODE":
                                            searchTask.setWBS_LEVEL_CODE(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "ORDER_VIEW_ALL_RESOURCES":
                                            searchTask.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "DOC_GENEALOGY_STRING":
                                            searchTask.setDocumentGenealogyString(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "TASK_UOM":
                                            searchTask.setUom(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "FORECAST_QUANTITY":
                                            searchTask.setForecastQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "EARNED_QUANTITY":
                                            searchTask.setCumulatedQuantitiy(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "REMAINING_QUANTITY":
                                            searchTask.setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "DOC_GENO_KEY":
                                            searchTask.setDocumentGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "PERCENT_COMPLETED":
                                            searchTask.setPercentage(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;


                                    }
                                }

                                searchTaskList.add(searchTask);
                                }
                                searchAdapter=new SearchAdapter(searchTaskList);
                                search_list_recycler.setAdapter(searchAdapter);
                break;
        }

    }
        Log.d("Hello","Hi");
        // A pending attachment is uploaded once, right after the first results arrive. The marker
        // is then emptied so later searches do not upload it again. Matching ignores case.
        // "Document Attach Search" is sent under the label "Document Attach", and the other two
        // markers are sent under their own text. Because the marker is emptied on the first match,
        // at most one upload runs per response.
        if(!Type_Of_Attachment.equals("")){
                if(Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")){
                        commonService.uploadDocument(this,image_url,"Document Attach");
                        Type_Of_Attachment="";
                }
                if(Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search")){
                        commonService.uploadDocument(this,image_url,Type_Of_Attachment);
                        Type_Of_Attachment="";
                }
                if(Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")){
                        commonService.uploadDocument(this,image_url,Type_Of_Attachment);
                        Type_Of_Attachment="";
                }
        }
        // The progress dialog is dismissed on every path, whether the result is empty or not.
        pd.dismiss();

    }

    @Override
    public void searchObjectResponsebackPagination(SearchObjectResponse searchObjectResponse) {
        // Cleared at the start, so the flag is false once this page has arrived, whatever the page
        // holds.
        networkScrolled=false;
        switch(objectType) {
            case 0:
                // The list is emptied first so it holds only this page's rows when it is handed to
                // the adapter.
                searchDocumentList.clear();
                for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {
                    SearchDocument searchDocument = new SearchDocument();
                        for (int j = 0; j < searchObjectResponse.getObjectSearchResults().get(i).size(); j++) {
                                switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()){
                                        case "ITEM_ID":
                                                searchDocument.setDocumentId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "DOC_NO":
                                                searchDocument.setDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "ORDER_NO":
                                                searchDocument.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "DOC_DESCRIPTION":
                                                searchDocument.setDocumentDescription(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "REV_NO_VALUE":
                                                searchDocument.setRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "CREATED_ON":
                                                searchDocument.setCreatedOn(searchObjectResponse.getObjectSearchResults().get(i).get(j).getDatePropertyValue());
                                                break;
                                        case "DOC_STATUS":
                                                searchDocument.setDocumentStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "VERSION_NO":
                                                 searchDocument.setVersionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                 break;
                                        case "GENO_KEY":
                                               searchDocument.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                               break;
                                        case "INT_REV_NO":
                                                searchDocument.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "USER_REV_NO_VALUE":
                                                searchDocument.setExternallRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                }
                        }
                    searchDocumentList.add(searchDocument);
                }
                // searchAdapter is built only by a non-empty first response with objectType 0 or
                // 1. A page that arrives before that meets a null adapter here.
                Log.d("t",""+searchAdapter.searchDocumentList);
                searchAdapter.addDocumentList(searchDocumentList);
            break;

            case 1:
                // The list is emptied first so it holds only this page's rows when it is handed to
                // the adapter.
                searchTaskList.clear();
                for(int i=0; i<searchObjectResponse.getObjectSearchResults().size(); i++){

                SearchTask searchTask=new SearchTask();
                for(int j=0; j<searchObjectResponse.getObjectSearchResults().get(i).size(); j++) {
                        switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()) {

                        case "ITEM_ID":
                                searchTask.setTaskId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "TASK_NAME":
                                searchTask.setTaskName(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "BUDGETED_QUANTITY":
                                searchTask.setBudgetedQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "SHEET_NO":
                                searchTask.setSheetNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "DECIMAL_PRECISION":
                                searchTask.setPrecision(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "RULE_SET_ID":
                                searchTask.setRuleSetId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "PROGRESS_VALUE_TYPE":
                                searchTask.setProgressValue(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "ORDER_NO":
                                searchTask.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "DOC_NO":
                                searchTask.setReservedDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "ORDER_ID":
                                searchTask.setOrderID(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "STATUS":
                                searchTask.setTaskStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "GENO_KEY":
                                searchTask.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "TASK_REVNO":
                                searchTask.setTaskRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "ORDER_VIEW_ALL_RESOURCES":
                                searchTask.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "DOC_GENEALOGY_STRING":
                                searchTask.setDocumentGenealogyString(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "TASK_UOM":
                                searchTask.setUom(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "FORECAST_QUANTITY":
                                searchTask.setForecastQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "EARNED_QUANTITY":
                                searchTask.setCumulatedQuantitiy(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "REMAINING_QUANTITY":
                                searchTask.setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "PERCENT_COMPLETED":
                                searchTask.setPercentage(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "DOC_GENO_KEY":
                                searchTask.setDocumentGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                                        }
                }
                searchTaskList.add(searchTask);
}
                // The same holds for tasks: the adapter must already exist from a non-empty first
                // response.
                searchAdapter.addtaskList(searchTaskList);
                break;
}

        // The paging spinner is hidden after every page, including an empty one. Unlike the first
        // response, an empty page shows no placeholder and leaves the adapter in place.
        search_progressBar.setVisibility(View.GONE);}
}
