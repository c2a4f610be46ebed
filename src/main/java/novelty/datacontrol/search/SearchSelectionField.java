/*
 * A filter holder with no logic of its own. ExampleDAO.findCon fills in the field, the criteria
 * and the partial operation, then adds it to a SearchSelectionMap.
 */
package novelty.datacontrol.search;

/**
 * Filtro de uma pesquisa: campo, valor e operacao (nula compara por igual).
 */
public class SearchSelectionField {
    private SearchField searchField;
    private Object value;
    private SearchOperationTypeEnum operation;

    public SearchField getSearchField() {
        return searchField;
    }
    public void setSearchField(SearchField searchField) {
        this.searchField = searchField;
    }
    public Object getValue() {
        return value;
    }
    public void setValue(Object value) {
        this.value = value;
    }
    public SearchOperationTypeEnum getOperation() {
        return operation;
    }
    public void setOperation(SearchOperationTypeEnum operation) {
        this.operation = operation;
    }
}
