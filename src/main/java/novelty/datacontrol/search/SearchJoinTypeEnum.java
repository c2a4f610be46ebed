/*
 * Lists the four join kinds a search map can use, each with an integer code that converts both
 * ways and a display label. The foreign variants swap the ON condition, so the joined table's FK
 * column matches the parent's id.
 */
package novelty.datacontrol.search;

public enum SearchJoinTypeEnum {
    /**
     * The codes 1 to 4 must stay in step with fromInt, or round trips through
     * SearchMapFK.setJoinTypeInt and getJoinTypeInt break.
     */
    leftJoin(1), innerJoin(2), foreignLeftJoin(3), foreignInnerJoin(4);

    private Integer value;

    private SearchJoinTypeEnum(Integer value) {
        this.value = value;
    }

    /**
     * Retorna o tipo de join correspondente ao valor inteiro informado.
     */
    public static SearchJoinTypeEnum fromInt(Integer value) {
        // A null or unknown code returns null rather than throwing, so the caller ends up with a
        // null join type.
        if (value == null) {
            return null;
        }

        switch (value) {
            case 1:
                return leftJoin;
            case 2:
                return innerJoin;
            case 3:
                return foreignLeftJoin;
            case 4:
                return foreignInnerJoin;
            default:
                return null;
        }
    }

    public Integer toInt() {
        return this.value;
    }

    /**
     * Retorna a descrição do tipo de join.
     * @return Descrição do tipo de join.
     */
    @Override
    public String toString() {
        switch (this) {
            case leftJoin:
                return "Left Join";
            case innerJoin:
                return "Inner Join";
            case foreignLeftJoin:
                return "Left Join com Relacionamento Estrangeiro";
            case foreignInnerJoin:
                return "Inner Join com Relacionamento Estrangeiro";
            default:
                return null;
        }
    }
}
