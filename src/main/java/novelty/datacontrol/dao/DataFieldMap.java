package novelty.datacontrol.dao;

import novelty.datacontrol.enumerator.DataTypeEnum;

/**
 * Maps one property of the pojo to one column of the table.
 */
public class DataFieldMap {

    private String propertyName;
    private String fieldName;
    private DataTypeEnum dataType;
    private Integer decimals = 2;
    private boolean readOnly = false;
    /**
     * Parameter class of the property's setter, when it is not the one of the data type.
     */
    private Class classParamOnSetToPojo;

    public DataFieldMap(String propertyName, String fieldName, DataTypeEnum dataType) {
        this.propertyName = propertyName;
        this.fieldName = fieldName;
        this.dataType = dataType;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public DataTypeEnum getDataType() {
        return dataType;
    }

    public Integer getDecimals() {
        return decimals;
    }

    public void setDecimals(Integer decimals) {
        this.decimals = decimals;
    }

    /**
     * A read-only field is read from the database but never inserted or updated.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Class getClassParamOnSetToPojo() {
        return classParamOnSetToPojo;
    }

    public void setClassParamOnSetToPojo(Class classParamOnSetToPojo) {
        this.classParamOnSetToPojo = classParamOnSetToPojo;
    }
}
