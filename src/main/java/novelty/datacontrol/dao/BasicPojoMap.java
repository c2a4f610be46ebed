package novelty.datacontrol.dao;

/**
 * Holds the main DataMap of a DAO.
 */
public class BasicPojoMap {

    private DataMap map;

    public BasicPojoMap(DataMap map) {
        this.map = map;
    }

    public DataMap getMap() {
        return map;
    }
}
