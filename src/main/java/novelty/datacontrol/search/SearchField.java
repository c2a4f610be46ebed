package novelty.datacontrol.search;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.function.UtilFunc;

/**
 * Campo de uma pesquisa: coluna (ou expressao) da tabela do mapa.
 */
public class SearchField {
    private String name;
    private String alias;
    private String caption;
    private DataTypeEnum type;
    private String expression;
    private boolean visible;
    private boolean filter;

    private SearchMap searchMap;

    public SearchField(String name, String alias, String caption, DataTypeEnum type, String expression,
            boolean visible, boolean filter) {
        this.name = name;
        this.alias = alias;
        this.caption = caption;
        this.type = type;
        this.expression = expression;
        this.visible = visible;
        this.filter = filter;
    }

    /**
     * Nome da coluna no resultado: o alias quando informado, senao o nome.
     */
    public String getNameAlias() {
        if (UtilFunc.isClear(alias)) {
            return name;
        }
        return alias;
    }

    public String getName() {
        return name;
    }
    public String getAlias() {
        return alias;
    }
    public String getCaption() {
        return caption;
    }
    public DataTypeEnum getType() {
        return type;
    }
    public String getExpression() {
        return expression;
    }
    public boolean isVisible() {
        return visible;
    }
    public boolean isFilter() {
        return filter;
    }
    public SearchMap getSearchMap() {
        return searchMap;
    }
    public void setSearchMap(SearchMap searchMap) {
        this.searchMap = searchMap;
    }
}
