/*
 * Performs a structural check on an e-mail address string rather than a full syntax validation.
 */
package novelty.email;

import novelty.function.UtilFunc;

public class EmailFunc {

	public static boolean isValidEmail(String email) {
		
		if (UtilFunc.isClear(email))
			return false;
		
		boolean error = false;
		int posArroba = email.indexOf('@');
		int posPontoApArroba = email.indexOf('.', posArroba + 1);
		int posArroba2 = email.indexOf('@', posArroba + 1);
		char[] chrInvalidos = {' ', ','};
		
		if (posArroba <= 0)
			error = true;
		else if (posArroba2 >= 0)
			error = true;
		else if (posPontoApArroba < 0)
			error = true;
		else if (email.length() < 5)
			error = true;
		else if (email.endsWith("@"))
			error = true;
		else if (email.startsWith("."))
			error = true;
		else if ( email.endsWith(".") )
			error = true;
		else {
			for (char chr : chrInvalidos)
				if (email.indexOf(chr) >= 0) {
					error = true;				
					break;
				}			
		}
		
		return ! error;
	}
	
}
