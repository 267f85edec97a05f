package com.app.wrench.smartprojectBeta2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SearchCriteriaListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import java.util.ArrayList;
import java.util.List;

public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {

	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	String from, fromGlobal;
	TransparentProgressDialog pd;
	/**
	 * Criteria currently in the search, kept across openings of the filter dialog and reconciled
	 * with each new selection.
	 */
	List<SearchCriterion> searchCriterionListtemp;
	ImageView img_tick_search;
	List<SearchCustomClass> searchCustomClassList;

	@Override
	public void onBackPressed() {
		// Back never leaves straight away; it always asks for confirmation first.
		backControl("Cancel");
	}

	public void backControl(String str_back) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdvancedSearch.this);
		// Setting Dialog Title
		alertDialog.setTitle("Abort");
		// Not cancelable, so the user has to answer Yes or No.
		alertDialog.setCancelable(false);
		// Setting Dialog Message
		alertDialog.setMessage(getString(R.string.Str_Abort_Operation));
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Clear the DocumentAddProjectEnabled flag before going back to Search.
				editor = sharedpreferences.edit();
				editor.remove("DocumentAddProjectEnabled");
				editor.apply();
				Intent i = new Intent(AdvancedSearch.this, Search.class);
				// A non-empty fromGlobal takes precedence over from as the origin passed back to
				// Search.
				if (!fromGlobal.equalsIgnoreCase("")) {
					i.putExtra("From", fromGlobal);
				} else {
					i.putExtra("From", from);
				}
				startActivity(i);
				overridePendingTransition(R.anim.exit2, R.anim.enter2);
				finish();
			}
		});
		AlertDialog alertDialog1 = alertDialog.create();
		alertDialog1.show();
	}

	@Override
	public void searchCriteriaResponse(final ObjectSearchCriteriaResponse objectSearchCriteriaResponse) {
		List<SearchCriterion> searchCriterionList = new ArrayList<SearchCriterion>();
		for (int i = 0; i < objectSearchCriteriaResponse.getObjectSearchCriteria().size(); i++) {
			// The document exclusion list applies when opened from Document or when either
			// existing-document preference flag is set. The Task filter below is checked on its
			// own.
			if (from.equals("Document") || sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {


				if (!objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_TYPE_DESC") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("GENO_KEY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CUSTOMER_CODE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("NAME") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("FILE_COMPOSITION") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ATTACHMENT_MODE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ASSOCIATION_TYPE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ASSOC_PURPOSE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CREATED_ON_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("REV_REQ") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("PERSONAL_FOLDERS") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("AREACODE_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("GROUPCODE_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("TRANS_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CODE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("SUBMITTAL_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_TYPE_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("WF_TEAM_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("WF_TEAM_NAME") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("IS_REPLIED") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CREATED_BY_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CONTENT_SEARCH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("FULLTEXTSEARCH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CORR_SOURCE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORIGINAL_F_NAME_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("OBSOLETE_STATUS") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("LAST_EDITED_ON_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("REV_REQ_INTERNAL") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("PART_NO")) {
					searchCriterionList.add(objectSearchCriteriaResponse.getObjectSearchCriteria().get(i));
				} else {
					Log.d("Criteria Name", "" + objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName());
				}
			}
			// Task screens hide id, key, rule-set and progress fields from the criteria offered.
			if (from.equals("Task") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("TASK_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("GENO_KEY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("DOC_GENO_KEY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("RULE_SET_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("IS_SUMMARY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("PERCENT_COMPLETED") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CONTRIBUTION_TO_PARENT") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("RULE_SET_NAME")) {
				searchCriterionList.add(objectSearchCriteriaResponse.getObjectSearchCriteria().get(i));
			}
		}

		// These preference reads have no further effect
		if (!from.equals("Document") && !sharedpreferences.getBoolean("existing_documt_document_list", false)) {
			sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false);
		}
		// The dialog gets 1 only when opened from Task, otherwise 0.
		int linked_tasks = from.equals("Task") ? 1 : 0;
		final List<SearchCriterion> searchCriterionListSwap = new ArrayList<>();
		// SearchCriterionList will be fetched from SearchCriteria Response
		final SearchFilterDialog dialog = new SearchFilterDialog(AdvancedSearch.this, searchCriterionList, searchCriterionListtemp, linked_tasks);
		dialog.show();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// The search tick stays disabled while the filter dialog is open. Both the select and the
		// cancel callbacks turn it back on.
		img_tick_search.setEnabled(false);
		dialog.setSearchFilterDialogListener(new SearchCriteriaListener() {
			@Override
			public void searchCriteriaDilaogValuSselected(final List<SearchCriterion> searchCriterionList) {
				Log.d("searchCustomBefore", "" + searchCriterionList);
				List<SearchCustomClass> searchDeleteList = new ArrayList<>();
				// Drop custom search values whose field name (ignoring case) and range type no
				// longer appear in the selection. Only entries whose object type matches the
				// current screen ("Document" or "Task") are removed.
				for (int j = 0; j < searchCustomClassList.size(); j++) {
					int i = 0;
					for (; i < searchCriterionList.size(); i++) {
						if (searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase(searchCustomClassList.get(j).getFieldName()) && searchCriterionList.get(i).getRangeType().equals(searchCustomClassList.get(j).getRangeType())) {
							break;
						}
					}
					if (i == searchCriterionList.size()) {
						if (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase("Document") && from.equalsIgnoreCase("Document")) {
							searchDeleteList.add(searchCustomClassList.get(j));
						}
						if (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase("Task") && from.equalsIgnoreCase("Task")) {
							searchDeleteList.add(searchCustomClassList.get(j));
						}
					}
				}
				searchCustomClassList.removeAll(searchDeleteList);
				Log.d("searchCustomClasssList", "" + searchCriterionList);
				img_tick_search.setEnabled(true);
				// Reconcile the stored criteria with the new selection, matching on criteria id
				// plus range type. For example, with temp [A, B] and selection [B, C], this pass
				// puts A into the swap list. The next pass cuts the selection to [C], the one
				// after drops A from temp, and the copy loop leaves temp as [B, C]. Kept entries
				// keep their old order and new ones go at the end.
				for (int i = 0; i < searchCriterionListtemp.size(); i++) {
					int x = 0;
					for (; x < searchCriterionList.size(); x++) {
						if (searchCriterionList.get(x).getCriteriaId().equals(searchCriterionListtemp.get(i).getCriteriaId()) && searchCriterionList.get(x).getRangeType().equals(searchCriterionListtemp.get(i).getRangeType())) {
							break;
						}
					}
					if (x == searchCriterionList.size()) {
						searchCriterionListSwap.add(searchCriterionListtemp.get(i));
					}
				}
				Log.d("t", "" + searchCriterionListSwap);
				// Drop from the selection every criterion that temp already holds, so only newly
				// chosen ones are appended below.
				for (int j = 0; j < searchCriterionList.size(); j++) {
					int i = 0;
					for (; i < searchCriterionListtemp.size(); i++) {
						if (searchCriterionListtemp.get(i).getCriteriaId().equals(searchCriterionList.get(j).getCriteriaId()) && searchCriterionListtemp.get(i).getRangeType().equals(searchCriterionList.get(j).getRangeType())) {
							break;
						}
					}
					if (i != searchCriterionListtemp.size()) {
						// Blank the slot with null instead of removing it, so indices stay the
						// same while j is still walking the list. The nulls are stripped right
						// after the loop.
						searchCriterionList.remove(j);
						searchCriterionList.add(j, null);
					}
				}
				while (searchCriterionList.remove(null)) {
				}
				Log.d("t", "" + searchCriterionList);
				// Remove from temp the criteria the user deselected, which are the ones gathered
				// into the swap list.
				for (int j = 0; j < searchCriterionListtemp.size(); j++) {
					int i = 0;
					for (; i < searchCriterionListSwap.size(); i++) {
						if (searchCriterionListSwap.get(i).getCriteriaId().equals(searchCriterionListtemp.get(j).getCriteriaId()) && searchCriterionListSwap.get(i).getRangeType().equals(searchCriterionListtemp.get(j).getRangeType())) {
							break;
						}
					}
					if (i != searchCriterionListSwap.size()) {
						// Same null placeholder as above, so the loop over searchCriterionListtemp
						// keeps its positions stable until the cleanup below.
						searchCriterionListtemp.remove(j);
						searchCriterionListtemp.add(j, null);
					}
				}
				while (searchCriterionListtemp.remove(null)) {
				}
				// The swap list is created once per dialog, outside the listener, so clear it in
				// case the callback runs again.
				searchCriterionListSwap.clear();
				Log.d("searchCriterion", "" + searchCriterionList);
				// Append copies built field by field, so temp holds its own SearchCriterion
				// objects, not the ones the dialog passed in.
				for (int i = 0; i < searchCriterionList.size(); i++) {
					SearchCriterion searchCriterion = new SearchCriterion();
					searchCriterion.setCriteriaDataType(searchCriterionList.get(i).getCriteriaDataType());
					searchCriterion.setCriteriaFieldDecimalSize(searchCriterionList.get(i).getCriteriaFieldDecimalSize());
					searchCriterion.setCriteriaFieldName(searchCriterionList.get(i).getCriteriaFieldName());
					searchCriterion.setCriteriaFieldSize(searchCriterionList.get(i).getCriteriaFieldSize());
					searchCriterion.setCriteriaId(searchCriterionList.get(i).getCriteriaId());
					searchCriterion.setCriteriaFieldDecimalSize(searchCriterionList.get(i).getCriteriaFieldDecimalSize());
					searchCriterion.setCriteriaNameSP(searchCriterionList.get(i).getCriteriaNameSP());
					searchCriterion.setCriteriaName(searchCriterionList.get(i).getCriteriaName());
					searchCriterion.setCriteriaType(searchCriterionList.get(i).getCriteriaType());
					searchCriterion.setIsCustomProperty(searchCriterionList.get(i).getIsCustomProperty());
					searchCriterion.setKeyCriteriaField(searchCriterionList.get(i).getKeyCriteriaField());
					searchCriterion.setObjectSubType(searchCriterionList.get(i).getObjectSubType());
					searchCriterion.setObjectType(searchCriterionList.get(i).getObjectType());
					searchCriterion.setRangeType(searchCriterionList.get(i).getRangeType());
					searchCriterion.setLovType(searchCriterionList.get(i).getLovType());
					searchCriterionListtemp.add(searchCriterion);
				}
				showSearch("Load");
			}

			@Override
			public void searchCriteriaDialogNotSelected() {
				img_tick_search.setEnabled(true);
			}

		});
		// The progress dialog is closed only after the filter dialog is up. The error callback
		// closes it as well.
		pd.dismiss();
	}

	@Override
	public void searchCriteriaResponseError(String t) {
		pd.dismiss();
	}
}
