package novelty.datacontrol.dao;

import java.sql.ResultSet;

/**
 * Recebe o ResultSet aberto por uma consulta.
 */
public interface OpenSQLListener {

    void onOpen(ResultSet rs) throws Exception;
}
