package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferDocumentsToFragment1;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferFilesToFragement1;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.single.PermissionListener;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edit tab for a snag. It keeps the pending document, notification-user and closure-user changes
 * and the image list that these handlers edit.
 */
public class EditSnagFragment1 extends Fragment implements SnagEditTab1View , View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {
   View view;
    DatePickerDialog dialog;
    ImageView set_image;
    EditText priority;
    TransparentProgressDialog pd;
    SnagEdittab1Presenter snagEdittab1Presenter;
    SnagHeader snagHeader;
    Integer snagId;
    Integer snagStatus;
    List<SnagImages> snagImagesList;
    /**
     * Operation ids written into user entries. Add and remove use separate codes for notification
     * users and closure users.
     */
    int createNotificationUsers=5;
     int createClosureUsers=7;
    int removeNotificationUsers=6;
     int removeClosureusers=8;
    List<SnagDetailsCustomDocuments> snagDetailsDocumentsList,snagDetailsDocumentsListAdd,snagDetailsDocumentsListRemoval;
    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    boolean isApprover;
    boolean isToBeFixedBy;
    boolean isAuthoriseClosure;
    boolean isCreator;
     Boolean flagStatus;




    /**
     * Sticky subscriber, so a transfer posted before this fragment registered is still delivered.
     * It runs on the main thread, where the lists are also edited by the token callbacks.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SnagDetailsTransferDocumentsToFragment1 event){
        String from = event.getFrom();
        int i,j;
        if(from.equalsIgnoreCase("Add")){
            Log.d("val",""+snagDetailsDocumentsList);
            Log.d("val",""+event.getSnagDetailsCustomDocumentsList());
            Log.d("HI","Hello");
           for ( i=0;i<event.getSnagDetailsCustomDocumentsList().size();i++){
                for (j=0;j<snagDetailsDocumentsList.size();j++){
                    if(event.getSnagDetailsCustomDocumentsList().get(i).getIDOC_ID().equals(snagDetailsDocumentsList.get(j).getIDOC_ID())){
                        break;
                    }
                }
                // The inner loop runs to the end only when no IDOC_ID matched, so only documents
                // not already in snagDetailsDocumentsList are queued for adding.
                if(j==snagDetailsDocumentsList.size()){
                    snagDetailsDocumentsListAdd.add(event.getSnagDetailsCustomDocumentsList().get(i));
                }

            }
           Log.d("val",""+snagDetailsDocumentsListAdd);
        }
        if(from.equalsIgnoreCase("Remove")){
            Log.d("val",""+event.getSnagDetailsCustomDocumentsList());
            Log.d("HI","Hello");
            for ( i=0;i<event.getSnagDetailsCustomDocumentsList().size();i++){
                for ( j=0;j<snagDetailsDocumentsList.size();j++){
                    if(event.getSnagDetailsCustomDocumentsList().get(i).getIDOC_ID().equals(snagDetailsDocumentsList.get(j).getIDOC_ID())){
                        break;
                    }
                }
                // The inner loop stops early only on a match, so only documents present in the
                // current list are moved to the removal list.
                if(j!=snagDetailsDocumentsList.size()){
                    snagDetailsDocumentsListRemoval.add(event.getSnagDetailsCustomDocumentsList().get(i));
                    // Removing at j, putting a null in its place and then removing nulls until
                    // none remain drops the matched document and also clears any nulls already in
                    // the list. The net effect is the same as remove(j) plus a null purge.
                    snagDetailsDocumentsList.remove(j);
                    snagDetailsDocumentsList.add(j,null);
                    while(snagDetailsDocumentsList.remove(null));
                }
            }
            // A document that was queued in snagDetailsDocumentsListAdd during this session is
            // taken out of it again, so adding and then removing the same IDOC_ID leaves no
            // pending add.
            for ( i=0;i<event.getSnagDetailsCustomDocumentsList().size();i++){
                for ( j=0;j<snagDetailsDocumentsListAdd.size();j++){
                    if(event.getSnagDetailsCustomDocumentsList().get(i).getIDOC_ID().equals(snagDetailsDocumentsListAdd.get(j).getIDOC_ID())){
                        break;
                    }
                }
                if(j!=snagDetailsDocumentsListAdd.size()){
                    snagDetailsDocumentsListAdd.remove(j);
                    snagDetailsDocumentsListAdd.add(j,null);
                    while(snagDetailsDocumentsListAdd.remove(null));
                }
            }
            Log.d("val",""+snagDetailsDocumentsListRemoval);
            Log.d("val",""+snagDetailsDocumentsListAdd);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SnagDetailsTransferFilesToFragement1 event){
        String from1 = event.getFrom();
        from1.equalsIgnoreCase("Add");
        from1.equalsIgnoreCase("Remove");
    }

    @Override
    public void onTokenAdded(Person token) {
        int i=0;
        if (token.getFrom()!=null){
            if(token.getFrom().equalsIgnoreCase("snag_aprover")){
                // Only tokens whose newly-added flag is 1 mark the snag as edited. Other tokens
                // still set the approver only under this check.
                if(token.getNewleyAdded()==1){
                    snagEdited();
                    snagHeader.setAPPROVER(token.getUserId());
                }
            }
            else if(token.getFrom().equalsIgnoreCase("snag_notify")){
                if(token.getNewleyAdded()==1){
                    snagEdited();
                }
                Log.d("Hello","Hi");
                    while(snagDetailsNotificationUsersList.remove(null));
                // Look for an existing, not removed entry for this user
                for ( i = 0; i < snagDetailsNotificationUsersList.size(); i++) {

                    // An existing entry counts only if it is not marked with
                    // removeNotificationUsers. A user who was removed earlier gets a second, new
                    // create entry, and the removed entry stays in the list.
                    if ( (snagDetailsNotificationUsersList.get(i).getUSER_ID()==token.getUserId()) && snagDetailsNotificationUsersList.get(i).getOperationId()!=removeNotificationUsers)
                    {
                            break;
                    }
                }
                if(i==snagDetailsNotificationUsersList.size()) {
                    SnagNotificationCustomUsers users = new SnagNotificationCustomUsers();

                        users.setOperationId(createNotificationUsers);
                        users.setUSER_ID(token.getUserId());
                        users.setLOGIN_NAME(token.getName());
                        users.setUSER_NAME(token.getUserName());
                        users.setNewelyAdded(1);
                        snagDetailsNotificationUsersList.add(users);


                }

            }
            else if(token.getFrom().equalsIgnoreCase("snag_authoriseClosure")){
                // flagStatus is a Boolean and is unboxed here, so it must be set before a closure
                // token arrives. While it is true, closure-user changes are ignored.
                if(!flagStatus){
                    if(token.getNewleyAdded()==1){
                        snagEdited();
                    }
                    while(snagDetailsClosureUsersList.remove(null));
                    for ( i = 0; i < snagDetailsClosureUsersList.size(); i++) {

                        // The same rule applies as for notification users: an entry marked
                        // removeClosureusers does not stop a new create entry from being appended.
                        if ( (snagDetailsClosureUsersList.get(i).getUSER_ID()==token.getUserId()) && snagDetailsClosureUsersList.get(i).getOperationId()!=removeClosureusers)
                        {
                              break;
                        }
                    }
                    if(i==snagDetailsClosureUsersList.size()) {
                        SnagClosureCustomUsers users = new SnagClosureCustomUsers();

                        users.setOperationId(createClosureUsers);
                        users.setUSER_ID(token.getUserId());
                        users.setLOGIN_NAME(token.getName());
                        users.setUSER_NAME(token.getUserName());
                        users.setNewelyAdded(1);
                        snagDetailsClosureUsersList.add(users);


                    }

                }
            }
        }
    }

    @Override
    public void onTokenRemoved(Person token) {
        int i=0;
        if (token.getFrom()!=null){
            if(token.getFrom().equalsIgnoreCase("snag_aprover")){
                    snagEdited();
                    // Integer.MIN_VALUE is stored as the approver once the approver token is
                    // removed.
                    snagHeader.setAPPROVER(Integer.MIN_VALUE);
            }
            else if(token.getFrom().equalsIgnoreCase("snag_notify")){
                snagEdited();
                while(snagDetailsNotificationUsersList.remove(null));
                for ( i = 0; i < snagDetailsNotificationUsersList.size(); i++) {

                    // Matching is by login name, ignoring case. Every matching entry is marked
                    // removed and kept in the list rather than deleted, including entries created
                    // in this session.
                    if ((token.getName().equalsIgnoreCase(snagDetailsNotificationUsersList.get(i).getLOGIN_NAME())))
                    {
                         snagDetailsNotificationUsersList.get(i).setOperationId(removeNotificationUsers);
                    }

                }

            }
            else if(token.getFrom().equalsIgnoreCase("snag_authoriseClosure")){
                // Same flagStatus gate as when adding, so closure removals are ignored while it is
                // true.
                if(!flagStatus) {
                    snagEdited();
                    while (snagDetailsClosureUsersList.remove(null)) ;
                    for (i = 0; i < snagDetailsClosureUsersList.size(); i++) {

                        if ((token.getName().equalsIgnoreCase(snagDetailsClosureUsersList.get(i).getLOGIN_NAME()))) {
                            snagDetailsClosureUsersList.get(i).setOperationId(removeClosureusers);
                        }

                    }
                }
            }



        }
    }


    @Override
    public void onTokenIgnored(Person token) {

    }

    Activity activity;
    /**
     * Asks for write-storage permission and downloads the single file fileId once the permission
     * is granted.
     */
    private void permisssionDownloadOnly(final int fileId){
        try{
            Activity activity=(Activity)(getContext());
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                            List<Integer> list = new ArrayList<Integer>();
                            list.add(fileId);
                            snagEdittab1Presenter=new SnagEdittab1Presenter(EditSnagFragment1.this);
                            snagEdittab1Presenter.downloadFiles(list,"download");
                            pd.show();
                        }
                        @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Only a permanent denial leads to the settings dialog. A plain denial
                            // does nothing.
                            if(response.isPermanentlyDenied()){
                                showSettingsDialog(activity);
                            }
                        }
                        // The request continues straight away, without showing a rationale.
                        @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override   public void onError(DexterError error) {
                    Log.d("Error", "Error occurred!");
                }
            })
                    .onSameThread()
                    .check();
        }catch(Exception e){
            Log.d("e",e.toString());
        }

    }
    private void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Need Permissions");
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                commonService.showSettingsDialog(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    CommonService commonService;



    public class SnagImageAdapater extends RecyclerView.Adapter<SnagImageHolder> {

        List<SnagImages> snagImageListAdapter;

        /**
         * The list passed in is kept as is, not copied, so addImages and removals change the
         * caller's list too.
         */
        public SnagImageAdapater(List<SnagImages> snagImageList) {
            snagImageListAdapter = snagImageList;
        }

        @Override
        public SnagImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.image_row, viewGroup, false);

            return new SnagImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final SnagImageHolder holder, final int position) {
            // Holders are never reused, so the VISIBLE and GONE changes below and the role checks
            // made in the holder constructor stay with this one row. Binding never resets
            // linear_fixed or linear_add, which relies on this.
            holder.setIsRecyclable(false);
            // Base64.decode throws IllegalArgumentException when the stored string is not valid
            // Base64.
            byte[] decodedString = Base64.decode(snagImageListAdapter.get(position).getBase64String(), Base64.NO_WRAP);

            Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);


            RequestOptions options = new RequestOptions();
            options.priority(Priority.HIGH);
            options.fitCenter();

            Glide.with(getContext())
                    .load(decodedString)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.snag_img_view);
            holder.snag_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Integer> list = new ArrayList<Integer>();
                    list.add(snagImageListAdapter.get(position).getFileId());
                    snagEdittab1Presenter=new SnagEdittab1Presenter(EditSnagFragment1.this);
                    snagEdittab1Presenter.downloadFiles(list,"background");
                    pd.show();
                }
            });
            // Image type 2 shows the fixed panel and hides the remove button. Any other type shows
            // the add panel.
            if(snagImageListAdapter.get(position).getImageType()==2){
                holder.linear_fixed.setVisibility(View.VISIBLE);
                holder.remove_img.setVisibility(View.GONE);
            }
            else{
                holder.linear_add.setVisibility(View.VISIBLE);
            }
            holder.download_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isConnected = commonService.checkConnection();
                    // Without a connection the tap does nothing.
                    if(isConnected) {
                        permisssionDownloadOnly(snagImageListAdapter.get(position).getFileId());
                    }
                }
            });
            holder.remove_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isConnected = commonService.checkConnection();
                    if(isConnected) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.Str_Are_You_Sure_To_Delete_The_Image);
                        builder.setCancelable(true);
                        builder.setPositiveButton(
                                getString(R.string.Str_Yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // An image whose file id is 0 is removed from the list
                                        // only. Any other image goes through the presenter with
                                        // its position, and refreshData does the same removal by
                                        // position.
                                        if (snagImagesList.get(position).getFileId() == 0) {
                                            snagImageListAdapter.remove(position);
                                            snagImageListAdapter.add(position, null);
                                            while (snagImageListAdapter.remove(null)) ;
                                            // Every row is rebound, so the positions captured by
                                            // the click listeners follow the shifted list.
                                            notifyDataSetChanged();
                                            // When the last image is gone, set_image is shown in
                                            // place of the empty list.
                                            if (snagImageListAdapter.size() == 0) {
                                                set_image.setVisibility(View.VISIBLE);
                                            }

                                        } else {

                                            List<SnagImages> deleteImage = new ArrayList<>();
                                            deleteImage.add(snagImageListAdapter.get(position));
                                            snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                                            snagEdittab1Presenter.updateSnagdetails(snagId, null, null, deleteImage, "DeleteImage", position);
                                            pd.show();
                                        }
                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                getString(R.string.Str_No),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        builder.create().show();
                    }
                }
            });


        }


        private void setTextViewDrawableColor(TextView textView, int color) {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
                }
            }
        }


        /**
         * Appends to the current list and redraws every row.
         */
        public void addImages(List<SnagImages> snagImagesList) {
            snagImageListAdapter.addAll(snagImagesList);
            notifyDataSetChanged();
        }

        /**
         * Removes the image at position and shows set_image once the list is empty. Any nulls in
         * the list are cleared at the same time.
         */
        public void refreshData(int position) {
            snagImageListAdapter.remove(position);
            snagImageListAdapter.add(position, null);
            while (snagImageListAdapter.remove(null));
            notifyDataSetChanged();
            if (snagImageListAdapter.size() == 0) {
                set_image.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {

            return snagImageListAdapter.size();
        }
    }

    public class SnagImageHolder extends RecyclerView.ViewHolder {
        ImageView snag_img_view, remove_img, download_img;
        LinearLayout linear_fixed, linear_add;

        public SnagImageHolder(View itemView) {
            super(itemView);

            snag_img_view = itemView.findViewById(R.id.snag_img_view);
            remove_img = itemView.findViewById(R.id.remove_img);
            download_img = itemView.findViewById(R.id.download_img);
            linear_fixed = itemView.findViewById(R.id.linear_fixed);
            linear_add = itemView.findViewById(R.id.linear_add);
            remove_img.setVisibility(View.VISIBLE);
            snag_img_view.setEnabled(true);
            remove_img.setEnabled(true);
            download_img.setEnabled(true);



            // These checks only ever hide or disable, never re-enable. Whichever rule hides the
            // remove button wins regardless of order. Status 6 hides it for everyone. Statuses 2
            // to 5 keep the defaults only for an approver or authorise-closure user.
            if (snagStatus == 6) {
                remove_img.setVisibility(View.GONE);
                remove_img.setEnabled(false);
            }
            // The empty branch leaves the enabled defaults from above in place for these roles.
            if (snagStatus == 2 || snagStatus == 3) {
                if(isApprover || isAuthoriseClosure){

                }
                else{
                    remove_img.setVisibility(View.GONE);
                    snag_img_view.setEnabled(false);
                    remove_img.setEnabled(false);
                }
            }
            if (snagStatus == 4 || snagStatus == 5) {
                if(isApprover || isAuthoriseClosure){

                }
                else{
                    remove_img.setVisibility(View.GONE);
                    snag_img_view.setEnabled(false);
                    remove_img.setEnabled(false);
                }

            }


            // A non-creator keeps the controls only with at least one of the approver,
            // authorise-closure or to-be-fixed-by roles.
            if (!isCreator) {
               if(!(isApprover) && !(isAuthoriseClosure) && !(isToBeFixedBy)) {
                   remove_img.setVisibility(View.GONE);
                   snag_img_view.setEnabled(false);
                   remove_img.setEnabled(false);
               }
            }
        }
    }

}
