package novelty.datacontrol.search;

import java.util.ArrayList;
import java.util.List;

import novelty.datacontrol.dao.DataDetailMap;
import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.function.UtilFunc;

public class SearchMap {
    private String tableName;
    private String abbreviation;
    private Class pojoClass;

    private List<SearchField> fields = new ArrayList<SearchField>();
    private List<SearchMapFK> mapsFK = new ArrayList<SearchMapFK>();

    private List<DataDetailMap> details;

    public SearchMap() {
        addField(new SearchField(
                "id",
                "id",
                "ID",
                DataTypeEnum.dcLong,
                null,
                false,
                false));
    }

    /**
     * Construtor com PK optativa
     *
     * @param addFieldID true para adicionar o campo "id" ao mapa.
     */
    public SearchMap(boolean addFieldID) {
        if (addFieldID) {
            addField(new SearchField(
                    "id",
                    "id",
                    "ID",
                    DataTypeEnum.dcLong,
                    null,
                    false,
                    false));
        }
    }

    /**
     * Adiciona os campos informados na lista de campos especificada.
     * @param fieldsAdd Lista de campos a serem adicionados na lista.
     * @param listToAdd Lista de campos.
     */
    private void addFieldsToList(List<SearchField> fieldsAdd, List<SearchField> listToAdd) {
        if (fieldsAdd == null) {
            return;
        } else if (fieldsAdd.size() <= 0) {
            return;
        }

        for (SearchField f : fieldsAdd) {
            listToAdd.add(f);
        }
    }

    /**
     * Método que irá adicionar de forma recursiva todos os campos dos mapsFK.
     *  - Mapeamentos utilizados para dados dinâmicos não são adicionados na lista de campos.
     * @param listMap Lista de mapeamento a serem percorridos
     * @param listToAdd Lista de SearchField utilizada para armazenar os resultados
     */
    private void addFieldsToListFromMapFK(List<SearchMapFK> listMap, List<SearchField> listToAdd) {
        if (listMap == null) {
            return;
        } else if (listMap.size() <= 0) {
            return;
        }
        
        for (SearchMapFK map : listMap) {
            if (map.isUseDataMapObject() == false) {
                addFieldsToList(map.getFields(), listToAdd);

                addFieldsToListFromMapFK(map.getMapsFK(), listToAdd);
            }
        }
    }

    /**
     * Retorna uma lista de campos contendo todos os campos do mapa (inclusive os filhos).
     *  - Mapeamentos utilizados para dados dinâmicos não são adicionados na lista de campos.
     * @return Lista contendo todos os campos existentes nesta configuração de mapeamento
     */
    public List<SearchField> getAllFields() {
        List<SearchField> result = new ArrayList<SearchField>();

        addFieldsToList(getFields(), result);
        addFieldsToListFromMapFK(getMapsFK(), result);

        return result;
    }

    public SearchField getFieldByNameAlias(String nameAlias) {
        List<SearchField> allFields = getAllFields();
        if (allFields == null) {
            return null;
        }

        for (SearchField f : allFields) {
            if (UtilFunc.isClear(f.getNameAlias()) == false) {
                if (f.getNameAlias().equals(nameAlias)) {
                    return f;
                }
            }
        }

        return null;
    }

    private void addMapsFKToList(List<SearchMapFK> mapsFkAdd, List<SearchMapFK> listToAdd) {
        if (mapsFkAdd == null) {
            return;
        } else if (mapsFkAdd.size() <= 0) {
            return;
        }

        for (SearchMapFK f : mapsFkAdd) {
            listToAdd.add(f);
        }
    }

    private void addMapsFKToListFromList(List<SearchMapFK> listMap, List<SearchMapFK> listToAdd) {
        if (listMap == null) {
            return;
        } else if (listMap.size() <= 0) {
            return;
        }

        addMapsFKToList(listMap, listToAdd);

        for (SearchMapFK map : listMap) {
            addMapsFKToListFromList(map.getMapsFK(), listToAdd);
        }
    }
    
    public String getTableName() {
        return tableName;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
    public List<SearchField> getFields() {
        return fields;
    }
    public void setFields(List<SearchField> fields) {
        this.fields = fields;
    }
    public void addField(SearchField field) {
        if (field == null) {
            return;
        }

        field.setSearchMap(this);
        this.getFields().add(field);
    }
    public String getAbbreviation() {
        if (UtilFunc.isClear(abbreviation)) {
            return getTableName();
        } else {
            return abbreviation;
        }
    }
    public void setAbbreviation(String abbreviation) {

        this.abbreviation = abbreviation;
    }
    public List<SearchMapFK> getMapsFK() {
        return mapsFK;
    }
    public void setMapsFK(List<SearchMapFK> mapsFK) {
        this.mapsFK = mapsFK;
    }
    public void addMapFK(SearchMapFK mapFK) {
        if (mapFK == null ) {
            return;
        }

        mapFK.setSearchMap(this);

        this.getMapsFK().add(mapFK);
    }

    /**
     * Retorna uma lista contendo todos os mapeamentos de relacionamentos do mapa (inclusive os filhos).
     * @return Lista contendo todos os mapeamentos de relacionamentos existentes nesta configuração de mapeamento
     */
    public List<SearchMapFK> getAllMapsFK() {
        List<SearchMapFK> result = new ArrayList<SearchMapFK>();

        addMapsFKToListFromList(getMapsFK(), result);

        return result;
    }

    public Class getPojoClass() {
        return pojoClass;
    }

    public void setPojoClass(Class pojoClass) {
        this.pojoClass = pojoClass;
    }

    /**
     * Retona a lista de detalhes do mapa.
     * @return Lista de detalhes do mapa.
     */
    public List<DataDetailMap> getDetails() {
        if (this.details == null) {
            this.details = new ArrayList<DataDetailMap>();
        }

        return details;
    }

    /**
     * Setar a lista de detalhes do mapa.
     * @param details Lista de detalhes do mapa.
     */
    public void setDetails(List<DataDetailMap> details) {
        this.details = details;
    }

    /**
     * Adiciona um detalhe no mapa.
     * @param detailMap Detalhe que irá integrar o mapa.
     * @return <b>this</b> Utilizado para concatenação de métodos.
     */
    public SearchMap addDetail(DataDetailMap detailMap) {
        getDetails().add(detailMap);

        return this;
    }
}
