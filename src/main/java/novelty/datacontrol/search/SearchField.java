package novelty.datacontrol.search;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.function.UtilFunc;

/**
 * Campo de uma pesquisa: coluna (ou expressao) da tabela do mapa.
 */
public class SearchField {
    private String name;
    private String alias;
    private DataTypeEnum type;
    private String expression;

    private SearchMap searchMap;

    /**
     * caption e os dois indicadores nao sao usados pela biblioteca.
     */
    public SearchField(String name, String alias, String caption, DataTypeEnum type, String expression,
            boolean visible, boolean filter) {
        this.name = name;
        this.alias = alias;
        this.type = type;
        this.expression = expression;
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
    public DataTypeEnum getType() {
        return type;
    }
    public String getExpression() {
        return expression;
    }
    public SearchMap getSearchMap() {
        return searchMap;
    }
    public void setSearchMap(SearchMap searchMap) {
        this.searchMap = searchMap;
    }
}
