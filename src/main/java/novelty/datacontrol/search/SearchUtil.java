package novelty.datacontrol.search;

import java.util.List;

import novelty.datacontrol.dao.DataFieldMap;
import novelty.datacontrol.dao.DataMap;
import novelty.datacontrol.dao.DataMapObject;

/**
 * Liga um SearchMap a sua pesquisa e ao DataMap que le o resultado do SQL.
 */
public class SearchUtil {

    public static SearchSelectionMap getSearchSelectionMap(SearchMap searchMap) {
        SearchSelectionMap r = new SearchSelectionMap();
        r.setSearchMap(searchMap);
        return r;
    }

    /**
     * DataMap das linhas de SearchCtrl.getSQL: cada campo selecionado pelo seu nameAlias (como
     * propriedade e coluna); os campos de um mapa FK com pojoClass e propertyPojoInstance vao
     * para um DataMapObject, cada um na propriedade do seu nome.
     */
    public static DataMap getDataMap(SearchMap searchMap) {
        DataMap r = new DataMap();
        r.setPojoClass(searchMap.getPojoClass());
        r.setDetails(searchMap.getDetails());
        addFields(r, r, searchMap, false);
        return r;
    }

    private static void addFields(DataMap root, DataMap target, SearchMap map, boolean ignoreID) {
        List<SearchField> fields = map.getFields();
        for (int i = 0; i < fields.size(); i++) {
            SearchField f = fields.get(i);
            // O mesmo teste de SearchCtrl: o id inicial de um mapa FK nao e selecionado.
            if (ignoreID && (i == 0) && f.getName().toLowerCase().equals("id")) {
                continue;
            }
            // No objeto de um DataMapObject a propriedade e o nome do campo; a coluna, o nameAlias.
            String property = (target == root) ? f.getNameAlias() : f.getName();
            target.addField(new DataFieldMap(property, f.getNameAlias(), f.getType()));
        }
        for (SearchMapFK fk : map.getMapsFK()) {
            DataMap fkTarget = target;
            if (fk.isUseDataMapObject()) {
                DataMapObject mo = new DataMapObject();
                mo.setPojoClass(fk.getPojoClass());
                mo.setPropertyPojoInstance(fk.getPropertyPojoInstance());
                root.addObjectMap(mo);
                fkTarget = mo;
            }
            addFields(root, fkTarget, fk, true);
        }
    }
}
