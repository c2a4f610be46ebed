package novelty.datacontrol.dao;

/**
 * Map of an object held in a property of the main pojo, filled from the same row.
 */
public class DataMapObject extends DataMap {

    private String propertyPojoInstance;

    public String getPropertyPojoInstance() {
        return propertyPojoInstance;
    }

    public void setPropertyPojoInstance(String propertyPojoInstance) {
        this.propertyPojoInstance = propertyPojoInstance;
    }
}
