package novelty.function;

import novelty.exception.NoveltyException;

@Deprecated
public class DateTimeUtilString {

	/**
	 * Método para formatar Data (String) conforme a máscara informada.
	 * 
	 * @param maskDate
	 *            String com a mascara com ("d", "M" e "y") para dia, mês e ano respectivamente, ex: "dd/MM/yyyy", "yyyy-MM-dd", "dd" (para retornar somente o dia), "yyyy" (para retornar somente o ano), etc...
	 * @param date
	 *            String da data que será formatada, no seguinte formato: "dd/MM/yyyy"
	 * @return Dados do parâmetro: <code>date</code> formatada com a mascara informada no parâmetro: <code>maskDate</code>;
	 *         se a máscara for vazia, retorna a própria data (ou "" se a data for vazia);
	 *         se a data for vazia, retorna espaços no tamanho da máscara.
	 * @throws NoveltyException
	 *             Se o dia, mês ou ano tiver mais dígitos que a quantidade de caracteres "d", "M" ou "y" da máscara.
	 */
	public static String formatDate(String maskDate, String date) throws NoveltyException{
		
		if(UtilFunc.isClear(maskDate)){
			if(UtilFunc.isClear(date))
				return "";
			else
				return date;
		}else{
			if(UtilFunc.isClear(date))
				return TextFunc.completeLeft("", ' ', maskDate.length());
		}
		
		// The date must use '/' separators. Parts are parsed as integers, so leading zeros drop
		// here and are padded back to the mask width. "5/1/2010" with "yyyy-MM-dd" gives
		// "2010-01-05".
		String day   = String.valueOf(extractDay(date));
		String month = String.valueOf(extractMonth(date));
		String year  = String.valueOf(extractYear(date));
		
		int maskDayCount   = TextFunc.countCharacters(maskDate, 'd');
		int maskMonthCount = TextFunc.countCharacters(maskDate, 'M');
		int maskYearCount  = TextFunc.countCharacters(maskDate, 'y');
		
		if(maskDayCount > 0 && day.length() > maskDayCount) {
			throw new NoveltyException("Formato do dia inválido");
		}
		day = TextFunc.completeLeft(day, '0', maskDayCount);

		if(maskMonthCount > 0 && month.length() > maskMonthCount) {
			throw new NoveltyException("Formato do mês inválido");			
		}
		month = TextFunc.completeLeft(month, '0', maskMonthCount);

		if(maskYearCount > 0 && year.length() > maskYearCount) {
			throw new NoveltyException("Formato do ano inválido");			
		}
		year = TextFunc.completeLeft(year, '0', maskYearCount);

		return executeFormatationStringDate(day, 
				                            month, 
				                            year, 
				                            maskDayCount, 
				                            maskMonthCount, 
				                            maskYearCount, 
				                            maskDate);
	}

	/**
	 * No validation is done. A missing '/' makes substring throw, and non-digit text makes parsing
	 * throw NumberFormatException.
	 */
	public static int extractDay(String date) {
		int firstIndex = date.indexOf("/");
		return Integer.valueOf(date.substring(0, firstIndex));
	}

	public static int extractMonth(String date) {
		int firstIndex = date.indexOf("/");
		int secondIndex = date.indexOf("/", (firstIndex + 1));
		return Integer.valueOf(date.substring((firstIndex + 1), secondIndex));
	}

	/**
	 * Everything after the second '/' is taken as the year, so any trailing text makes the parse
	 * fail.
	 */
	public static int extractYear(String date) {
		int firstIndex = date.indexOf("/");
		int secondIndex = date.indexOf("/", (firstIndex + 1));
		return Integer.valueOf(date.substring((secondIndex + 1)));
	}

	/**
	 * Executa a formatação do parâmetro: <code>maskDate</code>
	 * 
	 * @param day
	 *            Dados do dia da data
	 * @param month
	 *            Dados do mês da data
	 * @param year
	 *            Dados do ano da data
	 * @param maskDayCount
	 *            Quantidade de caracteres do dia na máscara
	 * @param maskMonthCount
	 *            Quantidade de caracteres do mês na máscara
	 * @param maskYearCount
	 *            Quantidade de caracteres do ano na máscara
	 * @param maskDate
	 *            Formatação que será realizada (= "d", "M" e "y" para dia, mês e ano respectivamente)
	 * @return Final da formatação
	 */
	private static String executeFormatationStringDate(String day, String month, String year, int maskDayCount, int maskMonthCount, int maskYearCount, String maskDate) {
		// Each replacement is a run as long as the letter's total count in the mask, so each
		// letter's occurrences must be contiguous. With "d-d" the run "dd" is never found.
		// Replacement digits contain no mask letters, so the later replacements cannot hit earlier
		// output.
		String dayToReplace = TextFunc.completeLeft("", 'd', maskDayCount);
		String monthToReplace = TextFunc.completeLeft("", 'M', maskMonthCount);
		String yearToReplace = TextFunc.completeLeft("", 'y', maskYearCount);

		String r = maskDate;
		
		if (!UtilFunc.isClear(dayToReplace)) {
			r = r.replace(dayToReplace, day);
		}
		if (!UtilFunc.isClear(monthToReplace)) {
			r = r.replace(monthToReplace, month);
		}
		if (!UtilFunc.isClear(yearToReplace)) {
			r = r.replace(yearToReplace, year);
		}
		
		return r;
		
	}

	/**
	 * Método para retornar o último dia de um determinado mês.
	 * 
	 * @param month
	 *            Número do mês que deseja
	 * @param year
	 *            Ano, usado para verificar se fevereiro tem 29 dias
	 * @return 0 se for maior que mês 12 ou menor que mês 1, ou o último dia do mês que foi informado no parâmetro <code>month</code>
	 */
	public static int getLastDay(int month, int year) {

		//CALCULATE BISSEXTO
		if(month == 2){
			// February has 29 days when the year divides by 4, save century years that don't divide
			// by 400. The year is tested as even, then halved and tested again: 2012 gives 29, 2010
			// and 1900 give 28.
			if((year%2) != 0 || (year%100 == 0 && year%400 != 0))
			   return 28;
			else{
				year /= 2;
				if((year%2) != 0)
				   return 28;
				else
				   return 29;   
			}
		}else if (month == 4 || month == 6 || month == 9 || month == 11){
		    return 30;
		}else if (month <= 12 && month >= 1){
		    return 31;
		}
	    return 0;
	}

	/**
	 * Método para somar ou subtrair N dias para uma data informada.
	 * <p>
	 * <ul>
	 * <li>Caso for dezembro e acresentar algum dia, será incrementado +1 ano.</li>
	 * <li>Caso for janeiro e subtrair ou voltar algum dia, será subtraido -1 ano.</li>
	 * </ul>
	 * <p>
	 * @param date Data que será alterada, o seguinte formato é: "dd/MM/yyyy"
	 * @param days Dias a alterar, exemplo: se informar +10, somará 10 dias na data, se informar -10, subtrairá 10 dias na data
	 * @return Data alterada com o mais ou menos dias que foram informados no parâmetro: <code>days</code> com o seguinte formato a ser retornado: "dd/MM/yyyy"
	 */
	public static String addDays(String date, int days) throws NoveltyException{
		// Zero returns the input unchanged, without reformatting. Negative values go to
		// subtractDays as a positive count.
		if(days == 0) 
			return date;

		if(days > 0)
		   return plusDays(date, days);
		else
		   return subtractDays(date, -days);
	}

    private static String plusDays(String date, int days) throws NoveltyException{
        int day = extractDay(date);
        int month = extractMonth(date);
        int year = extractYear(date);

        int lastDay = getLastDay(month, year);

        // Each pass uses up the rest of the current month and moves to day 1 of the next.
        // 30/01/2011 + 5: days becomes 3 in February, so the result is 04/02/2011.
        while ((day + days) > lastDay) {
            days -= (lastDay - day + 1);
            day = 1;

            MonthYear monthYear = addMonths(month, year, 1);
            month = monthYear.getMonth();
            year = monthYear.getYear();
            
            lastDay = getLastDay(month, year);
        }

        day += days;
        // Rebuilt through formatDate so day and month are zero-padded.
        return DateTimeUtilString.formatDate("dd/MM/yyyy", "" + day + "/" + month + "/" + year);
    }

    private static String subtractDays(String date, int days) throws NoveltyException{

        int day = extractDay(date);
        int month = extractMonth(date);
        int year = extractYear(date);

        int lastDayPriorMonth;

        // Each pass steps back to the last day of the previous month. 03/03/2011 - 5: days becomes
        // 2 with day 28 of February, so the result is 26/02/2011.
        while ((day - days) < 1) {
            days -= day;
            
            MonthYear monthYear = addMonths(month, year, -1);
            month = monthYear.getMonth();
            year = monthYear.getYear();
            
            lastDayPriorMonth = getLastDay(month, year);
            day = lastDayPriorMonth;
        }

        day -= days;
        return DateTimeUtilString.formatDate("dd/MM/yyyy", "" + day + "/" + month + "/" + year);
    }

	/**
	 * Adiciona ou diminui meses de um mês/ano, conforme o valor positivo ou negativo da variável: <code>months</code>. <br />
	 * caso o valor da variável: <code>months</code> for igual a zero, o mês e o ano não são alterados, <br />
	 * caso o valor da variável: <code>months</code> for maior que zero, será adicionado os meses, <br />
	 * caso o valor da variável: <code>months</code> for menor que zero, será diminuído os meses.
	 */
	public static MonthYear addMonths(int month, int year, int months) {
		
		if(months == 0) {
			return new MonthYear(month, year);
		} else if(months > 0) {
			return plusMonths(month, year, months);
		} else {
			return subtractMonths(month, year, -months);
		}
		
	}
	
	/**
	 * Example: 11/2010 + 14 gives monthsAdded 25, year 2012 and month 1. For an exact multiple,
	 * 12/2010 + 12 gives remainder 0, which is corrected to 12/2011.
	 */
	private static MonthYear plusMonths(int month, int year, int months) {
		int monthsAdded = month + months;
		if(monthsAdded > 12) {
			year += monthsAdded / 12;
			month = monthsAdded % 12;
			if((monthsAdded % 12) == 0) {
				year--;
				month = 12;
			}
		} else {
			month = monthsAdded;
		}
		return new MonthYear(month, year);
	}

	/**
	 * Example: 03/2011 - 5 gives monthsSub -2, year 2010 and month 10. A monthsSub of 0 gives
	 * December of the previous year.
	 */
	private static MonthYear subtractMonths(int month, int year, int months) {
		int monthsSub = month - months;
		if(monthsSub < 1) {
			year -= (((-monthsSub) / 12) + 1);
			month = 12 - ((-monthsSub) % 12);
			if((-monthsSub % 12) == 12) {
				year++;
				month = 1;
			}
		} else {
			month = monthsSub;
		}
		return new MonthYear(month, year);
	}

	/**
	 * Método para retornar uma String da data referente ao banco de dados SQL.
	 * 
	 * @param data
	 *            String da data formatada no formato: "dd/MM/yyyy"
	 * @return Dados da data formatadas em APOSTROFES ('') com o seguinte padrão: "yyyy-MM-dd"
	 */
	public static String parseDateToStrSQL(String data) throws NoveltyException{
		// Wrapped in single quotes for use as an SQL literal. "05/01/2010" gives '2010-01-05'.
		return "'" + formatDate("yyyy-MM-dd", data) + "'";
	}

	/**
	 * Método para retornar uma String da data referente somente a Ano e Mês.
	 * 
	 * @param date
	 *            String da data formatada no formato: "dd/MM/yyyy"
	 * @return Dados da data formatada com o seguinte padrão: "yyyyMM"
	 */
	public static String parseRef(String date) throws NoveltyException{
		return formatDate("yyyyMM", date);
	}

	/**
	 * Compara datas, para ser usado para datas em Strings.
	 * 
	 * @param date1
	 *            String da data no formato: "dd/MM/yyyy"
	 * @param date2
	 *            String da data no formato: "dd/MM/yyyy"
	 * @return 0 se for igual, valor negativo se <code>date1 &lt; date2</code> ou positivo se <code>date1 &gt; date2</code>
	 */
	public static int compareDate(String date1, String date2) throws NoveltyException{
		// Zero-padded yyyyMMdd strings sort in date order for four-digit years. An empty date
		// becomes spaces, which sort before digits.
		String date1Comp = formatDate("yyyyMMdd", date1);
		String date2Comp = formatDate("yyyyMMdd", date2);
		
		return date1Comp.compareTo(date2Comp);
	}

	/**
	 * Converte uma data no padrão "yyyyMMdd" (ex: "20100105") para "dd/MM/yyyy" (ex: "05/01/2010").
	 * 
	 * @param data String da data com exatamente 8 caracteres no padrão "yyyyMMdd"
	 * @return A data no formato "dd/MM/yyyy", ou "" se for nula, vazia ou não tiver 8 caracteres
	 */
	public static String parse(String data) throws NoveltyException{
		if(data == null || data.equals("")){
			return "";
		}

		// Only the length is checked. The characters are split by position without checking that
		// they are digits.
		if(data.length() != 8){
			return "";
		}

		String year  = data.substring(0, 4);
		String month = data.substring(4, 6);
		String day   = data.substring(6, 8);
		
		return day+"/"+month+"/"+year;
	}
	
	/**
	 * Month and year pair with no setters. toString pads to "MM/yyyy", e.g. month 1 of 2010 gives
	 * "01/2010".
	 */
	public static class MonthYear {
		private int year;
		private int month;
		
		public MonthYear(int month, int year) {
			this.month = month;
			this.year = year;
		}
		
		public String toString() {
			return TextFunc.completeLeft( String.valueOf(this.month), '0', 2) + "/" + TextFunc.completeLeft( String.valueOf(this.year), '0', 4);
		}
		
		public int getYear() {
			return this.year;
		}
		
		public int getMonth() {
			return this.month;
		}
	}
	
}
