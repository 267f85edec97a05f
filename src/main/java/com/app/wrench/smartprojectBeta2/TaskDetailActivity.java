/*
 * Shows one task as five swipeable tabs (details, schedule, documents, files, remarks) and, on
 * back, picks which screen to return to. onCreate reads the launch extras into fields, trims the
 * task name for the toolbar, then setViewPager builds the adapter and opens a tab chosen by the
 * "From" extra. The adapter copies those fields into each page's fragment arguments and clears the
 * attachment type and image URL after the documents or files page is built. Building the files
 * page can also rewrite from, which onBackPressed reads together with two shared-preference flags
 * to choose the next activity.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskDetailFragment;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRelatedFileFragment;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRelatedItemFragment;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRemarks;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskScheduleFragment;
import com.google.android.material.tabs.TabLayout;

public class TaskDetailActivity extends BaseActivityNavigation {

    //Declare Variables
    ActionBar actionbar;
    private Toolbar mToolbar;
    private ViewPagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * -1 when the extra is absent.
     */
    Integer Folder_Number;
    String Folder_Name, Type_Of_Attachment, image_url, TaskName;
    Integer Folder_Criteria_Id;
    Integer Task_Id;
    String from;
    CommonService commonService;
    TransparentProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        //Get Actionbar
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        imgViewActionLogo.setVisibility(View.GONE);
        txt_action_logo.setVisibility(View.VISIBLE);

        //Init Variables
        commonService=new CommonService();
        pd = new TransparentProgressDialog(TaskDetailActivity.this);

        //Read the intent extras
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {

            Folder_Number = bundle.getInt("Folder_Number", -1);

            Folder_Name = bundle.getString("Folder_Name",null);
            Folder_Criteria_Id = bundle.getInt("Folder_Criteria_Id",-1);
            // With no default given, Bundle.getInt returns 0 when the key is missing.
            Task_Id = bundle.getInt("Task_Id");
            // Empty string when absent; later code calls methods on it, so it must stay non-null.
            from= bundle.getString("From","");
            Type_Of_Attachment = bundle.getString("Type_Of_Attachment","");
            image_url = bundle.getString("Image_Url","");
            TaskName = bundle.getString("Task_Name","");

        }

        // Keeps the text after the first ">": "Block A>Pour slab" becomes "Pour slab", and "A>B>C"
        // becomes "B>C".
        if(TaskName.contains(">"))
        {
           int start=TaskName.indexOf(">");
           TaskName = TaskName.substring(start+1,TaskName.length());
        }



        txt_action_logo.setText(TaskName);

        setViewPager();

    }

    /**
     * Re-reads folder number, name and task id from the same extras that onCreate read.
     */
    private void setViewPager() {
        //Read the intent extras
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {

            Folder_Number = bundle.getInt("Folder_Number", -1);

            Folder_Name = bundle.getString("Folder_Name",null);
            Task_Id = bundle.getInt("Task_Id");


        }

        //Find ViewPager
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // With five pages, a limit of 4 keeps every other page alive next to the current one.
        mViewPager.setOffscreenPageLimit(4);

        //Initialize Viewpager Adapter Class
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), bundle);
        mViewPagerAdapter.notifyDataSetChanged();
        //Set the adapter on the ViewPager
        mViewPager.setAdapter(mViewPagerAdapter);

       // Tag to tab: "progress" opens Schedule (1); the document tags open Documents (2); the
       // related-item-file tags open Files (3). Any other value stays on Task Details (0).
       // Matching ignores case, and the tags are distinct, so at most one applies.
       if(from.equalsIgnoreCase("Document Add"))
        {
            mViewPager.setCurrentItem(2);
        }
        if(from.equalsIgnoreCase("progress"))
        {
            mViewPager.setCurrentItem(1);
        }

        if(from.equalsIgnoreCase("task_attach"))
        {
            mViewPager.setCurrentItem(2);
        }
        if(from.equalsIgnoreCase("Document Details")||from.equalsIgnoreCase("camera"))
        {
            mViewPager.setCurrentItem(2);
        }
        if(from.equalsIgnoreCase("Related Item File") ||from.equalsIgnoreCase("Related Item File Replace"))
        {
            mViewPager.setCurrentItem(3);
        }
        if(from.equalsIgnoreCase("Wrench document attach"))
        {
            mViewPager.setCurrentItem(2);
        }

        //Find TabLayout
        mTabLayout = (TabLayout) findViewById(R.id.tab);

        //Set ViewPager to the TabLayout
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Combined with POSITION_NONE in the adapter, this recreates every page on each resume, so
        // the fragments are rebuilt from the current field values.
        if(mViewPagerAdapter!=null)
        {
            mViewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner Class ViewPagerAdapter
     * Manages the Fragments of each page
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public String msg;

        //Count Number of Tabs
        private  int TAB_COUNT = 5;
        private Bundle bundle;
        private Bundle fragmentBundle;

        public ViewPagerAdapter(FragmentManager fm, Bundle bndl)
        {
            super(fm);
            // The activity's launch extras; pages 0 and 1 are given this same Bundle object.
            this.fragmentBundle = bndl;
        }

        @Override
        public Fragment getItem(int position) {
            //Based on which page is chosen, return the related Fragment
            switch(position){
                case 0: {
                    TaskDetailFragment dfragmentTaskDetailFragment = new TaskDetailFragment();
                    dfragmentTaskDetailFragment.setArguments(fragmentBundle);
                    return dfragmentTaskDetailFragment;
                }
                case 1: {
                    TaskScheduleFragment taskScheduleFragment = new TaskScheduleFragment();
                    taskScheduleFragment.setArguments(fragmentBundle);
                    return taskScheduleFragment;
                }
                case 2:
                {
                    TaskRelatedItemFragment taskRelatedItemFragment = new TaskRelatedItemFragment();

                            // The documents page gets a fresh bundle built from the activity
                            // fields, not from the launch extras.
                            Bundle bundle = new Bundle();
                    bundle.putInt("Task_Id", Task_Id);
                    bundle.putInt("Folder_Number", Folder_Number);
                    bundle.putString("Folder_Name", Folder_Name);
                    bundle.putString("Type_Of_Attachment", Type_Of_Attachment);
                    bundle.putString("Image_Url", image_url);
                    taskRelatedItemFragment.setArguments(bundle);
                    // The attachment type and image URL are handed out once. Whichever of pages 2
                    // and 3 is built first receives them, and any later build gets empty strings.
                    Type_Of_Attachment="";
                    image_url="";
                    return taskRelatedItemFragment;
                }
                case 3: {
                    TaskRelatedFileFragment taskRelatedFileFragment = new TaskRelatedFileFragment();
                    Bundle bundle = new Bundle();
                    // The files page gets the task id and the attachment values but no folder
                    // data.
                    bundle.putInt("Task_Id", Task_Id);

                    bundle.putString("Type_Of_Attachment", Type_Of_Attachment);
                    bundle.putString("Image_Url", image_url);
                    taskRelatedFileFragment.setArguments(bundle);
                    Type_Of_Attachment="";
                    image_url="";
                    // Once the Files page is built, back navigation takes the "Document Add"
                    // route, unless the task was opened from progress.
                    if (!from.equals("progress")) {
                        from="Document Add";
                    }
                    return taskRelatedFileFragment;
                }

                case 4:
                    TaskRemarks taskRemarks= new TaskRemarks();
                    Bundle bundleTaskRemark = new Bundle();
                    // The remarks page needs only the task id.
                    bundleTaskRemark.putInt("Task_Id", Task_Id);
                    taskRemarks.setArguments(bundleTaskRemark);
                    return taskRemarks;

                default:
                    // Not reached while getCount returns 5.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //Return Tab title

            switch (position) {
                case 0:
                    return  "Task Details";

                case 1:
                    return "Schedule";
                case 2:
                    return "Documents";
                case 3:
                    return  "Files";
                case 4:
                    return "Remarks";
            }
            // Positions outside 0 to 4 fall back to the superclass title.
            return super.getPageTitle(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
           // Tells the pager that no existing page is still valid, so each notifyDataSetChanged
           // drops and recreates all pages.
           return POSITION_NONE;
        }
    }
    @Override
    public void onBackPressed() {
        // The superclass runs first; the target screen is started afterwards, and finish at the
        // end closes this activity on every path.
        super.onBackPressed();
        // A pending search flag turns the route into "Search" and is reset so it does not affect
        // later back presses.
        if (sharedpreferences.getString("Search window enabled", "false").equalsIgnoreCase("true")) {
            from = "Search";
            editor = sharedpreferences.edit();
            editor.putString("Search window enabled", "false");
            editor.apply();
        }
        // The bulk-update flag takes precedence over every route by from: it is cleared and only
        // the transition is applied, with no new activity started.
        if (sharedpreferences.getString("BulkUpdateQuantityEnabled", "false").equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.putString("BulkUpdateQuantityEnabled", "false");
            editor.apply();
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
        }
        else if (from.equals("")||from.equalsIgnoreCase("Document Details")) {

            Intent i2 = new Intent(TaskDetailActivity.this, TaskList.class);
            i2.putExtra("Folder_Name", sharedpreferences.getString("TaskSmartFolderName",""));
            i2.putExtra("Folder_Number", sharedpreferences.getInt("TaskSmartFolderID", -1));
            i2.putExtra("Folder_Criteria_id", sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1));
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            startActivity(i2);

        } else if (from.equals("progress")) {
            // "progress" returns to the task list of the folder from this activity's own extras.
            Intent i = new Intent(TaskDetailActivity.this, TaskList.class);
            i.putExtra("Folder_Name", Folder_Name);
            i.putExtra("Folder_Number", Folder_Number);
            i.putExtra("Folder_Criteria_id", Folder_Criteria_Id);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            startActivity(i);
        } else if (from.equals("Search")) {
            // The stored tab key is removed before Search reopens with the task tag and isOpen set
            // to 1.
            editor = sharedpreferences.edit();
            editor.remove("existing_documt_taskt_details_tab");
            editor.apply();
            Intent i5 = new Intent(this, Search.class);
            i5.putExtra("From", getString(R.string.Str_Task));
            i5.putExtra("isOpen", 1);
            startActivity(i5);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
        }
        else if (from.equalsIgnoreCase("Document Add")) {
            // Same target as the empty-tag route; the files page can set from to this value.
            Intent i2 = new Intent(TaskDetailActivity.this, TaskList.class);
            i2.putExtra("Folder_Name", sharedpreferences.getString("TaskSmartFolderName",""));
            i2.putExtra("Folder_Number", sharedpreferences.getInt("TaskSmartFolderID", -1));
            i2.putExtra("Folder_Criteria_id", sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1));
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            startActivity(i2);
        }
        finish();
    }
}
