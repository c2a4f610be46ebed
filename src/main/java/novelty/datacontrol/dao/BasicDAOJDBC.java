package novelty.datacontrol.dao;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.pojo.BasicPojo;
import novelty.datacontrol.pojo.BasicPojoIS;
import novelty.datacontrol.search.SearchCtrl;
import novelty.datacontrol.search.SearchField;
import novelty.datacontrol.search.SearchMap;
import novelty.datacontrol.search.SearchSelectionField;
import novelty.datacontrol.search.SearchSelectionMap;
import novelty.datacontrol.search.SearchUtil;
import novelty.exception.NoveltyException;
import novelty.function.JDBCFunc;
import novelty.function.ObjectFunc;
import novelty.function.UtilFunc;
import novelty.param.Parameter;

/**
 * Classe ancestral dos objetos de acesso a BD (usando jdbc).
 * 
 *
 */
public abstract class BasicDAOJDBC extends BasicDAO {
	
	
	private static JDBCTreatment jdbcTreatement;
	
	/**
	 * Objeto para acessar a conexao com o banco.
	 * 
	 */
	protected EntityManager entityManager;
	
	
	private BasicPojoMap mainPojoMap;
	
	/**
	 * Contrutor da clase. Inicia o objeto que tratara as excecoes em sql.
	 * 
	 */
	public BasicDAOJDBC() {
		if (jdbcTreatement == null) {
			try {
				Class<? extends JDBCTreatment> c = getJDBCTreatment();
				if (c != null)
					jdbcTreatement = c.newInstance();
			} catch (Exception e) {
				e.printStackTrace();			
			}
		}
	}

	/**
	 * Retorna o BasicPojoMap principal desse Dao. (o mesmo retornado no abstract
	 * getInstanceMainPojoMap, nao deve ser dado um "new" no interno e retornado,
	 * pois e feito isso apenas uma vez internamente e mantido nesse objeto)
	 */
	protected abstract BasicPojoMap getInstanceMainPojoMap();

	/**
	 * Deve ser redefinido nas subclasses.
	 * 
	 * @return Nome da tabela principal em banco.
	 */
	protected abstract String getMainTableName();
	
	
	/**
	 * Deve ser redefinido para setar a classe que deve tratar os erros no banco.
	 * 
	 * @return JDBCTreatement
	 */	
	public abstract Class<? extends JDBCTreatment> getJDBCTreatment();


	/**
	 * Deve ser redefinido para receber o EntityManager.
	 * 
	 * @param entityManager EntityManager a ser usado.
	 */	
	protected abstract void setEntityManager(EntityManager entityManager);
	
	
	
	
	protected BasicPojoMap getMainPojoMap() {
		if (mainPojoMap == null)
			mainPojoMap = getInstanceMainPojoMap();
		return mainPojoMap;
	}

	@Override
	public boolean delete(BasicPojo pojo) throws Exception {
		if (pojo == null)
			return false;
		return delete(pojo.getId());
	}
	
	/**
	 * Retorna o SQL para encontrar objeto pelo id.
	 * 
	 * @param id Id a incluir no SQL.
	 * @return SQL.
	 */
	public String getSQLFindByID(Long id) {
		return new StringBuilder("select * from ")
			.append(getMainTableName())
			.append(" where id = ")
			.append(String.valueOf(id))		
			.toString();
	}

	@Override
	public BasicPojo findByID(Long id) throws Exception {
		List r = adjustObjectList(getSQLFindByID(id), getMainPojoMap().getMap());
		if ((r != null) && (r.size() > 0))
			return (BasicPojo) r.get(0);
		return null;
	}

	@Override
	public List<BasicPojo> findByIDList(List<Long> ids) throws Exception {
		ControlSQL cSQL = new ControlSQL();
		cSQL.addSQL(new StringBuilder(" SELECT * FROM ").append(getMainTableName()).append(cSQL.WHERE).toString());		
		cSQL.addWhere(generateSQLList(ids));
		
		if (!cSQL.canExecute())
			return new ArrayList<BasicPojo>();
		
		return adjustObjectList(cSQL.getSQL(), getMainPojoMap().getMap());
	}
	
	/**
	 * Retorna o SQL par deletar um registro pelo id.
	 * @param id
	 * @return SQL
	 */
	protected String getSQLDelete(Long id) {
		return new StringBuilder("delete from ")
			.append(getMainTableName())
			.append(" where id = ")
			.append(String.valueOf(id))		
			.toString();
	}

	@Override
	public boolean delete(Long id) throws Exception {	
		return executeSQL(getSQLDelete(id));
	}

	
	/**
	 *  
	 * Executa um comando SQL em banco ja convertendo apropriadamente
	 * as mensagens de erro caso exista.
	 * 
	 * @param sql Sql a ser exeutado.
	 * @return Treu em caso de sucesso.
	 * @throws Exception
	 */
	public boolean executeSQL(String sql) throws Exception {
		if (UtilFunc.isClear(sql))
			return false;
		
		if (Parameter.isShowSQLConsole())
			System.out.println(new StringBuilder("****-> ").append(sql).toString());
	
		try {
			Query query = entityManager.createNativeQuery(sql);
			if (query.executeUpdate() > 0)
				return true;
			else
				return false;
		} catch (Exception e) {					
			throw new NoveltyException(getMsgTreated(e.getMessage()));
		}			
	}		
	
	
	/**
	 * Retorna o sql para encontrar todos os registros.
	 * @return SQL
	 */
	protected String getSQLFindAll() {
		return new StringBuilder("select * from ")
			.append(getMainTableName())			
			.toString();
	}
	
	/**
	 * Pega uma coluna da primeira linha de um select.
	 * 
	 * @param sql Sql para retornar os dados.
	 * @param fieldName Campo a ser retornado
	 * @param fieldType Tipo do campo.
	 * 
	 * @return Valor do campo.
	 * @throws Exception Erro na execucao.
	 */
	public Object adjustObjectUnique(String sql, String fieldName, DataTypeEnum fieldType) throws Exception {
		List list = adjustObjectListUniqueField(sql, fieldName, fieldType);
		if (UtilFunc.isClear(list))
			return null;	
		return list.get(0);
	}

	
	/**
	 * Pega uma coluna de todas as linhas e transforma cada valor para um objeto especifico.
	 * 
	 * @param sql Sql para retornar os dados.
	 * @param fieldName Campo a ser retornado
	 * @param fieldType Tipo do campo.
	 * @return Lista dos valores encontrados.
	 * @throws Exception Erro na execucao.
	 */
	public List adjustObjectListUniqueField(String sql, String fieldName, DataTypeEnum fieldType) throws Exception {
		if (UtilFunc.isClear(sql))
			return null;
		
		List result = new ArrayList();
		
		List<Map> rows = openSQL(sql);		
		if ((rows != null) && (rows.size() > 0)) {			
			for (Map item : rows) {
				result.add(JDBCFunc.parseSqlObjToJavaObj(item.get(fieldName.toLowerCase()), fieldType));
			}
			return result;
		}
		return result;		
	}
	
	
	/**
	 * Converte o resultado do sql em objetos java.
	 * 
	 * @param pojoMap Mapeamento.
	 * @param sql Comando executado.
	 * @return List de objetos java
	 * @throws Exception Erro.
	 */
	protected List adjustObjectList(String sql, BasicPojoMap pojoMap) throws Exception {
		return adjustObjectList(sql, pojoMap.getMap());
	}
	
	/**
	 * Converte o resultado do sql em objetos java usando o mapeamento principal.
	 * 
	 * @param sql Comando executado.
	 * @return List de objetos java
	 * @throws Exception Erro.
	 */
	protected List adjustObjectList(String sql) throws Exception {
		return adjustObjectList(sql, getMainPojoMap());
	}	
	
	/**
	 * Ajusta os campos de um objeto conforme a clase principal ou detalhe que
	 * vamos para o que esta em banco. 
	 * 
 	 * @param fieldList Campos.
	 * @param objPojo Objeto para receber as informacoes.
	 * @param item regilstro encontrado.
	 * @throws SQLException Erro. 
	 * 
	 */
	protected void adjustObjectFields(List<DataFieldMap> fieldList, Object objPojo, Map item) throws SQLException {
		for (DataFieldMap field : fieldList) {
			Object data = JDBCFunc.parseSqlObjToJavaObj(item.get(field.getFieldName().toLowerCase()), field.getDataType());
			if (field.getClassParamOnSetToPojo() == null) {
				ObjectFunc.invokeMethod(objPojo, 
					ObjectFunc.getMethodSetFromProperty(field.getPropertyName()), 
					new Class[]{JDBCFunc.getClassFromType(field.getDataType())}, 	
					new Object[]{data});			
			} else {
				ObjectFunc.invokeMethod(objPojo, 
						ObjectFunc.getMethodSetFromProperty(field.getPropertyName()), 
						new Class[]{field.getClassParamOnSetToPojo()}, 					
					new Object[]{data});
			}	
		}	
	}
	
	/**
	 * Converte o resultado do sql em objetos java.
	 * 
	 * @param map Mapeamento
	 * @param sql Comando executado
	 * @return List de objetos java
	 * @throws Exception erro
	 */
	 protected List adjustObjectList(String sql, DataMap map) throws Exception {
		List result = new ArrayList();
		
		if (UtilFunc.isClear(sql))
			return result;
		
		List<Map> rows = openSQL(sql);		
		
		for (Map item : rows) {
			Object objPojo = map.getPojoClass().newInstance();
			
			adjustObjectFields(map.getFields(), objPojo, item);
				
			for (DataMapObject mo : map.getObjectsMap()) {					
					Object obj = mo.getPojoClass().newInstance();
					adjustObjectFields(mo.getFields(), obj, item);							
					ObjectFunc.invokeMethod(objPojo, ObjectFunc.getMethodSetFromProperty(mo.getPropertyPojoInstance()), 
							new Class[]{mo.getPojoClass()}, new Object[]{obj});					
			}			
			result.add(objPojo);
			
			if (objPojo instanceof BasicPojo) {
				createObjectListDetail((BasicPojo) objPojo, map);
			}
		}
		return result;
	}
	
	 /**
	  * Le todos os registros de detalhe que relacionados ao pojo e joga em seu detalhe da sua classe.
	  * 
	  * @param pojo Pojo principal.
	  * @param map Mapeamento com os detalhes.
	  * @throws Exception Erro (IntantiniateException, NoSuchFieldException)
	  */
	 private void createObjectListDetail(BasicPojo pojo, DataMap map) throws Exception {
		 if ((pojo == null) || (map == null) || 
				 (map.getDetails() == null) || (map.getDetails().size() == 0)) 
			 return;
		 			 
		 for (DataDetailMap ddm : map.getDetails()) {
			 if (ddm.isLazy())
				 continue;
			 
			 BasicDAOJDBC dao = ddm.getBasicDAOJDBC();
			 List<BasicPojo> list = dao.findByParent(ddm.getParentPropertyName(), pojo.getId(), 
					 ddm.getDataMapDetail(), ddm.getSearchMap());		
			 	ObjectFunc.invokeMethod(pojo, ObjectFunc.getMethodSetFromProperty(ddm.getPropertyName()), 
					new Class[]{List.class}, 	new Object[]{list});
		 }
		 
	 }	 
	 	 
	 
	 /**
	  * Gera os objetos pojo em uma lista de pojos através de uma pesquisa.
	  * 
	  * @param parentPropertyName Nome do property que é o relacionamento.
	  * @param parentId id para o relacionamento
	  * @param searchMap Lista de itens que sera selecionados.
	  * @return List<BasicPojo> Lista de itens encontrados.
	  * @throws Exception Erro.
	  */
	 public List<BasicPojo> findByParentSearchMap(String parentPropertyName, Long parentId, SearchMap searchMap) throws Exception {
		 	SearchSelectionMap searchSelectionMap = SearchUtil.getSearchSelectionMap(searchMap);
		 	
		 		 	
			// O campo que é o relacionamento.
			String relationFieldName = getMainPojoMap().getMap().getByProperty(parentPropertyName).getFieldName();
			SearchField f = searchMap.getFieldByNameAlias(relationFieldName);
			if (f == null) 
				return new ArrayList();
			
			SearchSelectionField searchSelectionField = new SearchSelectionField();
			searchSelectionField.setSearchField(f);
			searchSelectionField.setValue(parentId);
			
			searchSelectionMap.addSelectedField(searchSelectionField);
						
			
		 	SearchCtrl searchCtrl = new SearchCtrl();
		 	searchCtrl.setSelectionMap(searchSelectionMap);
		 	
		 	return adjustObjectList(searchCtrl.getSQL(), SearchUtil.getDataMap(searchMap));
	 }
	 
	 
	 /**
	  * Gera os objetos pojo em uma lista de pojos através de uma pesquisa.
	  * 
	  * @param parentPropertyName Nome do property que é o relacionamento.
	  * @param parentId id para o relacionamento
	  * @param map Mapeamento dos itens que serao selecionados.
	  * @return List<BasicPojo> Lista de itens encontrados.
	  * @throws Exception Erro.
	  */
	 public List<BasicPojo> findByParentDataMap(String parentPropertyName, Long parentId, DataMap map) throws Exception {		 
		if (map == null)
			map = getMainPojoMap().getMap();
		
		String sql = new StringBuilder("select * from ")
					.append(getMainTableName())
					.append(" where ")
					.append(map.getByProperty(parentPropertyName).getFieldName()).append(" = ").append(parentId)
					.toString();
		return adjustObjectList(sql, map);
	 }
	 
	 /**
	  * Gera os objetos pojo em uma lista de pojos através de uma pesquisa.
	  * 
	  * @param parentPropertyName Nome do property que é o relacionamento.
	  * @param parentId id para o relacionamento
	  * @param map Mapeamento dos itens que serao selecionados.
	  * @param searchMap Pesquisa a ser usada, quando informada.
	  * @return List<BasicPojo> Lista de itens encontrados.
	  * @throws Exception Erro.
	  */
	 public List<BasicPojo> findByParent(String parentPropertyName, Long parentId, DataMap map, SearchMap searchMap) throws Exception {
		 if (searchMap != null)
			 return findByParentSearchMap(parentPropertyName, parentId, searchMap);
		 else
			 return findByParentDataMap(parentPropertyName, parentId, map);
	 }
	 
	
	@Override
	public List findAll() throws Exception {						
		return	adjustObjectList(getSQLFindAll(), getMainPojoMap().getMap());
	}
	
	/**
	 * Envia o SQL e retorna a lista das linhas.
	 * 
	 * @param sql SQL que sera enviado para o banco.
	 * @return Lista das linhas retornadas.
	 * @throws Exception Caso houver erro no SQL.
	 */
	public List openSQL(String sql) throws Exception {
		if (UtilFunc.isClear(sql))
			return null;
		
		if (Parameter.isShowSQLConsole())
			System.out.println(new StringBuilder("****-> ").append(sql).toString());
	
		Query query = entityManager.createNativeQuery(sql).setHint("eclipselink.result-type", "Map");
		return query.getResultList();
	}		
	
	
	/**
	 * Verificar se o registro deve ser inserido.
	 *  
	 * @param pojo Registro a ser validado.
	 * @return Verdadeiro para inserir.
	 */
	protected boolean isInsert(BasicPojo pojo) {
		if ((pojo.getId() != null) && (pojo.getId().compareTo(0L) > 0))
			return false;
		
		return true;
		
	}
	
	/**
	 * Gera o sql para inserir o registro atual do pojo.
	 * @param pojo Registro para inserir.
	 * @param map Map do pojo que sera preenchido.
	 * @param tableName Nome da tabela principal.
	 * @return SQL.
	 * @throws Exception Causado por IllegalAccess, IllegalArgument ao get do objeto.
	 */
	protected String getSQLInsert(BasicPojo pojo, DataMap map, String tableName) throws Exception {
		StringBuilder r = new StringBuilder();
		r.append(" insert into ").append(tableName).append(" (");
		boolean notFirst = false;
		for (int i = 0; i < map.getFields().size(); i++) {
			DataFieldMap field = map.getFields().get(i);
			if (field.isReadOnly())
				continue;
			
			if (notFirst)
				r.append(", ");
			else
				notFirst = true;
			
			r.append(field.getFieldName());
		}
		r.append(") values (");		
		notFirst = false;
		for (int i = 0; i < map.getFields().size(); i++) {
			DataFieldMap field = map.getFields().get(i);
			if (field.isReadOnly())
				continue;
			
			
			String data;
						
			if (field.getFieldName().equals(map.getPrimaryKeyFieldName())) {
				Long idInsert;
				
				if (pojo.getId() == null) {
					idInsert = getIdInsert(pojo);
					if (idInsert != null)
						onSetId(pojo, idInsert);
				} else
					idInsert = pojo.getId();
				
				if (idInsert == null) {
					idInsert = getNextID();
					if (idInsert != null)
						onSetId(pojo, idInsert);
					
					setIdInsert(idInsert, pojo);
				}
				data = JDBCFunc.parseJavaLongToSqlStr(idInsert);				
			} else {
				if (field.getDataType().equals(DataTypeEnum.dcBoolean) || field.getDataType().equals(DataTypeEnum.dcBool))
					data = JDBCFunc.parseJavaObjToSqlStr(ObjectFunc.invokeMethod(pojo, 
						ObjectFunc.getMethodIsFromProperty(field.getPropertyName())),
							field.getDataType(), field.getDecimals());
				else
					data = JDBCFunc.parseJavaObjToSqlStr(ObjectFunc.invokeMethod(pojo, 
							ObjectFunc.getMethodGetFromProperty(field.getPropertyName())), 
								field.getDataType(), field.getDecimals());
			}
			
			if (notFirst)
				r.append(", ");
			else
				notFirst = true;
			
			String dataAppend = getFieldSQL(true, field, pojo, data);
			if (dataAppend != null)
				r.append(dataAppend);
			else
				r.append(data);
		}
		r.append(")");
		
		return r.toString();
	}		
	
	/**
	 * Causa a implentacao de algum sql especial para ser usado durante insert ou alter.
	 * Devera ser tratado no DataFieldMap o field em questao.
	 * 
	 * @param insert Verdadeiro para o caso do update ser em um insert.
	 * @param fieldMap Mapeamento do campo em questao.
	 * @param pojo Pojo.
	 * @param value Valor configurado no campo.
	 * @return	SQL.
	 */
	protected String getFieldSQL(boolean insert, DataFieldMap fieldMap, BasicPojo pojo, String value) {		
		return null;
	}
	
	/**
	 * Chamado quando um novo id e definido para o pojo.
	 * 
	 * @param pojo Pojo.
	 * @param newId Novo id.
	 */
	protected void onSetId(BasicPojo pojo, Long newId) {
		
	}
	
	/**
	 * Gera o sql para inserir o registro atual do pojo.
	 * 
	 * @param pojo Registro para inserir.
	 * @return SQL.
	 * @throws Exception Causado por IllegalAccess, IllegalArgument ao get do objeto.
	 */
	protected String getSQLInsert(BasicPojo pojo) throws Exception {
		return getSQLInsert(pojo, getMainPojoMap().getMap(), getMainTableName());
	}		
	
	/**
	 * Seta o id de insercao do registro atraves de reflexion.
	 * 
	 * @param id Id a ser atribuido.
	 * @param basicPojo Pojo em questao.
	 */
	private void setIdInsert(Long id, BasicPojo basicPojo) {
		Field f = null;
		
		Class classe = basicPojo.getClass();		
		while (classe != null) {			
			if (classe.getName().equals(BasicPojo.class.getName())) {
					try {
						f = classe.getDeclaredField("idInsert");
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			} else
				classe = classe.getSuperclass();						
		}
		
		try {
			if (f.getModifiers() != 0)
			    f.setAccessible(true);
			
			f.set(basicPojo, id);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Recupera o id de insercao do registro (caso ele tenha sido pegado de banco, pois nao o id na hora 
	 * da inserao, devera ser gerado um novo id no tratamento, portanto para ser usado em uma atualizacao 
	 * de registros relacionados devemos gravar e depois recuperar aqui). 
	 * 
	 * @param basicPojo Registro em questao.
	 * @return Id para ser usado na atualizacao de registros detalhe.
	 */
	private Long getIdInsert(BasicPojo basicPojo) {
		Field f = null;
		
		Class classe = basicPojo.getClass();		
		while (classe != null) {			
			if (classe.getName().equals(BasicPojo.class.getName())) {
					try {
						f = classe.getDeclaredField("idInsert");
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			} else
				classe = classe.getSuperclass();						
		}
		
		try {
			if (f.getModifiers() != 0)
			    f.setAccessible(true);			
			
			return (Long) f.get(basicPojo);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}		
	}
	
	/**
	 * Gera o sql para atualizar o registro atual do pojo.
	 * @param pojo Registro para atualizar.
	 * @param map Map a ser gerado update.
	 * @param tableName Tabela para gravacao do map.
	 * @return SQL.
	 */
	protected  String  getSQLUpdate(BasicPojo pojo, 
			DataMap map, String tableName) {
		StringBuilder r = new StringBuilder();
		r.append(" update ").append(tableName).append(" set ");
		String dataWhere = null;
		boolean notFirst = false;
		for (int i = 0; i < map.getFields().size(); i++) {
			DataFieldMap field = map.getFields().get(i);
			if (field.isReadOnly())
				continue;
				
			String data;
			
			if (field.getDataType().equals(DataTypeEnum.dcBoolean) || field.getDataType().equals(DataTypeEnum.dcBool))
				data = JDBCFunc.parseJavaObjToSqlStr(ObjectFunc.invokeMethod(pojo, 
					ObjectFunc.getMethodIsFromProperty(field.getPropertyName())), 
						field.getDataType(), field.getDecimals());
			else
				data = JDBCFunc.parseJavaObjToSqlStr(ObjectFunc.invokeMethod(pojo, 
						ObjectFunc.getMethodGetFromProperty(field.getPropertyName())), 
							field.getDataType(), field.getDecimals());
			
			if (field.getFieldName().equals(map.getPrimaryKeyFieldName()))
				dataWhere = new StringBuilder().append(field.getFieldName()).append(" = ").append(data).toString();
			else {
				if (!notFirst)
					notFirst = true;
				else
					r.append(", ");							
				r.append(field.getFieldName());
				r.append(" = ");
				
				String dataAppend = getFieldSQL(false, field, pojo, data);
				if (dataAppend != null)
					r.append(dataAppend);
				else
					r.append(data);					
			}			
		}
		r.append(" where ").append(dataWhere);
		return  r.toString();
	}	
	
	/**
	 * Gera o sql para atualizar o registro atual do pojo.
	 * @param pojo Registro para atualizar.
	 */
	protected String getSQLUpdate(BasicPojo pojo) {				
		return getSQLUpdate(pojo, getMainPojoMap().getMap(), getMainTableName());
	}	
	
	@Override
	public boolean persist(BasicPojo pojo) throws Exception {
		return persist(pojo, false);
	}
	
	@Override
	public boolean persist(BasicPojo pojo, boolean forceInsert) throws Exception {				
		return persist(pojo, forceInsert, getMainPojoMap().getMap(), getMainTableName());
	}
	
	/**
	 * Persiste o registro usando os parametros indicados para gerar a inserce/atualizacao.
	 * 
	 * 
	 * @param pojo Registro para inserir.
	 * @param forceInsert Forcar a insercao.
	 * @param map Map para gerar sql.
	 * @param tableName Tabela a incluir/atualizar.
	 * @return true Em caso de sucesso. 
	 * @throws Exception  Em caso de erro.
	 */
	public boolean persist(BasicPojo pojo, boolean forceInsert, DataMap map, 
		String tableName) throws Exception {
		if (pojo == null)
			return false;
		
		if (forceInsert || isInsert(pojo)) {
			try {
				boolean insertOK = executeSQL(getSQLInsert(pojo, map, tableName));
				Long idInsert = getIdInsert(pojo);
				if (idInsert != null)
					pojo.setId(idInsert);
				if (insertOK)
					persistDetails(pojo);				
				return true;
			} catch (Exception e) {				
				throw new NoveltyException(getMsgTreated(e.getMessage()));
			}
		} else {
			try {				
				boolean updateOK = executeSQL(getSQLUpdate(pojo, map, tableName));								
				if (updateOK)
					persistDetails(pojo);
				return true;
			} catch (Exception e) {
				throw new NoveltyException(getMsgTreated(e.getMessage()));
			}
		}		
	}
	
	
	private String getMsgTreated(String errorMessage){						
		String msgErro = jdbcTreatement == null ? null : jdbcTreatement.getMessage(errorMessage);
		if (UtilFunc.isClear(msgErro))
			msgErro = errorMessage;
		
		return msgErro;
	}
	
	
	/**
	 * Persiste os registros relacionados ao pojo.
	 * 
	 * @param pojo Registro principal.
	 * @throws Exception Erro.
	 */
	protected void persistDetails(BasicPojo pojo) throws Exception {		 
		// Detalhes a serem atualizados.
		List<DataDetailMap> details = getMainPojoMap().getMap().getDetails();		
		if ((details == null) || (details.size() == 0))
			return;
		
		for (DataDetailMap ddm : details) {				
			List<BasicPojo> list = (ArrayList) ObjectFunc.invokeMethod(pojo, 			
					ObjectFunc.getMethodGetFromProperty(ddm.getPropertyName()));
			
			BasicDAOJDBC dao;
			try {
				dao = ddm.getBasicDAOJDBC();
			} catch (Exception e) {
				e.printStackTrace();		
				throw new NoveltyException(getMsgTreated(e.getMessage()));
			}
			
			List<Long> idsRemoved = pojo.getRemovedMap().get(list);			
			
			if ((idsRemoved != null) && (idsRemoved.size() > 0)) {
				String sql = new StringBuilder("delete from ")
					.append(dao.getMainTableName())
					.append(" where ")
					.append(JDBCFunc.genListOr("id", idsRemoved))
					.toString();
				
				try {
					// Excluir os registros no banco do detalhe que foram retirados.
					executeSQL(sql);				
				} catch (NoveltyException e) {	
					throw new NoveltyException(getMsgTreated(e.getMessage()));
				}
							
			}		
			
			
			// Verifica se eh uma lista.
			if (list instanceof ArrayList) {
				// Ajustamos o id de cada item da lista.
				try {
					for (BasicPojo detalhe : list) {						
						ObjectFunc.invokeMethod(detalhe, 
								ObjectFunc.getMethodSetFromProperty(ddm.getParentPropertyName()), new Class[]{Long.class}, new Object[]{pojo.getId()});
					}
				} catch (Exception e) {
					e.printStackTrace();	
					throw new NoveltyException(getMsgTreated(e.getMessage()));					
				}				
				
				try {
					dao.persist(list);
				} catch (Exception e) {
					e.printStackTrace();	
					throw new NoveltyException(getMsgTreated(e.getMessage()));	
				}	
			}
		}
	}
	
	

	@Override
	public boolean persist(List<? extends BasicPojo> details) throws Exception {
		if ((details == null) || (details.size() == 0))
			return false;		
		
		try {
			for (BasicPojo bp : details)
				persist(bp, false);							
			return true;
		} catch (Exception e) {			
			throw new NoveltyException(getMsgTreated(e.getMessage()));	
		}
	}

	/**
	 * Retorna o proximo numero de sequencia utilizado nos inserts da tabela.
	 * 
	 * @param sequenceName Nome da sequencia para poder obter o valor.
	 * @return Long.
	 * @throws Exception Verifique excecao.
	 */
	public Long getNextID(String sequenceName) throws Exception {
		String sql = new StringBuilder("select nextval('")
			.append(sequenceName)
			.append("') ")
			.append(SearchCtrl.SQL_ALIAS_MAKER)
			.append(" proxid ")
			.toString();
		
		Long id = (Long) adjustObjectUnique(sql, "proxid", DataTypeEnum.dcLong);
		if (UtilFunc.isClear(id))
			id = 0L;
			
		return ++id;
	}
	
	@Override
	public Long getNextID() throws Exception {
		return getNextID(getMainIDSequenceName());
	}

	/**
	 * Nome da sequencia a ser utilizado para pegar o proximo id.
	 * 
	 * @return Nome da sequencia.
	 * @see #getNextID()
	 */
	public abstract String getMainIDSequenceName();

	/**
	 * Lista os ids orfaos na lista.
	 * Ou seja: ids que devriam ter seus relacionamentos, mas não tem porque a pesquisa 
	 * foi parcial e assim ele não tem como entra no conjunto.
	 * 
	 * @param originalList Lista original.
	 * @param parentIdProperty Nome da propriedade com o id do "pai".
	 * @return Lista dos ids de "pai" que nao estao na lista.
	 */
	protected List<Object> getListRecursiveOrphan(List<? extends BasicPojo> originalList, String parentIdProperty) {
		Map<Object, BasicPojo> map = new HashMap<Object, BasicPojo>();

		for (BasicPojo pojo : originalList)
			map.put(pojo.getId(), pojo);

		List<Object> r = new ArrayList<Object>();

		for (BasicPojo pojo : originalList) {
			Object obj = ObjectFunc.invokeMethod(pojo, ObjectFunc.getMethodGetFromProperty(parentIdProperty));
			if ((obj != null) && (!map.containsKey(obj)))
				r.add(obj);
		}

		return r;
	}

	/**
	 * Ajusta a lista de modo que os itens sejam adicionados uns dentro dos outros conforme
	 * suas dependencias.
	 * 
	 * @param originalList Lista original.
	 * @param parentIdProperty Nome da propriedade que esta o "pai" que não eh objeto, mas sim o id.
	 * @param parentObjectProperty Nome da propriedade que esta o "pai" que eh objeto.
	 * @param childrenListProperty Nome da propriedade que esta a lista dos filhos do registro.
	 * 
	 */
	protected List adjustRecursiveList(List<? extends BasicPojo> originalList, String parentIdProperty,
			String parentObjectProperty, String childrenListProperty) {

		if ((originalList == null) || (originalList.size() <= 0))
			return originalList;

		List<BasicPojo> r = new ArrayList<BasicPojo>();
		Map<Object, BasicPojo> map = new HashMap<Object, BasicPojo>();
		boolean firstTime = true;
		int objsAdc = 0;

		List<Object> orphanIDs = getListRecursiveOrphan(originalList, parentIdProperty);

		while (objsAdc != originalList.size()) {
			for (BasicPojo pojo : originalList) {

				Object obj = ObjectFunc.invokeMethod(pojo, ObjectFunc.getMethodGetFromProperty(parentIdProperty));
				if (firstTime && (obj == null)) {
					map.put(pojo.getId(), pojo);
					r.add(pojo);
					objsAdc++;
				} else {
					BasicPojo parent = map.get(obj);
					if ((parent != null) && (!map.containsKey(pojo.getId()))) {
						Object childrenList = ObjectFunc.invokeMethod(parent,
								ObjectFunc.getMethodGetFromProperty(childrenListProperty));
						ObjectFunc.invokeMethod(childrenList, "add", new Class[] { Object.class }, new Object[] { pojo });

						if (parentObjectProperty != null)
							ObjectFunc.invokeMethod(pojo, ObjectFunc.getMethodSetFromProperty(parentObjectProperty),
									new Class[] { pojo.getClass() }, new Object[] { parent });

						map.put(pojo.getId(), pojo);
						objsAdc++;
					} else if ((parent == null) && (orphanIDs.indexOf(obj) >= 0) && (!r.contains(pojo))) {
						map.put(pojo.getId(), pojo);
						r.add(pojo);
						objsAdc++;
					}
				}
			}
			firstTime = false;
		}

		return r;
	}

	/**
	 * Monta o map de uma busca de um PojoIS (id, codigo, descricao e campos adicionais).
	 * 
	 * @param findMap Map a pesquisar.
	 * @return Map que pode ser usado para pesquisar o registro de um PojoIS.
	 */
	public DataMap getMapToFindPojoIS(FindPojoISMap findMap) {
		if (findMap == null)
			return null;

		DataMap r = new DataMap();
		
		r.addField(new DataFieldMap("id", "id", DataTypeEnum.dcLong));
		
		DataFieldMap f  = new DataFieldMap("code", findMap.getFieldCode(), findMap.getFieldCodeType());
		// O set do codigo recebe qualquer tipo de objeto.
		f.setClassParamOnSetToPojo(Object.class);
		
		r.addField(f);
		r.addField(new DataFieldMap("description", findMap.getFieldDescription(), DataTypeEnum.dcString));
		
		for (DataFieldMap dfm : findMap.getFields())
			r.addField(dfm);
		
		r.setPojoClass(findMap.getPojoClass());
		return r;
	}
	
	
	/**
	 * Deve retornar a classe que ira tratar os campos a serem usados na 
	 * pesquisa de um PojoIS.
	 *
	 * @return FindPojoISMap
	 */
	protected FindPojoISMap getFindPojoISMap() {
		return null;
	}
	
	/**
	 * Executa a pesquisa para recuperar o PojoIS especifico.
	 * 
	 * @param sql SQL a ser executado.
	 * @param findMap Map que sera usado para montar o PojoIS.
	 * 
	 * @return BasicPojoIS com o registro achado ou nulo.
	 */
	protected BasicPojoIS executeFindPojoIS(String sql, FindPojoISMap findMap) throws Exception {
		List r = adjustObjectList(sql, getMapToFindPojoIS(findMap));
		if ((r != null) && (r.size() > 0))
			return (BasicPojoIS) r.get(0);
		
		return null;
	}
	
	/**
	 * Colunas dos campos adicionais do FindPojoISMap, cada uma precedida de virgula.
	 */
	private String getSQLAdditionalFields(FindPojoISMap findMap) {
		StringBuilder r = new StringBuilder();
		for (DataFieldMap dfm : findMap.getFields())
			r.append(", ").append(dfm.getFieldName());
		return r.toString();
	}

	@Override
	public BasicPojoIS findPojoISByCode(Object code) throws Exception {
		if (code == null)
			return null;

		FindPojoISMap findMap = getFindPojoISMap();
		if (findMap == null)
			return null;

		String sql = new StringBuilder(" select id, ").append(findMap.getFieldCode()).append(", ")
			.append(findMap.getFieldDescription()).append(getSQLAdditionalFields(findMap)).append(" from ")
			.append(getMainTableName())
			.append(" where ").append(findMap.getFieldCode()).append(" = ")
			.append(JDBCFunc.parseJavaObjToSqlStr(code, findMap.getFieldCodeType()))
			.toString();
		return executeFindPojoIS(sql, findMap);
	}

	@Override
	public BasicPojoIS findPojoISByID(Long id) throws Exception {
		if (id == null)
			return null;
		 
		FindPojoISMap findMap = getFindPojoISMap();
		if (findMap == null)
			return null;

		String sql = new StringBuilder(" select id, ").append(findMap.getFieldCode()).append(", ")
			.append(findMap.getFieldDescription()).append(getSQLAdditionalFields(findMap)).append(" from ")
			.append(getMainTableName())
			.append(" where id = ").append(id)
			.toString();
			return executeFindPojoIS(sql, findMap);
	}
	
	@Override
	public List findConMap(SearchSelectionMap filterMap) throws Exception {
		SearchCtrl ctrl = new SearchCtrl();
		ctrl.setSelectionMap(filterMap);	
		return adjustObjectList(ctrl.getSQL(), SearchUtil.getDataMap(getSearchMap()));
	}
}
