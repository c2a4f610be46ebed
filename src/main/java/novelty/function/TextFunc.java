/*
 * Static string helpers for padding to a length, counting or stripping characters, replacing
 * accented letters and ordinal marks with plain ones, and changing capitalization. The accent
 * tables are shared by removeAccents, clearCharacters and getLettersAndNumbers.
 */
package novelty.function;

import novelty.function.enumerator.CompleteTypeEnum;

@Deprecated
public class TextFunc {

	/**
	 * Index-aligned with WITHOUT_ACCENT: each letter here is replaced by the letter at the same
	 * position there, so both 40-entry arrays must keep the same order. getLettersAndNumbers also
	 * uses this list as the accented letters to keep.
	 */
	private static char[] ACCENT = { 'À', 'à', 'Á', 'á', 'Â', 'â', 'Ã', 'ã', 'È', 'è', 'É', 'é', 'Ê', 'ê', 'Ì', 'ì', 'Í', 'í', 'Î', 'î', 'Ò',
			'ò', 'Ó', 'ó', 'Ô', 'ô', 'Õ', 'õ', 'Ù', 'ù', 'Ú', 'ú', 'Û', 'û', 'Ü', 'ü', 'Ç', 'ç', 'Ñ', 'ñ' };
	
	private static char[] WITHOUT_ACCENT = { 'A','a','A','a','A','a','A','a','E','e','E','e','E','e','I','i','I','i','I','i','O','o','O','o','O','o','O','o','U','u','U','u','U','u','U','u','C','c','N','n' };
	/**
	 * Each ordinal mark maps by position to a period in WITHOUT_SPECIAL_CHARACTER.
	 */
	private static char[] SPECIAL_CHARACTER = { 'º','ª' };
	private static char[] WITHOUT_SPECIAL_CHARACTER = {'.','.'};
	
	public static String completeRight(String txt, char chr, int length) {
		return complete(txt, chr, length, CompleteTypeEnum.right);
	}
	
	public static String completeLeft(String txt, char chr, int length) {
		return complete(txt, chr, length, CompleteTypeEnum.left);
	}
	
	/**
	 * Only pads and never truncates: text already at or past length comes back unchanged, and a
	 * null text is padded from empty. Any type other than right pads on the left, so completeLeft
	 * of 7 with '0' to 3 gives 007.
	 */
	public static String complete(String txt, char chr, int length, CompleteTypeEnum type) {
		if (txt == null) {
			txt = "";
		}
		
		StringBuilder result = new StringBuilder(txt);

		if (type.equals(CompleteTypeEnum.right)) {
			for (int i = txt.length(); i < length; i++) {
				result.append(chr);
			}
		} else {
			for (int i = txt.length(); i < length; i++) {
				result.insert(0, chr);
			}
		}

		return result.toString();
	}
	
	public static int countCharacters(String text, char character) {
	       if (UtilFunc.isClear(text)) {
	    	   return 0;
	       }
	           
	       int r = 0;
	           
	       for (int i = 0; i < text.length(); i++) {
	          if (text.charAt(i) == character) {
	    	      r++;   
	          }
	       }
	        
	       return r;	
	}
	
	/**
	 * Removes accents first, then turns each ordinal mark into a period, so nº becomes n followed
	 * by a period.
	 */
	public static String clearCharacters(String str) {
		if (UtilFunc.isClear(str)) {
			return str;
		}
		
		String r = removeAccents(str);
		
		for (int i=0;i < SPECIAL_CHARACTER.length;i++) {
			 r = r.replace(SPECIAL_CHARACTER[i], WITHOUT_SPECIAL_CHARACTER[i]);
		}
		
		return r;
	}
	
	public static String removeAccents(String str) {
		if (UtilFunc.isClear(str)) {
			return str;
		}
		
		for (int i=0;i < ACCENT.length;i++) {
			 str = str.replace(ACCENT[i], WITHOUT_ACCENT[i]);
		}
		
		return str;
	}
	
	public static String adjustString(String value) {
		if (value == null) {
			return "";
		}
		
		return value;
	}
	
	/**
	 * Both str and the array must be non-null; each entry is removed as a literal substring, in
	 * array order.
	 */
	public static String cleanString(String str, String[] chrsCleaning) {
		for (String chrCleaning : chrsCleaning) {
			str = str.replace(chrCleaning, "");
		}
		
		return str;
	}

	
	/**
	 * Character.isDigit also accepts non-ASCII digits; a-1.2 gives 12.
	 */
	public static String onlyNumbers(String str) {
		 StringBuffer buffer = new StringBuffer();
		 for (int i = 0; i < str.length(); i++) {
		       if (Character.isDigit(str.charAt(i))) {
		           buffer.append(str.charAt(i));	
		       }
		 } 
		 return buffer.toString();
	}
	
	/**
	 * Lower-cases everything, then upper-cases the first letter of each piece split on single
	 * spaces. Empty pieces from repeated spaces still get their separator, so HELLO  world gives
	 * Hello  World, but String.split drops trailing empty pieces and with them any trailing
	 * spaces.
	 */
	public static String convFirstCharsToUpper(String str) {
		if (str == null || str.trim().equals("")) {
			return str;
		}
		
		StringBuffer result = new StringBuffer();
		
		String[] strs = str.toLowerCase().split(" ");
		
		for (int i = 0; i < strs.length; i++) {
			if (i > 0) {
				result.append(" ");
			}

			if (strs[i] == null || strs[i].trim().equals("")) {
				continue;
			}
			
			result.append(new StringBuilder(String.valueOf(Character.toUpperCase(strs[i].charAt(0)))).append(strs[i].substring(1)).toString());
		}
		
		return result.toString();
	}
	
	/**
	 * Upper-cases only the first non-space character and keeps the leading spaces, so "  abc"
	 * gives "  Abc"; text made only of spaces comes back unchanged.
	 */
	public static String convFirstCharToUpper(String str) {
		if (UtilFunc.isClear(str)) {
			return str;
		}
		
		for(int i=0;i < str.length();i++) {
		    if (str.charAt(i) == ' ') continue;
			String r = str.substring(0, i);
		    r += String.valueOf(str.charAt(i)).toUpperCase();
		    if (str.length() > i+1) {
		    	r += str.substring(i+1);
		    }
		    return r;
		}
		
		return str;
	}
	
	/**
	 * Keeps ASCII letters and digits plus the accented letters in ACCENT and drops everything
	 * else, so ção-1 gives ção1. Null stays null, and blank text gives an empty string.
	 */
	public static String getLettersAndNumbers(String text) {
		  if (text == null) { 
			  return null;
		  }
		  
		  if (text.trim().equals("")) {
			  return "";
		  }
		  
		  String accents = new String(ACCENT);
	      StringBuilder r = new StringBuilder();
	      for (int i=0;i < text.length();i++) {
	    	  char chr = text.charAt(i);
	    	  if ((chr >= '0' && chr <= '9') || (chr >= 'a' && chr <= 'z') || (chr >= 'A' && chr <= 'Z')) {
	    		  r.append(chr);
	    	  } else if (accents.indexOf(chr) >= 0) {
	    		  r.append(chr);
	    	  }
	      }
	      
	      return r.toString();
	}
}
