package novelty.datacontrol.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import novelty.function.UtilFunc;

/**
 * used to convert Error Database Message to user friendly message
 * when you receive a database exception you can pass here its message
 * and get a more 'readable' message
 */
public abstract class JDBCTreatment {

    private List<JDBCExceptionType> treatments;
    private Map<String, String> tables;

    /**
     * The lists are created before the hooks run so that addTreatment and addTable work inside
     * them. Subclass field initializers have not run yet at that point.
     */
    public JDBCTreatment() {
        treatments = new ArrayList<JDBCExceptionType>();
        tables = new HashMap<String, String>();
        onAddTreatments();
        onAddTables();
    }

    protected abstract void onAddTreatments();

    protected abstract void onAddTables();

    /**
     * decides the constraint type from the message:
     * "unique constraint" -> unique, "delete" -> foreingDelete,
     * otherwise foreingInsertUpdate
     *
     * @param errorMessage errorMessage
     * @return String
     */
    public String getMessage(String errorMessage) {
        // Unique is tested first, so a unique message that also contains "delete" is still treated
        // as unique. Matching is case-sensitive.
        if (errorMessage.contains("unique constraint") || errorMessage.contains("restrição de unicidade")) {
            return getMessage(errorMessage, EnumConstraint.unique);
        } else if (errorMessage.contains("delete") || errorMessage.contains("exclusão")) {
            return getMessage(errorMessage, EnumConstraint.foreingDelete);
        } else {
            return getMessage(errorMessage, EnumConstraint.foreingInsertUpdate);
        }
    }

    /**
     * get a friend and easy message to user<br/>
     * <br/>
     * For the errorMessage = "delete constraint exception\n ok,"Subscriber\.ID_SUBSCRIBER_TYPE_FK" violated - parent record found"<br/>
     * tables.put("Subscriber.ID_SUBSCRIBER_TYPE_FK", "Assinante");<br/>
     * this get something like:<br/>
     * Exclusão não permitida.\n
     * Existe relacionamento com a tabela \"Assinante\"
     *
     * @param errorMessage errorMessage
     * @param constraint   EnumConstraint
     * @return String
     */
    public String getMessage(String errorMessage, EnumConstraint constraint) {
        for (JDBCExceptionType treatment : treatments) {
            // The constraint name must appear between double quotes in the message and the
            // constraint type must match. The first registered treatment wins.
            if (errorMessage.contains("\"" + treatment.getErrorMessage() + "\"") && treatment.getConstraint().equals(constraint)) {
                return treatment.getTreatmentMessage();
            }
        }

        String tableTreatment = getTableTreatment(errorMessage);
        // A unique constraint with no registered treatment skips both branches and returns the raw
        // message.
        if (EnumConstraint.foreingDelete.equals(constraint) && !UtilFunc.isClear(tableTreatment)) {
            return new StringBuilder("Exclusão não permitida.\nExiste relacionamento com a tabela \"").append(tableTreatment).append("\"").toString();
        } else if (EnumConstraint.foreingInsertUpdate.equals(constraint) && !UtilFunc.isClear(tableTreatment)) {
            return new StringBuilder("Relacionamento com a tabela \"").append(tableTreatment).append("\" não encontrado").toString();
        }
        return errorMessage;
    }

    private String getTableTreatment(String errorMessage) {
        // only the second line is searched when the message has more than one
        String[] messages = errorMessage.split("\n");
        // For "delete constraint exception\n ok,\"Subscriber.ID_SUBSCRIBER_TYPE_FK\"..." only the
        // line after the first newline is searched.
        if (messages.length > 1) {
            errorMessage = messages[1];
        }
        // When several table keys occur in the line, HashMap iteration order decides which
        // friendly name is returned.
        for (String table : tables.keySet()) {
            if (errorMessage.contains(table)) {
                return tables.get(table);
            }
        }
        return null;
    }

    /**
     * the constraint is EnumConstraint.unique
     *
     * @param errorMessage     constraint name searched in the error message
     * @param treatmentMessage friendly message
     */
    public void addTreatment(String errorMessage, String treatmentMessage) {
        // Registered as a unique constraint, so getMessage applies it only to unique errors.
        treatments.add(new JDBCExceptionType(errorMessage, treatmentMessage, EnumConstraint.unique));
    }

    /**
     * @param errorMessage     constraint name searched in the error message
     * @param treatmentMessage friendly message
     * @param constraint       EnumConstraint
     */
    public void addTreatment(String errorMessage, String treatmentMessage, EnumConstraint constraint) {
        treatments.add(new JDBCExceptionType(errorMessage, treatmentMessage, constraint));
    }

    /**
     * add table and its friendly name
     * example: addTable("Subscriber", "Assinante");
     *
     * @param tableName      tableName
     * @param tableTreatment tableTreatment
     */
    public void addTable(String tableName, String tableTreatment) {
        tables.put(tableName, tableTreatment);
    }
}
