package novelty.datacontrol;

import java.sql.ResultSet;

import novelty.datacontrol.dao.OpenSQLListener;

/**
 * classe abstrata
 * implementa a interface OpenSQLListener, visto que a maioria da execução de sql será para percorrermos o ResultSet,
 * então implementaremos apenas o que é comum, ou seja, apenas o laço.
 */
public abstract class OpenSQLListenerFor implements OpenSQLListener {

    /**
     * metodo abstrato onFor()
     * é o bloco executado dentro do laço, uma vez para cada linha do ResultSet
     *
     * @throws Exception Can Trown Exception
     */
    public abstract void onFor(ResultSet rs) throws Exception;

    @Override
    public void onOpen(ResultSet rs) throws Exception {
        // rs.next() is called before each onFor, so onFor must not move the cursor itself or rows
        // are skipped. An empty ResultSet never calls onFor.
        while (rs.next()) {
            //aqui temos a execução do metodo abstrato.
            //o metodo abstrato irá depender de implementação
            onFor(rs);
        }
    }
}
