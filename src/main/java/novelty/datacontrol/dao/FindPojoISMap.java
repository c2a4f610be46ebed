/*
 * Describes how to find a reduced pojo: the code column and its type, the description column,
 * extra columns set by property name, and the class to create, which is BasicPojoIS unless
 * changed. addField returns the same map, so calls chain, as in BrandDAO.
 */
package novelty.datacontrol.dao;

import java.util.ArrayList;
import java.util.List;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.pojo.BasicPojoIS;

/**
 * Columns used to find a BasicPojoIS (id, code, description and additional fields).
 */
public class FindPojoISMap {

    private String fieldCode;
    /**
     * The data type of the code column, for example dcString for brand codes such as "VW".
     */
    private DataTypeEnum fieldCodeType;
    private String fieldDescription;
    private List<DataFieldMap> fields = new ArrayList<>();
    /**
     * Any class set here must have a setter for each extra field, as BrandIS has setActive for
     * active.
     */
    private Class pojoClass = BasicPojoIS.class;

    public FindPojoISMap(String fieldCode, DataTypeEnum fieldCodeType, String fieldDescription) {
        this.fieldCode = fieldCode;
        this.fieldCodeType = fieldCodeType;
        this.fieldDescription = fieldDescription;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public DataTypeEnum getFieldCodeType() {
        return fieldCodeType;
    }

    public String getFieldDescription() {
        return fieldDescription;
    }

    /**
     * Additional fields, set on the pojo class by their property names.
     */
    public List<DataFieldMap> getFields() {
        return fields;
    }

    public FindPojoISMap addField(DataFieldMap field) {
        fields.add(field);
        return this;
    }

    public Class getPojoClass() {
        return pojoClass;
    }

    public void setPojoClass(Class pojoClass) {
        this.pojoClass = pojoClass;
    }
}
