/*
 * Gathers a search over one SearchMap. SearchUtil.getSearchSelectionMap creates it with its map
 * set. Filters go in through addSelectedField, while the extra where and order lists are returned
 * live, so callers add to them directly, as findCon does with the order.
 */
package novelty.datacontrol.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Pesquisa sobre um SearchMap: filtros, expressoes extras do where e ordem.
 */
public class SearchSelectionMap {
    private SearchMap searchMap;
    /**
     * All three lists start empty and are never null, so callers can add to them without checks.
     */
    private List<SearchSelectionField> selectedFields = new ArrayList<SearchSelectionField>();
    private List<String> additionalWheres = new ArrayList<String>();
    private List<SearchField> orderByFields = new ArrayList<SearchField>();

    public SearchMap getSearchMap() {
        return searchMap;
    }
    public void setSearchMap(SearchMap searchMap) {
        this.searchMap = searchMap;
    }
    public List<SearchSelectionField> getSelectedFields() {
        return selectedFields;
    }
    public void addSelectedField(SearchSelectionField selectedField) {
        selectedFields.add(selectedField);
    }
    public List<String> getAdditionalWheres() {
        return additionalWheres;
    }
    public List<SearchField> getOrderByFields() {
        return orderByFields;
    }
}
