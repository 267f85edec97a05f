/*
 * An activity that shows two workflow tabs in a ViewPager with a TabLayout, titled from the
 * "available" and "selected" strings, and gives both tab fragments its intent extras as arguments.
 * onCreate copies those extras into fields, builds the two fragments once, attaches the pager
 * adapter and connects the tabs. Whenever a tab is selected, unselected or reselected, the soft
 * keyboard is hidden.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Workflow.WorkflowTab1;
import com.app.wrench.smartprojectBeta2.Tabs_Workflow.WorkflowTab2;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class UserSelectionWorkflow extends BaseActivityNavigation {
    String button;
    String previous;
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    CommonService commonService;
    UserSelectionWorkflowAdapter userSelectionWorkflowAdapter;
    int objecttype;
    String from;
    WorkflowTab1 workflowTab1;
    WorkflowTab2 workflowTab2;
    int workflowOperationType;
    int OrderId;
    private ViewPager user_selection_pager;
    private TabLayout user_selection_tab;
    TransparentProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_selection_workflow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        // With no extras, the int fields keep Java's default 0 instead of the -1 fallbacks used
        // below, and the strings stay null.
        if (bundle != null) {
            workflowOperationType = bundle.getInt("workflowOperationType", -1);
            objecttype = bundle.getInt("Object", -1);
            button = bundle.getString("Button", null);
            previous = bundle.getString("Previous", null);
            // Unchecked cast; the extra must hold a serializable ArrayList of
            // PreValidatedWorkflowOperationObjectInfo, or reading it here throws.
            preValidatedWorkflowOperationObjectInfos = (ArrayList<PreValidatedWorkflowOperationObjectInfo>) bundle.getSerializable("PreValidatedWorkflowOperationObjectInfo");
            OrderId=bundle.getInt("OrderId",-1);
            from=bundle.getString("From",null);
        }
        // Both fragments are created once here and returned by the pager adapter's getItem.
        workflowTab1 = new WorkflowTab1();
        workflowTab2 = new WorkflowTab2();

        commonService = new CommonService();
        pd = new TransparentProgressDialog(this);
        user_selection_pager = findViewById(R.id.user_selection_pager);
        user_selection_tab = findViewById(R.id.user_selection_tab);
        // A limit of 2 with only 2 pages keeps both tabs alive while switching between them.
        user_selection_pager.setOffscreenPageLimit(2);
        userSelectionWorkflowAdapter =
                new UserSelectionWorkflowAdapter(getSupportFragmentManager(), bundle);
        userSelectionWorkflowAdapter.notifyDataSetChanged();
        user_selection_pager.setAdapter(userSelectionWorkflowAdapter);
        // The tab labels come from the adapter's getPageTitle.
        user_selection_tab.setupWithViewPager(user_selection_pager);

        user_selection_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Switching tabs fires both the unselected and the selected callbacks; each one
                // hides the keyboard.
                imm.hideSoftInputFromWindow(user_selection_tab.getWindowToken(), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard when leaving a tab.
                imm.hideSoftInputFromWindow(user_selection_tab.getWindowToken(), 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the current tab again also hides the keyboard.
                imm.hideSoftInputFromWindow(user_selection_tab.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class UserSelectionWorkflowAdapter extends FragmentStatePagerAdapter {
        /**
         * Must match the cases in getItem: positions 0 and 1.
         */
        private int TAB_COUNT = 2;
        private Bundle fragmentBundle;

        public UserSelectionWorkflowAdapter(FragmentManager fragmentManager, Bundle bundle) {
            super(fragmentManager);
            this.fragmentBundle = bundle;

        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    // The same Bundle object is set as the arguments of both fragments.
                    workflowTab1.setArguments(fragmentBundle);
                    return workflowTab1;
                case 1:
                    workflowTab2.setArguments(fragmentBundle);
                    return workflowTab2;
            }

            // Only reached for a position other than 0 or 1, which getCount of 2 does not produce.
            return null;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.Str_Available);

                // Every position except 0, which here means only position 1, gets the "selected"
                // title.
                default:
                    return getString(R.string.Str_Selected);

            }
        }
    }
}
