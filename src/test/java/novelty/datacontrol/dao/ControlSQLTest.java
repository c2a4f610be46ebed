/*
 * Checks how ControlSQL builds SQL. Where text replaces the WHERE_MAIN placeholder with " where "
 * and the criteria, canExecute stays false until there is a where, and a leading and or or is
 * dropped.
 */
package novelty.datacontrol.dao;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ControlSQLTest {

	@Test
	void buildsTheWhereFromAnIdList() {
		ControlSQL c = new ControlSQL();
		c.addSQL("select * from brand WHERE_MAIN order by id");
		assertFalse(c.canExecute());
		c.addWhere(BasicDAO.generateSQLList(Arrays.asList(1L, 2L, 3L)));
		// The quote in O'Neil is doubled to O''Neil, and the clause is joined with "or" and
		// wrapped in parentheses.
		c.addWhere(" and " + BasicDAO.generateSQLList("name", Arrays.asList("O'Neil"), "or", true));
		assertTrue(c.canExecute());
		assertEquals("select * from brand  where (id = 1 or id = 2 or id = 3)  and  (name = 'O''Neil')  order by id",
				c.getSQL());
		c = new ControlSQL();
		c.addSQL("select * from car WHERE_MAIN");
		// The "$1" and the backslash come out unchanged, so the placeholder is replaced by the
		// criteria literally rather than as a regex replacement with group references.
		c.addWhere("code = 'R$1\\'");
		assertEquals("select * from car  where code = 'R$1\\' ", c.getSQL());
	}

	@Test
	void dropsALeadingAndOrOr() {
		ControlSQL c = new ControlSQL();
		c.addWhere("and a = 1");
		assertEquals(" where a = 1 ", c.getWhere());
		assertEquals(" a = 1 ", c.getPreparedCriteria());
		c = new ControlSQL();
		c.addWhere("OR b = 2");
		assertEquals(" where b = 2 ", c.getWhere());
		c = new ControlSQL();
		// The "and" inside andamento and the "or" inside order_date are kept; only a leading
		// whole-word keyword is dropped.
		c.addWhere("order_date = 1 and andamento = 2");
		assertEquals(" where order_date = 1 and andamento = 2 ", c.getWhere());
		// An empty id list gives null rather than an empty clause.
		assertNull(BasicDAO.generateSQLList(Arrays.asList()));
	}
}
