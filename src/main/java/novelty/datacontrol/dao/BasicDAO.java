package novelty.datacontrol.dao;

import java.util.List;

import novelty.datacontrol.pojo.BasicPojo;
import novelty.datacontrol.pojo.BasicPojoIS;
import novelty.datacontrol.search.SearchMap;
import novelty.datacontrol.search.SearchSelectionMap;

/**
 * Here are basic methods of Persistence (CRUD).
 * persist       (update or insert)
 * delete        (delete)
 * findAll       (Select)
 * findById      (Select)
 */
public abstract class BasicDAO {

    /**
     * generate string to use on sql query, for example
     * select * from brand
     * where name like '%teste%' AND [list] --> here is generate list of id
     * return like " (id = 1 or id = 2 or id = 3) "
     *
     * @param elements object
     * @return string, or null if the list is null or empty
     */
    public static String generateSQLList(List elements) {
        // Defaults to the field "id" joined with "or", without quotes.
        return generateSQLList("id", elements, "or");
    }

    public static String generateSQLList(String field, List elements, String separate) {
        return generateSQLList(field, elements, separate, false);
    }

    /**
     * Example: field "id", elements [1, 2, 3], separate "or" builds " or id = 1 or id = 2 or id =
     * 3". The leading 2 + 2 characters are then removed, giving " (id = 1 or id = 2 or id = 3) ".
     * A null or empty list returns null, so a caller concatenating the result must check it first.
     */
    public static String generateSQLList(String field, List elements, String separate, boolean addQuoter) {
        if (elements != null && elements.size() != 0) {
            StringBuilder ret = new StringBuilder();
            // The prefix is built once and repeated before every element, so each term carries its
            // own separator and field.
            String sep = new StringBuilder(" ").append(separate).append(" ").append(field).append(" = ").toString();
            String quoter = "'";
            for (int i = 0; i < elements.size(); i++) {
                if (!addQuoter) {
                    // Without addQuoter the value goes in as its String form, so numbers stay
                    // unquoted.
                    ret.append(new StringBuilder(sep).append(elements.get(i)).toString());
                } else {
                    // quotes inside the value are doubled so they stay part of the literal
                    ret.append(new StringBuilder(sep).append(quoter)
                            .append(String.valueOf(elements.get(i)).replace("'", "''")).append(quoter).toString());
                }
            }
            // drop the leading " <separate> "
            ret.delete(0, 2 + separate.length());
            // The parentheses keep the joined terms grouped when the result is placed after an AND
            // in a larger where clause.
            return new StringBuilder(" (").append(ret.toString()).append(") ").toString();
        }
        return null;
    }

    /**
     * persist method used to SAVE and UPDATE a register,
     * same as persist(pojo, false)
     *
     * @param pojo A Object
     * @return boolean
     * @throws java.lang.Exception can trown exception
     */
    public boolean persist(BasicPojo pojo) throws Exception {
        // Always a non-batch operation.
        return persist(pojo, false);
    }

    /**
     * pojo = the Object to save,
     * isBatch, if true, is to do an operation in batch, but if false, do not.
     *
     * @param pojo    A Object
     * @param isBatch batch operation
     * @return boolean
     * @throws java.lang.Exception can trown exception
     */
    public abstract boolean persist(BasicPojo pojo, boolean isBatch) throws Exception;

    /**
     * salva todos os itens no BD.
     * "Batch Operation"
     *
     * @param pojo itens
     * @return return True se tudo ok.
     * @throws java.lang.Exception can trown exception
     */
    public abstract boolean persist(List<? extends BasicPojo> pojo) throws Exception;

    /**
     * deletes the given pojo
     *
     * @param pojo A Object
     * @return boolean
     * @throws java.lang.Exception can trown exception
     */
    public abstract boolean delete(BasicPojo pojo) throws Exception;

    /**
     * deletes the pojo with the given id
     *
     * @param id A Long
     * @return boolean
     * @throws java.lang.Exception can trown exception
     */
    public abstract boolean delete(Long id) throws Exception;

    /**
     * returns the next id to be used when saving
     *
     * @return Long
     * @throws java.lang.Exception can trown exception
     */
    public abstract Long getNextID() throws Exception;

    /**
     * Returns every register of the mapped table.
     */
    public abstract List findAll() throws Exception;

    /**
     * find objects by a condition
     *
     * @param criteria Data Condition
     * @return List
     * @throws java.lang.Exception can trown exception
     */
    public abstract List findCon(Object criteria) throws Exception;

    /**
     * find one object to ID
     *
     * @param id A ID
     * @return BasicPojo
     * @throws java.lang.Exception Can Trown Exception
     */
    public abstract BasicPojo findByID(Long id) throws Exception;

    /**
     * find a list of object to IDs
     *
     * @param ids Search IDs
     * @return List return a List
     * @throws java.lang.Exception Trown Exception
     */
    public abstract List<BasicPojo> findByIDList(List<Long> ids) throws Exception;

    /**
     * Search Map used to find data to ID and Code
     *
     * @return SearchMap return a Map
     */
    public abstract SearchMap getSearchMap();

    /**
     * generic method of select using a search selection map
     *
     * @param selection selection
     * @return List
     * @throws java.lang.Exception Trown Exception
     */
    public abstract List findConMap(SearchSelectionMap selection) throws Exception;

    /**
     * find a POJO that contains id and code, searching by code
     *
     * @param code Code
     * @return BasicPojoIS
     * @throws java.lang.Exception Trown Exception
     */
    public abstract BasicPojoIS findPojoISByCode(Object code) throws Exception;

    /**
     * Counterpart of findPojoISByCode that takes the Long id.
     */
    public abstract BasicPojoIS findPojoISByID(Long id) throws Exception;

}
