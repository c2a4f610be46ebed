package novelty.datacontrol.dao;

import java.util.regex.Matcher;

/**
 * the tag WHERE_MAIN inside the SQL is replaced by the where clause
 * when the SQL is converted to the string really executed
 */
public class ControlSQL {

    //placeholder replaced by the where clause in getSQL()
    public final String WHERE = "WHERE_MAIN";

    private String sql;
    /**
     * conditions that form the where clause placed at WHERE_MAIN
     * when there are no conditions the clause is ' ' and, with emptyNoWhere, the SQL can't execute
     */
    private String where;

    /**
     * True by default, so canExecute refuses SQL with no conditions until this is turned off.
     */
    private boolean emptyNoWhere = true;
    private String preparedCriteria;

    public ControlSQL() {
        sql = "";
        where = "";
    }

    /**
     * Normalizes the conditions to start with "where". A leading "and" or "or" (any case) is
     * replaced, so "and a = 1" becomes " where a = 1 ". Blank input gives a single space.
     */
    private String makeWhere(String where) {
        if (where == null || where.trim().equals("")) {
            return " ";
        } else {
            where = where.trim();
            String lowerWhere = where.toLowerCase();
            if (lowerWhere.matches("(?s)where\\b.*")) {
                return new StringBuilder(" ").append(where).append(" ").toString();
            } else if (lowerWhere.matches("(?s)and\\b.*")) {
                return new StringBuilder(" where ").append(where.substring(3, where.length()).trim()).append(" ").toString();
            } else if (lowerWhere.matches("(?s)or\\b.*")) {
                return new StringBuilder(" where ").append(where.substring(2, where.length()).trim()).append(" ").toString();
            } else {
                return new StringBuilder(" where ").append(where).append(" ").toString();
            }
        }
    }

    public boolean canExecute() {
        if (!isEmptyNoWhere()) {
            return true;
        } else {
            String clause = getWhere();
            if (clause == null || clause.trim().equals("")) {
                return false;
            } else {
                return true;
            }
        }
    }

    public String getWhere() {
        return makeWhere(where);
    }

    /**
     * Pieces are joined with no separator, so each one must bring its own spacing and leading
     * "and"/"or".
     */
    public void addWhere(String where) {
        this.where = new StringBuilder(this.where).append(where).toString();
    }

    public String getSQL() {
        // Only the first WHERE_MAIN is replaced; SQL without the tag is returned unchanged.
        return sql.replaceFirst(WHERE, Matcher.quoteReplacement(getWhere()));
    }

    public void addSQL(String sql) {
        this.sql = new StringBuilder(this.sql).append(sql).toString();
    }

    public boolean isEmptyNoWhere() {
        return emptyNoWhere;
    }

    public void setEmptyNoWhere(boolean emptyNoWhere) {
        this.emptyNoWhere = emptyNoWhere;
    }

    public String getPreparedCriteria() {
        // Drops the leading " where" (6 characters), so " where a = 1 " gives " a = 1 ". Requires
        // at least one condition: with none, getWhere returns " " and substring(6) throws
        // StringIndexOutOfBoundsException.
        this.preparedCriteria = getWhere().substring(6);
        return preparedCriteria;
    }

    public void setPreparedCriteria(String preparedCriteria) {
        this.preparedCriteria = preparedCriteria;
    }
}
