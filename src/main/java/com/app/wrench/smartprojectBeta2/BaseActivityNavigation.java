/*
 * Hosts the navigation drawer, toolbar and content frame shared by the screens that extend it.
 * onCreate inflates the drawer layout, fills the drawer header from saved preferences and makes
 * this activity the click listener of every drawer item, while the setContentView overrides place
 * a subclass's layout inside the view_stub frame. A drawer click clears per-screen preference
 * keys, checks connectivity and starts the chosen screen in a fresh task. The nav_workasone and
 * nav_log_out items go through presenters instead; their results come back through the
 * BaseActivityView callbacks, which dismiss the progress dialog shown when the request started.
 * One private SharedPreferences file, named by mypreference, holds all the state read and cleared
 * here.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLResponse;
import com.app.wrench.smartprojectBeta2.presenter.BaseActivityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.HomePagePresenter;
import com.app.wrench.smartprojectBeta2.view.BaseActivityView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses call setContentView as usual and get the shared drawer, toolbar and profile header
 * around their own layout.
 */
public class BaseActivityNavigation extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, BaseActivityView {
   //SharedPreference object Managed for session management
    SharedPreferences sharedpreferences;
    TextView txt_action_logo;
    ImageView imgViewActionLogo;
    TextView document_tree_nav_user;
    /**
     * Supplies the connectivity check, the toast and the error check used before each navigation
     * and after logout.
     */
    CommonService commonService;
    /**
     * Shown when a presenter request starts in onMenuItemClick, and dismissed in each
     * BaseActivityView callback whether the request succeeded or failed.
     */
    TransparentProgressDialog pd;

    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    NavigationView navigationView;
    Menu drawerMenu;
    NavigationView navigation_view;
    FrameLayout view_stub;
    /**
     * Reassigned from sharedpreferences.edit() before each batch of changes; every batch ends with
     * apply, which updates the in-memory values at once and writes to disk in the background.
     */
    SharedPreferences.Editor editor;
    HomePagePresenter homePagePresenter;
    ImageView        imageView;
    Toolbar toolbar;
    /**
     * Name of the private SharedPreferences file read in onCreate and edited by the click and
     * logout handlers.
     */
    public static final String mypreference = "mypref";
    // layout variables for profile pic
    CircleImageView profile_image;


    // On Create we are Creating DrawerToggle Object.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version on purpose: this class's own setContentView overrides only
        // add into view_stub, which is still null at this point, so calling them would show
        // nothing.
        super.setContentView(R.layout.base_navigation_drawer);
        // view_stub must be set before a subclass calls setContentView, which the subclass does
        // after super.onCreate returns; if it were still null, the subclass layout would be
        // dropped.
        view_stub=(FrameLayout)findViewById(R.id.view_stub);
        navigation_view=(NavigationView)findViewById(R.id.navigation_view);
        mDrawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        imgViewActionLogo=(ImageView)findViewById(R.id.img_action_logo);
        txt_action_logo=(TextView)findViewById(R.id.txt_action_logo);
        pd = new TransparentProgressDialog(this);

        // The overridden onDrawerStateChanged hides the soft keyboard whenever the drawer's state
        // changes while a view holds focus, so the keyboard does not stay open over the drawer.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,0,0){
            public void onDrawerStateChanged(int newState) {
                if (getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };

        mDrawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        commonService = new CommonService();

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(getResources().getColor(R.color.bg_screen1));
        // Makes the toolbar the action bar, so presses on its home button reach
        // onOptionsItemSelected and, from there, the drawer toggle.
        setSupportActionBar(toolbar);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // May be null when no login name was saved; TextView treats a null text as empty, so the
        // header label is then blank.
        String name = sharedpreferences.getString("Login_Name", null);

        // Passing null turns off tinting, so the drawer icons keep their own colors.
        navigation_view.setItemIconTintList(null);
        View headerView = navigation_view.getHeaderView(0);
        document_tree_nav_user=(TextView)headerView.findViewById(R.id.dnav_user);
        document_tree_nav_user.setText(name);
        profile_image = (CircleImageView)headerView.findViewById(R.id.profile_image);
        profile_image.setImageResource(R.drawable.ic_person_black_24dp);


        // Holds the profile picture URL. When it is absent, the default person icon set above
        // stays; otherwise Glide shows the dotted loading placeholder until the image arrives.
        String emailv_home = sharedpreferences.getString("urlProfile",null);
        if(emailv_home==null){
            profile_image.setImageResource(R.drawable.ic_person_black_24dp);
        }else{
            RequestOptions options=new RequestOptions().placeholder(R.drawable.loading_page_dotted);
            try {

                // Any exception thrown while the load is being set up is swallowed, which leaves
                // the default icon or the placeholder in place.
                Glide.with(this)
                        .load(emailv_home)
                        .apply(options)
                        .addListener(new RequestListener<Drawable>() {
                            // Returning false lets Glide go on and handle the failure on the
                            // target itself.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // important to return false so the error placeholder can be placed
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into
                                // profile_image itself.
                                return false;
                            }
                        })
                        .into(profile_image);
            }catch (Exception e) {

            }
        }



        drawerMenu = navigation_view.getMenu();
        // Every top-level item gets this activity as its click listener, including the item that
        // may be hidden below.
        for(int i =0 ; i<drawerMenu.size();i++){
            if (drawerMenu.getItem(i).getItemId() == R.id.nav_defect_ncr) {
                // The defect/NCR item is hidden unless snagModuleEnabled was saved as true; a
                // missing key counts as false.
                if(!sharedpreferences.getBoolean("snagModuleEnabled", false)){
                    drawerMenu.getItem(i).setVisible(false);
                }
            }
            drawerMenu.getItem(i).setOnMenuItemClickListener(this);

        }
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle's icon with the drawer's open or closed state after any restored state
        // has been applied, so the icon matches a drawer that was open before the activity was
        // recreated.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the toggle can refresh its icon; this only runs for
        // changes the activity handles itself instead of being recreated.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Inflates the subclass layout into view_stub with attachToRoot false, then adds it once,
     * explicitly, filling the frame in both directions. A call made while view_stub is null adds
     * nothing.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (view_stub != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View stubView = inflater.inflate(layoutResID, view_stub, false);
            view_stub.addView(stubView, lp);
        }
    }

    @Override
    public void setContentView(View view) {
        // Same as the layout-id version, but for a ready-made view, again filling the frame.
        if (view_stub != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view_stub.addView(view, lp);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view_stub != null) {
            // Keeps the caller's layout params unchanged.
            view_stub.addView(view, params);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button presses by opening or closing the drawer; every other
        // item falls through to the default handling.
        if (mDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    // Intent for navigation
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Runs on every drawer click before the item is checked, even when the device is offline
        // and no navigation follows. It sets two string flags to "false" and removes the listed
        // screen-specific keys, so the next screen starts without them.
        editor = sharedpreferences.edit();
        editor.putString("Task Related Item Enabled","false");
        editor.putString("Search window enabled", "false");
        editor.remove("existing_documt_document_list");
        editor.remove("existing_documt_taskt_details_tab");
        editor.remove("existing_document_attach_search");
        editor.remove("DocumentAddProjectEnabled");
        editor.remove("LocationGranted");
        editor.remove("Snag edit page search enabled");
        editor.remove("Snag creation page search enabled");
        editor.remove("IssueDefectAndNcrDocumentDetailsEditEnabled");
        editor.remove("SnagDefectAndNcrDocumentDetailsEditEnabled");
        editor.remove("NcrDefectAndNcrDocumentDetailsEditEnabled");
        editor.apply();


        int id = menuItem.getItemId();
        // Each navigation branch follows the same pattern. With no connection it only shows the
        // error toast and stays here. Otherwise it removes searchCustomClassList, starts the
        // target with NEW_TASK and CLEAR_TASK so the target becomes the root of a fresh task,
        // plays the enter/exit animation and finishes this activity.
        if (id == R.id.nav_home){
            if(!commonService.checkConnection()){
                commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
            }else{
                editor = sharedpreferences.edit();
                editor.remove("searchCustomClassList");
                editor.apply();
                Intent inFeed = new Intent(getApplicationContext(), HomePage.class);
                inFeed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(inFeed);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        }else if (id == R.id.nav_document){
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                } else {
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    finish();
                    Intent inFeed_Document = new Intent(getApplicationContext(), DocumentTree.class);
                    inFeed_Document.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // DocumentTree is reused for the document, task and correspondence items; the
                    // IsDoc extra, taken from an ObjectType value, is the only thing that differs
                    // between the three intents.
                    inFeed_Document.putExtra("IsDoc", EnumeratorValues.ObjectType.DOCUMENT.getObjectType());
                    startActivity(inFeed_Document);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
            else if (id == R.id.nav_task){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    Intent inFeed_Task = new Intent(getApplicationContext(), DocumentTree.class);
                    inFeed_Task.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    inFeed_Task.putExtra("IsDoc", EnumeratorValues.ObjectType.TASK.getObjectType());
                    startActivity(inFeed_Task);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
            else if (id == R.id.nav_correspondence){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    Intent inFeed_Correspondence = new Intent(getApplicationContext(), DocumentTree.class);
                    inFeed_Correspondence.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    inFeed_Correspondence.putExtra("IsDoc", EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType());
                    startActivity(inFeed_Correspondence);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
            else if (id == R.id.nav_search){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    Intent inSearch = new Intent(getApplicationContext(), Search.class);
                    inSearch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(inSearch);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
            else if (id == R.id.nav_dashboard){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    finish();
                    Intent inDashboard = new Intent(getApplicationContext(), DashboardNew.class);
                    inDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(inDashboard);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
                else if (id == R.id.nav_qr_code){
                    if(!commonService.checkConnection()){
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                    }else{
                        editor = sharedpreferences.edit();
                        editor.remove("searchCustomClassList");
                        editor.apply();
                        finish();
                        Intent inQrCode = new Intent(getApplicationContext(), QRCodeActivity.class);
                        inQrCode.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(inQrCode);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            else if (id == R.id.nav_defect_ncr){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    finish();
                    Intent inDefectAndNcr = new Intent(getApplicationContext(), DefectNcrList.class);
                    inDefectAndNcr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(inDefectAndNcr);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
            else if (id == R.id.nav_settings){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    finish();
                    Intent inHelp = new Intent(getApplicationContext(), SettingsActivity.class);
                    inHelp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(inHelp);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
            else if (id == R.id.nav_help){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    editor = sharedpreferences.edit();
                    editor.remove("searchCustomClassList");
                    editor.apply();
                    finish();
                    Intent inHelp = new Intent(getApplicationContext(), HelpPage.class);
                    inHelp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(inHelp);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
            else if (id == R.id.nav_workasone){
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getApplicationContext());
                }else{
                    // Asks the presenter for a URL; the answer arrives in getWorkAsOne or
                    // getWorkAsOneError, and both dismiss the dialog shown next.
                    homePagePresenter=new HomePagePresenter(this);
                    homePagePresenter.getWorkAsOnePre("Navigation");
                    pd.show();
                }
            }
            else if (id == R.id.nav_log_out){
                // Logout sends its request without a connectivity check; getLogoutResponse or
                // getLogoutErrorNew closes the dialog afterwards.
                BaseActivityPresenter baseActivityPresenter=new BaseActivityPresenter(BaseActivityNavigation.this);
                baseActivityPresenter.getLogoutValue();
                pd.show();
            }
            // Every item reports the click as not consumed.
            return  false;
    }

    /**
     * Opens the returned URL in whatever app handles ACTION_VIEW for it. A null response, a null
     * URL or no app able to open the link makes the call throw; the exception is only logged,
     * after the dialog has already been dismissed.
     */
    @Override
    public void getWorkAsOne(GenerateWorkAsOneURLResponse generateWorkAsOneURLResponses) {
        try {
            pd.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(generateWorkAsOneURLResponses.getURL())));
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    @Override
    public void getWorkAsOneError(String errror) {
        try {
            // The dismiss call is wrapped so that any exception from it is only logged and the
            // user stays on the current screen.
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    @Override
    public void getLogoutResponse(LogoutResponse logoutResponses) {
        // The dialog is closed before the result is checked, so it also closes when showError
        // returns false and the user stays on this screen.
        pd.dismiss();
        // Session keys are cleared only when showError returns true. These include the saved
        // Remember and Password values and the profile URL, and clearing them comes before the
        // move to LoginPage.
        if(commonService.showError(logoutResponses.getErrorMsg(),getApplicationContext())){
            editor = sharedpreferences.edit();
            editor.remove("filterList");
            editor.remove("dashboard_resp_radarDetail");
            editor.remove("searchCriteriaDetailsList");
            editor.remove("searchCustomCriteriaDetailsList");
            editor.remove("searchCustomLovCriteriaDetailsList");
            editor.remove("DocumentAddProjectEnabled");
            editor.remove("searchCriteriaDetailsList_task");
            editor.remove("searchCustomCriteriaDetailsList_task");
            editor.remove("searchCustomLovCriteriaDetailsList_task");
            editor.remove("Search String");
            editor.remove("Search String2");
            editor.remove("urlProfile");
            editor.remove("Password_change");
            editor.remove("imgLoadValue");
            editor.remove("urlProfile_home");
            editor.remove("existing_documt_document_list");
            editor.remove("existing_documt_taskt_details_tab");
            editor.remove("existing_document_attach_search");
            editor.remove("Search window enabled document");
            editor.remove("searchCustomClassList");
            editor.remove("Remember");
            editor.remove("Password");
            editor.remove("myIssueCheckd");
            editor.remove("myNcrCheckd");
            editor.remove("mySnagCheckd");
            editor.remove("myProjCheckd");
            editor.remove("BulkUpdateQuantityEnabled");
            editor.apply();
            Intent inLogin = new Intent(getApplicationContext(),LoginPage.class);
            // CLEAR_TASK empties the current task before LoginPage starts, so the back button
            // cannot return to the screens opened before logout.
            inLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(inLogin);
            // Uses the exit2/enter2 animation pair, in that order, instead of the enter/exit pair
            // used for drawer navigation.
            overridePendingTransition(R.anim.exit2,R.anim.enter2);
        }

    }

    @Override
    public void getLogoutErrorNew(String error) {
        Log.d("hi","Hello");
        try{
            pd.dismiss();
        }catch(Exception e){
        }

    }
}
