/*
 * Shows two lists for the issue being created: documents chosen in the Search screen and device
 * files uploaded to the vault. Both selections are reported to other components through EventBus.
 * Documents arrive as DocumentSnagEvent while the fragment is attached; they are merged without
 * duplicates into DocSearchSelectList, and each adapter rebuild or document removal posts the
 * current document ids as a SnagTabEvent. Files are picked in the system document picker after
 * storage and camera permissions are granted, then checked and filtered by CommonService and
 * uploaded one at a time, each finished upload starting the next through onTaskCompleted. When the
 * last upload finishes, a FileAdapter is built that posts the accumulated file list as a
 * FileDiskEvent, and removing a file posts that list again.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Create_Issue;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.Search;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.FileDiskEvent;
import com.app.wrench.smartprojectBeta2.event.SnagTabEvent;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateIssueTab2Fragment extends Fragment implements View.OnClickListener,OnMultipleFileUploaded{
	/**
	 * Type_Of_Attachment is only passed as an extra to SmartCameraPage when the camera path of
	 * permissionStart runs.
	 */
	String project_number,Type_Of_Attachment="snag_file_attach";
	public static final String mypreference = "mypref";
	SharedPreferences sharedpreferences;
	ImageView attach_document_btn,attach_files_btn;
	SharedPreferences.Editor editor;
	RecyclerView recycler_documents,recycler_files;
	DocumentAdapter documentAdapter;
	FileAdapter fileAdapter;
	RecyclerView.LayoutManager layoutManager,layoutManager_files;
	/**
	 * DocSearchSelectList is the same list object the DocumentAdapter holds, so a removal in the
	 * adapter also shrinks the fragment's list. A later DocumentSnagEvent therefore merges into
	 * the reduced list. selectList is reused as a one-item list for downloads.
	 */
	List<SmartFolderDocDetails> DocSearchSelectListTemp,DocSearchSelectList_shared_pref,selectList,DocSearchSelectList;
	CommonService commonService;
	View view;
	TransparentProgressDialog pd;
	String order_id;
	/**
	 * docIdList holds the ids of the documents shown, in the same order as the adapter's list, so
	 * an index into one is valid for the other. docIdList2 collects, without duplicates, the ids
	 * the user removed.
	 */
	List<Integer> docIdList,docIdListCommon,docIdList2;
	/**
	 * pathLocal holds only the files of the current pick and is replaced by the filtered list.
	 * pathGlobal is never cleared, so it keeps every path picked since the view was created.
	 * colors is read from a resource array and indexed by the random values 0 to 10 chosen while
	 * binding.
	 */
	List<String> colors,diskFileDetailList_sharedPref,fileSelectList,pathGlobal,pathLocal;
	List<Uri> uris;
	private static final String TAG = "CreateSnagTab2Fragment";
	Uri uri;
	/**
	 * snagStatusFilesListGlobal pairs the uploaded names of the current pick with their local
	 * paths. snagStatusFilesListTemp is never cleared here, so it accumulates the files of every
	 * pick and is what the file list actually displays.
	 */
	List<SnagStatusFiles> snagStatusFilesListGlobal,snagStatusFilesListTemp;
	/**
	 * Index into pathLocal of the file whose upload is running; it is reset to 0 for each pick and
	 * advanced in onTaskCompleted.
	 */
	int globalCounter=0;
	IssueDocument issueDocument;
	TextView no_data_document_tv,no_data_files_tv;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Everything below depends on arguments, preferences and lists being ready before the
		// click listeners are attached. getArguments() must not be null, and the host context is
		// cast to Activity.
		view=inflater.inflate(R.layout.activity_snag_document_files,container,false);
		sharedpreferences = ((Activity)getContext()).getSharedPreferences(mypreference,
				Context.MODE_PRIVATE);
		commonService=new CommonService();
		pd = new TransparentProgressDialog(getContext());
		// order_id defaults to null and project_number to an empty string; both are forwarded as
		// extras to Search and SmartCameraPage.
		order_id=getArguments().getString("order_id",null);
		project_number=getArguments().getString("project_number","");
		selectList=new ArrayList<>();docIdList=new ArrayList<>();DocSearchSelectList=new ArrayList<>();
		DocSearchSelectListTemp=new ArrayList<>();DocSearchSelectList_shared_pref=new ArrayList<>();docIdList2=new ArrayList<>();
		fileSelectList=new ArrayList<>();pathGlobal=new ArrayList<>();pathLocal=new ArrayList<>();uris = new ArrayList<>();
		diskFileDetailList_sharedPref=new ArrayList<>();
		snagStatusFilesListGlobal=new ArrayList<>();snagStatusFilesListTemp=new ArrayList<>();
		initViews(view);
		attach_document_btn.setOnClickListener(this);
		attach_files_btn.setOnClickListener(this);
		// The colour table must be loaded before any document row is bound, because binding
		// indexes into it.
		colors=Arrays.asList(getResources().getStringArray(R.array.colorsList));
		return view;
	}

	/**
	 * Both lists use a vertical LinearLayoutManager. setHasFixedSize tells the RecyclerView that
	 * content changes will not resize the view itself.
	 */
	private void initViews(View view) {
		no_data_document_tv=(TextView)view.findViewById(R.id.no_data_document_tv);
		no_data_files_tv=(TextView)view.findViewById(R.id.no_data_files_tv);
		attach_document_btn=(ImageView)view.findViewById(R.id.attach_document_btn);
		attach_files_btn=(ImageView)view.findViewById(R.id.attach_files_btn);
		recycler_files=(RecyclerView)view.findViewById(R.id.recycler_files);
		recycler_documents=(RecyclerView)view.findViewById(R.id.recycler_documents);
		recycler_documents.setHasFixedSize(true);
		layoutManager=new LinearLayoutManager(getContext());
		recycler_documents.setLayoutManager(layoutManager);

		recycler_files.setHasFixedSize(true);
		layoutManager_files=new LinearLayoutManager(getContext());
		recycler_files.setLayoutManager(layoutManager_files);
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registration is tied to attach and detach, so document events are only received while
		// the fragment belongs to an activity. The two calls must stay paired, because EventBus
		// rejects registering the same subscriber twice.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe
	public void onEvent(DocumentSnagEvent event){
		// New documents are appended, then passed through a LinkedHashSet. This keeps the first
		// occurrence of each equal SmartFolderDocDetails in its original order, so sending the
		// same document again does not create a second row.
		DocSearchSelectList.addAll(event.getSmartFolderDocDetailsList());
		LinkedHashSet<SmartFolderDocDetails> hashSet = new LinkedHashSet<>();
		hashSet.addAll(DocSearchSelectList);
		DocSearchSelectList.clear();
		DocSearchSelectList.addAll(hashSet);

		// A new adapter is built rather than updating the old one, because its constructor is what
		// refreshes docIdList and posts the SnagTabEvent.
		documentAdapter=new DocumentAdapter(DocSearchSelectList);
		recycler_documents.setAdapter(documentAdapter);
		documentAdapter.notifyDataSetChanged();


	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.attach_document_btn:
				// Both buttons do nothing unless CommonService reports a connection.
				if (commonService.checkConnection()){
					Intent Apply_FilterPage_Intent = new Intent(getContext(), Search.class);
					Apply_FilterPage_Intent.putExtra("From", "snag_attach");
					Apply_FilterPage_Intent.putExtra("order_id", order_id);
					Apply_FilterPage_Intent.putExtra("fromSnag", "fromSnag");
					Apply_FilterPage_Intent.putExtra("project_number",project_number);
					startActivity(Apply_FilterPage_Intent);
				}
				break;
			case R.id.attach_files_btn:
				if (commonService.checkConnection()){

					// The "attachFileFrom" preference is written before the picker opens, so code
					// that reads it later sees that the attachment came from issue creation.
					editor =  sharedpreferences.edit();
					editor.putString("attachFileFrom","create_snag");
					editor.apply();

					Log.d("xx","clikd");
					permissionStart("device");
				}

				break;


		}

	}
	/**
	 * The picker or camera opens only when both storage and camera permissions are granted. The
	 * only call in this file passes "device", which opens the document picker. "camera" stores
	 * Camera_Id 0, opens SmartCameraPage with the attachment type, project and order, and finishes
	 * the host activity.
	 */
	private void permissionStart(final String source) {
		Dexter.withActivity((Activity) getContext())
				.withPermissions(
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.CAMERA
				).withListener(new MultiplePermissionsListener() {
			@Override
			public void onPermissionsChecked(MultiplePermissionsReport report) {
				if (report.areAllPermissionsGranted()) {
					if (source.equals("device")) {
						showChooser();
					}
					if (source.equals("camera")) {
						Activity activity = (Activity) getContext();
						sharedpreferences = activity.getSharedPreferences(mypreference,
								Context.MODE_PRIVATE);
						editor = sharedpreferences.edit();
						editor.putInt("Camera_Id", 0);
						editor.apply();
						Intent CS = new Intent(getContext(), SmartCameraPage.class);
						CS.putExtra("Type_Of_Attachment", Type_Of_Attachment);
						CS.putExtra("project_number", project_number);
						CS.putExtra("order_id", order_id);
						startActivity(CS);
						activity.finish();
					}
				}
				// This check is separate from the granted branch, so any permanently denied
				// permission leads to the settings dialog, because the system will no longer
				// prompt for it.
				if (report.isAnyPermissionPermanentlyDenied()) {
					// show alert dialog navigating to Settings
					showSettingsDialog();
				}
			}

			@Override
			public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
				// The request simply continues without showing a custom rationale first.
				token.continuePermissionRequest();
			}
		}).
				withErrorListener(new PermissionRequestErrorListener() {
					@Override
					public void onError(DexterError error) {
						Log.d("hh", "hhh");
					}
				})
				.onSameThread()
				.check();
	}
	/**
	 * Offers to open the app's system settings page, where permanently denied permissions can be
	 * granted by hand; Cancel only closes the dialog.
	 */
	private void showSettingsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("Need Permissions");
		builder.setMessage(R.string.Str_Permission_Grant);
		builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				openSettings();
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();

	}
	private static final int REQUEST_CODE=6385;
	/**
	 * The settings screen is started with request code 101. onActivityResult ignores every code
	 * except REQUEST_CODE, so coming back from settings triggers nothing.
	 */
	private void openSettings() {

		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
		intent.setData(uri);
		startActivityForResult(intent, 101);
	}
	/**
	 * Opens the system document picker for openable files of any MIME type, allowing multiple
	 * selection and local content only. The result comes back to onActivityResult under
	 * REQUEST_CODE.
	 */
	private void showChooser() {
		try {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
			startActivityForResult(intent, REQUEST_CODE);
		} catch (Exception e) {
			Log.d("e", e.toString());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// resultCode is not checked; a cancelled pick returns null data and falls through. Any
		// exception in the block, for example while resolving a path, is only logged.
		if (requestCode == REQUEST_CODE ){
			try {
				// The per-pick state is reset, so a new selection starts uploading at index 0 with
				// an empty result list. pathGlobal is deliberately left out of this reset.
				snagStatusFilesListGlobal.clear();
				pathLocal.clear();
				uris.clear();
				globalCounter = 0;

				if (data != null) {
					// A single selected document arrives in getData(); several arrive in
					// getClipData(), which is null for a single pick.
					if (data.getClipData() == null) {
						Uri uri1 = data.getData();
						uris.add(uri1);
						String path = FileUtils.getPath(getContext(), uri1);
						Log.d("path", path);
						// \p{C} matches Unicode "other" characters (control, format, unassigned,
						// private use), and each match is replaced with a slash before the path is
						// used.
						path = path.replaceAll("\\p{C}", "/");
						pathGlobal.add(path);
						pathLocal.add(path);
						pd.show();
						// An empty message means every file passed, and the chain starts with file
						// 0. Otherwise the message is shown, and the upload starts only after the
						// dialog is closed and only if the filtered list still holds a file.
						String message=commonService.multipleFileTypeAndSizeManage(pathLocal);
						pathLocal=commonService.filterStringPath(pathLocal);
						pd.dismiss();
						if (message.equalsIgnoreCase("")){
							new UploadMultipleFileToVault(getContext(),pathLocal.get(globalCounter),globalCounter,this).execute();
						}else{
							CustomHtmlDialog customHtmlDialog=new CustomHtmlDialog(getContext(),message);
							customHtmlDialog.show();
							customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
								@Override
								public void customHtmlDiloagClosed() {
									if (pathLocal.size()>0){
										new UploadMultipleFileToVault(getContext(),pathLocal.get(globalCounter),globalCounter,CreateIssueTab2Fragment.this).execute();
									}
								}
							});
						}
					}
					else {
						Log.d("data", "" + data);
						for (int i = 0; i < data.getClipData().getItemCount(); i++) {
							Uri uri = data.getClipData().getItemAt(i).getUri();
							uris.add(uri);
						}
						for (int i = 0; i < uris.size(); i++) {
							// All URIs are gathered first and then converted to paths in a second
							// loop, so uris and pathLocal keep the same order as the picker's clip
							// items.
							String path = (FileUtils.getPath(getContext(), uris.get(i))).replaceAll("\\p{C}", "/");
							pathGlobal.add(path);
							pathLocal.add(path);
						}
						Log.d("path", "" + pathLocal);
						pd.show();
						String message=commonService.multipleFileTypeAndSizeManage(pathLocal);
						pathLocal=commonService.filterStringPath(pathLocal);
						pd.dismiss();
						if (message.equalsIgnoreCase("")){
							new UploadMultipleFileToVault(getContext(),pathLocal.get(globalCounter),globalCounter,CreateIssueTab2Fragment.this).execute();
						}else{
							CustomHtmlDialog customHtmlDialog=new CustomHtmlDialog(getContext(),message);
							customHtmlDialog.show();
							customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
								@Override
								public void customHtmlDiloagClosed() {
									if (pathLocal.size()>0){
										new UploadMultipleFileToVault(getContext(),pathLocal.get(globalCounter),globalCounter,CreateIssueTab2Fragment.this).execute();
									}
								}
							});
						}
					}

				}

			}catch (Exception e){
				Log.d("xxx", "onActivityResult: "+e.getMessage());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// Files are uploaded one after another; the list is shown once the last upload has finished.
	@Override
	public void onTaskCompleted(String fileName) {
		// For three files, counter 0 records file 0 and starts file 1, counter 1 records file 1
		// and starts file 2, and counter 2 fails the test (2 < 2), records file 2 and shows the
		// list.
		if (globalCounter<pathLocal.size()-1){
			SnagStatusFiles snagStatusFiles=new SnagStatusFiles();
			// fileName is the name returned for the upload; it is paired with the local path at
			// the same index so the row can show the original file name.
			snagStatusFiles.setTempFileName(fileName);
			snagStatusFiles.setFileName(pathLocal.get(globalCounter));
			snagStatusFilesListGlobal.add(snagStatusFiles);
			globalCounter++;
			new UploadMultipleFileToVault(getContext(),pathLocal.get(globalCounter),globalCounter,CreateIssueTab2Fragment.this).execute();
		}else {
			SnagStatusFiles snagStatusFiles=new SnagStatusFiles();
			snagStatusFiles.setTempFileName(fileName);
			snagStatusFiles.setFileName(pathLocal.get(globalCounter));
			snagStatusFilesListGlobal.add(snagStatusFiles);
			// A new FileAdapter is built only after the last upload; its constructor appends this
			// pick's files to the shared list and posts the FileDiskEvent.
			fileAdapter = new CreateIssueTab2Fragment.FileAdapter(snagStatusFilesListGlobal);
			recycler_files.setAdapter(fileAdapter);
		}
	}

	/**
	 * Binds SmartFolderDocDetails rows with an expandable detail section, a coloured letter badge,
	 * a download button and a remove button. Its list is the fragment's document list, not a copy.
	 */
	public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {

		/**
		 * All three arrays are keyed by adapter position: expandState records open rows, markState
		 * rows drawn with the tick badge, and markColor rows that already have a stored colour.
		 */
		SparseBooleanArray expandState = new SparseBooleanArray();
		SparseBooleanArray markState = new SparseBooleanArray();
		SparseBooleanArray markColor = new SparseBooleanArray();

		/**
		 * Grows by one random colour index on every bind. markColor decides whether an earlier
		 * entry is reused.
		 */
		ArrayList<Integer> colorList = new ArrayList<>();
		Context context;
		List<SmartFolderDocDetails> responseArraylist;

		/**
		 * Rebuilds the fragment-wide docIdList from the given list and posts that list in a SnagTabEvent.
		 * The ids are refilled each time an adapter is built.
		 */
		public DocumentAdapter(List<SmartFolderDocDetails> Arraylist) {
			this.responseArraylist = Arraylist;
			if (responseArraylist!=null){
				docIdList.clear();
				for (int i = 0; i <responseArraylist.size() ; i++) {
					docIdList.add(responseArraylist.get(i).getDocId());
				}
			}
			Log.d("hh",""+docIdList.size());
			EventBus.getDefault().post(new SnagTabEvent(docIdList));
			Log.d("xxkk",""+Arraylist.size());

		}

		/**
		 * Used after a removal, because positions shift and the stored expand and mark states
		 * would otherwise apply to the wrong rows.
		 */
		public void clearSelections() {
			expandState.clear();
			markState.clear();
			notifyDataSetChanged();
		}
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.snag_document_list_item, parent, false);
			return new ViewHolder(v);

		}

		@Override
		public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
			try {

				// Holders are not recycled, so each row keeps the click listeners that captured
				// its own position.
				viewHolder.setIsRecyclable(false);
				viewHolder.document_list_name.setText(responseArraylist.get(position).getDocNumber());
				viewHolder.document_list_description.setText(responseArraylist.get(position).getMainDocumentDescription());
				viewHolder.expandableLayout.setInRecyclerView(true);
				// The expanded state and the highlight colour are restored from expandState on
				// every bind, so rows drawn again keep their open or closed look.
				viewHolder.expandableLayout.setExpanded(expandState.get(position));
				if (expandState.get(position) == true) {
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
						// Closing keeps the highlight only for marked rows; the arrow turns back
						// and the row is stored as closed either way.
						if (markState.get(position) == true) {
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

				// Sets the arrow angle directly, without animating, to match the stored state,
				// because the listener animations run only when the row is toggled.
				viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
				viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						viewHolder.expandableLayout.toggle();
					}
				});
				viewHolder.doc_list_docno.setText(responseArraylist.get(position).getDocNumber());
				viewHolder.doc_list_desc.setText(responseArraylist.get(position).getMainDocumentDescription());
				viewHolder.doc_list_internal.setText(""+responseArraylist.get(position).getRevisionNumber());
				viewHolder.doc_list_project.setText(responseArraylist.get(position).getProjectNumber());
				// createdOn is passed to CommonService to format as an epoch-based date string.
				String Date=commonService.EpochDateParsor(responseArraylist.get(position).getCreatedOn());
				viewHolder.doc_list_createdon.setText(Date);
				if (responseArraylist.get(position).getDocStatus()!=null){
					// Status codes 0, 1, 3 and 4 map to their labels. A null status or any other
					// value, such as 2, leaves the status text unchanged.
					int status=Integer.parseInt(responseArraylist.get(position).getDocStatus());
					if (status==0){
						viewHolder.doc_list_status.setText(getString(R.string.Str_Work_In_Progress));
					}
					if (status==1){
						viewHolder.doc_list_status.setText(getString(R.string.Str_Issued));
					}
					if (status==3){
						viewHolder.doc_list_status.setText(getString(R.string.Str_Released));
					}
					if (status==4){
						viewHolder.doc_list_status.setText(getString(R.string.Str_Obsolated));
					}
				}

				String letter = responseArraylist.get(position).getDocNumber().substring(0, 1);
				viewHolder.letter = letter;

				// Draws a colour index from 0 to 10 and appends it. The first bind of a position
				// uses this fresh value and sets markColor; later binds read colorList at the
				// row's position instead.
				Random random = new Random();
				int c = random.nextInt(11);
				colorList.add(c);


				if (markState.get(position) == true) {
					// A marked row shows a tick instead of its first letter, in its stored colour,
					// with the selection background.
					final TextDrawable drawable = TextDrawable.builder()
							.beginConfig()
							.bold()
							.toUpperCase()
							.endConfig()
							.buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
					viewHolder.letter=getResources().getString(R.string.ic_tick);
					viewHolder.circleImageView.setImageDrawable(drawable);
					viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));

				} else {
					if (markColor.get(position) == true) {
						final TextDrawable drawable = TextDrawable.builder()
								.beginConfig()
								.bold()
								.toUpperCase()
								.endConfig()
								.buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));
						viewHolder.circleImageView.setImageDrawable(drawable);
						markColor.put(position, true);

					} else {
						final TextDrawable drawable = TextDrawable.builder()
								.beginConfig()
								.bold()
								.toUpperCase()
								.endConfig()
								.buildRound(letter, Color.parseColor(colors.get(c)));
						viewHolder.circleImageView.setImageDrawable(drawable);
						markColor.put(position, true);
					}

				}
				viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
				viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (commonService.checkConnection()) {
							// The list is cleared first so exactly this document, rebuilt with the
							// fields the download needs, is passed to permissionDownloadOnly. The
							// description is taken from getDocDescr here. Failures show a toast
							// instead of propagating.
							selectList.clear();
							SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
							smartFolderDocDetails.setDocId(responseArraylist.get(position).getDocId());
							smartFolderDocDetails.setDocNumber(responseArraylist.get(position).getDocNumber());
							smartFolderDocDetails.setMainDocumentDescription(responseArraylist.get(position).getDocDescr());
							smartFolderDocDetails.setProjectNumber(responseArraylist.get(position).getProjectNumber());
							smartFolderDocDetails.setCreatedOn(responseArraylist.get(position).getCreatedOn());
							smartFolderDocDetails.setDocumentInternalRevisionNumber(responseArraylist.get(position).getDocumentInternalRevisionNumber());
							smartFolderDocDetails.setDocumentVersionNumber(responseArraylist.get(position).getDocumentVersionNumber());
							selectList.add(smartFolderDocDetails);
							try {
								commonService.permissionDownloadOnly(getContext(), selectList);
							} catch (Exception e) {
								e.printStackTrace();
								commonService.showToast("Download error", getContext());
							}
						}
					}
				});
				viewHolder.doc_remove_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The removed id is recorded before the row is taken out. The item and its
						// id are then removed at the same index from the shared lists, which works
						// because docIdList was filled in list order.
						docIdList2.add(responseArraylist.get(position).getDocId());
						Log.d("xxxx",""+responseArraylist.size());
						responseArraylist.remove(position);
						docIdList.remove(position);
						notifyItemRemoved(position);
						notifyItemRangeChanged(position, responseArraylist.size());
						viewHolder.itemView.setVisibility(View.GONE);
						Log.d("xxxxremvd",""+responseArraylist.size());
						// Passing docIdList2 through a LinkedHashSet keeps one entry per removed
						// id in the order of first removal.
						LinkedHashSet<Integer> hashSet = new LinkedHashSet<>();
						hashSet.addAll(docIdList2);
						docIdList2.clear();
						docIdList2.addAll(hashSet);

						Log.d("hh",docIdList.size()+"\n"+docIdList2.size());
						// Posts the shortened id list so listeners see the remaining documents.
						EventBus.getDefault().post(new SnagTabEvent(docIdList));


						clearSelections();

					}
				});
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}

		}

		/**
		 * Returns an unstarted 50 ms rotation animator for the expand arrow; callers start it,
		 * turning from 0 to 180 degrees when opening and back when closing.
		 */
		private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
			animator.setDuration(50);
			animator.setInterpolator(Utils.createInterpolator(8));
			return animator;
		}

		@Override
		public int getItemCount() {

			// The count comes from the shared list, so removals through the remove button are
			// reflected directly.
			return responseArraylist.size();
		}

		/**
		 * Holds the views of one snag_document_list_item row. letter holds the badge text, which
		 * becomes the tick string for marked rows.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public String letter;
			public ImageView circleImageView, list_item_img_send, list_item_img_attach;
			public TextView document_list_name, doc_list_docno, doc_list_desc, doc_list_internal, doc_list_project, doc_list_createdon, doc_list_status;
			public RelativeLayout btn_document_list_expand, document_list_relative;
			public ImageView list_item_img_download, list_item_img_right,doc_remove_btn;
			public ExpandableLinearLayout expandableLayout;
			public LinearLayout document_list_linear_layout;
			public TextView document_list_description;

			public ViewHolder(View itemView) {
				super(itemView);

				circleImageView = itemView.findViewById(R.id.list_item_genre_icon);
				document_list_name = itemView.findViewById(R.id.document_list_name);
				doc_list_docno = itemView.findViewById(R.id.doc_list_docno);
				doc_list_desc = itemView.findViewById(R.id.doc_list_desc);
				doc_list_internal = itemView.findViewById(R.id.doc_list_internal);
				doc_list_project = itemView.findViewById(R.id.doc_list_project);
				doc_list_createdon = itemView.findViewById(R.id.doc_list_createdon);
				btn_document_list_expand = itemView.findViewById(R.id.btn_document_list_expand);
				expandableLayout = itemView.findViewById(R.id.expandableLayout);
				document_list_linear_layout = itemView.findViewById(R.id.document_list_linear_layout);
				list_item_img_download = itemView.findViewById(R.id.list_item_img_download);
				list_item_img_right = itemView.findViewById(R.id.list_item_img_right);
				document_list_description = itemView.findViewById(R.id.document_list_description);
				doc_remove_btn=itemView.findViewById(R.id.doc_remove_btn);
				doc_list_status = itemView.findViewById(R.id.doc_list_status);



			}
		}
	}
	/**
	 * Shows the uploaded files by name with a remove button. Its count and binding read the
	 * fragment's cumulative snagStatusFilesListTemp, not the copy it makes from its constructor
	 * argument.
	 */
	public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
		List<SnagStatusFiles> snagStatusFilesList = new ArrayList<>();

		public FileAdapter(List<SnagStatusFiles> list) {

			// Each file of the finished pick is added both to the adapter's own list and to the
			// shared list, so files from earlier picks stay listed. The event carries the combined
			// list.
			for (SnagStatusFiles snagStatusFiles : list) {
				snagStatusFilesList.add(snagStatusFiles);
				snagStatusFilesListTemp.add(snagStatusFiles);
			}
			EventBus.getDefault().post(new FileDiskEvent(snagStatusFilesListTemp));

		}

		@Override
		public FileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.files_row_new_create, parent, false);
			return new CreateIssueTab2Fragment.FileAdapter.ViewHolder(v);

		}

		@Override
		public void onBindViewHolder(final CreateIssueTab2Fragment.FileAdapter.ViewHolder holder, final int position) {
			try {
				holder.setIsRecyclable(false);

				// Only the file-name part of the local path is shown, for example "photo.jpg" from
				// a full storage path.
				File file = new File(snagStatusFilesListTemp.get(position).getFileName());
				holder.file_name_tv.setText(file.getName());


				holder.remove_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// Removes the entry at this row's position from the shared list, redraws
						// all rows and posts the updated list, so listeners always get the current
						// set of files.
						snagStatusFilesListTemp.remove(position);
						notifyDataSetChanged();
						EventBus.getDefault().post(new FileDiskEvent(snagStatusFilesListTemp));

					}
				});
			} catch (Exception e) {
				Log.d(TAG, "onBindViewHolder: " + e.getMessage());
			}

		}

		@Override
		public int getItemCount() {

			return snagStatusFilesListTemp.size();
		}


		public class ViewHolder extends RecyclerView.ViewHolder {
			TextView file_name_tv;
			ImageView remove_btn;

			public ViewHolder(View itemView) {
				super(itemView);
				file_name_tv = (TextView) itemView.findViewById(R.id.file_name_tv);
				remove_btn = (ImageView) itemView.findViewById(R.id.remove_btn);

			}
		}
	}

}
