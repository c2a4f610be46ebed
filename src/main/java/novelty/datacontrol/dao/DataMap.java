package novelty.datacontrol.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * It is map object of some class to database: its fields, details and mapped objects.<br/>
 * Only the declared properties are mapped, not every property of the Pojo.
 */
public class DataMap {

    /**
     * Primary key column is "id" unless changed.
     */
    private String primaryKeyFieldName = "id";
    private Class pojoClass;
    private List<DataFieldMap> fields;
    private List<DataDetailMap> details;
    private List<DataMapObject> objectsMap;

    /**
     * Created on first access, so this getter never returns null, even after setObjectsMap(null).
     */
    public List<DataMapObject> getObjectsMap() {
        if (objectsMap == null) {
            objectsMap = new ArrayList<>();
        }
        return objectsMap;
    }

    public void setObjectsMap(List<DataMapObject> objectsMap) {
        this.objectsMap = objectsMap;
    }

    /**
     * A null objectMap is ignored, unlike addField and addDetail. Returns this so calls can be
     * chained.
     */
    public DataMap addObjectMap(DataMapObject objectMap) {
        if (objectMap != null) {
            getObjectsMap().add(objectMap);
        }
        return this;
    }

    /**
     * get field mapped for a property<br/>
     * is only property field (COLUMN)<br/>
     *
     * @param propertyName getByProperty
     * @return DataFieldMap, or null if none matches
     */
    public DataFieldMap getByProperty(String propertyName) {
        // The first field whose property name matches exactly (case-sensitive) wins.
        for (DataFieldMap dfm : getFields()) {
            if (dfm.getPropertyName().equals(propertyName)) {
                return dfm;
            }
        }
        return null;
    }

    public List<DataFieldMap> getFields() {
        if (fields == null) {
            fields = new ArrayList<>();
        }
        return fields;
    }

    public void setFields(List<DataFieldMap> fields) {
        this.fields = fields;
    }

    /**
     * No null check; a null entry would break getByProperty.
     */
    public DataMap addField(DataFieldMap fieldMap) {
        getFields().add(fieldMap);
        return this;
    }

    public String getPrimaryKeyFieldName() {
        return primaryKeyFieldName;
    }

    public void setPrimaryKeyFieldName(String primaryKeyFieldName) {
        this.primaryKeyFieldName = primaryKeyFieldName;
    }

    public Class getPojoClass() {
        return pojoClass;
    }

    public void setPojoClass(Class pojoClass) {
        this.pojoClass = pojoClass;
    }

    public List<DataDetailMap> getDetails() {
        if (details == null) {
            details = new ArrayList<>();
        }
        return details;
    }

    public void setDetails(List<DataDetailMap> details) {
        this.details = details;
    }

    public DataMap addDetail(DataDetailMap detailMap) {
        getDetails().add(detailMap);
        return this;
    }
}
