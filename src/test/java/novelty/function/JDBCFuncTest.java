/*
 * Checks JDBCFunc conversions between Java values and SQL literal text for each DataTypeEnum, the
 * reverse conversion of values read from JDBC, and building or-joined conditions from lists of ids
 * or pojos.
 */
package novelty.function;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.pojo.BasicPojo;

class JDBCFuncTest {

	@Test
	void turnsJavaValuesIntoSqlLiterals() {
		Date date = new GregorianCalendar(2021, Calendar.JANUARY, 5, 15, 30, 0).getTime();
		// Quotes are doubled inside the quoted literal.
		assertEquals("'O''Brien'", JDBCFunc.parseJavaObjToSqlStr("O'Brien", DataTypeEnum.dcString));
		// Blank text becomes the keyword null, while an empty date and a null value give a Java
		// null.
		assertEquals("null", JDBCFunc.parseJavaObjToSqlStr(" ", DataTypeEnum.dcString));
		// Integer conversion drops the fraction: 12.7 becomes 12, not 13.
		assertEquals("12", JDBCFunc.parseJavaObjToSqlStr("12.7", DataTypeEnum.dcInteger));
		assertEquals("5", JDBCFunc.parseJavaObjToSqlStr(5, DataTypeEnum.dcLong));
		// dcBoolean writes the character 'T' while dcBool writes a bare true or false.
		assertEquals("'T'", JDBCFunc.parseJavaObjToSqlStr(true, DataTypeEnum.dcBoolean));
		assertEquals("false", JDBCFunc.parseJavaObjToSqlStr(false, DataTypeEnum.dcBool));
		assertEquals("'2021-01-05'", JDBCFunc.parseJavaObjToSqlStr(date, DataTypeEnum.dcDate));
		assertEquals("'2021-01-05'", JDBCFunc.parseJavaObjToSqlStr("05/01/2021", DataTypeEnum.dcDate));
		assertNull(JDBCFunc.parseJavaObjToSqlStr("", DataTypeEnum.dcDate));
		// The scale argument rounds 1234.5678 to 1234.568.
		assertEquals("1234.568", JDBCFunc.parseJavaObjToSqlStr(new BigDecimal("1234.5678"), DataTypeEnum.dcBigDecimal, 3));
		assertEquals("'15:30:00'", JDBCFunc.parseJavaObjToSqlStr(date, DataTypeEnum.dcTime));
		assertNull(JDBCFunc.parseJavaObjToSqlStr(null, DataTypeEnum.dcLong));
	}

	@Test
	void turnsSqlValuesIntoJavaObjects() {
		assertEquals(7L, JDBCFunc.parseSqlObjToJavaObj(7, DataTypeEnum.dcLong));
		// A null boolean reads as false and the text T reads as true.
		assertEquals(false, JDBCFunc.parseSqlObjToJavaObj(null, DataTypeEnum.dcBoolean));
		assertEquals(true, JDBCFunc.parseSqlObjToJavaObj("T", DataTypeEnum.dcBoolean));
		assertNull(JDBCFunc.parseSqlObjToJavaObj("", DataTypeEnum.dcString));
		assertEquals(new GregorianCalendar(2021, Calendar.JANUARY, 5).getTime(),
				JDBCFunc.parseSqlObjToJavaObj(java.sql.Date.valueOf("2021-01-05"), DataTypeEnum.dcDate));
		Calendar time = Calendar.getInstance();
		// The time comes back as a java.util.Date whose hour of day is 15.
		time.setTime((Date) JDBCFunc.parseSqlObjToJavaObj(java.sql.Time.valueOf("15:30:00"), DataTypeEnum.dcTime));
		assertEquals(15, time.get(Calendar.HOUR_OF_DAY));
		assertEquals(boolean.class, JDBCFunc.getClassFromType(DataTypeEnum.dcBool));
	}

	@Test
	void buildsOrLists() throws Exception {
		assertEquals(" id = 1 or id = 2 ", JDBCFunc.genListOr("id", Arrays.asList(1, 2)));
		BasicPojo pojo = new BasicPojo();
		pojo.setId(9L);
		// A pojo list uses the name as a prefix and the pojo's id, giving brand.id = 9.
		assertEquals(" brand.id = 9 ", JDBCFunc.genListOr("brand", Arrays.asList(pojo)));
		// An empty list gives null, not an empty condition.
		assertNull(JDBCFunc.genListOr("id", Arrays.asList()));
		assertEquals("'2010-01-05'", JDBCFunc.parseDateStringToSqlStr("5/1/2010"));
	}
}
