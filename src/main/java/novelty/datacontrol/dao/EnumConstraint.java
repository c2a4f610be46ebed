package novelty.datacontrol.dao;

/**
 * Kind of constraint violated in a database error.
 */
public enum EnumConstraint {
    unique, foreingDelete, foreingInsertUpdate;
}
