/*
 * Converts values between Java objects and SQL literal text, with a DataTypeEnum tag choosing the
 * conversion branch. parseJavaObjToSqlStr sends each tag to a parseJava…ToSqlStr helper that
 * renders a literal to splice into SQL text. parseSqlObjToJavaObj sends values read from the
 * database back to Java types, and getClassFromType gives the Java class for each tag. The
 * dispatchers return a Java null for a null input, while most helpers render it as the text null.
 * genListOr and the two createSQLDate methods build SQL fragments by concatenation, and the class
 * holds no state beyond its logger.
 */
package novelty.function;

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.pojo.BasicPojo;
import novelty.exception.NoveltyException;

@Deprecated
public final class JDBCFunc {

    private static final Logger LOGGER = Logger.getLogger(JDBCFunc.class.getName());

	/**
	 * Messages logged with the caught exception when a parse helper fails and returns null; the
	 * second one is used by both time helpers.
	 */
	public static final String ERRO_AO_FAZER_O_PARSE_DO_SQL_PARA_JAVA = "Erro ao fazer o parse do sql para java";

	public static final String ERRO_AO_FAZER_O_PARSE_DO_JAVA_PARA_SQL = "Erro ao fazer o parse do java para sql";

	private JDBCFunc() {
	}
	
	/**
	 * Fixes decimals at two, so a dcBigDecimal value is rendered as
	 * parseJavaBigDecimalToSqlStr(value, 2).
	 */
	public static String parseJavaObjToSqlStr(Object javaObj, DataTypeEnum type) {

		return parseJavaObjToSqlStr(javaObj, type, Integer.valueOf(2));
	}
	

	/**
	 * A null input returns Java null before the switch, not the text null the helpers produce;
	 * decimals only matters for dcBigDecimal.
	 */
	public static String parseJavaObjToSqlStr(Object javaObj, DataTypeEnum type, Integer decimals) {

		if (javaObj == null) {
			return null;
		}

		switch (type) {
			case dcString :
			    return parseJavaStrToSqlStr((String) javaObj);
			case dcInteger :
				// Integer and long values pass through BigDecimal, so numeric text is accepted,
				// and intValue or longValue drops the fraction: the text 12.7 becomes 12.
				return parseJavaIntegerToSqlStr(new BigDecimal(javaObj.toString()).intValue());
			case dcLong :
			    return parseJavaLongToSqlStr(new BigDecimal(javaObj.toString()).longValue());
			case dcBoolean :
			    return parseJavaBooleanToSqlStr((Boolean)javaObj);
			case dcDate :
				// A blank date string means no value, a Date is formatted directly, and any other
				// object is first parsed from its text by DateTimeUtil.parse.
				if ((javaObj instanceof String) && UtilFunc.isClear(javaObj.toString())) {
				     return null;
				}

				if (javaObj instanceof Date) {
                    return parseJavaDateToSqlStr((Date)javaObj);
				}

				return parseJavaDateToSqlStr(DateTimeUtil.parse(javaObj.toString()));
			case dcBigDecimal :
				return parseJavaBigDecimalToSqlStr(new BigDecimal(javaObj.toString()), decimals);
			case dcTime :
				// dcTime expects a java.util.Date and renders it quoted as HH:mm:ss.
				return parseJavaTimeToSqlStr((Date)javaObj);
			case dcBool :
				// dcBool renders unquoted true or false, unlike dcBoolean, which gives a quoted T
				// or F.
				return parseJavaBoolToSqlStr((Boolean)javaObj);
			default :
				LOGGER.info(new StringBuilder("Conversion from SQL object to Java object is not implmented for type: ").append(type).toString());
				return null;
		}
	}
	
	/**
	 * Converts a value read from the database into the Java type for its tag; dcBigDecimal and
	 * dcBool values are returned exactly as read.
	 */
	public static Object parseSqlObjToJavaObj(Object sqlObj, DataTypeEnum type) {
	     // a null boolean column is still converted (to false)
	     if (sqlObj == null && type != DataTypeEnum.dcBoolean) {
	    	 return null;
	     }
	     
	     switch (type) {
             case dcString:
            	 return parseSqlStrToJavaStr((String) sqlObj);
	         case dcInteger:
	 		     return parseSqlIntegerToJavaInteger((Integer) sqlObj);
	         case dcLong:
	        	 // The value's text is parsed into a Long, so a numeric object of another class is
	        	 // also accepted.
	        	 return parseSqlLongToJavaLong(new Long(sqlObj.toString()));
	         case dcBoolean:
	 			 if (sqlObj == null) {
	 				 return false;
	 			 }

	 			 // Only the text T or true gives true; any other text, such as F, 1 or TRUE, gives
	 			 // false.
	 			 return parseSqlBooleanToJavaBoolean(sqlObj.toString());
	         case dcDate: 
 			     return parseSqlDateToJavaDate((Date) sqlObj);
	         case dcBigDecimal:
	         case dcBool:
	        	 return sqlObj;
	         case dcTime :
	        	 return parseSqlTimeToJavaDate((Date) sqlObj);
	         default:
	        	 LOGGER.info(new StringBuilder("Conversion from SQL object to Java object is not implmented for type: ").append(type).toString());
	        	 return null;
	     }
	}

	/**
	 * Both boolean tags map to primitive boolean.class, and dcDate and dcTime share Date.class. A
	 * tag with no case falls out of the switch, is logged and gets Object.class.
	 */
	public static Class<?> getClassFromType(DataTypeEnum type) {
		switch (type) {
			case dcString: {
				return String.class;
			}
			case dcInteger: {
				return Integer.class;
			}
			case dcLong: {
				return Long.class;
			}
			case dcBoolean: {
				return boolean.class;
			}
			case dcDate:
			case dcTime: {
				return Date.class;
			}
			case dcBigDecimal: {
				return BigDecimal.class;
			}
			case dcBool: {
				return boolean.class;
			}
		}

		LOGGER.info(new StringBuilder("Class from type: ").append(type).append(" is not implemented").toString());

		return Object.class;
	}

	/**
	 * Text that UtilFunc.isClear reports as clear becomes null; anything else is returned
	 * unchanged.
	 */
	public static String parseSqlStrToJavaStr(String object) {
		  if (UtilFunc.isClear(object)) {
			  return null;
		  } 
	      
		  return object;
	}

	/**
	 * Round-trips the number through its decimal text; on a parse failure the exception is logged
	 * at WARNING and null is returned.
	 */
	public static Long parseSqlLongToJavaLong(Long object) {
		   if (object == null) {
			   return null;
		   }
		   
		   try {
		      return Long.parseLong(String.valueOf(object));
		   } catch (Exception e) {
			  LOGGER.log(Level.WARNING, ERRO_AO_FAZER_O_PARSE_DO_SQL_PARA_JAVA, e);
			  return null;
		   }
	}

	/**
	 * Same text round trip and failure handling as parseSqlLongToJavaLong, for Integer.
	 */
	public static Integer parseSqlIntegerToJavaInteger(Integer object) {
		 if (object == null) {
			 return null;
		 }
		 
		 try {
		    return Integer.parseInt(String.valueOf(object));
		 } catch (Exception e) {
			LOGGER.log(Level.WARNING, ERRO_AO_FAZER_O_PARSE_DO_SQL_PARA_JAVA, e);
			return null;
		 }
	}

	/**
	 * Reparses the Date's toString text with the pattern yyyy-MM-dd through DateTimeUtil; any
	 * exception is logged and yields null.
	 */
	public static Date parseSqlDateToJavaDate(Date object) {
		if (object == null) {
			return null;
		}

		try {
	        return DateTimeUtil.parse(object.toString(), "yyyy-MM-dd");
	    } catch (Exception e) {
	    	 LOGGER.log(Level.WARNING, ERRO_AO_FAZER_O_PARSE_DO_SQL_PARA_JAVA, e);
	    	 return null;
		}
	}

	public static boolean parseSqlBooleanToJavaBoolean(String object) {
		if ("T".equals(object) || "true".equals(object)) {
			return true;
		}

		return false;
	}

	/**
	 * A missing value becomes the text null so it can be spliced straight into a statement.
	 */
	public static String parseJavaLongToSqlStr(Long object) {
		if (object == null) {
			return "null";
		}
		
		return String.valueOf(object);
	}

	public static String parseJavaIntegerToSqlStr(Integer object) {
		if (object == null) {
			return "null";
		}
		
		return String.valueOf(object);
	}

	public static String parseJavaDateToSqlStr(Date object) {
		if (object == null) {
			return "null";
		}

		return DateTimeUtil.formatToStrSQL(object);
	}

	/**
	 * Takes a date already in text form: clear text gives the literal null, otherwise
	 * DateTimeUtilString converts it, and its declared NoveltyException passes to the caller.
	 */
	public static String parseDateStringToSqlStr(String object) throws NoveltyException {
		if (UtilFunc.isClear(object)) {
			return "null";
		}
		
		return DateTimeUtilString.parseDateToStrSQL(object);
	}

	/**
	 * The decimals count goes to BigDecimalUtil.parseBigDecimalToStrSQL, which builds the text.
	 */
	public static String parseJavaBigDecimalToSqlStr(BigDecimal object, Integer decimals) {
		if (object == null) {
			return "null";
		}
		
		return BigDecimalUtil.parseBigDecimalToStrSQL(object, decimals);
	}

	/**
	 * Takes a primitive, so a Boolean argument is unboxed at the call; the result is a quoted T or
	 * F.
	 */
	public static String parseJavaBooleanToSqlStr(boolean object) {
		if (object) {
			return "'T'";
		}

		return "'F'";
	}
	
	public static String parseJavaBoolToSqlStr(boolean value) {
		return String.valueOf(value);
	}

	/**
	 * Doubles single quotes and backslashes before wrapping the text in quotes, so it's becomes
	 * 'it''s' and a\b becomes 'a\\b'.
	 */
	public static String parseJavaStrToSqlStr(String object) {
		if (UtilFunc.isClear(object)) {
			return "null";
		}
		
		return String.format("'%s'", object.replace("'", "''").replace("\\", "\\\\"));
	}
	
	/**
	 * Unlike the other Java-to-SQL helpers, this one returns Java null for null input, not the
	 * text null; a formatting failure is logged and also gives null.
	 */
	private static String parseJavaTimeToSqlStr(Date javaObj) {
		 if (javaObj == null) {
			    return null;
		  }
			
		  try {
		     return String.format("'%s'", DateTimeUtil.formatTime(javaObj, "HH:mm:ss"));	
		  } catch (Exception e) {
              LOGGER.log(Level.WARNING, ERRO_AO_FAZER_O_PARSE_DO_JAVA_PARA_SQL, e);
  		      return null;
		  }
	}
	
	 /**
	  * Parses the value's text as HH:mm:ss through DateTimeUtil.parseTime; a failure is logged and
	  * returns null.
	  */
	 private static Object parseSqlTimeToJavaDate(Date sqlObj) {
		   if (sqlObj == null) {
			   return null;
		   }
		
		   try {
	          return DateTimeUtil.parseTime(sqlObj.toString(), "HH:mm:ss");
	       } catch (Exception e) {
              LOGGER.log(Level.WARNING, ERRO_AO_FAZER_O_PARSE_DO_JAVA_PARA_SQL, e);
  		      return null;
		   }
	 }
	 
     /**
      * Builds an OR chain comparing fieldName with each element; a null or empty list gives null.
      * Only the first element sets the mode: if it is a BasicPojo, every element is cast and its
      * id is compared with fieldName.id. Values are appended through toString without quoting, so
      * field c and list 1, 2 give " c = 1 or c = 2 ".
      */
     public static String genListOr(String fieldName, List<?> list) {
			if (list == null || list.isEmpty()) {
				return null;
			}
			
			boolean isPojo = (list.get(0) instanceof BasicPojo);
			
			StringBuilder sb = new StringBuilder();
			
			String orStr;
			
			if (isPojo) {
				orStr = new StringBuilder(" or ").append(fieldName).append(".id = ").toString();
			} else {
				orStr = new StringBuilder(" or ").append(fieldName).append(" = ").toString();
			}
			
			if (isPojo) {
				for (Object o : list) {
					sb.append(orStr).append(((BasicPojo)o).getId());
				}
			} else {
				for (Object o : list) {
					sb.append(orStr).append(o);
				}
			}

			// drop the leading " or"
			sb.delete(0, 3);
			// The trailing space keeps the fragment apart from whatever text is appended after it.
			sb.append(' ');
			
			return sb.toString();
    }
     
    /**
     * Builds an expression that renders a date column as dd/mm/yyyy text under the given alias,
     * putting a '0' before a day or month below 10: day 5 and month 3 become 05/03/ followed by
     * the year cast to varchar(4). field is inserted into the text several times, exactly as
     * given.
     */
    public static String createSQLDateToString(String field, String alias) {
		 return new StringBuilder(" ((case when cast(extract(day from ").append(field).append(" ) as int) < 10 then '0' || ").append(" cast(extract(day from  ").append(field).append(") as varchar(2)) ")
		                                   .append(" else cast(extract(day from  ").append(field).append(") as varchar(2)) end ) || '/' || ")
		                                   .append("(case when cast(extract(month from ").append(field).append(" ) as int) < 10 then '0' || ").append(" cast(extract(month from  ").append(field).append(") as varchar(2)) ")
		                                   .append(" else cast(extract(month from  ").append(field).append(") as varchar(2)) end ) || '/' || ")
		                                   .append("cast(extract(year from ").append(field).append(") as varchar(4)) ").append(") ").append(alias).append(" ").toString();
	}
	
	/**
	 * Same dd/mm/yyyy shape without zero padding, so day 5 and month 3 give 5/3/ then the year;
	 * the alias is attached with as.
	 */
	public static String createSQLDateToStringPostgres(String field, String alias) {
		return new StringBuilder("cast(extract(day from ").append(field).append(") as varchar(2)) || '/' || ")
				.append("cast(extract(month from ").append(field).append(") as varchar(2)) || '/' || ")
				.append("cast(extract(year from ").append(field).append(") as varchar(4)) ").append(" as ").append(alias).append(" ").toString();
	}
}
