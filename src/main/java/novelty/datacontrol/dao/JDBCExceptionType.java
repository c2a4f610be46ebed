package novelty.datacontrol.dao;

/**
 * A constraint name, the friendly message shown for it and the kind of constraint.
 */
public class JDBCExceptionType {

    private String errorMessage;
    private String treatmentMessage;
    private EnumConstraint constraint;

    public JDBCExceptionType(String errorMessage, String treatmentMessage, EnumConstraint constraint) {
        this.errorMessage = errorMessage;
        this.treatmentMessage = treatmentMessage;
        this.constraint = constraint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTreatmentMessage() {
        return treatmentMessage;
    }

    public EnumConstraint getConstraint() {
        return constraint;
    }
}
