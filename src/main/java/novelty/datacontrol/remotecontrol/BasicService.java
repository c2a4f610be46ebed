package novelty.datacontrol.remotecontrol;

import java.util.ArrayList;
import java.util.List;

import novelty.datacontrol.dao.BasicDAO;
import novelty.datacontrol.model.BasicEditionCtrl;
import novelty.datacontrol.model.BasicISMap;
import novelty.datacontrol.pojo.BasicPojo;
import novelty.datacontrol.pojo.BasicPojoIS;
import novelty.datacontrol.search.SearchMap;
import novelty.datacontrol.search.SearchSelectionMap;
import novelty.function.ObjectFunc;

import org.springframework.transaction.annotation.Transactional;

@Transactional(rollbackFor = Exception.class)
public abstract class BasicService {

    public abstract BasicDAO getDAO();

    private List<BasicISMap> basicISMaps;

    /**
     * Retorna o controle de edição de um objeto através do seu ID.
     *
     * @param idObjEdition ID do objeto a ser editado.
     * @return Controle de edição preenchido.
     * @throws Exception caso ocorra alguma exceção.
     */
    public BasicEditionCtrl getEditionCtrl(Long idObjEdition) throws Exception {
        BasicEditionCtrl editionCtrl = new BasicEditionCtrl();
        editionCtrl.getBasicISMaps().clear();
        if (idObjEdition != null) {
            BasicPojo pojo = getDAO().findByID(idObjEdition);
            editionCtrl.setEditionObj(pojo);
            adjustISMapToEditionCtrl(editionCtrl, pojo);
        }

        return editionCtrl;
    }

    protected void adjustISMapToEditionCtrl(BasicEditionCtrl editionCtrl, BasicPojo pojo) throws Exception {
        if (pojo == null) {
            return;
        }

        registerISMaps();
        for (BasicISMap map : getBasicISMaps()) {
            Long valueID = (Long) ObjectFunc.invokeMethod(
                    pojo, ObjectFunc.getMethodGetFromProperty(map.getProperty()));
            BasicDAO dao = map.getDao();
            map.setValue(dao.findPojoISByID(valueID));
            editionCtrl.addBasicISMap(map);
        }
    }

    protected void registerISMaps() {
    }

    /**
     * Persiste no banco de dados o objeto informado.
     *
     * @param pojo Objeto a ser persistido.
     * @return Sempre null.
     * @throws Exception caso ocorra alguma exceção.
     */
    public Object persist(BasicPojo pojo) throws Exception {
        getDAO().persist(pojo);
        return null;
    }

    /**
     * Recupera do banco de dados um objeto através do ID informado.
     *
     * @param id ID do objeto.
     * @return Objeto informado.
     * @throws Exception caso ocorra alguma exceção.
     */
    public Object findByID(Long id) throws Exception {
        return getDAO().findByID(id);
    }

    /**
     * Remove do banco de dados um objeto através do ID infomado
     *
     * @param id ID do objeto a ser removido do banco de dados.
     * @return true caso o objeto seja removido. False caso contrário.
     * @throws Exception caso ocorra alguma exceção.
     */
    public boolean remove(Long id) throws Exception {
        return getDAO().delete(id);
    }

    /**
     * Executa uma pesquisa no banco de dados por um objeto específico.
     *
     * @param filter Objeto com os dados de filtro a serem usados na pesquisa.
     * @return Lista com os resultados da pesquisa.
     * @throws Exception caso ocorra alguma exceção.
     */
    public List findCon(Object filter) throws Exception {
        return getDAO().findCon(filter);
    }

    /**
     * Executa uma pesquisa em todos os objetos persistidos no banco de dados.
     *
     * @return Lista com os resultados da pesquisa.
     * @throws Exception caso ocorra alguma exceção.
     */
    public List findAll() throws Exception {
        return getDAO().findAll();
    }

    public SearchMap getSearchMap() {
        return getDAO().getSearchMap();
    }

    public List findConMap(SearchSelectionMap filterMap) throws Exception {
        return getDAO().findConMap(filterMap);
    }

    /**
     * Busca no banco de dados um objeto reduzido da interface através do seu código.
     *
     * @param code Code do objeto a ser recuperado.
     * @return Objeto reduzido da interface localizado.
     * @throws Exception caso ocorra alguma exceção.
     */
    public BasicPojoIS findPojoISByCode(List<Object> code) throws Exception {
        if (code != null && code.size() > 0) {
            return getDAO().findPojoISByCode(code.get(0));
        } else {
            return getDAO().findPojoISByCode(null);
        }
    }

    /**
     * Busca no banco de dados um objeto reduzido da interface através do seu ID.
     *
     * @param ids ID do objeto a ser recuperado.
     * @return Objeto reduzido da interface localizado.
     * @throws Exception caso ocorra alguma exceção.
     */
    public BasicPojoIS findPojoISByID(List<Object> ids) throws Exception {
        if (ids != null && ids.size() > 0) {
            if (ids.get(0) instanceof Integer) {
                return getDAO().findPojoISByID(new Long(((Integer) ids.get(0)).intValue()));
            } else if (ids.get(0) instanceof Double) {
                return getDAO().findPojoISByID(new Long(((Double) ids.get(0)).longValue()));
            } else if (ids.get(0) instanceof Long) {
                return getDAO().findPojoISByID((Long) ids.get(0));
            } else {
                return getDAO().findPojoISByID(new Long(ids.get(0).toString()));
            }
        } else {
            return getDAO().findPojoISByID(null);
        }
    }

    /**
     * Retorna a lista de relacionamentos ISMap.
     * @return Lista de relacionamentos ISMap.
     */
    public List<BasicISMap> getBasicISMaps() {
        if (basicISMaps == null) {
            basicISMaps = new ArrayList<BasicISMap>();
        }

        return basicISMaps;
    }

    /**
     * Seta a lista de relacionamentos ISMap.
     * @param basicISMaps Lista de relacionamentos ISMap.
     */
    public void setBasicISMaps(List<BasicISMap> basicISMaps) {
        this.basicISMaps = basicISMaps;
    }

    /**
     * Adiciona um novo mapeamento ao serviço.
     * @param basicISMap Mapeamento do novo campo.
     */
    public void addBasicISMap(BasicISMap basicISMap) {
        if (basicISMap != null) {
            getBasicISMaps().add(basicISMap);
        }
    }
}
