package novelty.datacontrol.search;

import novelty.function.UtilFunc;

public class SearchMapFK extends SearchMap {
    private SearchMap searchMap;
    private String fieldNameFK;
    private SearchJoinTypeEnum joinType;
    private String propertyPojoInstance;
    private String where;

    /**
     * Construtor para criar um novo Mapa de chave estrangeira.
     *  - Ao utilizar este construtor, o campo 'id' é adicionado ao mapa.
     */
    public SearchMapFK() {
        this.joinType = SearchJoinTypeEnum.leftJoin;
    }

    public SearchMapFK(boolean addFieldID) {
        super(addFieldID);
        this.joinType = SearchJoinTypeEnum.leftJoin;
    }

    public boolean isUseDataMapObject () {
        if ((getPojoClass() != null) && (UtilFunc.isClear(getPropertyPojoInstance()) == false)) {
            return true;
        } else {
            return false;
        }
    }

    public String getPropertyPojoInstance() {
        return propertyPojoInstance;
    }

    /**
     * Seta a propriedade onde o objeto PojoClass foi instanciado. Caso esta propriedade seja setada,
     * este mapa será utilizado não para a realização de um join, mas de uma montagem de objeto. Tornando
     * este mapa dinâmico.
     *
     * @param propertyPojoInstance Caminho da propriedade onde o objeto PojoClass foi instanciado na classe principal informada para realizar o join.
     */
    public void setPropertyPojoInstance(String propertyPojoInstance) {
        this.propertyPojoInstance = propertyPojoInstance;
    }

    public SearchJoinTypeEnum getJoinType() {
        return joinType;
    }

    public void setJoinType(SearchJoinTypeEnum joinType) {
        this.joinType = joinType;
    }

    /**
     * Retorna a propriedade 'joinType' como valor inteiro.
     * @return Tipo de join.
     */
    public Integer getJoinTypeInt() {
        if (getJoinType() == null) {
            return null;
        } else {
            return getJoinType().toInt();
        }
    }

    /**
     * Seta a propriedade 'joinType' a partir de um valor inteiro.
     * @param joinType Tipo de join.
     */
    public void setJoinTypeInt(Integer joinType) {
        setJoinType(SearchJoinTypeEnum.fromInt(joinType));
    }

    public String getFieldNameFK() {
        return fieldNameFK;
    }

    public void setFieldNameFK(String fieldNameFK) {
        this.fieldNameFK = fieldNameFK;
    }

    public SearchMap getSearchMap() {
        return searchMap;
    }

    public void setSearchMap(SearchMap searchMap) {
        this.searchMap = searchMap;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }
}
