package novelty.datacontrol.dao;

import novelty.datacontrol.search.SearchMap;

/**
 * <p>
 * is used to map object of detail (dependents)<br/>
 * <br/>
 * <b>imagine this scene o we have 1x1 photo and a car<br/>
 * try load Car and bring your photo after loading the car, or lazy and then you get the photo when needed<br/>
 * <br/>
 * <p>
 * if you already has a DataMap to this object (photo, for example), so,
 * it can be given as dataMapDetail<br/>
 */
public class DataDetailMap {

    private String propertyName; //this is property name of object(POJO)
    private String parentPropertyName; //this is the property name of father
    /**
     * The DAO used for the detail object, not for the parent.
     */
    private BasicDAOJDBC basicDAOJDBC;
    /**
     * Only the constructors that take a lazy argument can set this to true.
     */
    private boolean lazy = false;
    /**
     * Set only by the constructors that take a SearchMap; otherwise null.
     */
    private SearchMap searchMap;
    /**
     * Set only by the constructors that take a DataMap; otherwise null. No constructor sets both
     * this and searchMap.
     */
    private DataMap dataMapDetail;

    /**
     * @param propertyName       propertyName
     * @param parentPropertyName parentPropertyName
     * @param basicDAOJDBC       basicDAOJDBC
     */
    public DataDetailMap(String propertyName, String parentPropertyName, BasicDAOJDBC basicDAOJDBC) {
        // Eager detail with neither a search map nor a detail DataMap.
        this.propertyName = propertyName;
        this.parentPropertyName = parentPropertyName;
        this.basicDAOJDBC = basicDAOJDBC;
        this.lazy = false;
    }

    /**
     * @param propertyName       propertyName
     * @param parentPropertyName parentPropertyName
     * @param basicDAOJDBC       basicDAOJDBC
     * @param lazy               lazy
     */
    public DataDetailMap(String propertyName, String parentPropertyName, BasicDAOJDBC basicDAOJDBC, boolean lazy) {
        // Same as the three-argument constructor, but the caller chooses lazy or eager loading.
        this.propertyName = propertyName;
        this.parentPropertyName = parentPropertyName;
        this.basicDAOJDBC = basicDAOJDBC;
        this.lazy = lazy;
    }

    /**
     * @param propertyName       propertyName
     * @param parentPropertyName parentPropertyName
     * @param basicDAOJDBC       basicDAOJDBC
     * @param dataMapDetail      dataMapDetail
     */
    public DataDetailMap(String propertyName, String parentPropertyName, BasicDAOJDBC basicDAOJDBC, DataMap dataMapDetail) {
        // Eager detail that reuses an existing DataMap of the detail object.
        this.propertyName = propertyName;
        this.parentPropertyName = parentPropertyName;
        this.basicDAOJDBC = basicDAOJDBC;
        this.lazy = false;
        this.dataMapDetail = dataMapDetail;
    }

    /**
     * @param propertyName       propertyName
     * @param parentPropertyName parentPropertyName
     * @param basicDAOJDBC       basicDAOJDBC
     * @param lazy               lazy
     * @param dataMapDetail      dataMapDetail
     */
    public DataDetailMap(String propertyName, String parentPropertyName, BasicDAOJDBC basicDAOJDBC, boolean lazy, DataMap dataMapDetail) {
        // Reuses an existing DataMap of the detail object and lets the caller choose lazy loading.
        this.propertyName = propertyName;
        this.parentPropertyName = parentPropertyName;
        this.basicDAOJDBC = basicDAOJDBC;
        this.lazy = lazy;
        this.dataMapDetail = dataMapDetail;
    }

    /**
     * @param propertyName       propertyName
     * @param parentPropertyName parentPropertyName
     * @param basicDAOJDBC       basicDAOJDBC
     * @param searchMap          searchMap
     */
    public DataDetailMap(String propertyName, String parentPropertyName, BasicDAOJDBC basicDAOJDBC, SearchMap searchMap) {
        // Eager detail located through the given SearchMap.
        this.propertyName = propertyName;
        this.parentPropertyName = parentPropertyName;
        this.basicDAOJDBC = basicDAOJDBC;
        this.lazy = false;
        this.searchMap = searchMap;
    }

    /**
     * @param propertyName       propertyName
     * @param parentPropertyName parentPropertyName
     * @param basicDAOJDBC       basicDAOJDBC
     * @param lazy               lazy
     * @param searchMap          searchMap
     */
    public DataDetailMap(String propertyName, String parentPropertyName, BasicDAOJDBC basicDAOJDBC, boolean lazy, SearchMap searchMap) {
        // Located through the given SearchMap, with lazy loading chosen by the caller.
        this.propertyName = propertyName;
        this.parentPropertyName = parentPropertyName;
        this.basicDAOJDBC = basicDAOJDBC;
        this.lazy = lazy;
        this.searchMap = searchMap;
    }

    /**
     * get property name of you Object.
     * example: employee.getCar() --> property name is car
     *
     * @return String property
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * set name of property name
     * example: employee.getCar() --> property name is car
     *
     * @param propertyName PropertyName
     */
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * the DAO of the detail object
     *
     * @return BasicDAOJDBC return a BasicDAOJDBC
     */
    public BasicDAOJDBC getBasicDAOJDBC() {
        return basicDAOJDBC;
    }

    /**
     * the DAO of the detail object
     *
     * @param basicDAOJDBC BasicDAOJDBC
     */
    public void setBasicDAOJDBC(BasicDAOJDBC basicDAOJDBC) {
        this.basicDAOJDBC = basicDAOJDBC;
    }

    /**
     * name parent property<br/>
     * imagine this scene o we have 1x1 photo and a car<br/>
     * The photo "carPhoto" has the parent property ---> "car" (property), then we will be
     * informed his the name of property father.
     *
     * @return return the name of the parent property.
     */
    public String getParentPropertyName() {
        return parentPropertyName;
    }

    /**
     * Property of the parent object that the detail refers to.
     */
    public void setParentPropertyName(String parentPropertyName) {
        this.parentPropertyName = parentPropertyName;
    }

    /**
     * When true, the detail is brought when needed instead of right after the parent is loaded.
     */
    public boolean isLazy() {
        return lazy;
    }

    public void setLazy(boolean lazy) {
        this.lazy = lazy;
    }

    /**
     * Null unless a SearchMap constructor or the setter supplied one.
     */
    public SearchMap getSearchMap() {
        return searchMap;
    }

    public void setSearchMap(SearchMap searchMap) {
        this.searchMap = searchMap;
    }

    /**
     * Null unless a DataMap constructor or the setter supplied one.
     */
    public DataMap getDataMapDetail() {
        return dataMapDetail;
    }

    public void setDataMapDetail(DataMap dataMapDetail) {
        this.dataMapDetail = dataMapDetail;
    }
}
