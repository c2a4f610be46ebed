package novelty.datacontrol.search;

import java.util.List;
import java.util.regex.Matcher;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.function.JDBCFunc;
import novelty.function.UtilFunc;

public class SearchCtrl {
    private static final String ABBREVIATION = "_t";
    public static String SQL_ALIAS_MAKER = " as ";

    private static Long searchFieldID = new Long(0);
    public static synchronized Long getNextID() {
        searchFieldID = new Long(searchFieldID.longValue() + 1);
        return searchFieldID;
    }

    private SearchSelectionMap selectionMap;

    //*****Utilizados somente para a montagem do SQL*****
    private int currentAbbreviationCount = 0;
    private String getCurrentAbbreviation() {
        return ABBREVIATION.concat(String.valueOf(this.currentAbbreviationCount));
    }
    private String getNextAbbreviation() {
        this.currentAbbreviationCount++;
        return getCurrentAbbreviation();
    }
    //**************

    /**
     * Método responsável por montar a string contendo os campos a serem retornados ao executar o SQL.
     *
     * @param map Mapa que o SQL está sendo montado.
     * @param sb Instância de StringBuilder para a montagem da String
     * @param ignoreID true caso ignore o campo "ID" existente no mapa.
     */
    private void adjustSelectFields(SearchMap map, StringBuilder sb, boolean ignoreID) {
        if (UtilFunc.isClear(map.getAbbreviation())) {
            map.setAbbreviation(getNextAbbreviation());
        }

        for (int i = 0; i < map.getFields().size(); i++) {
            SearchField f = map.getFields().get(i);

            if (((!ignoreID) || (i != 0)) || (!f.getName().toLowerCase().equals("id"))) {
                if (UtilFunc.isClear(f.getExpression())) {
                    sb.append(map.getAbbreviation()+"."+f.getName());
                } else {
                    sb.append("("+f.getExpression()+")");
                }
                
                if (UtilFunc.isClear(f.getAlias()) == false) {
                    sb.append(SQL_ALIAS_MAKER+f.getAlias());
                }

                sb.append(", ");
            }
        }

        for (SearchMap m : map.getMapsFK()) {
            adjustSelectFields(m, sb, true);
        }
    }

    /**
     * O objetivo deste método é montar os joins do SQL que será executado (sintaxe SQL-92).
     *
     * @param maps Lista de mapeamento.
     * @param sb Instância de StringBuilder para a montagem da String
     */
    private void adjustJoins(List<SearchMapFK> maps, StringBuilder sb) {
        if (maps == null) {
            return;
        } else if (maps.size() <= 0) {
            return;
        }

        for (SearchMapFK mapFK : maps) {
            if (mapFK.getJoinType().equals(SearchJoinTypeEnum.leftJoin) ||
                    mapFK.getJoinType().equals(SearchJoinTypeEnum.foreignLeftJoin)) {
                sb.append("\nleft outer join ");
            } else {
                sb.append("\ninner join ");
            }

            if (mapFK.getJoinType().equals(SearchJoinTypeEnum.leftJoin) ||
                    mapFK.getJoinType().equals(SearchJoinTypeEnum.innerJoin)) {
                sb.append(
                        mapFK.getTableName() + SQL_ALIAS_MAKER + mapFK.getAbbreviation()
                                + " on " + mapFK.getAbbreviation()
                                + ".id = "
                                + mapFK.getSearchMap().getAbbreviation()
                                + "." + mapFK.getFieldNameFK());
            } else {
                //SearchJoinTypeEnum.foreignLeftJoin e SearchJoinTypeEnum.foreignInnerJoin
                sb.append(
                        mapFK.getTableName() + SQL_ALIAS_MAKER + mapFK.getAbbreviation()
                                + " on " + mapFK.getAbbreviation()
                                + "." + mapFK.getFieldNameFK()
                                + " = "
                                + mapFK.getSearchMap().getAbbreviation()
                                + ".id");
            }

            if (UtilFunc.isClear(mapFK.getWhere()) == false) {
                sb.append(" and (" + mapFK.getWhere() + ") ");
            }

            adjustJoins(mapFK.getMapsFK(), sb);
        }
    }

    /**
     * Método que retorna a String correspondente a um operador relacional.
     *
     * @param operation Operador relacional utilizado.
     * @return String contendo a expressão SQL para realizar o comparador selecionado.
     */
    private String getOperation(SearchOperationTypeEnum operation) {
        if (operation == null) {
            return " _v1 = _v2 ";
        }

        switch (operation) {
                    case equal:
                        return " _v1 = _v2 ";
                    case greater:
                        return " _v1 > _v2 ";
                    case greaterEqual:
                        return " _v1 >= _v2 ";
                    case less:
                        return " _v1 < _v2 ";
                    case lessEqual:
                        return " _v1 <= _v2 ";
                    case different:
                        return " _v1 <> _v2 ";
                    case partial:
                        return " _v1 like '%_v2%' ";
                    case startWith:
                        return " _v1 like '_v2%'";
                    case endWith:
                        return " _v1 like '%_v2'";
                    default:
                        return " _v1 = _v2 ";
        }
    }

    /**
     * Método responsável por montar o SQL da cláusula "WHERE".
     *
     * @param fields Lista de campos selecionados na hora da pesquisa.
     * @param sb Instância de StringBuilder para a montagem da String
     * @param additionalWheres Lista de expressões extras para agregar no WHERE.
     * @param returnEmptyIfNoWhere true caso queira retornar uma cláusula where vazia caso não exista
     *  nenhum campo de filtro para ser realizado (comportamento normal). false caso queira retornar--> "vazio".
     */
    private void adjustWhere(List<SearchSelectionField> fields, StringBuilder sb, List<String> additionalWheres, boolean returnEmptyIfNoWhere) {
        if ((fields.size() <= 0) && (additionalWheres == null ? true : additionalWheres.size() <= 0)) {
            if (returnEmptyIfNoWhere == true) {
                sb.append(" \nwhere 1 = -1 ");
            }

            return;
        }

        String whereAnd = " \nwhere ";
        String and = " \nand ";
        for (SearchSelectionField f : fields) {
            String op = getOperation(f.getOperation());
            String sql =  whereAnd+op;

            String comparatorFieldExp;
            if (UtilFunc.isClear(f.getSearchField().getExpression())) {
                comparatorFieldExp = f.getSearchField().getSearchMap().getAbbreviation()+
                        "."+f.getSearchField().getName();
            } else {
                comparatorFieldExp = "("+f.getSearchField().getExpression()+")";
            }
            
            if (f.getSearchField().getType().equals(DataTypeEnum.dcString)) {
                //Caso o comparador seja texto, irá utilizar a função UPPER, tanto no campo como no valor recebido.
                sql = sql.replaceAll("_v1", Matcher.quoteReplacement("upper("+comparatorFieldExp+") "));
                if (op.indexOf("'") >= 0) {
                    /*As operações com "like" já possuem as aspas simples na expressão; o valor é inserido
                     * diretamente, com as aspas simples duplicadas.
                     */
                    sql = sql.replaceAll("_v2", Matcher.quoteReplacement(f.getValue().toString().toUpperCase().replace("'", "''")));
                } else {
                    sql = sql.replaceAll("_v2", Matcher.quoteReplacement(JDBCFunc.parseJavaObjToSqlStr(f.getValue().toString().toUpperCase(), f.getSearchField().getType())));
                }
            } else {
                sql = sql.replaceAll("_v1", Matcher.quoteReplacement(comparatorFieldExp));
                sql = sql.replaceAll("_v2", Matcher.quoteReplacement(JDBCFunc.parseJavaObjToSqlStr(f.getValue(), f.getSearchField().getType())));
            }

            sb.append(sql);

            whereAnd = and;
        }

        if (additionalWheres != null && additionalWheres.size() > 0) {
            for (String sqlWhere : additionalWheres) {
                sb.append(whereAnd + " (" + sqlWhere + ") ");

                whereAnd = and;
            }
        }
    }

    private void adjustOrderBy(List<SearchField> fields, StringBuilder sb) {
        if (fields == null) {
            return;
        } else if (fields.size() <= 0) {
            return;
        }

        sb.append("\norder by ");

        for (SearchField f : fields) {
            sb.append(f.getSearchMap().getAbbreviation()+"."+f.getName()+", ");
        }

        sb.deleteCharAt(sb.lastIndexOf(","));
    }

    /**
     * Retorna o SQL resultante da SearchSelectionMap selecionada.
     *
     * @return Query SQL resultante.
     */
    public String getSQLCount() {
        return getSQL(false, true);
    }

    /**
     * Retorna o SQL resultante da SearchSelectionMap selecionada.
     *
     * @return Query SQL resultante.
     */
    public String getSQL() {
        return getSQL(false, false);
    }

    /**
     * Retorna o SQL resultante da SearchSelectionMap selecionada.
     *
     * @param returnEmptyIfNoWhere true caso queira retornar uma cláusula where vazia caso não exista
     *  nenhum campo de filtro para ser realizado (comportamento normal). false caso queira retornar--> "vazio".
     * @return Query SQL resultante.
     */
    public String getSQL(boolean returnEmptyIfNoWhere) {
        return getSQL(returnEmptyIfNoWhere, false);
    }

    /**
     * Retorna o SQL resultante da SearchSelectionMap selecionada.
     *
     * @param returnEmptyIfNoWhere true caso queira retornar uma cláusula where vazia caso não exista
     *  nenhum campo de filtro para ser realizado (comportamento normal). false caso queira retornar--> "vazio".
     * @param isSqlCount true caso seja montada a query com o count
     * @return Query SQL resultante.
     */
    public String getSQL(boolean returnEmptyIfNoWhere, boolean isSqlCount) {
        StringBuilder sb = new StringBuilder();

        this.currentAbbreviationCount = 0;
        sb.append("select ");
        
        if (isSqlCount == true) {
            sb.append(" count(*) "+SQL_ALIAS_MAKER+" recordcount ");
        } else {
            adjustSelectFields(getSelectionMap().getSearchMap(), sb, false);
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        sb.append("\nfrom " + getSelectionMap().getSearchMap().getTableName() + SQL_ALIAS_MAKER +
                getSelectionMap().getSearchMap().getAbbreviation());

        adjustJoins(getSelectionMap().getSearchMap().getMapsFK(), sb);
        adjustWhere(this.getSelectionMap().getSelectedFields(), sb, getSelectionMap().getAdditionalWheres(), returnEmptyIfNoWhere);
        
        if (isSqlCount == false) {
            adjustOrderBy(this.getSelectionMap().getOrderByFields(), sb);
        }

        return sb.toString();
    }

	/**
     * Retorna as junções que serão utilizadas na pesquisa.
     *
     * @return Query SQL resultante.
     */
    public String getJoins() {
        StringBuilder sb = new StringBuilder();

        this.currentAbbreviationCount = 0;

        //Este método foi utilizado apenas para montar as abreviações do mapeamento.
        adjustSelectFields(getSelectionMap().getSearchMap(), sb, false);

        sb = new StringBuilder();
        adjustJoins(getSelectionMap().getSearchMap().getMapsFK(), sb);

        return sb.toString();
    }

    /**
     * Retorna a cláusula where da SearchSelectionMap selecionada.
     *
     * @return Query SQL resultante.
     */
    public String getWhere() {
        return getWhere(false);
    }

    /**
     * Retorna a cláusula where da SearchSelectionMap selecionada.
     *
     * @param returnEmptyIfNoWhere true caso queira retornar uma cláusula where vazia caso não exista
     *  nenhum campo de filtro para ser realizado (comportamento normal). false caso queira retornar--> "vazio".
     * @return Query SQL resultante.
     */
    public String getWhere(boolean returnEmptyIfNoWhere) {
        StringBuilder sb = new StringBuilder();

        this.currentAbbreviationCount = 0;

        //Este método foi utilizado apenas para montar as abreviações do mapeamento.
        adjustSelectFields(getSelectionMap().getSearchMap(), sb, false);

        sb = new StringBuilder();
        adjustWhere(this.getSelectionMap().getSelectedFields(), sb, getSelectionMap().getAdditionalWheres(), returnEmptyIfNoWhere);

        return sb.toString();
    }

    public SearchSelectionMap getSelectionMap() {
        return selectionMap;
    }
    public void setSelectionMap(SearchSelectionMap selectionMap) {
        this.selectionMap = selectionMap;
    }
}
