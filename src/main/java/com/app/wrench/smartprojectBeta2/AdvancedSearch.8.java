package com.app.wrench.smartprojectBeta2;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import com.unnamed.b.atv.model.TreeNode;
import java.util.List;

/**
 * Search screen that keeps the entered criteria in two lists, searchCustomClassList and
 * searchCustomClasstemp, and filters their entries by object type `from`.
 */
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {

    String from;
    List<SearchCustomClass> searchCustomClassList;
    List<SearchCustomClass> searchCustomClasstemp;
    /**
     * Starts at -2, and clearing ORDER_NO puts it back to that value.
     */
    int projectGlobal = -2;

    /**
     * Clears one criterion's box and drops its entries from both lists. Only entries with the same
     * field name, range type and object type (`from`, ignoring case) are removed. If `from` is
     * null, equalsIgnoreCase returns false, so nothing is removed.
     */
    public void clearData(final SearchCriterion searchCriterion, final int id) {
        // The id must belong to an EditText in this layout, or the cast or setText fails.
        EditText editText = (EditText) findViewById(id);
        editText.setText("");

        if (searchCriterion.getCriteriaFieldName().equalsIgnoreCase("ORDER_NO")) {
            boolean criteria_flag = false;
            projectGlobal = -2;
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equalsIgnoreCase(searchCriterion.getCriteriaName())) {
                    criteria_flag = true;
                }
            }
            // The dependent fields are cleared only when the main list holds an entry whose field
            // name equals the criterion's criteria name, ignoring case.
            if (criteria_flag) {
                // Entries are replaced by null and then removed, so the indices stay valid while looping
                for (int i = 0; i < searchCustomClasstemp.size(); i++) {
                    if ((searchCustomClasstemp.get(i).getFieldName().equals("APR_REQ_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("APR_REQ_DESC") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("APP_STAT_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("APP_STATUS_DESCRIPTION") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("GROUP_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("SYSTEM_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("GROUP_DESC") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("STATUS_DESC") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("STATUS_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("AREA_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("AREA_DESCRIPTION"))
                            && searchCustomClasstemp.get(i).getRangeType().equals(searchCriterion.getRangeType())
                            && searchCustomClasstemp.get(i).getObjectType().equalsIgnoreCase(from)
                            ) {
                        searchCustomClasstemp.remove(i);
                        searchCustomClasstemp.add(i, null);
                    }
                }
                while (searchCustomClasstemp.remove(null)) ;

                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if ((searchCustomClassList.get(i).getFieldName().equals("APR_REQ_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("APR_REQ_DESC") ||
                            searchCustomClassList.get(i).getFieldName().equals("APP_STAT_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("APP_STATUS_DESCRIPTION") ||
                            searchCustomClassList.get(i).getFieldName().equals("GROUP_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("SYSTEM_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("GROUP_DESC") ||
                            searchCustomClassList.get(i).getFieldName().equals("STATUS_DESC") ||
                            searchCustomClassList.get(i).getFieldName().equals("STATUS_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("AREA_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("AREA_DESCRIPTION"))
                            && searchCustomClassList.get(i).getRangeType().equals(searchCriterion.getRangeType())
                            && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)
                            ) {
                        // Dependent entries in the main list also have their own boxes emptied, so
                        // the screen matches the list. The temp list removes entries without
                        // touching any view.
                        EditText editText1 = (EditText) findViewById(searchCustomClassList.get(i).getEditTextId());
                        editText1.setText("");
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
            }
        }
        // Custom properties with data type 0 or 2 and LOV type 0 stay non-focusable after
        // clearing.
        if ((searchCriterion.getCriteriaDataType() == 2 || searchCriterion.getCriteriaDataType() == 0)
                && searchCriterion.getIsCustomProperty() == 1 && searchCriterion.getLovType() == 0) {

            if (editText.getText().toString().equalsIgnoreCase("")) {
                int decimal = searchCriterion.getCriteriaFieldDecimalSize();
            }
            editText.setFocusable(false);
        }
        // These two percentage fields are reset to "0.0" rather than left empty.
        if (searchCriterion.getCriteriaDataType() == 2 && searchCriterion.getCriteriaType() == 4) {
            if (searchCriterion.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") ||
                    searchCriterion.getCriteriaFieldName().equals("PERCENT_COMPLETED")) {
                editText.setText("0.0");
                editText.setFocusable(false);
            }
        }

        // The same null-then-remove pass as above, now for the cleared criterion itself. Null
        // placeholders keep i aligned, so adjacent matches are not skipped.
        for (int i = 0; i < searchCustomClasstemp.size(); i++) {
            if (searchCustomClasstemp.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName())
                    && searchCustomClasstemp.get(i).getRangeType().equals(searchCriterion.getRangeType())
                    && searchCustomClasstemp.get(i).getObjectType().equalsIgnoreCase(from)
                    ) {
                searchCustomClasstemp.remove(i);
                searchCustomClasstemp.add(i, null);
            }
        }
        while (searchCustomClasstemp.remove(null)) ;

        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName())
                    && searchCustomClassList.get(i).getRangeType().equals(searchCriterion.getRangeType())
                    && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)
                    ) {
                searchCustomClassList.remove(i);
                searchCustomClassList.add(i, null);
            }
        }
        while (searchCustomClassList.remove(null)) ;
    }

    /**
     * This screen ignores the genealogy and project-security callbacks.
     */
    @Override
    public void getGenealogyResponseChild(GenealogyListResponse response, final SearchTreeItemHolder.IconTreeItem2 value, final TreeNode this_node) {

    }

    @Override
    public void getEnableProjectSecurityError(String message) {

    }

    @Override
    public void getGenealogyErrorChild(String message) {

    }
}
